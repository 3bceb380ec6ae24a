/*
 * Captures UavOnlineListVo as a Gson type for parsing the online list reply; the activity
 * reference is only stored.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.UavOnlineListVo;

class MonitorOrderListTypeToken extends TypeToken<UavOnlineListVo> {
    final MonitorOrderActivity activity;

    MonitorOrderListTypeToken(MonitorOrderActivity activitymap) {
        activity = activitymap;
    }
}
