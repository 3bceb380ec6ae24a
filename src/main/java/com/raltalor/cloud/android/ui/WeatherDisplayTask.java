/*
 * On the UI thread, copies the current temperature and the first forecast's type, wind direction
 * and wind strength (through getFengLi) from order.data into the weather views, reaching the order
 * through the callback that created it.
 */
package com.raltalor.cloud.android.ui;

class WeatherDisplayTask implements Runnable {
    final WeatherCallback3 owner;

    WeatherDisplayTask(WeatherCallback3 callback) {
        owner = callback;
    }

    @Override
    public void run() {
        //设置数据
        owner.order.monitor_history_detail_weather.setText(owner.order.data.getForecast().get(0).getType());
        owner.order.monitor_history_detail_temperature.setText(owner.order.data.getWendu());
        owner.order.monitor_history_detail_wind_direction.setText(owner.order.data.getForecast().get(0).getFengxiang());
        owner.order.monitor_history_detail_wind_power.setText(owner.order.getFengLi(owner.order.data.getForecast().get(0).getFengli()));
    }
}
