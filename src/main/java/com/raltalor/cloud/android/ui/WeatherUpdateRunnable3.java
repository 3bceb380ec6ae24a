/*
 * Fills the idle detail screen's weather, temperature, wind direction and wind power labels from
 * the first forecast in activity.data, passing the raw fengli value through getFengLi. It reads
 * activity.data when it runs, not when it is posted, so a later reply that replaces data changes
 * what is shown.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.Forecast;

class WeatherUpdateRunnable3 implements Runnable {
    final MonitorIdelWeatherCallback parent;

    WeatherUpdateRunnable3(MonitorIdelWeatherCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.monitor_history_detail_weather.setText(((Forecast) parent.activity.data.getForecast().get(0)).getType());
        parent.activity.monitor_history_detail_temperature.setText(parent.activity.data.getWendu());
        parent.activity.monitor_history_detail_wind_direction.setText(((Forecast) parent.activity.data.getForecast().get(0)).getFengxiang());
        parent.activity.monitor_history_detail_wind_power.setText(parent.activity.getFengLi(((Forecast) parent.activity.data.getForecast().get(0)).getFengli()));
    }
}
