/*
 * Handles the orders page's order-list reply. A network error, a null body or a body that parses
 * to null each hide the loading view, switch to the no-connection layout and show a toast. When
 * the parsed result code is "1", the fragment's mNetData is replaced with the parsed list and
 * initRefreshListView shows it. Any other code shows the server's own description in the toast.
 */
package com.raltalor.cloud.android.frament;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class OrderListCallback extends StringCallback {
    OrderListCallback(final OrdersPageFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    final OrdersPageFragment ordersFragment;

    @Override
    public void onError(Call call, Exception e, int id) {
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
        // A null body and a parse result of null end the same way: the no-connection layout and
        // the generic server-error toast.
        if (response != null) {
            ordersFragment.orderListVo = ordersFragment.gson.fromJson(response.toString(), ordersFragment.type);
            if (ordersFragment.orderListVo != null) {
                if (ordersFragment.orderListVo.getResCode().equals("1")) {
                    // The old list object is emptied before the field is pointed at the new one.
                    // Any other holder of the previous list therefore also sees it empty.
                    if (!ordersFragment.mNetData.isEmpty()) {
                        ordersFragment.mNetData.clear();
                    }
                    ordersFragment.mNetData = ordersFragment.orderListVo.getResult().getDatas();
                    ordersFragment.initRefreshListView();
                } else {
                    ordersFragment.viewNoConnectLayout();
                    // The message shown is the fixed prefix followed by getResDesc() from the
                    // reply.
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
