/*
 * Switches the main screen's content when a tab is clicked. The tab index comes from the clicked
 * view's tag, which must hold an Integer. The pressed state is updated through switchPress before
 * the fragment changes. Tab 1 depends on rolecode: "1" or "2" shows orders, "3" shows tasks, and
 * any other role leaves the content unchanged. Unknown indexes fall back to home.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {
    final /* synthetic */ MainActivity activity;

    MainTabClickListener(MainActivity this$0) {
        this.activity = this$0;
    }

    public void onClick(View v) {
        int index = ((Integer) v.getTag()).intValue();
        this.activity.switchPress(index);
        switch (index) {
            case 0:
                this.activity.showHomeFragment();
                return;
            case 1:
                if (this.activity.rolecode.equals("1") || this.activity.rolecode.equals("2")) {
                    this.activity.showOrderFragment();
                    return;
                } else if (this.activity.rolecode.equals("3")) {
                    this.activity.showTaskFragment();
                    return;
                } else {
                    return;
                }
            case 2:
                this.activity.showManagementPageFragmentFragment();
                return;
            case 3:
                this.activity.showPersonFragment();
                return;
            default:
                this.activity.showHomeFragment();
                return;
        }
    }
}
