/*
 * Routes clicks on the join-team screen by view id. One id closes the activity, one submits the
 * join request, and one checks the typed phone number before starting a team lookup. Submitting
 * depends on the activity's info field already holding a team.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.Toast;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.util.StringUtil;

class JoinTeamClickListener implements View.OnClickListener {
    final /* synthetic */ JoinTeamActivity activity;

    JoinTeamClickListener(JoinTeamActivity this$0) {
        this.activity = this$0;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689597:
                this.activity.finish();
                return;
            case 2131689687:
                // While info is null, no request is sent and a toast reports that no team was
                // found.
                if (this.activity.info != null) {
                    this.activity.asycSendData();
                    return;
                } else {
                    ToastUtil.showShort("未查询到飞防队");
                    return;
                }
            case 2131689714:
                // The trimmed text is saved on the activity before it is checked, so asycQueryData
                // receives exactly the value that passed validation.
                this.activity.phoneNumber = this.activity.activity_team_number_edit_text.getText().toString().trim();
                if (StringUtil.isBlank(this.activity.phoneNumber)) {
                    Toast.makeText(this.activity.getApplicationContext(), "请输入手机号", 0).show();
                    return;
                } else if (StringUtil.isMobileNO(this.activity.phoneNumber)) {
                    this.activity.asycQueryData(this.activity.phoneNumber);
                    return;
                } else {
                    Toast.makeText(this.activity.getApplicationContext(), "手机号输入有误！", 0).show();
                    return;
                }
            default:
                return;
        }
    }
}
