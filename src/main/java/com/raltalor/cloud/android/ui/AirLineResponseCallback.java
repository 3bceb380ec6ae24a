/*
 * Handles the HTTP reply for the route list of MonitorDetailActivityMachineOrder, parsing it with
 * the order's Gson into the order's shared fields. It reports every outcome by posting a new
 * Message to the order's mHander: a what of 2 carries an error text, and a what of 3 follows a
 * successful drawing of routes. The current-status record is passed on through refreshNowData. On
 * a success code both route lists are cleared and then replaced by the parsed ones.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

class AirLineResponseCallback extends StringCallback {
    final MonitorDetailActivityMachineOrder order;

    AirLineResponseCallback(MonitorDetailActivityMachineOrder order) {
        this.order = order;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A new Message is built each time because a Message that has already been sent to a
        // Handler cannot be sent again.
        order.msg = new Message();
        order.msg.what = 2;
        order.msg.obj = "请求超时,请重试";
        order.mHander.sendMessage(order.msg);
    }

    @Override
    public void onResponse(String response, int id) {
        // Delegates so the parsing can also be run directly with a body string.
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        if (response != null) {
            // The target type comes from order.uavNowAirLineType, and toString on a String returns
            // the same text.
            order.monitorUavAirLineListVo = order.gson.fromJson(response.toString(), order.uavNowAirLineType);
            if (order.monitorUavAirLineListVo != null) {
                // A resCode of "1" marks success; any other code goes to the error branch below.
                if (order.monitorUavAirLineListVo.getResCode().equals("1")) {
                    //成功
                    if (order.mNetUavAirLineList != null && !order.mNetUavAirLineList.isEmpty())    //每次清空
                        order.mNetUavAirLineList.clear();
                    if (order.mNetUavAirLineListNone != null && !order.mNetUavAirLineListNone.isEmpty())
                        order.mNetUavAirLineListNone.clear();

                    // A missing or empty mapbase only posts an error; the route lists below are
                    // still read, and if they hold lines a second message with what 3 follows.
                    if (order.monitorUavAirLineListVo.getResult().getMapbase() == null || order.monitorUavAirLineListVo.getResult().getMapbase().isEmpty()) {
                        order.msg = new Message();
                        order.msg.what = 2;
                        order.msg.obj = "未获取到作业数据!";
                        order.mHander.sendMessage(order.msg);
                    } else {
                        // Only the first mapbase entry is used as the current-status record.
                        order.mNetNowUavInfo = order.monitorUavAirLineListVo.getResult().getMapbase().get(0);
                        order.refreshNowData();    //刷新当前信息
                    }

                    order.mNetUavAirLineList = order.monitorUavAirLineListVo.getResult().getPlantask();
                    order.mNetUavAirLineListNone = order.monitorUavAirLineListVo.getResult().getPlantaskfalse();

                    // Lines are drawn if either list has entries; for example 0 entries in
                    // plantask and 2 in plantaskfalse still draws and posts what 3.
                    if ((order.mNetUavAirLineList != null && !order.mNetUavAirLineList.isEmpty()) || (order.mNetUavAirLineListNone != null && !order.mNetUavAirLineListNone.isEmpty())) {
                        order.showAllLines(); //展示航线
                        order.msg = new Message();
                        order.msg.what = 3;
                        order.mHander.sendMessage(order.msg);
                    } else {
                        order.msg = new Message();
                        order.msg.what = 2;
                        order.msg.obj = "未获取到作业数据!";
                        order.mHander.sendMessage(order.msg);
                    }
                } else {
                    // NetRefreshTask clears mFirstRefreshMap before each timer-driven request, so
                    // an error code is shown only for a reply to a request made while the flag was
                    // still true.
                    if (order.mFirstRefreshMap) {//只获取一次错误数据
                        //获取数据成功,但返回错误码
                        order.msg = new Message();
                        order.msg.what = 2;
                        order.msg.obj = "获取数据失败：" + order.monitorUavAirLineListVo.getResDesc();
                        order.mHander.sendMessage(order.msg);
                    }
                }
            } else {
                // Parsing gave null, for example from an empty body, which is reported the same
                // way as a null response.
                order.msg = new Message();
                order.msg.what = 2;
                order.msg.obj = "获取数据失败：服务器异常!";
                order.mHander.sendMessage(order.msg);
            }
        } else {
            order.msg = new Message();
            order.msg.what = 2;
            order.msg.obj = "获取数据失败：服务器异常!";
            order.mHander.sendMessage(order.msg);
        }
    }
}
