/*
 * Detects a horizontal swipe across the layout or any child and reports its direction through the
 * listener when the finger lifts, while taps still reach the children. onInterceptTouchEvent
 * records the down point and takes over the gesture once it turns horizontal, and onTouchEvent
 * then treats the remaining moves as the swipe. Both methods share the down point and the swiping
 * flag, which every new down clears.
 */
package com.raltalor.cloud.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 功能描述 : 可左右滑动的布局, 水平滑动时回调 OnScrollListener, 点击照常响应
 */
public class PullRightAndLeftLayout extends LinearLayout {
	private OnScrollListener mOnScrollListener;
	private int mTouchSlop;
	/**
	 * Set on ACTION_DOWN by whichever touch method sees it. When a child handles the down, only
	 * the intercept path records it.
	 */
	private float mDownX;
	private float mDownY;
	/** 当前手势已认定为水平滑动 */
	private boolean mSwiping;

	public interface OnScrollListener {
		/** 向左滑动 */
		void leftScroll(View view);

		/** 向右滑动 */
		void rightScroll(View view);
	}

	public PullRightAndLeftLayout(Context context) {
		super(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public PullRightAndLeftLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScrollListener(OnScrollListener listener) {
		mOnScrollListener = listener;
	}

	/**
	 * A move counts as horizontal once its horizontal travel passes the touch slop and exceeds its
	 * vertical travel. For example, dx 20 and dy 30 still counts as vertical.
	 */
	private boolean isHorizontalSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - mDownX);
		return dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 子view按下后开始水平滑动, 由本布局接管
			if (isHorizontalSwipe(ev)) {
				mSwiping = true;
				// Returning true makes the framework send ACTION_CANCEL to the child and send the
				// rest of the gesture to onTouchEvent, with mSwiping already set.
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mSwiping && isHorizontalSwipe(ev)) {
				mSwiping = true;
				// 取消按下状态, 滑动不再算作点击
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				// Only the base class sees the cancel, so this layout's pressed state and pending
				// click are dropped. The copy is recycled because obtain took it from a pool.
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (mSwiping) {
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mSwiping) {
				mSwiping = false;
				if (mOnScrollListener != null) {
					// The direction comes from the lift point compared with the down point, not
					// from the move that started the swipe.
					if (ev.getX() < mDownX) {
						mOnScrollListener.leftScroll(this);
					} else {
						mOnScrollListener.rightScroll(this);
					}
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			mSwiping = false;
			break;
		}
		// Events that are not part of a swipe go to the base class for pressed state and clicks.
		// Returning true in every case keeps the layout receiving the rest of the gesture.
		super.onTouchEvent(ev);
		return true;
	}
}
