/*
 * Applies the choice from the certification type list dialog: closes the dialog, shows the chosen
 * label, and sets the type code plus the name, number and picture hints to match that choice.
 */
package com.raltalor.cloud.android.ui;

import android.content.DialogInterface;

class CertificationTypeDialogListener implements DialogInterface.OnClickListener {
    final CertificationUnFinishActivity activity;
    final String[] options;

    CertificationTypeDialogListener(CertificationUnFinishActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.alertDialog1.dismiss();
        // which is used directly as an index into options, so options must line up item for item
        // with the list the dialog shows.
        String option = this.options[which];
        this.activity.activity_certification_select_type_text.setText(option);
        // Only an exact match on 身份证 (ID card) selects code "0" with personal hints; any other
        // option falls through to code "1" with company and business-licence hints.
        if (option.equals("身份证")) {
            this.activity.certificationType = "0";
            this.activity.activity_certification_name.setHint("请填写个人姓名");
            this.activity.activity_certification_number.setHint("请填写身份证号");
            this.activity.activity_certification_picture_tips.setText("证件照片（身份证）");
            return;
        }
        this.activity.certificationType = "1";
        this.activity.activity_certification_name.setHint("请填写公司名称");
        this.activity.activity_certification_number.setHint("请填写营业执照号码");
        this.activity.activity_certification_picture_tips.setText("证件照片（营业执照）");
    }
}
