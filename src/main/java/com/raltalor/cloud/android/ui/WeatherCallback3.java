/*
 * Parses a weather reply into order.weatherInfo and order.data on OkHttp's callback thread. When
 * at least one forecast exists it posts WeatherDisplayTask to the UI thread to show it. onFailure
 * does nothing.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.WeatherInfo;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class WeatherCallback3 implements Callback {
    final MonitorDetailActivityMachineOrder order;

    WeatherCallback3(MonitorDetailActivityMachineOrder order) {
        this.order = order;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response != null) {
            order.json = response.body().string();
            order.weatherInfo = order.gson.fromJson(order.json, WeatherInfo.class);
            if (order.weatherInfo != null) {
                order.data = order.weatherInfo.getData();
                if (order.data != null && order.data.getForecast().size() > 0) {
                    // Views can only be changed on the UI thread, so the display is posted there.
                    order.runOnUiThread(new WeatherDisplayTask(this));
                }
            }
        }
    }
}
