/*
 * Parses a weather response into machine.weatherInfo and machine.data. When today's forecast is
 * present, it hands the view update to WeatherUpdateRunnable4 on the UI thread. A network failure
 * does nothing, so the weather labels keep their previous text.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.WeatherInfo;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class WeatherCallback5 implements Callback {
	final MonitorIdelDetailActivityMachine machine;

	WeatherCallback5(MonitorIdelDetailActivityMachine machine) {
		this.machine = machine;
	}

	@Override
	public void onFailure(Call call, IOException e) {
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response != null) {
			machine.json = response.body().string();
			machine.weatherInfo = machine.gson.fromJson(machine.json,
					WeatherInfo.class);
			if (machine.weatherInfo != null) {
				machine.data = machine.weatherInfo.getData();
				// At least one forecast entry is required because WeatherUpdateRunnable4 reads
				// entry 0.
				if (machine.data != null
						&& machine.data.getForecast().size() > 0) {
					machine.runOnUiThread(new WeatherUpdateRunnable4(this));
				}
			}
		}
	}
}
