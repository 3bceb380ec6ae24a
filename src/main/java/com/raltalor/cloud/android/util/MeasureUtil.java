/*
 * Geodesy helpers for map measurement: haversine distance between coordinate pairs, polygon area
 * in mu, a centre point, polyline length, and two small Android helpers for provider status and
 * address text. getEnclosureArea first takes a planar shoelace area and, only above one square
 * kilometre, recomputes it from the spherical excess built by MeasureAngle2 and MeasureBearing2.
 * Those helpers and the area loop pass intermediate values through the class's static fields
 * instead of locals, so a bearing call overwrites angle before MeasureAngle2 assigns it again.
 * getRoutesLength reuses getDistance segment by segment on string coordinates parsed from
 * PointInfo.
 */
package com.raltalor.cloud.android.util;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import com.raltalor.cloud.android.model.PointInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;

public class MeasureUtil {
	/**
	 * Sphere radius in metres used by getDistance(Location, Location) and the spherical-excess
	 * area; metersPerDegree equals this times π/180 (6378137 × 0.0174533 ≈ 111319.49).
	 */
	private static final double EARTH_RADIUS = 6378137.0;
	/**
	 * 乘以单位角度（弧度/度）;用于将角度转换为弧度。
	 */
	private static final double radiansPerDegree = Math.PI / 180.0;
	/**
	 * 乘以单位弧度（度/弧度）;用于将弧度转换为角度
	 */
	private static final double degreesPerRadian = 180.0 / Math.PI;
	/**
	 * 每度对应的米数;用于将度数近似换算为距离
	 */
	private static final double metersPerDegree = 111319.49079327358;
	/**
	 * 平方米换算为亩的系数（一亩约666.67平方米）
	 */
	private static final double MU_CONVERSION = 0.0015;

	/**
	 * Scratch indices for the vertex loop in getEnclosureArea: with 4 points and i = 3 they are 0
	 * and 1, wrapping around the ring.
	 */
	private static int nextIndex;
	private static int nextNextIndex;

	/**
	 * Scratch state written by MeasureBearing2 (radian coordinates), MeasureAngle2 (bearings) and
	 * both (angle); every call overwrites them, so a value only holds inside the call that set it.
	 */
	private static double lat1;
	private static double lon1;
	private static double lat2;
	private static double lon2;
	private static double bearing21;
	private static double bearing23;
	private static double angle;

	/**
	 * 功能描述: 通过经纬度求两点之间的距离
	 * 
	 * @param longitude
	 *            第一点的经度
	 * @param latitude
	 *            第一点的纬度
	 * @param longitude2
	 *            第二点的经度
	 * @param latitude2
	 *            第二点的纬度
	 * @return 距离（米）
	 */
	public static double getDistance(double longitude, double latitude,
			double longitude2, double latitude2) {
		// Arguments are longitude first, then latitude. Example: (0, 0) to (1, 0) gives a = 0, b =
		// −0.0174533 rad, s = 0.0174533 rad, times 6378137 ≈ 111319.49 m, one degree along the
		// equator.
		double radLat1 = rad(latitude);
		double radLat2 = rad(latitude2);
		double a = radLat1 - radLat2;
		double b = rad(longitude) - rad(longitude2);

		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));

		s = s * 6378137;
		return s;
	}

	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}

	/**
	 * Same haversine as the longitude-first overload; swapping begin and end gives the same
	 * result.
	 */
	public static double getDistance(Location beginLoc, Location endLoc) {
		double radLat1 = rad(beginLoc.getLatitude());
		double radLat2 = rad(endLoc.getLatitude());

		double a = radLat1 - radLat2;
		double b = rad(beginLoc.getLongitude()) - rad(endLoc.getLongitude());
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS; // 单位转换为米
		return s;
	}

	/**
	 * 功能描述: 通过经纬度求两点之间的距离，返回保留两位小数的字符串
	 * 
	 * @param longitude
	 *            第一点的经度
	 * @param latitude
	 *            第一点的纬度
	 * @param longitude2
	 *            第二点的经度
	 * @param latitude2
	 *            第二点的纬度
	 * @return 距离（米）
	 */
	public static String getDistanceString(double longitude, double latitude,
			double longitude2, double latitude2) {
		double radLat1 = rad(latitude);
		double radLat2 = rad(latitude2);
		double a = radLat1 - radLat2;
		double b = rad(longitude) - rad(longitude2);

		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));

		s = s * 6378137;
		// Pattern 0.00 always prints two decimals (5 m gives "5.00"), rounding HALF_EVEN and using
		// the default locale's decimal separator.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");
		return decimalFormat.format(s);
	}

	/**
	 * 功能描述:在地图上绘制多边形的坐标，求该多边形的面积
	 * 
	 * @param pts
	 * @return
	 */
	private static double MeasurePlanarPolygonAreaMeters3(List<IGeoPoint> pts) {
		int nShift = 0;
		double a = 0.0;
		int p1 = 0;
		double x1 = 0.0;
		double y1 = 0.0;
		double x2 = 0.0;

		// Shoelace sum over the closed ring, projecting each point to x =
		// lon·metersPerDegree·cos(lat), y = lat·metersPerDegree, with nShift wrapping the last
		// point to the first. A 1°×1° square at the equator gives (M² + M²·cos 1°)/2 ≈ 1.24e10 m²
		// for M = 111319.49.
		for (p1 = 0; p1 < pts.size(); p1++) {
			nShift = (p1 + 1) % pts.size();
			x1 = pts.get(p1).getLongitude() * metersPerDegree * Math.cos(pts
					.get(p1).getLatitude() * (Math.PI / 180.0));
			y1 = pts.get(p1).getLatitude() * metersPerDegree;
			x2 = pts.get(nShift).getLongitude() * metersPerDegree * Math
					.cos(pts.get(nShift).getLatitude() * (Math.PI / 180.0));

			a += pts.get(nShift).getLatitude() * metersPerDegree * x1
					- x2 * y1;
		}

		// abs makes the result independent of clockwise or counter-clockwise vertex order.
		a = (double) Math.abs(a) / 2.0;
		return a;
	}

	/**
	 * 功能描述 : 测量多边形各个角的角度
	 * 
	 * @param pt1
	 * @param pt2
	 * @param pt3
	 * @return
	 */
	private static double MeasureAngle2(IGeoPoint pt1, IGeoPoint pt2,
			IGeoPoint pt3) {

		// Both bearings start at pt2, so the result is the angle at pt2, turned clockwise from the
		// direction of pt3 to that of pt1, in [0, 360). pt1 due north and pt3 due east give −90 +
		// 360 = 270; the reverse traversal gives 90, which is why getEnclosureArea corrects its
		// sum.
		bearing21 = MeasureBearing2(pt2, pt1);
		bearing23 = MeasureBearing2(pt2, pt3);

		angle = bearing21 - bearing23;
		if (angle < 0.0)
			angle += 360;
		return angle;
	}

	/**
	 * 功能描述: 返回从起点到终点的角度
	 * 
	 * @param pt1
	 * @param pt2
	 * @return
	 */
	private static double MeasureBearing2(IGeoPoint pt1, IGeoPoint pt2) {

		// Initial great-circle bearing from pt1 to pt2, clockwise from north. Both on the equator
		// with pt2 to the east gives −atan2(negative, 0) = π/2, i.e. 90°.
		lat1 = pt1.getLatitude() * radiansPerDegree;
		lon1 = pt1.getLongitude() * radiansPerDegree;
		lat2 = pt2.getLatitude() * radiansPerDegree;
		lon2 = pt2.getLongitude() * radiansPerDegree;

		angle = -Math.atan2(
				Math.sin(lon1 - lon2) * Math.cos(lat2),
				Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
						* Math.cos(lat2) * Math.cos(lon1 - lon2));

		if (angle < 0.0)
			angle += Math.PI * 2;

		angle = angle * degreesPerRadian;

		return angle;
	}

	/**
	 * 功能描述:计算封闭的区域面积
	 * 
	 * @param pts
	 * @return
	 */
	public static String getEnclosureArea(List<IGeoPoint> pts) {
		String dfm = "0.00";
		// Fewer than three points cannot enclose an area, so "0.00" is returned.
		if (pts.size() >= 3) {

			double planarArea = 0.0;
			planarArea = MeasurePlanarPolygonAreaMeters3(pts);

			// 面积较大时改用球面角超计算
			if (planarArea > (1000 * 1000)) {
				double sphericalExcess = 0.0;
				double trueArea = 0.0;
				double testAngle = 0.0;
				double angleSum = 0.0;
				// Vertex nextIndex is measured between its predecessor i and successor
				// nextNextIndex, so each of the n vertices is counted once.
				for (int i = 0; i < pts.size(); i++) {
					nextIndex = (i + 1) % pts.size();
					nextNextIndex = (i + 2) % pts.size();
					testAngle = MeasureAngle2(pts.get(i), pts.get(nextIndex),
							pts.get(nextNextIndex));
					angleSum = angleSum + testAngle;
				}
				sphericalExcess = angleSum - (pts.size() - 2) * 180.0;

				// Angles measured outside the ring sum to n·360 minus the interior sum, so the
				// excess comes out too large; the first branch rebuilds it from n·360 − angleSum,
				// the second folds values between 300 and 420 back around 360. Exactly 300 or 420
				// matches neither branch.
				if (sphericalExcess > 360.0 + 60)
					sphericalExcess = Math.abs(pts.size() * 360.0 - angleSum
							- (pts.size() - 2) * 180.0);
				else if (sphericalExcess > 300.0 && sphericalExcess < 360.0 + 60)
					sphericalExcess = Math.abs(360.0 - sphericalExcess);
				// Degrees to radians, times R²: an excess of 0.01° is 1.745e-4 rad × 4.068e13 ≈
				// 7.1e9 m².
				trueArea = sphericalExcess * radiansPerDegree * EARTH_RADIUS
						* EARTH_RADIUS;
				planarArea = trueArea;
			}
			// Square metres to mu: 1,000,000 m² becomes 1500.
			planarArea = planarArea * MU_CONVERSION;
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			dfm = decimalFormat.format(planarArea);

		}
		return dfm;

	}

	/**
	 * 功能描述:计算各点经纬度的中心点
	 * 
	 * @param list
	 * @return
	 */
	public static IGeoPoint CalculationCenterPoint(ArrayList<IGeoPoint> list) {
		// Mean latitude and longitude with altitude 10000: (10, 20) and (12, 24) give (11, 22). An
		// empty list, or an exception such as a null list, yields null.
		IGeoPoint point = null;
		double sum_lon = 0;
		double sum_lat = 0;
		try {
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					sum_lat += list.get(i).getLatitude();
					sum_lon += list.get(i).getLongitude();
				}
				double lat = sum_lat / list.size();
				double lon = sum_lon / list.size();
				point = new GeoPoint(lat, lon, 10000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return point;
	}

	/**
	 * 功能描述:求折线的里程
	 * 
	 * @param pointinfo
	 * @return
	 */
	public static String getRoutesLength(ArrayList<PointInfo> pointinfo) {
		String dfm = "0.00";
		double distance = 0;
		// Fewer than two points returns "0.00"; n points add n − 1 segments. A malformed
		// coordinate string throws NumberFormatException out of the method.
		if (pointinfo.size() > 1) {
			for (int i = 0; i < pointinfo.size() - 1; i++) {
				PointInfo point1 = pointinfo.get(i);
				PointInfo point2 = pointinfo.get(i + 1);
				distance += getDistance(Double.parseDouble(point1.getLongitude()), Double.parseDouble(point1
						.getLatitude()), Double.parseDouble(point2.getLongitude()),
						Double.parseDouble(point2.getLatitude()));
			}
			DecimalFormat decimalFormat = new DecimalFormat("0.00");
			dfm = decimalFormat.format(distance);
		}
		return dfm;

	}

	/**
	 * 功能描述: 判断GPS或网络定位是否开启，都未开启返回false，否则返回true
	 * 
	 * @param context
	 * @return
	 */
	public final static boolean isGPSOPen(final Context context) {
		LocationManager service = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// 判断GPS模块和网络定位是否开启
		boolean gps = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = service
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (gps || network) {
			return true;
		}
		return false;
	}

	/**
	 * 返回地址的第一行，为空时返回空字符串
	 * 
	 * @param address
	 * @return
	 */
	public final static String getLocation(Address address) {
		String addressLine = "";
		if (address.getAddressLine(0) != null) {
			addressLine = address.getAddressLine(0);
		}
		return addressLine;
	}

}
