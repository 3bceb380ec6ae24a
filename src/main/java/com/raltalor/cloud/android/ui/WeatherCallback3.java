package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.WeatherInfo;

import java.io.IOException;

class WeatherCallback3 implements a.i {
    final MonitorDetailActivityMachineOrder order;

    WeatherCallback3(MonitorDetailActivityMachineOrder order) {
        this.order = order;
    }

    /**
     * Failures are ignored, so the weather views keep whatever they showed before.
     */
    @Override
    public void a(a.h call, IOException e) {

    }

    @Override
    public void a(a.h call, a.bg response) throws IOException {
        if (response != null) {
            order.json = response.h().f();
            order.weatherInfo = order.gson.fromJson(order.json, WeatherInfo.class);
            if (order.weatherInfo != null) {
                order.data = order.weatherInfo.getData();
                // The display reads forecast index 0, so at least one entry is required. Views are
                // updated through runOnUiThread.
                if (order.data != null && order.data.getForecast().size() > 0) {
                    order.runOnUiThread(new WeatherDisplayTask(this));
                }
            }
        }
    }
}
