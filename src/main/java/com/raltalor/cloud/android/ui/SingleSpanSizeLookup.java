/*
 * Gives every grid position a span of one, so each item fills a single column; the activity
 * reference is not used here.
 */
package com.raltalor.cloud.android.ui;

import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;

class SingleSpanSizeLookup extends SpanSizeLookup {
    final OrderDetailViewDoseActivity activity;

    SingleSpanSizeLookup(OrderDetailViewDoseActivity orderDetailViewDoseActivity) {
        this.activity = orderDetailViewDoseActivity;
    }

    @Override
    public int getSpanSize(int i) {
        return 1;
    }
}
