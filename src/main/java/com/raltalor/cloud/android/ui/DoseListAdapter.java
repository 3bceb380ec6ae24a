/*
 * Binds the dose list of OrderDetailViewDoseActivity by reusing OrderDetailViewDoseListAdapter and
 * supplying only the row holder.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.View;

import com.raltalor.cloud.android.adapter.OrderDetailViewDoseListAdapter;
import com.raltalor.cloud.android.adapter.RvHolder;

import java.util.List;

class DoseListAdapter extends OrderDetailViewDoseListAdapter {
    final OrderDetailViewDoseActivity activity;

    DoseListAdapter(OrderDetailViewDoseActivity orderDetailViewDoseActivity, Context context, List list) {
        super(context, list);
        this.activity = orderDetailViewDoseActivity;
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        // ClassifyHolder is an inner class of the activity, so it is created through the activity
        // instance; the view type passes through unchanged.
        return this.activity.new ClassifyHolder(view, viewType);
    }
}
