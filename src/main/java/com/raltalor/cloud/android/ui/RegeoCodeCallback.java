/*
 * Handles a reverse-geocoding reply for one map point. On success it stores the formatted address,
 * asks for weather by district and posts the address with what 5. Every other path, including a
 * network failure, falls back to getRegeoByGeocoder with the same point.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.raltalor.cloud.android.vo.RegeoCodeVo;

import java.io.IOException;

import com.google.gson.JsonParseException;
import org.osmdroid.api.IGeoPoint;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class RegeoCodeCallback implements Callback {
    final MonitorDetailActivityMachineOrder order;
    /**
     * Kept so every fallback retries the lookup for the same point.
     */
    final IGeoPoint point;

    RegeoCodeCallback(MonitorDetailActivityMachineOrder order, IGeoPoint point) {
        this.order = order;
        this.point = point;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
            // OkHttp lets a response body be read only once; the text is kept in order.json.
            order.json = response.body().string();
            try {
                order.regeoCodeVo = order.gson.fromJson(order.json, RegeoCodeVo.class);
            } catch (JsonParseException e) {
                order.regeoCodeVo = null;
            }
            if (order.regeoCodeVo != null) {
                // A status of "1" means success; any other status uses the fallback.
                if (order.regeoCodeVo.getStatus().equals("1")) {
                    //成功
                    order.regeoCodeInfo = order.regeoCodeVo.getRegeocode();
                    if (order.regeoCodeInfo != null) {
                        String district = order.regeoCodeInfo.getAddressComponent().getDistrict();
                        order.location = order.regeoCodeInfo.getFormatted_address();
                        // Weather is asked for with null as the first argument and the district
                        // name as the second.
                        order.getWeather(null, district);

                        order.msg = new Message();
                        order.msg.what = 5;
                        order.msg.obj = order.location;
                        order.mHander.sendMessage(order.msg);
                    } else {
                        //数据错误
                        order.getRegeoByGeocoder(point);
                    }
                } else {
                    //失败
                    order.getRegeoByGeocoder(point);
                }
            } else {
                //数据错误
                order.getRegeoByGeocoder(point);
            }
        } else {
            //数据错误
            order.getRegeoByGeocoder(point);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        order.getRegeoByGeocoder(point);
    }
}
