package com.raltalor.cloud.android.adapter;

import android.view.View;

import com.raltalor.cloud.android.util.ImagPagerUtil;

import java.util.ArrayList;

/**
 * Click on a picture page: opens the full-screen pager at that page. The page position is the
 * view's tag.
 */
class ImageClickListener implements View.OnClickListener {
	final ImageViewPagerAdapter adapter;

	ImageClickListener(ImageViewPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		ImagPagerUtil pagerUtil = new ImagPagerUtil(adapter.mActivity, new ArrayList<String>(adapter.urls), (Integer) v.getTag());
		pagerUtil.show();
	}
}
