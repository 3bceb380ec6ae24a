/*
 * Handles the two buttons of the alias edit popup. View id 2131690226 closes the popup, and
 * 2131690227 checks the typed alias and sends it. The row index travels in the clicked view's tag,
 * which must hold an Integer, and is stored on the activity as editNAMEIndex.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.base.utils.ToastUtil;

class ManageEquipNameEditClickListener implements View.OnClickListener {
    final /* synthetic */ ManageEquipActivity activity;

    ManageEquipNameEditClickListener(ManageEquipActivity this$0) {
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
                this.activity.editName = this.activity.activity_edit_text.getText().toString().trim();
                // The text is trimmed first, so whitespace alone counts as empty and the popup
                // stays open for another try.
                if ("".equals(this.activity.editName)) {
                    ToastUtil.showShort("请输入别名");
                    return;
                }
                // The popup is dismissed and nulled before the request, so a later popup is not
                // confused with this one.
                if (this.activity.mPopupWindow != null) {
                    this.activity.mPopupWindow.dismiss();
                    this.activity.mPopupWindow = null;
                }
                this.activity.editNAMEIndex = ((Integer) view.getTag()).intValue();
                this.activity.asycEditNAMEData(this.activity.editNAMEIndex, this.activity.editName);
                return;
            default:
                return;
        }
    }
}
