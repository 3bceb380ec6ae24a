/*
 * Runs on the UI thread and copies entry 0 of the forecast into the weather labels: the weather
 * type, wind direction and wind power (converted through getFengLi), along with the current
 * temperature. It reads parent.machine.data when it runs, not when it was posted, so it shows
 * whatever data holds at that moment.
 */
package com.raltalor.cloud.android.ui;

class WeatherUpdateRunnable4 implements Runnable {
	final WeatherCallback5 parent;

	WeatherUpdateRunnable4(WeatherCallback5 parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.machine.monitor_history_detail_weather.setText(parent.machine.data
				.getForecast().get(0).getType());
		parent.machine.monitor_history_detail_temperature.setText(parent.machine.data
				.getWendu());
		parent.machine.monitor_history_detail_wind_direction
				.setText(parent.machine.data.getForecast().get(0).getFengxiang());
		parent.machine.monitor_history_detail_wind_power.setText(parent.machine
				.getFengLi(parent.machine.data.getForecast().get(0).getFengli()));
	}
}
