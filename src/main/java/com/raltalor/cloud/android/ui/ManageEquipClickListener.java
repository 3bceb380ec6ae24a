/*
 * Handles the equipment screen's clicks. View id 2131689597 closes the activity, and 2131689638
 * rebuilds the list through initListView. Any other id is ignored.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

class ManageEquipClickListener implements View.OnClickListener {
    final /* synthetic */ ManageEquipActivity activity;

    ManageEquipClickListener(ManageEquipActivity this$0) {
        this.activity = this$0;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689597:
                this.activity.finish();
                return;
            case 2131689638:
                this.activity.initListView();
                return;
            default:
                return;
        }
    }
}
