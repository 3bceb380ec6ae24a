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
import com.raltalor.cloud.android.model.MonitorUavAirLineInfo;
import com.raltalor.cloud.android.util.OSMdroidUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

/**
 * @describe:绘制监控详情页面实时航迹线
 * 
 */
public class OSMMontionerDetailLineOverlay extends Overlay {

	/** 上下文 */
	private Context mCon = null;

	private Paint mPaint = null;

	/** 已作业航线（黄色） */
	private List<List<MonitorUavAirLineInfo>> mGeoPointsList;

	/** 未作业航线（蓝色） */
	private List<List<MonitorUavAirLineInfo>> mNoneList;

	private Drawable d;

	private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public OSMMontionerDetailLineOverlay(Context context) {
		this.mCon = context;
		mPaint = new Paint();
		mPaint.setStrokeWidth(5);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setAntiAlias(true);
		mPaint.setStrokeJoin(Join.ROUND);// 线条交汇处按圆角绘制
		d = mCon.getResources().getDrawable(R.drawable.app_uav_location);
	}

	/**
	 * Draws the blue list first and the yellow list over it, then the icon at the end of whichever
	 * list ends later (the yellow one on a tie or when a date does not parse).
	 */
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow) {
			return;
		}
		// A failure, such as a lat or lon string that does not parse, stops this frame and is
		// only printed.
		try {
			Projection pj = mapView.getProjection();
			MonitorUavAirLineInfo lastNone = drawLines(canvas, pj, mNoneList,
					mCon.getResources().getColor(R.color.blue));
			MonitorUavAirLineInfo lastLine = drawLines(canvas, pj, mGeoPointsList, Color.YELLOW);

			MonitorUavAirLineInfo lastInfo = lastLine != null ? lastLine : lastNone;
			if (lastNone != null && lastLine != null) {
				try {
					if (df.parse(lastNone.getFlydate()).getTime() > df.parse(
							lastLine.getFlydate()).getTime()) {
						lastInfo = lastNone;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (lastInfo != null) {
				Point p = OSMdroidUtil.convertPoint(pj, toGeoPoint(lastInfo));
				// 图标底边中点落在最后一个点上
				d.setBounds(p.x - d.getIntrinsicWidth() / 4,
						p.y - d.getIntrinsicHeight() / 2,
						p.x + d.getIntrinsicWidth() / 4, p.y);
				d.draw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Draws each non-empty segment as its own path and returns the last point of the last
	 * non-empty segment, or null when nothing was drawn.
	 */
	private MonitorUavAirLineInfo drawLines(Canvas canvas, Projection pj,
			List<List<MonitorUavAirLineInfo>> lines, int color) {
		MonitorUavAirLineInfo last = null;
		if (lines == null) {
			return null;
		}
		Path linesPath = new Path();
		for (List<MonitorUavAirLineInfo> line : lines) {
			if (line == null || line.isEmpty()) {
				continue;
			}
			Path path = new Path();
			for (int i = 0; i < line.size(); i++) {
				Point p = OSMdroidUtil.convertPoint(pj, toGeoPoint(line.get(i)));
				if (i == 0) {
					path.moveTo(p.x, p.y);
				} else {
					path.lineTo(p.x, p.y);
				}
			}
			linesPath.addPath(path);
			last = line.get(line.size() - 1);
		}
		if (last != null) {
			mPaint.setColor(color);
			canvas.drawPath(linesPath, mPaint);
		}
		return last;
	}

	private GeoPoint toGeoPoint(MonitorUavAirLineInfo info) {
		return new GeoPoint(Double.parseDouble(info.getLat()),
				Double.parseDouble(info.getLon()));
	}

	/**
	 * plantask is drawn yellow and plantaskfalse blue. The lists are kept by reference, so later
	 * changes to them show on the next draw.
	 */
	public void setGeoPointList(List<List<MonitorUavAirLineInfo>> plantask,
			List<List<MonitorUavAirLineInfo>> plantaskfalse) {
		mGeoPointsList = plantask;
		mNoneList = plantaskfalse;
	}

}
