package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.WeatherInfo;

import java.io.IOException;

/**
 * Weather callback. Network failures and responses without forecasts leave the weather views
 * unchanged.
 */
class MonitorIdelWeatherCallback implements a.i {
    final MonitorIdelDetailActivity activity;

    MonitorIdelWeatherCallback(final MonitorIdelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a.h call, IOException e) {
    }

    @Override
    public void a(a.h call, a.bg response) throws IOException {
        if (response != null) {
            activity.json = response.h().f();
            activity.weatherInfo = activity.gson.fromJson(activity.json, WeatherInfo.class);
            if (activity.weatherInfo != null) {
                activity.data = activity.weatherInfo.getData();
                // At least one forecast is required because the runnable reads entry 0. View
                // updates are posted to the UI thread.
                if (activity.data != null && activity.data.getForecast().size() > 0) {
                    activity.runOnUiThread(new WeatherUpdateRunnable3(this));
                }
            }
        }
    }
}
