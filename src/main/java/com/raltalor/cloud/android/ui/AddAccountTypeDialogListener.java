/*
 * Handles a pick in the account-type dialog. It closes the dialog, stores the chosen label from
 * the activity's items array and clears the three input fields. It then maps the label to an
 * account code and shows the bank field only for bank cards.
 */
package com.raltalor.cloud.android.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * 选择账户类型
 */
class AddAccountTypeDialogListener implements DialogInterface.OnClickListener {
    final AddAccountActivity activity;

    AddAccountTypeDialogListener(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.alertDialog1.dismiss();
        activity.type = activity.items[which];
        activity.accountType_text.setText(activity.type);
        activity.account.setText("");
        activity.accountName.setText("");
        activity.openAccountBank.setText("");

        // A label that matches none of the three branches leaves accountType and the bank row as
        // they were.
        if (activity.type.equals("银行卡")) {
            activity.accountType = "2";
            activity.openAccountBank_layout.setVisibility(View.VISIBLE);
        } else if (activity.type.equals("支付宝")) {
            activity.accountType = "0";
            activity.openAccountBank_layout.setVisibility(View.GONE);
        } else if (activity.type.equals("微信")) {
            activity.accountType = "1";
            activity.openAccountBank_layout.setVisibility(View.GONE);
        }
    }
}
