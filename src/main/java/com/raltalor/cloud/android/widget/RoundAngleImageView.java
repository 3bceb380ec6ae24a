/*
 * Draws the image clipped to a rectangle with rounded corners: every constructor sets the radius,
 * and each onDraw rebuilds the clip path from the current size before normal drawing.
 */
package com.raltalor.cloud.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 功能描述 : 圆角图片
 */
public class RoundAngleImageView extends ImageView {
	private Path mClipPath = new Path();
	private RectF mRect = new RectF();
	private float mRadius;

	public RoundAngleImageView(Context context) {
		super(context);
		init(context);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Converts 5dp to pixels, e.g. density 2.0 gives a 10-pixel radius.
	 */
	private void init(Context context) {
		// 圆角半径 5dp
		mRadius = 5 * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mRect.set(0, 0, getWidth(), getHeight());
		mClipPath.reset();
		mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
		// Saving and restoring keeps the clip from affecting drawing after onDraw.
		canvas.save();
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
