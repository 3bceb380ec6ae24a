/*
 * Handles taps on a QR list row and uses the view's tag as the index into the activity's mNetList.
 * A content tap opens QrDetailActivity with the content and a URL flag. An edit tap makes that one
 * item the selection and opens the activity's popup.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.QrInfo;

import java.util.ArrayList;

// 二维码ITEM监听事件
class UserQrItemClickListener implements View.OnClickListener {
    final UserQrActivity activity;

    UserQrItemClickListener(UserQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed to int, so every view bound to this listener needs an Integer
        // position tag; a null tag throws here.
        int position = (int) v.getTag();
        switch (v.getId()) {
            case R.id.qr_list_item_view_click:
                String htmlUrl = activity.mNetList.get(position).getContent();
                Intent intent = new Intent(activity.mContext, QrDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("htmlUrl", htmlUrl);
                // The flag is a string: "true" only when the whole content matches Android's web
                // URL pattern, otherwise "false".
                if (Patterns.WEB_URL.matcher(htmlUrl).matches()) {// 链接
                    bundle.putSerializable("isUrl", "true");
                } else {
                    bundle.putSerializable("isUrl", "false");
                }
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case R.id.qr_list_item_view_edit:
                QrInfo qrInfo = activity.mNetList.get(position);
                // A fresh single-item list replaces any earlier selection before the popup opens.
                activity.qrInfoList = new ArrayList<QrInfo>();
                activity.qrInfoList.add(qrInfo);
                activity.createPopupWindow();
                break;
        }
    }
}
