/*
 * Routes clicks on the flyer team screen by view id. Back finishes the activity, the empty-data
 * layout retries loading through asycData, and both join views open JoinTeamActivity. The quit and
 * cancel-request buttons open a confirmation popup instead of acting directly.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;

class FlyerOraClickListener implements View.OnClickListener {
    final FlyerOraActivity activity;

    FlyerOraClickListener(FlyerOraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                //返回按钮
                activity.finish();
                break;
            case R.id.data_null_layout:
                // 重新请求数据
                activity.asycData();
                break;
            case R.id.activity_add_layout:
                //加入申请
                activity.intent = new Intent(activity.mContext, JoinTeamActivity.class);
                activity.startActivity(activity.intent);
                break;
            // The number passed with each popup message matches the values FlyerPopupClickListener
            // tests on its OK view's tag: 2 leaves the team, 1 withdraws the join request.
            case R.id.activity_cancle_conn_button:
                //退出飞防队
                //创建popupWin
                activity.createPopupWindow("确定退出飞防队吗？", 2);
                break;
            case R.id.activity_cancle_join_button:
                //取消申请
                activity.createPopupWindow("确定取消加入申请吗？", 1);
                break;
            case R.id.activity_join_other_button:
                //加入申请
                activity.intent = new Intent(activity.mContext, JoinTeamActivity.class);
                activity.startActivity(activity.intent);
                break;
        }
    }
}
