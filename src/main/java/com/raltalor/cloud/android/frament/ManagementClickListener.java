/*
 * Dispatches clicks on the management page by comparing the clicked view's id with fixed integer
 * constants. Each matching case starts one screen through the fragment's shared intent field. The
 * equipment screen also receives the role code as an extra. The FlyerOraActivity entry opens only
 * when the fragment's status string is "0"; any other status shows a short toast instead. Two
 * different ids open the same UserQrActivity screen. Ids not listed, including 2131689738 and
 * 2131689742, do nothing.
 */
package com.raltalor.cloud.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.ui.FlyerOraActivity;
import com.raltalor.cloud.android.ui.LandMeasureToolActivity;
import com.raltalor.cloud.android.ui.ManageEquipActivity;
import com.raltalor.cloud.android.ui.ManageFlyerActivity;
import com.raltalor.cloud.android.ui.ManageMachineActivity;
import com.raltalor.cloud.android.ui.MonitorActivity;
import com.raltalor.cloud.android.ui.UserQrActivity;

class ManagementClickListener implements View.OnClickListener{
    ManagementClickListener(final ManagementPageFragment managementFragment) {
        this.managementFragment = managementFragment;
    }

    @Override
    public void onClick(View view) {
        // The cases are literal integers. A case fires only if its number equals the id that the
        // clicked view carries at runtime.
        switch (view.getId()) {
            case 2131689735:
                managementFragment.intent = new Intent(managementFragment.mContext, MonitorActivity.class);
                managementFragment.startActivity(managementFragment.intent);
                break;
            case 2131689736:
                managementFragment.intent = new Intent(managementFragment.mContext, LandMeasureToolActivity.class);
                managementFragment.startActivity(managementFragment.intent);
                break;
            case 2131689737:
                Bundle bundle = new Bundle();
                // The role code is passed as a Serializable extra under "rolecode", the same key
                // the home page uses when it opens this screen.
                bundle.putSerializable("rolecode", managementFragment.rolecode);
                managementFragment.intent = new Intent(managementFragment.mContext, ManageEquipActivity.class);
                managementFragment.intent.putExtras(bundle);
                managementFragment.startActivity(managementFragment.intent);
                break;
            case 2131689739:
                managementFragment.intent = new Intent(managementFragment.mContext, ManageFlyerActivity.class);
                managementFragment.startActivity(managementFragment.intent);
                break;
            case 2131689740:
                managementFragment.intent = new Intent(managementFragment.mContext, ManageMachineActivity.class);
                managementFragment.startActivity(managementFragment.intent);
                break;
            case 2131689741:
                managementFragment.intent = new Intent(managementFragment.mContext, UserQrActivity.class);
                managementFragment.startActivity(managementFragment.intent);
                break;
            //只有已实名认证的用户可以进入
            case 2131689743:
                // Only the exact string "0" counts as certified. Any other status, including an
                // empty one, shows the toast and opens nothing.
                if (managementFragment.status.equals("0")) {
                    managementFragment.intent = new Intent(managementFragment.mContext, FlyerOraActivity.class);
                    managementFragment.startActivity(managementFragment.intent);
                } else {
                    ToastUtil.showShort("您尚未通过实名认证");
                }
                break;
            // This id is mapped to the same screen as the 2131689741 case, so both views behave
            // the same way.
            case 2131689744:
                managementFragment.intent = new Intent(managementFragment.mContext, UserQrActivity.class);
                managementFragment.startActivity(managementFragment.intent);
                break;

        }
    }

    final ManagementPageFragment managementFragment;
}
