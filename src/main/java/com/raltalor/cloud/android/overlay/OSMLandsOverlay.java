/*
 * Map layer that draws land parcels as closed outlines on the osmdroid canvas and fills those
 * marked selected. The list is handed in through setGeoPointList and read again on every draw;
 * until it is set, nothing is drawn.
 */
package com.raltalor.cloud.android.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.GeoLandList;
import com.raltalor.cloud.android.util.OSMdroidUtil;

import java.util.ArrayList;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

/**
 * 绘制地块覆盖物图层
 * 
 */
public class OSMLandsOverlay extends Overlay {

	/** 上下文 */
	private Context mCon = null;

	/**
	 * Used only for selected lands.
	 */
	private Paint mFillPaint = null;

	private Paint mEdgePaint = null;

	private ArrayList<GeoLandList> mLandList;

	public OSMLandsOverlay(Context context) {
		this.mCon = context;
		mFillPaint = new Paint();
		mFillPaint.setStyle(Paint.Style.FILL);
		mFillPaint.setColor(mCon.getResources().getColor(R.color.osm_area_bg));
		mFillPaint.setAntiAlias(true);
		mEdgePaint = new Paint();
		mEdgePaint.setStyle(Paint.Style.STROKE);
		mEdgePaint.setStrokeWidth(3);
		mEdgePaint.setColor(mCon.getResources().getColor(R.color.area_edge));
		mEdgePaint.setAntiAlias(true);
	}

	/**
	 * Each land is a closed outline through its points; a selected land is also filled.
	 */
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// The shadow pass is skipped, so each land is drawn once per frame.
		if (shadow || mLandList == null) {
			return;
		}
		Projection pj = mapView.getProjection();
		for (GeoLandList land : mLandList) {
			// Lands without points are skipped; a single point still builds a path, but it
			// encloses no visible area.
			if (land.getPointList() == null || land.getPointList().isEmpty()) {
				continue;
			}
			// Points are reprojected on each draw, so outlines follow panning and zooming.
			Point[] pointScr = OSMdroidUtil.convertIPoints(pj, land.getPointList());
			Path path = new Path();
			path.moveTo(pointScr[0].x, pointScr[0].y);
			for (int i = 1; i < pointScr.length; i++) {
				path.lineTo(pointScr[i].x, pointScr[i].y);
			}
			// Closing joins the last point back to the first, so the points need not repeat the
			// start point.
			path.close();
			// Boolean.TRUE.equals treats a null select flag as not selected instead of failing on
			// unboxing.
			if (Boolean.TRUE.equals(land.getSelect())) {
				canvas.drawPath(path, mFillPaint);
			}
			// The edge is drawn after the fill, so the outline stays on top of the fill.
			canvas.drawPath(path, mEdgePaint);
		}
	}

	/**
	 * The list is kept by reference, so later changes to it show on the next draw.
	 */
	public void setGeoPointList(ArrayList<GeoLandList> lands) {
		mLandList = lands;
	}

}
