/*
 * Parses a weather reply into activity.weatherInfo and activity.data. When the forecast has at
 * least one day, it hands the view update to WeatherUpdateRunnable on the UI thread; failures
 * leave the display unchanged.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.WeatherInfo;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 天气
 * */
class WeatherCallback implements Callback {
	final MonitorDetailActivity activity;

	WeatherCallback(MonitorDetailActivity activity) {

		this.activity = activity;
	}

	public void onResponse(Call call, Response response) throws IOException {
		if (response != null) {
			activity.json = response.body().string();
			activity.weatherInfo = activity.gson.fromJson(activity.json,
					WeatherInfo.class);
			if (activity.weatherInfo != null) {
				activity.data = activity.weatherInfo.getData();
				if (activity.data != null
						&& activity.data.getForecast().size() > 0) {
					// OkHttp calls onResponse on a background thread, and views may be changed
					// only on the main thread.
					activity.runOnUiThread(new WeatherUpdateRunnable(this));
				}
			}
		}
	}

	@Override
	public void onFailure(Call call, IOException e) {

	}
}
