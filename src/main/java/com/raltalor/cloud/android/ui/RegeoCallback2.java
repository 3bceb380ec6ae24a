/*
 * Handles the reply to a reverse geocoding request for point on OkHttp's callback thread. A status
 * of "1" with a regeocode block stores the formatted address in machine.location, asks getWeather
 * for that district, and posts code 5 carrying the address to mHander. Every other outcome calls
 * getRegeoByGeocoder with the same point instead, including a network failure, a null response, an
 * unparsable body, another status or a missing block.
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

class RegeoCallback2 implements Callback {
    final MonitorDetailActivityMachine machine;
    final IGeoPoint point;

    RegeoCallback2(MonitorDetailActivityMachine detailMachine, IGeoPoint geoPoint) {
        machine = detailMachine;
        point = geoPoint;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        machine.getRegeoByGeocoder(point);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
            // string() reads the whole body once, and the text is kept in the shared json field.
            machine.json = response.body().string();
            try {
                // A parse error becomes null, so it takes the same fallback path as an empty
                // reply.
                machine.regeoCodeVo = machine.gson.fromJson(machine.json, com.raltalor.cloud.android.vo.RegeoCodeVo.class);
            } catch (JsonParseException e) {
                machine.regeoCodeVo = null;
            }
            if (machine.regeoCodeVo != null) {
                if (machine.regeoCodeVo.getStatus().equals("1")) {
                    machine.regeoCodeInfo = machine.regeoCodeVo.getRegeocode();
                    if (machine.regeoCodeInfo != null) {
                        String district = machine.regeoCodeInfo.getAddressComponent().getDistrict();
                        machine.location = machine.regeoCodeInfo.getFormatted_address();
                        // Weather is requested with a null first argument and only the district
                        // name.
                        machine.getWeather(null, district);
                        machine.msg = new Message();
                        machine.msg.what = 5;
                        machine.msg.obj = machine.location;
                        machine.mHander.sendMessage(machine.msg);
                        return;
                    } else {
                        machine.getRegeoByGeocoder(point);
                        return;
                    }
                } else {
                    machine.getRegeoByGeocoder(point);
                    return;
                }
            } else {
                machine.getRegeoByGeocoder(point);
                return;
            }
        } else {
            machine.getRegeoByGeocoder(point);
            return;
        }
    }
}
