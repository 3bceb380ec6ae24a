/*
 * Handles clicks on the add-account screen. Back closes it, the type label opens the activity's
 * list dialog, and complete checks the three text fields before passing them to the activity's
 * asycSendData.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

class AddAccountClickListener implements View.OnClickListener {
    final AddAccountActivity activity;
    AddAccountClickListener(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id falls through and does nothing.
        switch (v.getId()){
            case R.id.title_back://返回
                activity.finish();
                break;
            case R.id.complete:
                String account = activity.account.getText().toString().trim();
                String accountName = activity.accountName.getText().toString().trim();
                String openAccountBank = activity.openAccountBank.getText().toString().trim();
                // The checks run in order and only the first empty field gets a toast. Values are
                // trimmed, so input of only spaces counts as empty. The bank field is required
                // only when accountType is "2"; for any other type an empty bank string is still
                // submitted.
                if("".equals(account)){
                    ToastUtil.showShort("请输入卡号/账号");
                }else if("".equals(accountName)){
                    ToastUtil.showShort("请输入账户名称");
                }else if(activity.accountType.equals("2") && "".equals(openAccountBank)){
                    ToastUtil.showShort("请输入开户银行");
                }else{
                    //提交数据
                    activity.asycSendData(account,accountName,openAccountBank);
                }
                break;
            case R.id.update_account_type_tv:
                activity.showListAlertDialog();
                break;
        }
    }
}
