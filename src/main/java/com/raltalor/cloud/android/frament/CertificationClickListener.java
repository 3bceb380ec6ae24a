/*
 * Handles a click on the certification entry of the orders page's popup. It first closes the popup
 * and clears the fragment's reference to it. It then reads a Boolean that the caller stored as the
 * clicked view's tag, and opens one of two screens. If the flag is true, it opens
 * CertificationFinishActivity with the whole user record. If the flag is false, it opens
 * CertificationUnFinishActivity with only the role code. The tag must be set before the view
 * becomes clickable.
 */
package com.raltalor.cloud.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.ui.CertificationFinishActivity;
import com.raltalor.cloud.android.ui.CertificationUnFinishActivity;

class CertificationClickListener implements View.OnClickListener {
    CertificationClickListener(final OrdersPageFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    @Override
    public void onClick(View view) {
        // The field is nulled after dismissing, so later checks of it see no open popup and do not
        // dismiss a stale window.
        if (ordersFragment.mPopupWindow != null) {
            ordersFragment.mPopupWindow.dismiss();
            ordersFragment.mPopupWindow = null;
        }
        /**
         * 判断当前用户是否已认证
         */
        boolean flag = (Boolean) view.getTag();
        switch (view.getId()) {
            // Only this view id opens a screen. A click on any other view still closes the popup
            // but starts nothing.
            case R.id.rl_certification:
                if (flag) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userInfo", ordersFragment.userInfo);
                    ordersFragment.intent = new Intent(ordersFragment.mContext, CertificationFinishActivity.class);// 已认证
                    ordersFragment.intent.putExtras(bundle);
                    ordersFragment.startActivity(ordersFragment.intent);
                } else {
                    Bundle bundle = new Bundle();
                    // Only the role code is passed here, under "rolecode", not the whole user
                    // record that the certified branch sends.
                    bundle.putSerializable("rolecode", ordersFragment.userInfo.getRolecode());
                    ordersFragment.intent = new Intent(ordersFragment.mContext, CertificationUnFinishActivity.class);// 去认证
                    ordersFragment.intent.putExtras(bundle);
                    ordersFragment.startActivity(ordersFragment.intent);
                }
                break;
            default:
                break;
        }
    }

    final OrdersPageFragment ordersFragment;
}
