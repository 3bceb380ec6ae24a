/*
 * Three-page guide shown at start-up. onCreate binds the views, creates the page list, then
 * inflates each layout in pics into a page for GuidePageAdapter. The activity itself listens for
 * page changes: it moves the red dot and shows the start button only on the last page. It finishes
 * itself whenever it is paused, and Back must be pressed twice within two seconds to leave.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.GuidePageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用启动引导使用页面
 *
 */
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
	private ViewPager activity_guide_viewpager;
	private List<View> views;
	/**
	 * Page layouts in display order; the array's length decides which page counts as the last one
	 * in onPageSelected.
	 */
	private static int[] pics = { R.layout.view_guide1, R.layout.view_guide2,
			R.layout.view_guide3 };

	private LinearLayout activity_guide_bottom_points;
	private ImageView activity_guide_bottom_point1;
	private ImageView activity_guide_bottom_point2;
	private ImageView activity_guide_bottom_point3;
	private Button activity_guide_bottom_start_button;
	private GuidePageAdapter adapter;

	// 初始化控件
	private void iniView() {
		activity_guide_viewpager = (ViewPager) findViewById(R.id.activity_guide_viewpager);

		activity_guide_bottom_points = (LinearLayout) findViewById(R.id.activity_guide_bottom_points);
		activity_guide_bottom_point1 = (ImageView) findViewById(R.id.activity_guide_bottom_point1);
		activity_guide_bottom_point2 = (ImageView) findViewById(R.id.activity_guide_bottom_point2);
		activity_guide_bottom_point3 = (ImageView) findViewById(R.id.activity_guide_bottom_point3);

		activity_guide_bottom_start_button = (Button) findViewById(R.id.activity_guide_bottom_start_button);
		// Hidden at first because the guide opens on page 0; onPageSelected shows it on the last
		// page.
		activity_guide_bottom_start_button.setVisibility(View.GONE);
		activity_guide_bottom_start_button.setOnClickListener(new GuideClickListener(this));
	}

	// 初始化ViewPager
	private void initViewPager() {
		// views must already exist when this loop runs, which is why onCreate creates the list
		// before calling initViewPager.
		for (int i = 0; i < pics.length; i++) {
			// Each page is inflated without a parent; the adapter receives the finished list.
			View view = LayoutInflater.from(this).inflate(pics[i], null);
			views.add(view);
		}
		adapter = new GuidePageAdapter(views);
		activity_guide_viewpager.setAdapter(adapter);
		// setOnPageChangeListener is the older single-listener setter and replaces any listener
		// set earlier.
		activity_guide_viewpager
				.setOnPageChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		iniView();
		// Created before initViewPager, which adds the pages to it.
		views = new ArrayList<View>();
		initViewPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Because it finishes on pause, leaving the guide in any way, including starting the next
		// screen, ends it.
		finish();
	}

	/**
	 * Time of the last Back press that showed the hint. Its start value of 0 makes the first press
	 * always show the hint.
	 */
	private long mExitTime = 0;// 连续点击两次退出应用的时间

	// 重写返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Example: a press at t=10000 shows the toast and stores 10000. A second press at
			// 11500 is 1500 ms later, not above 2000, so the activity finishes; a press at 12500
			// would show the toast again.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT)
						.show();
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// ////////////////重写ViewPager的设置滑动监听///////////////////
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Pages 0 and 1 paint their own dot red and the others grey; page 2 hides the whole dot
		// row instead.
		if (position == 0) {
			activity_guide_bottom_points.setVisibility(View.VISIBLE);
			activity_guide_bottom_point1.setImageDrawable(getResources()
					.getDrawable(R.drawable.common_point_red));
			activity_guide_bottom_point2.setImageDrawable(getResources()
					.getDrawable(R.drawable.common_point_gray));
			activity_guide_bottom_point3.setImageDrawable(getResources()
					.getDrawable(R.drawable.common_point_gray));
		} else if (position == 1) {
			activity_guide_bottom_points.setVisibility(View.VISIBLE);
			activity_guide_bottom_point1.setImageDrawable(getResources()
					.getDrawable(R.drawable.common_point_gray));
			activity_guide_bottom_point2.setImageDrawable(getResources()
					.getDrawable(R.drawable.common_point_red));
			activity_guide_bottom_point3.setImageDrawable(getResources()
					.getDrawable(R.drawable.common_point_gray));
		} else if (position == 2) {
			activity_guide_bottom_points.setVisibility(View.GONE);
		}
		// Uses pics.length, so with three layouts the start button appears only at position 2.
		if (position == pics.length - 1) {
			activity_guide_bottom_start_button.setVisibility(View.VISIBLE);
		} else {
			activity_guide_bottom_start_button.setVisibility(View.GONE);
		}
	}
}
