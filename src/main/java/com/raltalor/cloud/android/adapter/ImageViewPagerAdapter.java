/*
 * Shows one page per image URL: instantiateItem builds a center-cropped ImageView, starts loading
 * the URL into it through the shared ImageLoader, adds it to the pager and returns the view itself
 * as the page key, which isViewFromObject and destroyItem then rely on.
 */
package com.raltalor.cloud.android.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageViewPagerAdapter extends PagerAdapter {

	List<String> urls;
	Activity mActivity;

	public ImageViewPagerAdapter(Activity activity, List<String> urls){
		this.urls = urls;
		this.mActivity=activity;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView style_img = new ImageView(mActivity);
		style_img.setScaleType(ImageView.ScaleType.CENTER_CROP); 
		ImageLoader.getInstance().displayImage(urls.get(position), style_img);
		// Stores the page index on the view, so code that is handed the view, such as its click
		// listener, can read which page it is.
		style_img.setTag(position);
		style_img.setOnClickListener(new ImageClickListener(this));
		container.addView(style_img);
		return style_img;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
