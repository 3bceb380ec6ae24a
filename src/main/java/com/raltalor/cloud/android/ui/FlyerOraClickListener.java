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
            case R.id.activity_flyer_ora_left_text:
                //返回按钮
                activity.finish();
                break;
            case R.id.activity_flyer_ora_request_deal_text:
                // 重新请求数据
                activity.asycData();
                break;
            case R.id.activity_flyer_ora_join_team_text:
                //加入申请
                activity.intent = new Intent(activity.mContext, JoinTeamActivity.class);
                activity.startActivity(activity.intent);
                break;
            case R.id.activity_flyer_ora_exit_send_text:
                //退出飞防队
                //创建popupWin
                activity.createPopupWindow("确定退出飞防队吗？", 2);
                break;
            case R.id.activity_flyer_ora_cancel_apply_text:
                //取消申请
                activity.createPopupWindow("确定取消加入申请吗？", 1);
                break;
            case R.id.activity_flyer_ora_join_team_pub_text:
                //加入申请
                activity.intent = new Intent(activity.mContext, JoinTeamActivity.class);
                activity.startActivity(activity.intent);
                break;
        }
    }
}
