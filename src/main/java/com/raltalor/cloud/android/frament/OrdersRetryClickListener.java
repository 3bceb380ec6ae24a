/*
 * Lets the user retry loading orders by tapping the view with id data_null_layout, which rebuilds
 * the orders list through initListView. Clicks on any other view are ignored.
 */
package com.raltalor.cloud.android.frament;

import android.view.View;

import com.raltalor.cloud.android.R;

class OrdersRetryClickListener implements View.OnClickListener {
    OrdersRetryClickListener(final OrdersPageFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data_null_layout:
                ordersFragment.initListView();
                break;
            default:
                break;
        }
    }

    final OrdersPageFragment ordersFragment;
}
