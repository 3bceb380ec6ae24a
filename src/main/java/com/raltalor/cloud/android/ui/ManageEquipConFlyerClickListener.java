/*
 * Dispatches clicks on ManageEquipConFlyerActivity's views by id: 2131689597 finishes the
 * activity, 2131689638 reloads its list, and other ids are ignored.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

class ManageEquipConFlyerClickListener implements android.view.View.OnClickListener {
    final ManageEquipConFlyerActivity activity;

    ManageEquipConFlyerClickListener(ManageEquipConFlyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131689597:
                activity.finish();
                break;
            case 2131689638:
                activity.refreshListView();
                break;
            default:
                break;
        }
    }
}
