/*
 * Handles the reply to the air-line list request for MonitorDetailActivityOrder. It parses the
 * JSON string with the order's Gson and type, stores the current job record and the two plan-task
 * lists on the order, then asks the order to redraw. Every outcome reaches the UI as a Message
 * posted to order.mHander: what=2 carries toast text, and what=3 marks loading as finished. The
 * results live in order fields, not in the message, so the handler reads those fields after
 * sendMessage.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class AirLineListCallback2 extends StringCallback{
    final MonitorDetailActivityOrder order;
    AirLineListCallback2(MonitorDetailActivityOrder order)
    {
        this.order=order;
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request posts what=2 with a "request timed out, please retry" text, which
        // UiMessageHandler shows as a toast before restoring the title.
        order.msg=new Message();
        order.msg.what=2;
        order.msg.obj="请求超时,请重试";
        order.mHander.sendMessage(order.msg);
    }

    @Override
    public void onResponse(java.lang.String isOut, int id) {
       // Passes the arguments unchanged to handleResponse.
       handleResponse(isOut,id);
    }
    public void handleResponse(java.lang.String response, int id) {
        if (response!=null) {
            // Parses with order.uavNowAirLineType rather than a class literal. A resCode of "1" is
            // the only value treated as success below.
            order.monitorUavAirLineListVo = order.gson.fromJson(response.toString(),order.uavNowAirLineType);
            if (order.monitorUavAirLineListVo != null) {
                if (order.monitorUavAirLineListVo.getResCode().equals("1")) {
                    // Empties the previous list objects in place before the fields are pointed at
                    // the new lists further down.
                    if (order.mNetUavAirLineList != null && !order.mNetUavAirLineList.isEmpty()) order.mNetUavAirLineList.clear();
                    if (order.mNetUavAirLineListNone != null && !order.mNetUavAirLineListNone.isEmpty()) order.mNetUavAirLineListNone.clear();
                    if (order.monitorUavAirLineListVo.getResult().getMapbase() != null
                            &&!order.monitorUavAirLineListVo.getResult().getMapbase().isEmpty()) {
                        // Only the first mapbase entry becomes the current job. refreshNowData
                        // runs only when such an entry exists.
                        order.mNetNowUavInfo= order.monitorUavAirLineListVo.getResult().getMapbase().get(0);
                        order.refreshNowData();
                    } else {
                        order.msg=new Message();
                        order.msg.what=2;
                        order.msg.obj="未获取到作业数据!";
                        order.mHander.sendMessage(order.msg);
                    }
                    // The lists are replaced even when mapbase was empty. In that case one reply
                    // can post an error toast and then either the finished message or a second
                    // toast.
                    order.mNetUavAirLineList = order.monitorUavAirLineListVo.getResult().getPlantask();
                    order.mNetUavAirLineListNone = order.monitorUavAirLineListVo.getResult().getPlantaskfalse();
                    // Either list being non-empty is enough to draw the lines and post what=3.
                    if ((order.mNetUavAirLineList != null&&!order.mNetUavAirLineList.isEmpty())
                            ||(order.mNetUavAirLineListNone != null&&!order.mNetUavAirLineListNone.isEmpty())) {
                        order.showAllLines();
                        order.msg=new Message();
                        order.msg.what=3;
                        order.mHander.sendMessage(order.msg);
                    }else{
                        order.msg=new Message();
                        order.msg.what=2;
                        order.msg.obj="未获取到作业数据!";
                        order.mHander.sendMessage(order.msg);
                    }

                } else {
                    // A non-success code is toasted only while mFirstRefreshMap is true.
                    // AirLineRefreshTask clears that flag, so failures seen through the timer path
                    // stay silent.
                    if (order.mFirstRefreshMap){
                        order.msg=new Message();
                        order.msg.what=2;
                        order.msg.obj="获取数据失败："+order.monitorUavAirLineListVo.getResDesc();
                        order.mHander.sendMessage(order.msg);
                    }
                }
            }else{
                // A null parse result, for example from an empty body, is reported as a server
                // error.
                order.msg=new Message();
                order.msg.what=2;
                order.msg.obj="获取数据失败：服务器异常!";
                order.mHander.sendMessage(order.msg);
            }
        } else {
            order.msg=new Message();
            order.msg.what=2;
            order.msg.obj="获取数据失败：服务器异常!";
            order.mHander.sendMessage(order.msg);
        }

    }
}
