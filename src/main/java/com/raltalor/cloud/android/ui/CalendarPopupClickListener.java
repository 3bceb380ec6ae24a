/*
 * Closes the activity's calendar message popup when its close control is tapped. The field is then
 * set to null, so a second tap finds nothing to dismiss.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class CalendarPopupClickListener implements View.OnClickListener {
    final BandTaskLinesActivity activity;

    CalendarPopupClickListener(BandTaskLinesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_message_close:
                if (activity.calendarMsgPopWidow != null) {
                    activity.calendarMsgPopWidow.dismiss();
                    activity.calendarMsgPopWidow = null;
                }
                break;
        }
    }
}
