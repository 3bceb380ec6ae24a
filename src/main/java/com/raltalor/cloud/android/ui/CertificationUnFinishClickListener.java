/*
 * Routes clicks on the certification form: one id closes the screen, one opens the type dialog,
 * one adds a photo with a cap of three, and the submit id validates the form before calling
 * asycData.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.Toast;

class CertificationUnFinishClickListener implements View.OnClickListener {
    final CertificationUnFinishActivity activity;

    CertificationUnFinishClickListener(CertificationUnFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case 2131689597:
                this.activity.finish();
                return;
            case 2131689654:
                this.activity.showListAlertDialog();
                return;
            case 2131689661:
                // With 0, 1 or 2 paths listed the photo popup opens; with 3 or more a toast
                // refuses, so a fourth photo can never be started from here.
                if (this.activity.mImagesPathList.size() < 3) {
                    this.activity.createTakePhotoPopupWindow();
                    return;
                }
                Toast.makeText(this.activity.mContext, "最多添加3张照片！", 0).show();
                return;
            // This case has no body, so its id falls out of the switch into the validation below;
            // unmatched ids return through default.
            case 2131689652:
        }
        // Trimming before storing means the saved values carry no surrounding spaces and
        // whitespace-only input counts as empty.
        this.activity.certificationName = this.activity.activity_certification_name.getText().toString().trim();
        this.activity.certificationNumber = this.activity.activity_certification_number.getText().toString().trim();
        if ("".equals(this.activity.certificationName)) {
            Toast.makeText(this.activity.mContext, "请填写认证名称", 0).show();
            return;
        }
        if ("".equals(this.activity.certificationNumber)) {
            Toast.makeText(this.activity.mContext, "请填写证件号码", 0).show();
            return;
        }
        // Checks run in the order name, number, photos; the first that fails shows its toast and
        // returns, so one click shows at most one message. The photo check reads imageFiles, while
        // the cap above reads mImagesPathList.
        if (this.activity.imageFiles.size() == 0) {
            Toast.makeText(this.activity.mContext, "请选择证件照片", 0).show();
            return;
        }
        this.activity.asycData();
    }
}
