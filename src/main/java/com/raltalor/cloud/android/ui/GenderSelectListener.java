/*
 * Applies a choice from the gender list dialog. It closes the dialog, then stores and shows the
 * chosen label. It sends an update only when the choice differs from the stored gender.
 */
package com.raltalor.cloud.android.ui;

import android.content.DialogInterface;

class GenderSelectListener implements DialogInterface.OnClickListener {
    final PersonalInfoActivity activity;
    final String[] genders;

    GenderSelectListener(PersonalInfoActivity activity, String[] genders) {
        this.activity = activity;
        this.genders = genders;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.alertDialog1.dismiss();
        // which is the index of the tapped item, so genders must be the same array the dialog's
        // list was built from.
        this.activity.genderType = this.genders[which];
        this.activity.gender_text.setText(this.activity.genderType);
        // No request is sent when the stored gender is null, so the label can change without any
        // server update.
        if (this.activity.userInfo.getGender() != null && !this.activity.userInfo.getGender().equals(this.activity.genderType)) {
            this.activity.asycData(this.activity.genderType);
        }
    }
}
