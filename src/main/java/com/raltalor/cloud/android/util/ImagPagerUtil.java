/*
 * Shows local image files full screen in a black dialog, one per page of a ViewPager, with an
 * optional caption along the bottom. The constructor builds the whole view tree and adapter,
 * setContentText changes the caption, and show opens the dialog. Tapping any image dismisses it.
 */
package com.raltalor.cloud.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 功能描述 : 全屏图片浏览, 左右滑动切换本地图片, 点击图片关闭
 */
public class ImagPagerUtil {
	private Dialog mDialog;
	private TextView mContentText;

	public ImagPagerUtil(Activity activity, final ArrayList<String> imagePaths, int startIndex) {
		mDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		FrameLayout layout = new FrameLayout(activity);
		ViewPager viewPager = new ViewPager(activity);
		// The pager is added first and the caption second, so in the FrameLayout the caption is
		// drawn on top of the images.
		layout.addView(viewPager, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mContentText = new TextView(activity);
		mContentText.setTextColor(Color.WHITE);
		mContentText.setGravity(Gravity.CENTER);
		// 12dp converted to pixels. At a density of 2.0 this gives 24 px of padding on each side.
		int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
		mContentText.setPadding(padding, padding, padding, padding);
		layout.addView(mContentText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return imagePaths.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the ImageView itself as the page key, so identity with
				// the view is the correct match.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(container.getContext());
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialog.dismiss();
					}
				});
				container.addView(imageView);
				ImageLoader.getInstance().displayImage("file://" + imagePaths.get(position), imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// The key is the ImageView returned by instantiateItem, so it can be cast back and
				// removed.
				container.removeView((View) object);
			}
		});
		// Called after setAdapter so the index refers to a page of the adapter above.
		viewPager.setCurrentItem(startIndex);
		mDialog.setContentView(layout);
	}

	/**
	 * 图片下方的说明文字
	 */
	public void setContentText(String text) {
		mContentText.setText(text);
	}

	public void show() {
		mDialog.show();
	}
}
