/*
 * Handles the two buttons of the spray width edit popup. View id 2131690226 closes the popup, and
 * 2131690227 checks the typed width and sends it. A value is sent only if it is non-empty after
 * trimming and parses to a non-zero number. The row index comes from the clicked view's tag, which
 * must hold an Integer.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.base.utils.ToastUtil;

class ManageEquipSprayEditClickListener implements View.OnClickListener {
    final /* synthetic */ ManageEquipActivity activity;

    ManageEquipSprayEditClickListener(ManageEquipActivity this$0) {
        this.activity = this$0;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case 2131690226:
                if (this.activity.mPopupWindow != null) {
                    this.activity.mPopupWindow.dismiss();
                    this.activity.mPopupWindow = null;
                    return;
                }
                return;
            case 2131690227:
                this.activity.editSpray = this.activity.activity_edit_text.getText().toString().trim();
                if ("".equals(this.activity.editSpray)) {
                    ToastUtil.showShort("请输入喷幅");
                    return;
                } else if (Double.valueOf(this.activity.editSpray).doubleValue() == 0.0d) {
                    ToastUtil.showShort("喷幅不能为0");
                    return;
                } else {
                    if (this.activity.mPopupWindow != null) {
                        this.activity.mPopupWindow.dismiss();
                        this.activity.mPopupWindow = null;
                    }
                    // The index is stored on the activity as editPFIndex before the request
                    // starts, and the popup has already been closed and nulled.
                    this.activity.editPFIndex = ((Integer) view.getTag()).intValue();
                    this.activity.asycEditPFData(this.activity.editPFIndex, this.activity.editSpray);
                    return;
                }
            default:
                return;
        }
    }
}
