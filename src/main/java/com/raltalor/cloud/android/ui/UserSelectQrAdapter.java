/*
 * Builds each row of the selectable QR list. It binds the item's number, date and content, and
 * wires the check area and the row body to the activity's EditClickListener with the position as
 * tag. It asks the activity whether the item is in its selection and draws the checked or
 * unchecked icon. A selected row also turns on the send button.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.UserSelectQrListAdapter;
import com.raltalor.cloud.android.model.QrInfo;

import java.util.List;

class UserSelectQrAdapter extends UserSelectQrListAdapter{
    final UserSelectQrActivity activity;

    UserSelectQrAdapter(UserSelectQrActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call and convertView is ignored, so no state carries
        // over from a recycled row.
        View view = LayoutInflater.from(activity.mContext).inflate(
                R.layout.qr_select_list_item_view, null);
        LinearLayout qr_select_list_item_view_check_linear = (LinearLayout) view
                .findViewById(R.id.qr_select_list_item_view_check_linear);
        ImageView qr_select_list_item_view_check = (ImageView) view
                .findViewById(R.id.qr_select_list_item_view_check);
        TextView qr_list_item_view_index = (TextView) view
                .findViewById(R.id.qr_list_item_view_index);
        TextView qr_list_item_view_date = (TextView) view
                .findViewById(R.id.qr_list_item_view_date);
        TextView qr_list_item_view_text = (TextView) view
                .findViewById(R.id.qr_list_item_view_text);
        LinearLayout qr_list_item_view_click = (LinearLayout) view
                .findViewById(R.id.qr_list_item_view_click);
        QrInfo qrInfo = getItemByPositon(position);

        // Both clickable areas carry the same position, so one listener can find the item
        // whichever area was tapped.
        qr_select_list_item_view_check_linear.setTag(position);
        qr_select_list_item_view_check_linear.setOnClickListener(activity.EditClickListener);
        // Numbers are one-based for display: position 0 shows "1". Concatenating with "" matters
        // because setText with an int would be read as a string resource id.
        qr_list_item_view_index.setText((position + 1) + "");
        qr_list_item_view_date.setText(qrInfo.getCreateDate());
        qr_list_item_view_text.setText(qrInfo.getContent());
        qr_list_item_view_click.setTag(position);
        qr_list_item_view_click.setOnClickListener(activity.EditClickListener);

        if (activity.isContainItem(qrInfo)) {// 需要设置选中模式
            qr_select_list_item_view_check.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_item_selected));
            qr_select_list_item_view_check.setTag("true");// true 表示选中模式，false 表示非选中模式
            // Only selected rows touch the send button; the unselected branch leaves it as it was.
            // So one selected row is enough to enable the button for the whole list.
            activity.activity_send_button.setBackground(activity.getResources()
                    .getDrawable(R.drawable.bottom_button_selector));
            activity.activity_send_button.setClickable(true);
        } else {
            qr_select_list_item_view_check.setImageDrawable(activity.getResources().getDrawable(R.drawable.img_item_select));
            qr_select_list_item_view_check.setTag("false");
        }
        return view;
    }
}
