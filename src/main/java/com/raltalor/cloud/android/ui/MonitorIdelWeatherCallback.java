/*
 * Parses a weather reply into activity.weatherInfo and activity.data. When at least one forecast
 * exists, it hands the label updates to WeatherUpdateRunnable3 through runOnUiThread, because
 * OkHttp runs callbacks off the main thread. A network failure leaves the labels as they are.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.WeatherInfo;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MonitorIdelWeatherCallback implements Callback {
    final MonitorIdelDetailActivity activity;

    MonitorIdelWeatherCallback(final MonitorIdelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
            activity.json = response.body().string();
            activity.weatherInfo = activity.gson.fromJson(activity.json, WeatherInfo.class);
            if (activity.weatherInfo != null) {
                activity.data = activity.weatherInfo.getData();
                // The size check guarantees that forecast index 0 exists when the runnable reads
                // it.
                if (activity.data != null && activity.data.getForecast().size() > 0) {
                    activity.runOnUiThread(new WeatherUpdateRunnable3(this));
                }
            }
        }
    }
}
