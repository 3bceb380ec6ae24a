/*
 * Turns each fleet-list reply into the monitor screen's state: the flight list, today's list and
 * four counts are stored on the activity, written into the counter views, and then the list and
 * the map are redrawn. Message 2 is posted to the activity's handler first on both paths. Replies
 * whose resCode is not "1", or that are null or do not parse to an object, change nothing else.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.raltalor.cloud.android.model.MonitorUavList;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import okhttp3.Call;

/**
 * Handles the fleet list of MonitorActivity: the working and today's devices and the counts. The
 * loading title ends on every response; failures are silent because the timer asks again.
 */
class UavListCallback2 extends StringCallback {
    final MonitorActivity activity;

    UavListCallback2(MonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A fresh Message is created each time because a Message that has already been sent cannot
        // be reused.
        activity.msg = new Message();
        activity.msg.what = 2;
        activity.mHander.sendMessage(activity.msg);
    }

    @Override
    public void onResponse(String response, int id) {
        // The message is posted before the body is parsed, so it goes out even when the reply is
        // null, unparseable or reports failure.
        activity.msg = new Message();
        activity.msg.what = 2;
        activity.mHander.sendMessage(activity.msg);
        if (response != null) {
            activity.monitorUavListVo = activity.gson.fromJson(response, activity.uavListType);
            // Only resCode "1" is accepted. The result and both of its lists must then be
            // non-null, because their sizes are read below.
            if (activity.monitorUavListVo != null && "1".equals(activity.monitorUavListVo.getResCode())) {
                MonitorUavList result = activity.monitorUavListVo.getResult();
                activity.mNetUavFlightList = result.getFlightList();
                activity.mNetUavTodayList = result.getTodayList();
                activity.mAllCount = result.getAllCount();
                activity.mUseCount = result.getUseCount();
                activity.mTodayCount = result.getTodayCount();
                activity.mXianzhiCount = result.getXianzhiCount();

                activity.activity_machine_zongshu.setText(String.valueOf(activity.mAllCount));
                activity.activity_machine_zuoye.setText(String.valueOf(activity.mUseCount));
                activity.activity_machine_jinrilishi.setText(String.valueOf(activity.mTodayCount));
                activity.activity_machine_xianzhi.setText(String.valueOf(activity.mXianzhiCount));
                // Shown in brackets, for example a flight list of 3 gives "(3)", taken from the
                // list size rather than from the counts above.
                activity.activity_monitor_zuoye_count.setText("(" + activity.mNetUavFlightList.size() + ")");
                activity.activity_monitor_jinrilishi_count.setText("(" + activity.mNetUavTodayList.size() + ")");

                // Called only after the new lists and counts are stored on the activity, so both
                // redraws work from this reply.
                activity.showUavList();
                activity.refreshMap();
            }
        }
    }
}
