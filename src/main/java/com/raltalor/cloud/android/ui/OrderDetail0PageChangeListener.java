/*
 * Schedules the automatic page switch. When the pager comes to rest, message 501 is posted for
 * 5000 ms later, and any drag or settle removes it. The 5 s timer therefore restarts each time
 * scrolling stops.
 */
package com.raltalor.cloud.android.ui;

import android.support.v4.view.ViewPager;

class OrderDetail0PageChangeListener implements ViewPager.OnPageChangeListener {
    final OrderDetail0Activity activity;

    OrderDetail0PageChangeListener(OrderDetail0Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @SuppressWarnings("Duplicates")
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            activity.handler.sendEmptyMessageDelayed(501, 5000);
        } else {
            activity.handler.removeMessages(501);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
}
