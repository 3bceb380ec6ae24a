/*
 * Routes taps on the personal-centre rows to their screens, reading isLogin, status and userInfo
 * from the fragment. Each new Intent is stored back in fragment.intent before it is started. Users
 * who are not logged in are sent to the login screen before any other row runs. Settings is the
 * only row started for a result, with request code 0, so the fragment's onActivityResult sees its
 * return.
 */
package com.raltalor.cloud.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.ui.AccountActivity;
import com.raltalor.cloud.android.ui.AppDownLoadActivity;
import com.raltalor.cloud.android.ui.CertificationFinishActivity;
import com.raltalor.cloud.android.ui.CertificationUnFinishActivity;
import com.raltalor.cloud.android.ui.FeedbackActivity;
import com.raltalor.cloud.android.ui.MonitorLoginActivity;
import com.raltalor.cloud.android.ui.PersonalInfoActivity;
import com.raltalor.cloud.android.ui.SettingActivity;

/**
 * 个人中心点击接口
 *
 */
class PersonalPageClickListener implements  View.OnClickListener {

    final PersonalPageFragment fragment;

    PersonalPageClickListener(PersonalPageFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Every row but certification (which says so with a toast) and settings needs a logged-in
        // user; without one the login screen opens.
        if (!fragment.isLogin && v.getId() != R.id.activity_personal_renzheng_layout
                && v.getId() != R.id.activity_personal_setting_layout) {
            // After opening login the row's own handling is skipped entirely by the return below.
            fragment.intent = new Intent(fragment.mContext, MonitorLoginActivity.class);
            fragment.startActivity(fragment.intent);
            return;
        }
        // Ids not listed fall to default and do nothing.
        switch (v.getId()){
            case R.id.personal_info_layout:
                Bundle persinalinfo = new Bundle();
                // userInfo travels as a serializable extra under the key userInfo.
                persinalinfo.putSerializable("userInfo",fragment.userInfo);
                fragment.intent = new Intent(fragment.mContext, PersonalInfoActivity.class);
                fragment.intent.putExtras(persinalinfo);
                fragment.startActivity(fragment.intent);
                break;
            case R.id.activity_personal_renzheng_layout:
                // The guard above lets this row through when logged out, so this else branch is
                // what shows the toast and then opens login.
                if (fragment.isLogin == true) {
                    // Status "2" opens the unfinished-certification screen with only the role
                    // code; any other status opens the finished screen with the full userInfo.
                    // status must be non-null here.
                    if (fragment.status.equals("2")) {
                        Bundle bundleRolecode = new Bundle();
                        bundleRolecode.putSerializable("rolecode",fragment.userInfo.getRolecode());
                        fragment.intent = new Intent(fragment.mContext,CertificationUnFinishActivity.class);
                        fragment.intent.putExtras(bundleRolecode);
                        fragment.startActivity(fragment.intent);
                    } else {
                        Bundle userinfoBundle = new Bundle();
                        userinfoBundle.putSerializable("userInfo",fragment.userInfo);
                        fragment.intent = new Intent(fragment.mContext,CertificationFinishActivity.class);
                        fragment.intent.putExtras(userinfoBundle);
                        fragment.startActivity(fragment.intent);
                    }
                } else {
                    ToastUtil.showShort("当前用户未登录");
                    fragment.intent = new Intent(fragment.mContext,MonitorLoginActivity.class);
                    fragment.startActivity(fragment.intent);
                }
                break;
            case R.id.activity_personal_zhanghu_layout:
                fragment.intent = new Intent(fragment.mContext,AccountActivity.class);
                fragment.startActivity(fragment.intent);
                break;
            case R.id.activity_personal_feed_back_layout:
                fragment.intent = new Intent(fragment.mContext,FeedbackActivity.class);
                fragment.startActivity(fragment.intent);
                break;
            case R.id.activity_personal_download_layout:
                fragment.intent = new Intent(fragment.mContext, AppDownLoadActivity.class);
                fragment.startActivity(fragment.intent);
                break;
            case R.id.activity_personal_setting_layout:
                fragment.intent = new Intent(fragment.mContext, SettingActivity.class);
                // Request code 0 lets the fragment's onActivityResult recognise the return from
                // settings; the other rows use plain startActivity and get no result.
                fragment.startActivityForResult(fragment.intent,0);
                break;
            default:
                break;
        }
    }
}
