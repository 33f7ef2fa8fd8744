/*
 * Looks up a row's title, two description texts and image once, when the holder is built, so
 * adapters binding a recycled row reuse these references instead of searching the view tree again.
 */
package com.selravo.codedelaroute.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravo.codedelaroute.R;

/**
 * Row views of the three adapters; a row layout without one of them leaves that field null.
 */
public class PanneauViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView description;
    public TextView description2;
    public ImageView img;

    public PanneauViewHolder(View v) {
        super(v);
        title = v.findViewById(R.id.title);
        description = v.findViewById(R.id.description);
        description2 = v.findViewById(R.id.description2);
        img = v.findViewById(R.id.img);
    }
}
