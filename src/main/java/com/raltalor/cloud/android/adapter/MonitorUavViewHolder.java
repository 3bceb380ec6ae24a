/*
 * Keeps the name text and type image of one UAV row.
 */
package com.raltalor.cloud.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of MonitorUavListAdapter.
 */
class MonitorUavViewHolder {
	TextView nameText;
	ImageView typeImage;
}
