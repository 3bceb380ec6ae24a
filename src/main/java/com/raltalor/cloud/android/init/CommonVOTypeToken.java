/*
 * Gson TypeToken subclass that fixes the type CommonVO; MyLocationManager stores its getType() and
 * parses upload replies with it.
 */
package com.raltalor.cloud.android.init;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class CommonVOTypeToken extends TypeToken<CommonVO>
{
    final MyLocationManager manager;

    CommonVOTypeToken(MyLocationManager mylocationmanager) {
        super();
        manager = mylocationmanager;
    }
}
