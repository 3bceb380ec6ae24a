/*
 * Draws a drone's historical track on the map each frame, with the segments from mNoneList in blue
 * and the segments from mGeoPointsList in yellow, and then places a location icon on the latest
 * end point of the two sets. setGeoPointList supplies both lists by reference; until it is called,
 * draw only resets its state. The projection is fetched on every draw, so the screen points follow
 * the current pan and zoom. A coordinate that fails to parse throws inside the outer try, which
 * stops the rest of that frame's drawing.
 */
package com.raltalor.cloud.android.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Join;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLinePointInfo;
import com.raltalor.cloud.android.util.OSMdroidUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

/**
 * @describe:绘制监控页面动态历史航迹线
 * 
 */
public class OSMMontionerHistoryLineOverlay extends Overlay {

	/** 上下文 */
	private Context mCon = null;

	private Paint mPaint = null;

	/**
	 * Yellow segments, set from list1; each inner list is one ordered run of points.
	 */
	private List<List<MonitorUavHistoryAirLinePointInfo>> mGeoPointsList;

	/**
	 * Blue segments, set from list2, with the same shape as mGeoPointsList.
	 */
	private List<List<MonitorUavHistoryAirLinePointInfo>> mNoneList;

	private Path path;

	GeoPoint currentGPoint;

	Point currentPoint;

	private Projection mPj;

	/**
	 * Accumulates all yellow segments; it is rebuilt on every draw so old screen coordinates never
	 * linger.
	 */
	private Path mEndPath;

	private Path mNonePath;

	/**
	 * Icon that marks the newest position on the track.
	 */
	private Drawable d;

	/**
	 * Parses the fly date at minute precision, so two end points in the same minute compare equal.
	 */
	private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	private int mSize = 0;

	Date dt1;
	Date dt2;

	MonitorUavHistoryAirLinePointInfo lastNoneLineInfo = null;
	MonitorUavHistoryAirLinePointInfo lastLineInfo = null;
	MonitorUavHistoryAirLinePointInfo lastInfo = null;

	List<MonitorUavHistoryAirLinePointInfo> currentInfoList;

	public OSMMontionerHistoryLineOverlay(Context context) {
		this.mCon = context;
		mPaint = new Paint();
		mPaint.setStrokeWidth(5);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(Color.YELLOW);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeJoin(Join.ROUND);// 线条交汇处按圆角绘制
		d = mCon.getResources().getDrawable(R.drawable.app_uav_location);

	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean arg3) {

		try {

			mPj = mapView.getProjection();
			// Conver the locations to points on the screen
			mEndPath = new Path();
			// These end points must be cleared on each frame, or an end point from an earlier
			// frame could still place the icon after the lists change.
			mNonePath = new Path();
			lastNoneLineInfo = null;
			lastLineInfo = null;
			lastInfo = null;
			if (null != mNoneList && !mNoneList.isEmpty()) {
				for (int k = 0; k < mNoneList.size(); k++) {
					currentInfoList = mNoneList.get(k);
					if (currentInfoList.size() > 0) {
						// Each segment gets its own path that starts with moveTo, so separate
						// segments are not joined by a connecting line.
						path = new Path();
						currentGPoint = new GeoPoint(Double
								.parseDouble(currentInfoList.get(0).getLat()),
								Double.parseDouble(currentInfoList.get(0)
										.getLon()));
						currentPoint = OSMdroidUtil.convertPoint(mPj,
								currentGPoint);
						path.moveTo(currentPoint.x, currentPoint.y);
						// A one-point segment only produces a moveTo, so nothing visible is drawn
						// for it.
						for (int i = 1; i < currentInfoList.size(); i++) {
							currentGPoint = new GeoPoint(Double
									.parseDouble(currentInfoList.get(i)
											.getLat()), Double
									.parseDouble(currentInfoList.get(i)
											.getLon()));
							currentPoint = OSMdroidUtil.convertPoint(mPj,
									currentGPoint);
							path.lineTo(currentPoint.x, currentPoint.y);
						}
						mNonePath.addPath(path);
					}
				}
			}
			// If every blue segment is empty, the path stays empty and the blue list offers no end
			// point.
			if (!mNonePath.isEmpty()) {
				mPaint.setStrokeWidth(5);
				// The paint is shared by both passes, so the color and width are set again before
				// each one.
				mPaint.setColor(mCon.getResources().getColor(R.color.blue));
				canvas.drawPath(mNonePath, mPaint);
				// 获得最后一个点的位置信息
				for (int k = mNoneList.size() - 1; k >= 0
						&& lastNoneLineInfo == null; k--) {
					if (!mNoneList.get(k).isEmpty()) {
						lastNoneLineInfo = mNoneList.get(k).get(
								mNoneList.get(k).size() - 1);
					}
				}

			}

			if (null != mGeoPointsList && !mGeoPointsList.isEmpty()) {
				for (int k = 0; k < mGeoPointsList.size(); k++) {
					currentInfoList = mGeoPointsList.get(k);
					if (currentInfoList.size() > 0) {
						path = new Path();
						currentGPoint = new GeoPoint(Double
								.parseDouble(currentInfoList.get(0).getLat()),
								Double.parseDouble(currentInfoList.get(0)
										.getLon()));
						currentPoint = OSMdroidUtil.convertPoint(mPj,
								currentGPoint);
						path.moveTo(currentPoint.x, currentPoint.y);
						for (int i = 1; i < currentInfoList.size(); i++) {
							currentGPoint = new GeoPoint(Double
									.parseDouble(currentInfoList.get(i)
											.getLat()), Double
									.parseDouble(currentInfoList.get(i)
											.getLon()));
							currentPoint = OSMdroidUtil.convertPoint(mPj,
									currentGPoint);
							path.lineTo(currentPoint.x, currentPoint.y);
						}
						mEndPath.addPath(path);
					}
				}
			}
			if (!mEndPath.isEmpty()) {
				mPaint.setStrokeWidth(5);
				mPaint.setColor(Color.YELLOW);
				canvas.drawPath(mEndPath, mPaint);
				// 获得最后一个点的位置信息
				for (int k = mGeoPointsList.size() - 1; k >= 0
						&& lastLineInfo == null; k--) {
					if (!mGeoPointsList.get(k).isEmpty()) {
						lastLineInfo = mGeoPointsList.get(k).get(
								mGeoPointsList.get(k).size() - 1);
					}
				}
			}
			// Only one set has an end point, so that set supplies the icon position.
			if (lastNoneLineInfo == null && lastLineInfo != null) {

				lastInfo = lastLineInfo;

			} else if (lastNoneLineInfo != null && lastLineInfo == null) {
				lastInfo = lastNoneLineInfo;

			} else if (lastNoneLineInfo != null && lastLineInfo != null) {

				// When both lists have an end point, the one with the later fly date wins. On a
				// tie the yellow list wins. If parsing fails, lastInfo stays null and no icon is drawn.
				try {
					dt1 = df.parse(lastNoneLineInfo.getFlydate());
					dt2 = df.parse(lastLineInfo.getFlydate());
					if (dt1.getTime() > dt2.getTime()) {
						lastInfo = lastNoneLineInfo;
					} else if (dt1.getTime() <= dt2.getTime())
						lastInfo = lastLineInfo;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (lastInfo != null) {
				currentGPoint = new GeoPoint(Double.parseDouble(lastInfo
						.getLat()), Double.parseDouble(lastInfo.getLon()));
				currentPoint = OSMdroidUtil.convertPoint(mPj, currentGPoint);
				// The icon is squeezed to half its intrinsic width, centered on x, with its bottom
				// edge on the point; for a 40x60 icon at (100,200) the bounds are
				// (90,140,110,200).
				d.setBounds(currentPoint.x - d.getIntrinsicWidth() / 4,
						currentPoint.y - d.getIntrinsicHeight() / 2,
						currentPoint.x + d.getIntrinsicWidth() / 4,
						currentPoint.y);
				d.draw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * list1 becomes the yellow track and list2 the blue one; the map is not redrawn here, so the
	 * new lists appear on the next draw.
	 */
	public void setGeoPointList(
			List<List<MonitorUavHistoryAirLinePointInfo>> list1,
			List<List<MonitorUavHistoryAirLinePointInfo>> list2) {
		mGeoPointsList = list1;
		mNoneList = list2;
	}

}
