/*
 * Keeps the name text and the type and alarm images of one flight row.
 */
package com.raltalor.cloud.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of MonitorUavFlightListAdapter.
 */
class MonitorUavFlightViewHolder {
	TextView nameText;
	ImageView typeImage;
	ImageView alarmImage;
}
