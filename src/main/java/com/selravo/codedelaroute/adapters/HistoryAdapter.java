/*
 * Shows stored History records in RecyclerView rows: the formatted date as the title, msg rendered
 * from HTML markup in the description, and help as plain text in a second description field. The
 * scroll bubble gets the same letter for every row. The list is held by reference, and setHistory
 * swaps it without notifying the view.
 */
package com.selravo.codedelaroute.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selravo.codedelaroute.R;
import com.selravo.codedelaroute.model.History;
import com.selravo.codedelaroute.views.BubbleTextGetter;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<PanneauViewHolder> implements BubbleTextGetter {

    private List<History> list;
    private Context context;

    public HistoryAdapter(Context context, List<History> list) {
        this.list = list;
        this.context = context;
    }

    public void setHistory(List<History> history) {
        this.list = history;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(PanneauViewHolder customViewHolder, int i) {
        History history = list.get(i);
        customViewHolder.title.setText(history.date);
        // Html.fromHtml turns tags inside msg into styled text, while date and help are set as raw
        // strings.
        customViewHolder.description.setText(Html.fromHtml(history.msg));
        customViewHolder.description2.setText(history.help);
    }

    @Override
    public PanneauViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_history, viewGroup, false);
        return new PanneauViewHolder(view);
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // pos is ignored, so any non-empty list labels every row "H", and an empty list gives "".
        if (list.size() > 0)
            return Character.toString('H');
        return "";
    }
}
