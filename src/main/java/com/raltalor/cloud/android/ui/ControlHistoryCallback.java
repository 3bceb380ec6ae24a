/*
 * Receives the result of the history request for MonitorHistoryItemControlActivity. It parses the
 * JSON into the activity's shared monitorUavHistoryAirLinePointListVo, replaces the activity's two
 * task lists and asks it to draw them, or shows a toast saying why not. On both the error path and
 * the response path it then posts a message with what 2 to the activity's mHander. All the state
 * it uses lives on the activity, so gson, mType, mContext and mHander must be set before a result
 * arrives.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;
import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class ControlHistoryCallback extends StringCallback {
    final MonitorHistoryItemControlActivity activity;
    ControlHistoryCallback(MonitorHistoryItemControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
          // A new Message is built for each send, because a Message instance cannot be queued
          // twice.
          activity.msg = new Message();
          activity.msg.what = 2;
          activity.mHander.sendMessage( activity.msg);
    }

    @Override
    public void onResponse(String response, int id) {
        if (response != null) {
          activity.monitorUavHistoryAirLinePointListVo = activity.gson.fromJson(response.toString(), activity.mType);
            if (activity.monitorUavHistoryAirLinePointListVo != null) {
                    // A result code of "1" means success; any other code shows the server's
                    // resDesc text in the toast.
                    if(activity.monitorUavHistoryAirLinePointListVo.getResCode().equals("1")){
                        // Clearing empties the previous list objects before the fields are pointed
                        // at the lists taken from the new response.
                        if( activity.mNetUavAirLineList!=null&& activity.mNetUavAirLineList.isEmpty()==false) {
                            activity.mNetUavAirLineList.clear();
                        }
                        if( activity.mNetUavAirLineListNone!=null&& activity.mNetUavAirLineListNone.isEmpty()==false) {
                            activity.mNetUavAirLineListNone.clear();
                        }
                        activity.mNetUavAirLineList = activity.monitorUavHistoryAirLinePointListVo.getResult().getPlantask();
                        activity.mNetUavAirLineListNone = activity.monitorUavHistoryAirLinePointListVo.getResult().getPlantaskfalse();
                        // The "no data" toast appears only when both plantask and plantaskfalse
                        // are null or empty. If either list has entries, showAllHistory draws
                        // them.
                        if((activity.mNetUavAirLineList==null||activity.mNetUavAirLineList.isEmpty())&&
                                (activity.mNetUavAirLineListNone==null||activity.mNetUavAirLineListNone.isEmpty())){

                            Toast.makeText(activity.mContext,"未获取到作业数据!",Toast.LENGTH_SHORT).show();

                        }else {
                            activity.showAllHistory();
                        }
                    }else{
                        Toast.makeText(activity.mContext,"获取数据失败："+ activity.monitorUavHistoryAirLinePointListVo.getResDesc(),Toast.LENGTH_SHORT).show();
                    }
            }else{
                Toast.makeText(activity.mContext,"获取数据失败：服务器异常",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(activity.mContext,"获取数据失败：服务器异常",Toast.LENGTH_SHORT).show();
        }
          // Sent after every response branch, including the failure toasts, so mHander receives
          // what 2 whether or not data was shown.
          activity.msg = new Message();
          activity.msg.what = 2;
          activity.mHander.sendMessage(activity.msg);
    }
}
