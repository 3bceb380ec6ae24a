package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.raltalor.cloud.android.vo.RegeoCodeVo;

import java.io.IOException;

import org.osmdroid.api.IGeoPoint;

/**
 * Converts a point into an address. Every failure path falls back to getRegeoByGeocoder for the
 * same point.
 */
class RegeoCallback2 implements a.i {
    final MonitorDetailActivityMachine machine;
    final IGeoPoint point;

    RegeoCallback2(MonitorDetailActivityMachine detailMachine, IGeoPoint geoPoint) {
        machine = detailMachine;
        point = geoPoint;
    }

    @Override
    public void a(a.h call, IOException e) {
        machine.getRegeoByGeocoder(point);
    }

    @Override
    public void a(a.h call, a.bg response) throws IOException {
        if (response != null) {
            machine.json = response.h().f();
            machine.regeoCodeVo = machine.gson.fromJson(machine.json, com.raltalor.cloud.android.vo.RegeoCodeVo.class);
            if (machine.regeoCodeVo != null) {
                // A status of "1" means success. Any other status uses the fallback.
                if (machine.regeoCodeVo.getStatus().equals("1")) {
                    machine.regeoCodeInfo = machine.regeoCodeVo.getRegeocode();
                    if (machine.regeoCodeInfo != null) {
                        String district = machine.regeoCodeInfo.getAddressComponent().getDistrict();
                        machine.location = machine.regeoCodeInfo.getFormatted_address();
                        // The weather lookup is keyed by district only. The formatted address goes
                        // to the handler as code 5.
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
