package com.raltalor.cloud.android.adapter;

import android.widget.TextView;

/**
 * Row holder of MonitorLandListAdapter.
 */
class MonitorLandViewHolder {
	TextView plotNameText;
}
