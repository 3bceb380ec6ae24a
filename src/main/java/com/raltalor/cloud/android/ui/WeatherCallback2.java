/*
 * Parses a weather reply into machine.weatherInfo. When the reply holds data with at least one
 * forecast, the view update is handed to WeatherUiUpdater on the UI thread.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.WeatherInfo;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class WeatherCallback2 implements Callback {
    final MonitorDetailActivityMachine machine;

    WeatherCallback2(MonitorDetailActivityMachine detailMachine) {
        machine = detailMachine;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
            machine.json = response.body().string();
            machine.weatherInfo = machine.gson.fromJson(machine.json, WeatherInfo.class);
            if (machine.weatherInfo != null) {
                machine.data = machine.weatherInfo.getData();
                // This non-empty forecast check is what lets WeatherUiUpdater read element 0
                // without a size check of its own.
                if (machine.data != null && machine.data.getForecast().size() > 0) {
                    machine.runOnUiThread(new WeatherUiUpdater(this));
                    return;
                }
            }
        }
    }
}
