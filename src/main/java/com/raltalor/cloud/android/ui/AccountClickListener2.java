/*
 * Routes clicks from the account screen's views to the activity it holds: one view closes it, one
 * opens the add-account screen, and one reloads the account data through asycData.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

class AccountClickListener2 implements View.OnClickListener {
    /**
     * Screen whose list, context and methods every click case uses; it is set once in the
     * constructor and never replaced.
     */
    final AccountActivity activity;

    AccountClickListener2(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A view whose id matches none of the three cases falls through the switch and does
        // nothing.
        switch (v.getId()) {
            case R.id.activity_account_image_view2:
                //关闭当前界面
                activity.finish();
                break;
            case R.id.activity_account_text_view2:
                // The add screen opens while dataList holds fewer than 5 entries. Otherwise, only the
                // toast is shown.
                if (activity.dataList.size() < 5) {
                    //少于5个收款账户时打开添加账户界面,否则提示最多只能有5个
                    Intent intent = new Intent(activity.mContext, AddAccountActivity.class);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showShort("您最多可以有5个收款账户");
                }
                break;
            case R.id.activity_account_text_view3:
                //重新刷新
                activity.asycData();
                break;
        }
    }
}
