package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Thumbnails of local image files, one square 55dp cell per path; the cell keeps a
 * GridViewImageHolder as its tag.
 */
public class GridViewAdapter extends BaseAdapter{

	ArrayList<String> mImagePaths;

	Context mContext;

	public GridViewAdapter(Context context, ArrayList<String> imagePaths){
		this.mContext = context;
		this.mImagePaths = imagePaths;
	}

	@Override
	public int getCount() {
		return mImagePaths.size();
	}

	@Override
	public String getItem(int position) {
		return mImagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewImageHolder holder = null;
		if (convertView == null) {
			holder = new GridViewImageHolder(this);
			holder.image = new ImageView(mContext);
			// Converts 55 dp to whole pixels: at density 2.0 the cell is 110 × 110 px, and any
			// fraction is cut off by the cast.
			int size = (int) (55 * mContext.getResources().getDisplayMetrics().density);
			holder.image.setLayoutParams(new AbsListView.LayoutParams(size, size));
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView = holder.image;
			convertView.setTag(holder);
		}else{
			holder = (GridViewImageHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage("file://" + mImagePaths.get(position), holder.image);
		return convertView;
	}

}
