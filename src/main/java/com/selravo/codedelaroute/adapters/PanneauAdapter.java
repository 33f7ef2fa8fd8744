/*
 * Binds Panneau items to RecyclerView rows, showing each item's title, its shortDesc() summary,
 * and an image taken from the drawable resource id stored on its type. The scroll bubble label is
 * the whole type name rather than one letter. As in the other adapters, setNames swaps the list
 * reference without a change notification.
 */
package com.selravo.codedelaroute.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.model.Panneau;
import com.selravo.codedelaroute.views.BubbleTextGetter;

import java.util.List;

public class PanneauAdapter extends RecyclerView.Adapter<PanneauViewHolder> implements BubbleTextGetter {

    private List<Panneau> list;
    private Context context;

    public PanneauAdapter(Context context, List<Panneau> list) {
        this.list = list;
        this.context = context;
    }

    public void setNames(List<Panneau> names) {
        this.list = names;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(PanneauViewHolder customViewHolder, int i) {
        Panneau panneau = list.get(i);
        customViewHolder.title.setText(panneau.title);
        customViewHolder.description.setText(panneau.shortDesc());
        // type.drawable is used directly as a drawable resource id, so it must point to an
        // existing drawable.
        customViewHolder.img.setImageResource(panneau.type.drawable);
    }

    @Override
    public PanneauViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_panneau, viewGroup, false);
        return new PanneauViewHolder(view);
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Returns the full type name; on an empty list it returns "" and list.get is never
        // reached.
        if (list.size() > 0)
            return list.get(pos).type.name();
        return "";
    }
}
