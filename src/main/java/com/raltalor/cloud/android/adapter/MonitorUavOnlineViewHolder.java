/*
 * Keeps the name text and type image of one online UAV row.
 */
package com.raltalor.cloud.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of MonitorUavOnlineListAdapter.
 */
class MonitorUavOnlineViewHolder {
	TextView nameText;
	ImageView typeImage;
}
