/*
 * Helpers for osmdroid maps: averaging coordinates into a centre GeoPoint, building GeoPoints from
 * string-valued XYZPoint coordinates, and projecting geographic points to screen pixels through a
 * Projection. The centre and XYZ methods catch any exception, print it and return what they have
 * so far (null or a partial list), while the pixel methods let exceptions propagate.
 */
package com.raltalor.cloud.android.util;

import android.graphics.Point;

import com.raltalor.cloud.android.model.XYZPoint;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.Projection;

public class OSMdroidUtil {

	/**
	 * 计算各点经纬度的中心点
	 * 
	 * @param pointinfo
	 * @return
	 */
	public static GeoPoint CalculationCenterIPoint(ArrayList<IGeoPoint> pointinfo) {
		// Plain mean of latitudes and longitudes with altitude 10000: (10, 20) and (12, 24) give
		// (11, 22). An empty list returns null.
		GeoPoint point = null;
		double sum_lon = 0;
		double sum_lat = 0;
		try {
			if (pointinfo.size() > 0) {
				for (int i = 0; i < pointinfo.size(); i++) {
					sum_lat += pointinfo.get(i).getLatitude();
					sum_lon += pointinfo.get(i).getLongitude();
				}
				double lat = sum_lat / pointinfo.size();
				double lon = sum_lon / pointinfo.size();
				point = new GeoPoint(lat, lon, 10000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return point;
	}
	
	/**
	 * Midpoint by averaging each coordinate; a null argument throws inside the try and null is
	 * returned.
	 */
	public static GeoPoint CalculationCenterTwoIPoint(IGeoPoint p1, IGeoPoint p2) {
		GeoPoint point = null;
		double sum_lon = 0;
		double sum_lat = 0;
		try {
			sum_lat = p1.getLatitude() + p2.getLatitude();
			sum_lon = p1.getLongitude() + p2.getLongitude();
			point = new GeoPoint(sum_lat/2, sum_lon/2, 10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return point;
	}

	/**
	 * 将XYZ类型的点转换为GeoPoint类型，Y为纬度，X为经度
	 * 
	 * @param xyzpoint
	 * @return
	 */
	public static ArrayList<IGeoPoint> XYZToGeoPointList(List<XYZPoint> xyzpoint) {
		// A parse failure ends the loop, so the list keeps only points converted before the bad
		// one; a bad third point returns two.
		ArrayList<IGeoPoint> gpointslist = new ArrayList<IGeoPoint>();
		try {
			for (int i = 0; i < xyzpoint.size(); i++) {
				XYZPoint xyzpoint1 = xyzpoint.get(i);
				gpointslist.add(new GeoPoint(Double.parseDouble(xyzpoint1.getY()),
						Double.parseDouble(xyzpoint1.getX())));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gpointslist;
	}

	/**
	 * 功能描述: 将点的经纬度转换成像素点
	 * 
	 * @param projection
	 * @param pointinfo
	 * @return
	 */
	public static Point[] convertPoints(Projection projection, ArrayList<GeoPoint> pointinfo) {
		// Output matches input order and length; passing null as the reuse argument makes toPixels
		// supply a new Point for each element.
		Point[] points = new Point[pointinfo.size()];
		Point point1;
		for (int i = 0; i < points.length; i++) {
			point1 = projection.toPixels(pointinfo.get(i), null);
			points[i] = point1;
		}
		return points;
	}

	/**
	 * 功能描述: 将点的经纬度转换成像素点
	 * 
	 * @param projection
	 * @param pointinfo
	 * @return
	 */
	public static Point[] convertIPoints(Projection projection,
			ArrayList<IGeoPoint> pointinfo) {
		Point[] points = new Point[pointinfo.size()];
		Point point1;
		for (int i = 0; i < points.length; i++) {
			point1 = projection.toPixels(pointinfo.get(i), null);
			points[i] = point1;
		}
		return points;
	}

	/**
	 * 功能描述:将一个点的坐标进行转换
	 * 
	 * @param projection
	 * @param geopoint
	 * @return
	 */
	public static Point convertPoint(Projection projection, GeoPoint geopoint) {
		Point point = projection.toPixels(geopoint, null);
		return point;
	}

	/**
	 * 功能描述: 将点的经纬度转换成像素点
	 * 
	 * @param projection
	 * @param pointinfo
	 * @return
	 */
	public static Point[] convertPoints2(Projection projection,
			ArrayList<IGeoPoint> pointinfo) {
		Point[] points = new Point[pointinfo.size() ];
		Point point1;
		for (int i = 0; i < points.length; i++) {
			point1 = projection.toPixels(pointinfo.get(i), null);
			points[i] = point1;
		}
		return points;
	}
}
