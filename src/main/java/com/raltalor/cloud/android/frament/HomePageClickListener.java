/*
 * Routes clicks on the home page's three tiles to their screens, each time reusing the fragment's
 * shared intent field for the launch. Only the equipment screen gets extra data: the role code
 * under the key "rolecode". A click on a view id that is not listed falls through the switch and
 * does nothing.
 */
package com.raltalor.cloud.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.ui.LandMeasureToolActivity;
import com.raltalor.cloud.android.ui.ManageEquipActivity;
import com.raltalor.cloud.android.ui.MonitorActivity;

class HomePageClickListener implements View.OnClickListener {
    HomePageClickListener(final HomePageFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_home_nongji:
                homeFragment.intent = new Intent(homeFragment.mContext, MonitorActivity.class);
                homeFragment.startActivity(homeFragment.intent);
                break;

            case R.id.activity_home_cemu:
                //智能测亩服务的点击事件
                homeFragment.intent = new Intent(homeFragment.mContext, LandMeasureToolActivity.class);
                homeFragment.startActivity(homeFragment.intent);
                break;
            case R.id.activity_home_shebei:
                Bundle bundle = new Bundle();
                // The role code is read from the fragment at click time, so the screen receives
                // whatever value the fragment holds when the tile is tapped.
                bundle.putSerializable("rolecode", homeFragment.rolecode);
                homeFragment.intent = new Intent(homeFragment.mContext, ManageEquipActivity.class);
                homeFragment.intent.putExtras(bundle);
                homeFragment.startActivity(homeFragment.intent);
                break;
        }
    }

    final HomePageFragment homeFragment;
}
