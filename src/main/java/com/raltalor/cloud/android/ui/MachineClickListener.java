/*
 * Dispatches clicks on ManageEquipConMachineActivity's views by id: 2131689597 finishes the
 * activity, 2131689638 reloads its list, and other ids do nothing.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

class MachineClickListener implements android.view.View.OnClickListener {
    final ManageEquipConMachineActivity activity;

    MachineClickListener(ManageEquipConMachineActivity activity) {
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
