/*
 * Runs on the UI thread and reads machine.data through the callback that posted it. From the first
 * forecast it copies the type, the wind direction, and the result of getFengLi on its wind value
 * into the weather views, and it sets the temperature from getWendu.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.Forecast;

class WeatherUiUpdater implements Runnable {
    final WeatherCallback2 callback;

    WeatherUiUpdater(WeatherCallback2 weatherCallback) {
        callback = weatherCallback;
    }

    public void run() {
        callback.machine.monitor_history_detail_weather.setText(((Forecast)callback.machine.data.getForecast().get(0)).getType());
        callback.machine.monitor_history_detail_temperature.setText(callback.machine.data.getWendu());
        callback.machine.monitor_history_detail_wind_direction.setText(((Forecast)callback.machine.data.getForecast().get(0)).getFengxiang());
        callback.machine.monitor_history_detail_wind_power.setText(callback.machine.getFengLi(((Forecast)callback.machine.data.getForecast().get(0)).getFengli()));
    }
}
