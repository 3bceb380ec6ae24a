/*
 * Reverse-geocodes a map point with an OkHttp call. A usable reply gives the district, used as the
 * key for getWeather, and the formatted address, posted to the activity's handler as message 5.
 * Any failure along the way falls back to activity.getRegeoByGeocoder with the point kept in this
 * callback. That covers a network error, JSON Gson cannot parse, a status other than "1", or a
 * missing regeocode.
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

/**
 * 逆地理编码，成功后获取天气
 * */
class RegeoCallback implements Callback {
	final MonitorDetailActivity activity;
	final IGeoPoint point;

	RegeoCallback(MonitorDetailActivity activity, IGeoPoint point) {

		this.activity = activity;
		this.point = point;
	}

	public void onResponse(Call call, Response response) throws IOException {
		if (response != null) {
			// The body can be read only once. Its text is kept in activity.json, a field
			// WeatherCallback also writes.
			activity.json = response.body().string();
			try {
				activity.regeoCodeVo = activity.gson.fromJson(activity.json,
						RegeoCodeVo.class);
			} catch (JsonParseException e) {
				activity.getRegeoByGeocoder(point);
				return;
			}
			if (activity.regeoCodeVo != null) {
				if (activity.regeoCodeVo.getStatus().equals("1")) {
					activity.regeoCodeInfo = activity.regeoCodeVo.getRegeocode();
					if (activity.regeoCodeInfo != null) {
						String weaid = activity.regeoCodeInfo
								.getAddressComponent().getDistrict();
						activity.location = activity.regeoCodeInfo.getFormatted_address();
						// Weather is requested before the address message is posted.
						activity.getWeather(null, weaid);
						activity.msg = new Message();
						activity.msg.what = 5;
						activity.msg.obj = activity.location;
						activity.mHander.sendMessage(activity.msg);
					} else {
						activity.getRegeoByGeocoder(point);
					}
				} else {
					activity.getRegeoByGeocoder(point);
				}
			} else {
				activity.getRegeoByGeocoder(point);
			}
		} else {
			activity.getRegeoByGeocoder(point);
		}
	}

	@Override
	public void onFailure(Call call, IOException e) {
		activity.getRegeoByGeocoder(point);
	}
}
