package com.raltalor.cloud.android.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.model.MessageInfo;
import com.raltalor.cloud.android.ui.NewsDetailActivity;

/**
 * Click on a message row: opens the message's detail page. The row position is the view's tag.
 */
class MessageItemClickListener implements View.OnClickListener {
	final MessageListAdapter adapter;

	MessageItemClickListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		MessageInfo info = adapter.getItem((Integer) v.getTag());
		Intent intent = new Intent(adapter.mActivity, NewsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("htmlTitle", info.getTitle());
		bundle.putSerializable("htmlUrl", info.getDetailUrl());
		intent.putExtras(bundle);
		adapter.mActivity.startActivity(intent);
	}
}
