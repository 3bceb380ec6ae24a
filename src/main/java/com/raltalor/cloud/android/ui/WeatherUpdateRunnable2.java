/*
 * A runnable for the UI thread that shows the weather from order.data. It takes the type and wind
 * direction of the first forecast entry, the current temperature, and the wind power converted
 * through getFengLi. It reaches the order through the callback it holds and reads order.data only
 * when it runs, so a newer reply stored before then is the one shown.
 */
package com.raltalor.cloud.android.ui;

class WeatherUpdateRunnable2 implements Runnable{
    final WeatherCallback4 weatherCallback;
    WeatherUpdateRunnable2(WeatherCallback4 weatherCallback)
    {
        this.weatherCallback=weatherCallback;
    }

    @Override
    public void run() {
        weatherCallback.order.monitor_history_detail_weather.setText(weatherCallback.order.data.getForecast()
                .get(0).getType());
        weatherCallback.order.monitor_history_detail_temperature.setText(weatherCallback.order.data.getWendu());
        weatherCallback.order.monitor_history_detail_wind_direction.setText(weatherCallback.order.data.getForecast()
                .get(0).getFengxiang());
        weatherCallback.order.monitor_history_detail_wind_power.setText(weatherCallback.order.getFengLi(weatherCallback
                .order
                .data.getForecast().get(0).getFengli()));
    }
}
