package com.raltalor.cloud.android.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 轮播
 */
class PageChangeListener2 implements OnPageChangeListener {
	final OrderDetail3Activity activity;

	PageChangeListener2(OrderDetail3Activity orderDetail3Activity) {
		activity = orderDetail3Activity;
	}

	/**
	 * Once scrolling goes idle, the next page switch is scheduled 5000 ms later. Dragging or
	 * settling removes the pending 501 message, so the pictures stay put while the user swipes.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		// 0 : 表示什么都不做,1 : 表示正在滑动,2 : 正在自动归位
		if (arg0 == 0) {
			activity.handler.sendEmptyMessageDelayed(501, 5000);
		} else {
			activity.handler.removeMessages(501);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
	}
}
