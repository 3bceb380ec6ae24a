package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.QrInfo;

/**
 * Row clicks of the QR code picker. The check area toggles the row in selectedQrInfo, using the
 * check image's tag as state, and keeps the send button in step; the row body opens the code's
 * detail. Both views carry the row position as an Integer tag.
 */
class UserSelectEditClickListener implements View.OnClickListener {
    final UserSelectQrActivity activity;

    UserSelectEditClickListener(UserSelectQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        QrInfo qrInfo = activity.mNetList.get(position);
        switch (v.getId()) {
            case R.id.qr_select_list_item_view_check_linear:
                ImageView checkView = (ImageView) v.findViewById(R.id.qr_select_list_item_view_check);
                if (checkView.getTag().equals("false")) {
                    checkView.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_item_selected));
                    checkView.setTag("true");
                    activity.selectedQrInfo.add(qrInfo);
                    activity.activity_send_button.setBackground(activity.getResources()
                            .getDrawable(R.drawable.bottom_button_selector));
                    activity.activity_send_button.setClickable(true);
                } else {
                    checkView.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_item_select));
                    checkView.setTag("false");
                    activity.RemoveLantItem(qrInfo);
                    // The send button is disabled only once the selection becomes empty.
                    if (activity.selectedQrInfo.size() == 0) {
                        activity.activity_send_button.setBackground(activity.getResources()
                                .getDrawable(R.drawable.shape_context_submit2));
                        activity.activity_send_button.setClickable(false);
                    }
                }
                break;
            case R.id.qr_list_item_view_click:
                String htmlUrl = qrInfo.getContent();
                Intent intent = new Intent(activity.mContext, QrDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("htmlUrl", htmlUrl);
                // "isUrl" is passed as the string "true" or "false", as QrDetailActivity expects.
                if (Patterns.WEB_URL.matcher(htmlUrl).matches()) {
                    bundle.putSerializable("isUrl", "true");
                } else {
                    bundle.putSerializable("isUrl", "false");
                }
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
        }
    }
}
