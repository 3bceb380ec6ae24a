/*
 * Draws the points in pointList as a closed blue polygon outline, or as a red dot when there is
 * only one point. setGeoPointList must be called before drawing; if it is not, the null list
 * throws inside draw's try and nothing is drawn. Taps are not consumed, so they pass on to the
 * map.
 */
package com.raltalor.cloud.android.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;

import com.raltalor.cloud.android.util.OSMdroidUtil;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

/**
 * 绘制多边形覆盖物图层
 * 
 */
public class OSMPologonOverlay extends Overlay {

	/** 上下文 */
	private Context mCon = null;
	private Paint mPaint = null;
	private ArrayList<GeoPoint> pointList;

	public OSMPologonOverlay(Context context) {
		this.mCon = context;
		mPaint = new Paint();

	}

	/**
	 * Line height is descent minus ascent, where ascent is negative; for an ascent of -30 and a
	 * descent of 8 the result is 38.
	 */
	public static float getFontHeight(Paint paint) {
		FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent;
	}

	public static float getFontlength(Paint paint, String str) {
		return paint.measureText(str);
	}

	Point[] pointScr;
	Path path;

	@Override
	public void draw(Canvas canvas, MapView arg1, boolean arg2) {

		try {

			Projection pj = arg1.getProjection();
			// Conver the locations to points on the screen
			for (int i = 0; i < pointList.size(); i++) {

				// Geographic points are turned into screen points with the current projection, so
				// the shape follows pan and zoom.
				pointScr = OSMdroidUtil.convertPoints(pj, pointList);

				if (pointScr.length == 1) {// 一个点
					mPaint.setColor(Color.RED);
					mPaint.setStyle(Paint.Style.FILL);
					// A lone point is drawn as a filled circle with a radius of 6 pixels.
					canvas.drawCircle(pointScr[0].x, pointScr[0].y, 6, mPaint);
				} else if (pointScr.length > 1) {
					mPaint.setStrokeWidth(5);
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setColor(Color.BLUE);
					mPaint.setAntiAlias(true);
					path = new Path();
					path.moveTo(pointScr[0].x, pointScr[0].y);
					for (int j = 1; j < pointScr.length; j++) {
						path.lineTo(pointScr[j].x, pointScr[j].y);
					}
					// Closes the outline back to the first vertex; with two points this traces the
					// same line back.
					path.lineTo(pointScr[0].x, pointScr[0].y);
					canvas.drawPath(path, mPaint);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 对单击实现响应
	 * 
	 * @param event
	 * @param mapView
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event, MapView mapView) {

		// Returning false leaves the tap unhandled, so other overlays and the map still receive
		// it.
		return false;
	}

	/**
	 * The list is kept by reference and is read again on every draw.
	 */
	public void setGeoPointList(ArrayList<GeoPoint> points) {
		pointList = points;
	}

}
