/*
 * Copies the first forecast day's type, wind direction and wind power, plus the current
 * temperature, into the activity's weather views.
 */
package com.raltalor.cloud.android.ui;

/**
 * 天气UI更新
 * */
class WeatherUpdateRunnable implements Runnable {
	final WeatherCallback owner;

	WeatherUpdateRunnable(WeatherCallback owner) {

		this.owner = owner;
	}

	public void run() {

		// activity.data is read when this runs, not when it was posted, so a newer weather reply
		// stored in between is what gets shown.
		owner.activity.monitor_history_detail_weather.setText(owner.activity.data
				.getForecast().get(0).getType());
		owner.activity.monitor_history_detail_temperature.setText(owner.activity.data
				.getWendu());
		owner.activity.monitor_history_detail_wind_direction.setText(owner.activity.data
				.getForecast().get(0).getFengxiang());
		owner.activity.monitor_history_detail_wind_power.setText(owner.activity
				.getFengLi(owner.activity.data.getForecast().get(0).getFengli()));

	}
}
