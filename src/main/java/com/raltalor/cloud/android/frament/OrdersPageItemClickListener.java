/*
 * Opens the detail screen that matches an order's status when a row on the orders page is tapped.
 * The whole OrderBaseInfo travels as a serializable extra under the key orderBaseInfo. The row is
 * read through the fragment's listAdapter, so that adapter must hold the same data the list shows.
 */
package com.raltalor.cloud.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.ui.OrderDetail0Activity;
import com.raltalor.cloud.android.ui.OrderDetail1Activity;
import com.raltalor.cloud.android.ui.OrderDetail2Activity;
import com.raltalor.cloud.android.ui.OrderDetail3Activity;
import com.raltalor.cloud.android.ui.OrderDetail4Activity;

/**
 * 定单页面Item
 *
 */
class OrdersPageItemClickListener implements AdapterView.OnItemClickListener {

    final OrdersPageFragment fragment;

    OrdersPageItemClickListener(OrdersPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderBaseInfo orderBaseInfo = fragment.listAdapter.getItemByPositon(position);
        // The bundle is built once and attached to whichever intent the status picks below.
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBaseInfo",orderBaseInfo);
        // Statuses 0, 5 and 6 share the first detail screen; 1 to 4 each have their own, and any
        // other code opens nothing.
        if(orderBaseInfo.getOrderStatus().equals("0")||
                orderBaseInfo.getOrderStatus().equals("5")||
                orderBaseInfo.getOrderStatus().equals("6")){
            Intent intent = new Intent(fragment.mContext,OrderDetail0Activity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }else if(orderBaseInfo.getOrderStatus().equals("1")){
            Intent intent = new Intent(fragment.mContext,OrderDetail1Activity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }else if(orderBaseInfo.getOrderStatus().equals("2")){
            Intent intent = new Intent(fragment.mContext,OrderDetail2Activity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }else if(orderBaseInfo.getOrderStatus().equals("3")){
            Intent intent = new Intent(fragment.mContext,OrderDetail3Activity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }else if(orderBaseInfo.getOrderStatus().equals("4")){
            Intent intent = new Intent(fragment.mContext,OrderDetail4Activity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
