/*
 * Binds a list of Categorie items into RecyclerView rows inflated from the category row layout,
 * and fills each shared view holder's title and description. It also supplies a one-letter label
 * per position for a scroll bubble. The list is held by reference, and setNames swaps it without
 * notifying the RecyclerView, so rows refresh only once the caller notifies the adapter.
 */
package com.selravo.codedelaroute.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.model.Categorie;
import com.selravo.codedelaroute.views.BubbleTextGetter;

import java.util.List;

public class CategorieAdapter extends RecyclerView.Adapter<PanneauViewHolder> implements BubbleTextGetter {

    private List<Categorie> list;
    private Context context;

    public CategorieAdapter(Context context, List<Categorie> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the backing list by reference; no change notification is sent from here.
     */
    public void setNames(List<Categorie> names) {
        this.list = names;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(PanneauViewHolder customViewHolder, int i) {
        Categorie categorie = list.get(i);
        customViewHolder.title.setText(categorie.title);
        customViewHolder.description.setText(categorie.description);
    }

    @Override
    public PanneauViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the XML layout params are applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_categorie, viewGroup, false);
        return new PanneauViewHolder(view);
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // An empty list gives "" and no index is read; otherwise the label is the first character
        // of the constant name, e.g. B_FI gives "B" and ID_LOG gives "I".
        if (list.size() > 0)
            return Character.toString(list.get(pos).type.name().charAt(0));
        return "";
    }
}
