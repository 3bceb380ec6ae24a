/*
 * Generic base for RecyclerView adapters. Subclasses supply a layout id and a holder factory for
 * each view type. This class inflates that layout, wraps it in the subclass's holder, and asks the
 * holder to bind the list item at each position. The item list is kept by reference, so
 * getItemCount reads its current size on each call.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {
    protected Context mContext;
    protected List<T> list;
    private RecyclerView mRecyclerView;
    protected LayoutInflater mInflater;

    protected abstract int getLayoutId(int viewType);

    protected abstract RvHolder getHolder(View view, int viewType);

    public RvAdapter(Context context, List<T> list){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent supply layout params while leaving it
        // to RecyclerView to attach the view.
        return RvAdapter.this.getHolder(mInflater.inflate(getLayoutId(viewType), parent,false),viewType);
    }

    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for every position, so getLayoutId and getHolder receive viewType 0 unless a
        // subclass overrides this.
        return 0;
    }
}
