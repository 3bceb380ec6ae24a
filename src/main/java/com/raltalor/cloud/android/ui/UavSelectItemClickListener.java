/*
 * When a device is chosen from the popup list, this looks up its BoxInfo by position, closes the
 * popup, clears the reference and shows the box name in the device number field.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.BoxInfo;

//点击要查询的设备
class UavSelectItemClickListener implements AdapterView.OnItemClickListener{
    final MonitorHistoryActivity activity;
    UavSelectItemClickListener(MonitorHistoryActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the adapter before the popup is dismissed.
        BoxInfo box = activity.mUavListAdapter.getItemByPositon(position);
        //关闭弹出窗口
        if (activity.mSelectPlatPopupWindow != null) {
            activity.mSelectPlatPopupWindow.dismiss();
            activity.mSelectPlatPopupWindow = null;
        }
        activity.monitor_history_uav_num.setText(box.getBoxname());
    }
}
