/*
 * Supplies a ListView as the refreshable child of PullToRefreshBase and answers the base's two
 * questions: whether the list sits at its top, so pull-down may start, and whether its last row is
 * fully shown, so pull-up may start. The list reports scroll state back to this class, and when
 * scrolling stops at the bottom with scroll loading on, it calls startLoading itself.
 */
package com.raltalor.cloud.android.widget.pulltorefreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * 功能描述 : 可下拉刷新、上拉加载更多的ListView; 开启滚动加载时滚动到底部自动加载更多
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
	private ListView mListView;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		mListView = new ListView(context);
		mListView.setOnScrollListener(this);
		return mListView;
	}

	@Override
	protected boolean isReadyForPullDown() {
		// An empty list counts as at the top, so pull-down works before any rows exist.
		if (mListView.getChildCount() == 0) {
			return true;
		}
		return mListView.getFirstVisiblePosition() == 0
				&& mListView.getChildAt(0).getTop() >= mListView.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullUp() {
		Adapter adapter = mListView.getAdapter();
		// With no adapter, no items or no laid-out rows, there is nothing to load after.
		if (adapter == null || adapter.isEmpty() || mListView.getChildCount() == 0) {
			return false;
		}
		int lastVisiblePosition = mListView.getLastVisiblePosition();
		if (lastVisiblePosition < adapter.getCount() - 1) {
			return false;
		}
		View lastChild = mListView.getChildAt(mListView.getChildCount() - 1);
		// The last row must end within the bottom padding, not merely be partly visible.
		return lastChild.getBottom() <= mListView.getHeight() - mListView.getPaddingBottom();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动停下时已到底部, 自动加载更多
		if (isScrollLoadEnabled() && scrollState == SCROLL_STATE_IDLE && isReadyForPullUp()) {
			startLoading();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
