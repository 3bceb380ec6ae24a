/*
 * Handles clicks on the certification-finished screen: one view id just closes it, another opens
 * CertificationUnFinishActivity with the user's role code and then closes this screen.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class CertificationFinishClickListener implements View.OnClickListener {
    final CertificationFinishActivity activity;

    CertificationFinishClickListener(CertificationFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The last case has no body, so its id falls out of the switch into the launch code below;
        // unmatched ids return through default.
        switch (view.getId()) {
            default:
                return;
            case 2131689597:
                this.activity.finish();
                return;
            case 2131689652:
        }
        Intent intent = new Intent(this.activity.mContext, CertificationUnFinishActivity.class);
        Bundle bundle = new Bundle();
        // Stored under the key rolecode so the started screen can read it from its extras.
        bundle.putSerializable("rolecode", this.activity.userInfo.getRolecode());
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
