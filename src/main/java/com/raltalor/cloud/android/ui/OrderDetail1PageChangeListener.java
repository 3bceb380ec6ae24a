/*
 * Ties carousel auto-play to the pager's scroll state for OrderTaskDetail1Activity.
 */
package com.raltalor.cloud.android.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * 轮播
 * 
 *
 */
class OrderDetail1PageChangeListener implements OnPageChangeListener {
	final OrderTaskDetail1Activity activity;

	OrderDetail1PageChangeListener(OrderTaskDetail1Activity orderTaskDetail1Activity) {
		activity = orderTaskDetail1Activity;
	}

	/**
	 * State 0 (idle) schedules message 0x1f5 after 5000 ms; dragging or settling cancels any
	 * pending ones, so auto-play only runs while the pager is still.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		/*
		 * 0 : 表示什么都不做,1 : 表示正在滑动,2 : 正在自动归位
		 */
		if (arg0 == 0) {
			// 执行滚动操作
			activity.handler.sendEmptyMessageDelayed(0x1f5, 5000);
		} else {
			// 移除消息
			activity.handler.removeMessages(0x1f5);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
	}
}
