/*
 * OkHttp callback that reverse-geocodes one point for the machine. On success it stores the
 * formatted address, requests weather for the address's district and posts message 5 so the
 * handler shows the address. Every other outcome calls getRegeoByGeocoder with the same point
 * instead. OkHttp runs this on a background thread, so the location reaches the view through
 * mHander.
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

class RegeoCodeCallback2 implements Callback {
	final MonitorIdelDetailActivityMachine machine;
	final IGeoPoint point;

	RegeoCodeCallback2(MonitorIdelDetailActivityMachine machine, IGeoPoint point) {
		this.machine = machine;
		this.point = point;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		machine.getRegeoByGeocoder(point);
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response != null) {
			// The body is read once into the shared machine.json. A malformed body becomes a null
			// result, which sends it down the fallback path.
			machine.json = response.body().string();
			try {
				machine.regeoCodeVo = machine.gson.fromJson(machine.json,
						RegeoCodeVo.class);
			} catch (JsonParseException e) {
				machine.regeoCodeVo = null;
			}
			if (machine.regeoCodeVo != null) {
				// Only status "1" counts as success.
				if (machine.regeoCodeVo.getStatus().equals("1")) {
					machine.regeoCodeInfo = machine.regeoCodeVo.getRegeocode();
					if (machine.regeoCodeInfo != null) {
						String district = machine.regeoCodeInfo
								.getAddressComponent().getDistrict();

						machine.location = machine.regeoCodeInfo
								.getFormatted_address();
						// The weather lookup gets a null first argument and only the district
						// name.
						machine.getWeather(null, district);

						machine.message = new Message();
						machine.message.what = 5;
						machine.message.obj = machine.location;
						machine.mHander.sendMessage(machine.message);
					} else {
						machine.getRegeoByGeocoder(point);
					}
				} else {
					machine.getRegeoByGeocoder(point);
				}
			} else {
				machine.getRegeoByGeocoder(point);
			}
		} else {
			machine.getRegeoByGeocoder(point);
		}
	}
}
