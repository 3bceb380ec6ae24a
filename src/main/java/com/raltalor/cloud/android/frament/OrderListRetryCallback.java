/*
 * Handles an order-list reply for the orders page with the same steps as OrderListCallback. On
 * error, on a null body or on a body that parses to null, it hides the loading view, shows the
 * no-connection layout and shows a toast. When the parsed result code is "1", it swaps the parsed
 * list into mNetData and calls initRefreshListView. Any other code shows the server's description.
 */
package com.raltalor.cloud.android.frament;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrderListRetryCallback extends StringCallback {
    OrderListRetryCallback(final OrdersPageFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    final OrdersPageFragment ordersFragment;

    @Override
    public void onError(Call call, Exception e, int id) {
        // The loading view is hidden first on every path, so a failed retry never leaves the
        // spinner showing.
        ordersFragment.loadingView.hide();
        ordersFragment.viewNoConnectLayout();
        Toast.makeText(ordersFragment.mContext, "请求超时,请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleOrderListResponse((String) response, id);
    }

    public void handleOrderListResponse(String response, int id) {
        ordersFragment.loadingView.hide();
        if (response != null) {
            ordersFragment.orderListVo = ordersFragment.gson.fromJson(response.toString(), ordersFragment.type);
            if (ordersFragment.orderListVo != null) {
                // Only the exact code "1" counts as success here, while the message-list callback
                // treats "0" as the code that shows nothing.
                if (ordersFragment.orderListVo.getResCode().equals("1")) {
                    // The previous list is cleared in place before the field is reassigned, so any
                    // other holder of that list object also sees it empty.
                    if (!ordersFragment.mNetData.isEmpty()) {
                        ordersFragment.mNetData.clear();
                    }
                    ordersFragment.mNetData = ordersFragment.orderListVo.getResult().getDatas();
                    ordersFragment.initRefreshListView();
                } else {
                    ordersFragment.viewNoConnectLayout();
                    Toast.makeText(ordersFragment.mContext, "获取数据失败：" + ordersFragment.orderListVo.getResDesc(), Toast.LENGTH_SHORT).show();
                }
            } else {
                ordersFragment.viewNoConnectLayout();
                Toast.makeText(ordersFragment.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
            }
        } else {
            ordersFragment.viewNoConnectLayout();
            Toast.makeText(ordersFragment.mContext, "获取数据失败：服务器异常", Toast.LENGTH_SHORT).show();
        }
    }

}
