/*
 * Holds the title, title image, type, date and layout views of one message row, along with the
 * adapter that owns the row.
 */
package com.raltalor.cloud.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder of MessageListAdapter.
 */
class MessageViewHolder {
	final MessageListAdapter adapter;
	TextView title;
	ImageView titleImage;
	TextView type;
	TextView date;
	LinearLayout messageLayout;

	MessageViewHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
}
