/*
 * Acts only on the OK button id and works through the activity's calendarMsgPopWidow field.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * OK button of the calendar message popup of MonitorHistoryActivity: closes the popup.
 */
class OperationClickListener implements View.OnClickListener {
    final MonitorHistoryActivity activity;

    OperationClickListener(MonitorHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popupwindow_calendar_msg_ok_button_layout:
                // The null check makes a repeated tap do nothing, and nulling the field afterwards
                // lets later checks see that no popup is open.
                if (activity.calendarMsgPopWidow != null) {
                    activity.calendarMsgPopWidow.dismiss();
                    activity.calendarMsgPopWidow = null;
                }
                break;
        }
    }
}
