/*
 * Receives an OkHttp reverse-geocoding reply for point on the idle detail screen. On success it
 * stores the formatted address in activity.location, starts a weather request for the district,
 * and posts message 5 carrying the address to mHander. Every other outcome falls back to
 * activity.getRegeoByGeocoder with the same point: a network failure, a null response, an
 * unparseable body, a status other than "1", or a null regeocode.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.google.gson.JsonParseException;
import com.raltalor.cloud.android.vo.RegeoCodeVo;

import java.io.IOException;

import org.osmdroid.api.IGeoPoint;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MonitorIdelRegeoCallback implements Callback {
    final MonitorIdelDetailActivity activity;
    final IGeoPoint point;

    MonitorIdelRegeoCallback(final MonitorIdelDetailActivity activity, IGeoPoint point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.getRegeoByGeocoder(point);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
            // The body text is kept in activity.json, a field that MonitorIdelWeatherCallback also
            // overwrites with its own reply.
            activity.json = response.body().string();
            try {
                activity.regeoCodeVo = activity.gson.fromJson(activity.json, RegeoCodeVo.class);
            } catch (JsonParseException e) {
                // A JsonParseException becomes a null result, so a malformed body takes the same
                // geocoder fallback as an empty one.
                activity.regeoCodeVo = null;
            }
            if (activity.regeoCodeVo != null) {
                if (activity.regeoCodeVo.getStatus().equals("1")) {
                    activity.regeoCodeInfo = activity.regeoCodeVo.getRegeocode();
                    if (activity.regeoCodeInfo != null) {
                        String district = activity.regeoCodeInfo.getAddressComponent().getDistrict();
                        activity.location = activity.regeoCodeInfo.getFormatted_address();
                        // getWeather is called with null and the district name before message 5 is
                        // posted, so the weather request is already started when mHander gets the
                        // address.
                        activity.getWeather(null, district);
                        activity.message = new Message();
                        activity.message.what = 5;
                        activity.message.obj = activity.location;
                        activity.mHander.sendMessage(activity.message);
                    } else
                        activity.getRegeoByGeocoder(point);
                } else
                    activity.getRegeoByGeocoder(point);
            } else
                activity.getRegeoByGeocoder(point);
        } else
            activity.getRegeoByGeocoder(point);
    }
}
