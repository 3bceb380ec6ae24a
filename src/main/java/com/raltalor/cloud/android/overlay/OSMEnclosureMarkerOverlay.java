package com.raltalor.cloud.android.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.util.MeasureUtil;
import com.raltalor.cloud.android.util.OSMdroidUtil;

import java.util.ArrayList;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

/**
 * 电子围栏标注点图层：绘制标注点、围栏边线、边长及面积
 * 
 */
public class OSMEnclosureMarkerOverlay extends ItemizedIconOverlay<OverlayItem> {

	/** 上下文 */
	private Context mCon = null;

	/** 围栏点位，可为null */
	private ArrayList<IGeoPoint> mPointList;

	private Paint mAreaPaint;

	private Paint mEdgePaint;

	private Paint mTextPaint;

	private Paint mTextBgPaint;

	/**
	 * Items without their own marker get enclosure_marker_icon. A long press on an item is handed
	 * to the listener (the screens use it to drag the point). The point list is kept by
	 * reference, so a moved point shows on the next draw.
	 */
	public OSMEnclosureMarkerOverlay(ArrayList<OverlayItem> items,
			ArrayList<IGeoPoint> points,
			ItemizedIconOverlay.OnItemGestureListener<OverlayItem> listener,
			Context context) {
		super(items, context.getResources().getDrawable(
				R.drawable.enclosure_marker_icon), listener, context);
		this.mCon = context;
		this.mPointList = points;
		mAreaPaint = new Paint();
		mAreaPaint.setStyle(Paint.Style.FILL);
		mAreaPaint.setColor(mCon.getResources().getColor(R.color.measure_blue_area));
		mAreaPaint.setAntiAlias(true);
		mEdgePaint = new Paint();
		mEdgePaint.setStyle(Paint.Style.STROKE);
		mEdgePaint.setStrokeWidth(4);
		mEdgePaint.setColor(mCon.getResources().getColor(R.color.area_edge));
		mEdgePaint.setAntiAlias(true);
		mTextPaint = new Paint();
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextSize(12 * mCon.getResources().getDisplayMetrics().scaledDensity);
		mTextPaint.setAntiAlias(true);
		mTextBgPaint = new Paint();
		mTextBgPaint.setStyle(Paint.Style.FILL);
		mTextBgPaint.setColor(mCon.getResources().getColor(R.color.area_text_bg));
		mTextBgPaint.setAntiAlias(true);
	}

	/**
	 * Two points give a line, three or more a closed area. Each edge is labelled with its length
	 * in metres, an area with its size in 亩 at its centre; the markers are drawn on top.
	 */
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (!shadow && mPointList != null && mPointList.size() > 1) {
			Projection pj = mapView.getProjection();
			Point[] pointScr = OSMdroidUtil.convertIPoints(pj, mPointList);
			Path path = new Path();
			path.moveTo(pointScr[0].x, pointScr[0].y);
			for (int i = 1; i < pointScr.length; i++) {
				path.lineTo(pointScr[i].x, pointScr[i].y);
			}
			boolean isArea = pointScr.length >= 3;
			if (isArea) {
				path.close();
				canvas.drawPath(path, mAreaPaint);
			}
			canvas.drawPath(path, mEdgePaint);

			// 边长
			int edges = isArea ? pointScr.length : pointScr.length - 1;
			for (int i = 0; i < edges; i++) {
				IGeoPoint p1 = mPointList.get(i);
				IGeoPoint p2 = mPointList.get((i + 1) % mPointList.size());
				Point center = OSMdroidUtil.convertPoint(pj,
						OSMdroidUtil.CalculationCenterTwoIPoint(p1, p2));
				drawLabel(canvas, MeasureUtil.getDistanceString(p1.getLongitude(),
						p1.getLatitude(), p2.getLongitude(), p2.getLatitude()) + "米", center);
			}
			// 面积
			if (isArea) {
				Point center = OSMdroidUtil.convertPoint(pj,
						OSMdroidUtil.CalculationCenterIPoint(mPointList));
				drawLabel(canvas, MeasureUtil.getEnclosureArea(mPointList) + "亩", center);
			}
		}
		super.draw(canvas, mapView, shadow);
	}

	/**
	 * Draws the text centred on the point, on a rounded background.
	 */
	private void drawLabel(Canvas canvas, String text, Point p) {
		float width = OSMPologonOverlay.getFontlength(mTextPaint, text);
		float height = OSMPologonOverlay.getFontHeight(mTextPaint);
		float padding = height / 4;
		RectF bg = new RectF(p.x - width / 2 - padding, p.y - height / 2 - padding,
				p.x + width / 2 + padding, p.y + height / 2 + padding);
		canvas.drawRoundRect(bg, padding, padding, mTextBgPaint);
		canvas.drawText(text, p.x - width / 2,
				p.y - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
	}

}
