/*
 * Pages a ViewPager through a fixed list of prebuilt views. instantiateItem adds the view at that
 * position to the container and returns the view itself as the page key, destroyItem removes it,
 * and isViewFromObject therefore compares by identity.
 */
package com.raltalor.cloud.android.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over the guide pages; each page is one of the given, already inflated views.
 */
public class GuidePageAdapter extends PagerAdapter {

	List<View> views;

	public GuidePageAdapter(List<View> views){
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
