/*
 * Base RecyclerView holder whose subclasses fill the item view from one list item, which RvAdapter
 * passes to bindHolder on each bind.
 */
package com.raltalor.cloud.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    public abstract void bindHolder(T bean, int position);

    /**
     * viewType is accepted here for subclasses to use but is not stored.
     */
    public RvHolder(View itemView, int viewType) {
        super(itemView);
    }
}
