package com.raltalor.cloud.android.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltalor.cloud.android.R;

public class WeatherUtil {
	
	/**
	 * weather must not be null, because a switch on a null String throws NullPointerException.
	 * Matching is exact, so extra whitespace or other wording reaches the default branch.
	 */
	public static void getWeatherImage(String weather,ImageView imgaeview){
		
		switch (weather) {
		case "晴":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_sunny, imgaeview);
			break;
		case "阴":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_yin, imgaeview);
			break;
		case "少云":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_few_clouds, imgaeview);
			break;
		// "晴转多云" shares the partly-cloudy-night drawable with "多云", while "多云转晴" below reuses the
		// sunny drawable of "晴".
		case "晴转多云":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_partly_cloudy_night,
					imgaeview);
			break;
		case "多云转晴":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_sunny, imgaeview);
			break;
		case "多云":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_partly_cloudy_night,
					imgaeview);
			break;
		case "小雨":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_shower, imgaeview);
			break;
		// Every key of the form "A到B" reuses the drawable of key B. For example, "小到中雨" matches
		// "中雨", and "中到大雪" matches "大雪", so changing one icon means changing both cases.
		case "小到中雨":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_rain_heavy_to_thunder,
					imgaeview);
			break;
		case "中雨":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_rain_heavy_to_thunder,
					imgaeview);
			break;
		case "中到大雨":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_rain_torrential_rain,
					imgaeview);
			break;
		case "大雨":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_rain_torrential_rain,
					imgaeview);
			break;
		// The four keys from "大到暴雨" through "特大暴雨" all map to weather_rain_heavy_hrunder.
		case "大到暴雨":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_rain_heavy_hrunder,
					imgaeview);
			break;
		case "暴雨":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_rain_heavy_hrunder,
					imgaeview);
			break;
		case "大暴雨":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_rain_heavy_hrunder,
					imgaeview);
			break;
		case "特大暴雨":
			ImageLoader.getInstance().displayImage(
					"drawable://"
							+ R.drawable.weather_rain_heavy_hrunder,
					imgaeview);
			break;
		case "阵雨":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_rain, imgaeview);
			break;
		case "雷阵雨":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_thundershower,
					imgaeview);
			break;
		case "小雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_flurries,
					imgaeview);
			break;
		case "小到中雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_snow, imgaeview);
			break;
		case "中雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_snow, imgaeview);
			break;
		case "中到大雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_flurries_hrunder,
					imgaeview);
			break;
		case "大雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_flurries_hrunder,
					imgaeview);
			break;
		case "大到暴雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_snow_heavy,
					imgaeview);
			break;
		case "暴雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_snow_heavy,
					imgaeview);
			break;
		// "大暴雪" and "特大暴雪" use a heavier resource than "暴雪".
		case "大暴雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_snow_heavy_heavy,
					imgaeview);
			break;
		case "特大暴雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_snow_heavy_heavy,
					imgaeview);
			break;
		case "雨夹雪":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_rain_with_snow,
					imgaeview);
			break;
		case "冰雹":
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_rain_with_hail,
					imgaeview);
			break;
		// Unlisted text gets weather_sun, which is a different resource from the weather_sunny
		// used for "晴".
		default:
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.weather_sun, imgaeview);
			break;
		}
		
	}

}
