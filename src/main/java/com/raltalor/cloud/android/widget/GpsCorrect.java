/*
 * Converts a WGS-84 point to GCJ-02 by adding latitude and longitude offsets. Two
 * polynomial-plus-sine functions give offsets in metres from the point's position relative to
 * 105°E, 35°N, and transform scales them to degrees using the ellipsoid's radii of curvature.
 * Points outside a rough bounding box pass through unchanged. Results go into the caller's array,
 * which needs at least two elements.
 */
package com.raltalor.cloud.android.widget;

/**
 * 功能描述 : WGS-84坐标转为国测局GCJ-02坐标(高德、谷歌中国地图所用)
 */
public class GpsCorrect {
	private static final double pi = Math.PI;
	// 克拉索夫斯基椭球长半轴
	private static final double a = 6378245.0;
	// 椭球第一偏心率的平方
	private static final double ee = 0.00669342162296594323;

	/**
	 * @param wgLat WGS-84纬度
	 * @param wgLon WGS-84经度
	 * @param latlng 输出: latlng[0]为纬度, latlng[1]为经度
	 */
	public static void transform(double wgLat, double wgLon, double[] latlng) {
		// For example, London at 51.5, -0.1 fails the longitude test and is copied through as it
		// is.
		if (outOfChina(wgLat, wgLon)) {
			latlng[0] = wgLat;
			latlng[1] = wgLon;
			return;
		}
		double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
		double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
		double radLat = wgLat / 180.0 * pi;
		double magic = Math.sin(radLat);
		// magic becomes 1 - e² sin²φ, the common factor in both radii of curvature used below.
		magic = 1 - ee * magic * magic;
		double sqrtMagic = Math.sqrt(magic);
		// Dividing by the meridian radius times pi/180 turns the metre offset into degrees of
		// latitude. The next line uses the parallel's radius instead, which shrinks with
		// cos(latitude), so the same offset spans more degrees of longitude further north.
		dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
		dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
		latlng[0] = wgLat + dLat;
		latlng[1] = wgLon + dLon;
	}

	private static boolean outOfChina(double lat, double lon) {
		// This is only a rectangle test, so any point inside the box is shifted, whatever border
		// it lies near.
		return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
	}

	private static double transformLat(double x, double y) {
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
		ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
		return ret;
	}

	private static double transformLon(double x, double y) {
		double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
		ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
		return ret;
	}
}
