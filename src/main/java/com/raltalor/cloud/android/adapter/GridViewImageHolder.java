/*
 * Pairs one grid cell's ImageView with the GridViewAdapter that created the holder.
 */
package com.raltalor.cloud.android.adapter;

import android.widget.ImageView;

class GridViewImageHolder {
    final GridViewAdapter adapter;
    ImageView image;

    GridViewImageHolder(GridViewAdapter adapter) {
        this.adapter = adapter;
    }
}
