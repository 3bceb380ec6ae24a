/*
 * Stacks a header bar, a content view supplied by a subclass and a footer bar in a vertical
 * LinearLayout, and drives pull-to-refresh by changing the bars' heights. A pull starts only when
 * the content reports it is at its top or bottom; the matching bar then grows by finger travel
 * divided by 2.5, and on release a refresh or load starts if the bar passed full height. While
 * mPullRefreshing or mPullLoading is set, touches pass through and nothing new starts until the
 * matching completion method is called.
 */
package com.raltalor.cloud.android.widget.pulltorefreshlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltalor.cloud.android.R;

/**
 * 功能描述 : 下拉刷新、上拉加载更多的容器. 竖直排列头部、可刷新的view和底部;
 * 在顶部下拉松开后回调 onPullDownToRefresh, 在底部上拉松开(或滚动到底自动加载)后回调 onPullUpToRefresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Both callbacks run on the UI thread. The receiver must later call the matching completion
	 * method, or the busy flag stays set and all later pulls stay blocked.
	 */
	public interface OnRefreshListener<V extends View> {
		/** 下拉刷新 */
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		/** 上拉加载更多 */
		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** 拉动距离与手指移动距离之比 */
	private static final float OFFSET_RADIO = 2.5f;

	private T mRefreshableView;
	private OnRefreshListener<T> mRefreshListener;
	private LinearLayout mHeaderLayout;
	private TextView mHeaderHintText;
	private TextView mHeaderTimeText;
	private ProgressBar mHeaderProgress;
	private LinearLayout mFooterLayout;
	private TextView mFooterHintText;
	private ProgressBar mFooterProgress;
	/** 头部、底部展开时的高度, 拉过此距离松开即刷新 */
	private int mBarHeight;
	private int mTouchSlop;

	private boolean mPullLoadEnabled = false;
	/**
	 * This class only stores this value. Loading on scroll is left to code that calls
	 * startLoading.
	 */
	private boolean mScrollLoadEnabled = false;
	/**
	 * This is true until setHasMoreData(false). While it is false, pullDirection never starts an
	 * upward pull and startLoading returns at once.
	 */
	private boolean mHasMoreData = true;
	private boolean mPullRefreshing = false;
	private boolean mPullLoading = false;

	/** 手势: 0 未拉动, 1 下拉中, -1 上拉中 */
	private int mPullDirection = 0;
	/**
	 * The Y of the latest ACTION_DOWN, set in whichever touch method saw it. Every pull distance
	 * is measured from it.
	 */
	private float mDownY;

	public PullToRefreshBase(Context context) {
		super(context);
		init(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(LinearLayout.VERTICAL);
		float density = context.getResources().getDisplayMetrics().density;
		// This is 60dp in pixels, for example 120px at density 2.0. It serves as both the open bar
		// height and the release threshold.
		mBarHeight = (int) (60 * density);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		mHeaderLayout = new LinearLayout(context);
		mHeaderLayout.setGravity(Gravity.CENTER);
		mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		mHeaderProgress.setVisibility(View.GONE);
		mHeaderLayout.addView(mHeaderProgress);
		LinearLayout headerTexts = new LinearLayout(context);
		headerTexts.setOrientation(LinearLayout.VERTICAL);
		headerTexts.setGravity(Gravity.CENTER);
		headerTexts.setPadding((int) (8 * density), 0, 0, 0);
		mHeaderHintText = new TextView(context);
		mHeaderHintText.setText(R.string.pull_to_refresh_header_hint_normal);
		headerTexts.addView(mHeaderHintText);
		mHeaderTimeText = new TextView(context);
		mHeaderTimeText.setVisibility(View.GONE);
		headerTexts.addView(mHeaderTimeText);
		mHeaderLayout.addView(headerTexts);
		// Header and footer start at height 0 and appear only through setBarHeight. The content
		// takes the remaining space through weight 1 with a height of 0.
		addView(mHeaderLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));

		// This runs from the constructor, before a subclass's own field initializers, so
		// implementations must not rely on their instance fields.
		mRefreshableView = createRefreshableView(context, attrs);
		addView(mRefreshableView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));

		mFooterLayout = new LinearLayout(context);
		mFooterLayout.setGravity(Gravity.CENTER);
		mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		mFooterProgress.setVisibility(View.GONE);
		mFooterLayout.addView(mFooterProgress);
		mFooterHintText = new TextView(context);
		mFooterHintText.setPadding((int) (8 * density), 0, 0, 0);
		mFooterHintText.setText(R.string.pull_to_refresh_header_hint_normal2);
		mFooterLayout.addView(mFooterHintText);
		addView(mFooterLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	/** 创建可刷新的view */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 可刷新的view是否已滚动到顶部 */
	protected abstract boolean isReadyForPullDown();

	/** 可刷新的view是否已滚动到底部 */
	protected abstract boolean isReadyForPullUp();

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
		mRefreshListener = refreshListener;
	}

	/** 上拉加载更多是否可用 */
	public void setPullLoadEnabled(boolean pullLoadEnabled) {
		mPullLoadEnabled = pullLoadEnabled;
	}

	/** 滚动到底部时是否自动加载更多 */
	public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
		mScrollLoadEnabled = scrollLoadEnabled;
	}

	public boolean isScrollLoadEnabled() {
		return mScrollLoadEnabled;
	}

	/** 是否还有更多数据; 没有时底部显示提示, 不再加载 */
	public void setHasMoreData(boolean hasMoreData) {
		mHasMoreData = hasMoreData;
		// With no more data, the footer stays open and shows the notice, so the end is visible
		// without pulling. Setting it back to true collapses the footer only when no load is
		// running, so a footer in use is not hidden.
		if (!hasMoreData) {
			mFooterProgress.setVisibility(View.GONE);
			mFooterHintText.setText(R.string.pull_to_refresh_no_more_data);
			setBarHeight(mFooterLayout, mBarHeight);
		} else if (!mPullLoading) {
			mFooterHintText.setText(R.string.pull_to_refresh_header_hint_normal2);
			setBarHeight(mFooterLayout, 0);
		}
	}

	/** 设置头部的最后更新时间 */
	public void setLastUpdatedLabel(CharSequence label) {
		// The label is added after a fixed prefix string, and the time line stays visible from
		// then on.
		mHeaderTimeText.setText(getContext().getString(R.string.pull_to_refresh_header_last_time) + label);
		mHeaderTimeText.setVisibility(View.VISIBLE);
	}

	/**
	 * 延时 delayMillis 后开始下拉刷新, 回调 onPullDownToRefresh
	 * 
	 * @param smoothScroll 头部是否带滚动展开(这里直接展开)
	 * @param delayMillis
	 */
	public void doPullRefreshing(boolean smoothScroll, long delayMillis) {
		// Posting runs startRefreshing on the UI thread after delayMillis. If a refresh or load is
		// running by then, it does nothing.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				startRefreshing();
			}
		}, delayMillis);
	}

	/** 下拉刷新完成, 收起头部 */
	public void onPullDownRefreshComplete() {
		// The guard means a stray or repeated completion call leaves the header alone when no
		// refresh is running.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderProgress.setVisibility(View.GONE);
			mHeaderHintText.setText(R.string.pull_to_refresh_header_hint_normal);
			setBarHeight(mHeaderLayout, 0);
		}
	}

	/** 上拉加载完成, 收起底部 */
	public void onPullUpRefreshComplete() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterProgress.setVisibility(View.GONE);
			mFooterHintText.setText(R.string.pull_to_refresh_header_hint_normal2);
			setBarHeight(mFooterLayout, 0);
		}
	}

	protected void startRefreshing() {
		// Refresh and load exclude each other. The listener is called synchronously after the
		// header opens, so it may call onPullDownRefreshComplete at once and collapse it again.
		if (mPullRefreshing || mPullLoading) {
			return;
		}
		mPullRefreshing = true;
		mHeaderProgress.setVisibility(View.VISIBLE);
		mHeaderHintText.setText(R.string.pull_to_refresh_header_hint_loading);
		setBarHeight(mHeaderLayout, mBarHeight);
		if (mRefreshListener != null) {
			mRefreshListener.onPullDownToRefresh(this);
		}
	}

	protected void startLoading() {
		// It also refuses when no more data is expected, so even a direct call cannot reopen the
		// footer past the end.
		if (mPullRefreshing || mPullLoading || !mHasMoreData) {
			return;
		}
		mPullLoading = true;
		mFooterProgress.setVisibility(View.VISIBLE);
		mFooterHintText.setText(R.string.pull_to_refresh_header_hint_loading);
		setBarHeight(mFooterLayout, mBarHeight);
		if (mRefreshListener != null) {
			mRefreshListener.onPullUpToRefresh(this);
		}
	}

	private void setBarHeight(View bar, int height) {
		// This assumes the bar was added with LinearLayout.LayoutParams, as init does. Setting the
		// params again requests a new layout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bar.getLayoutParams();
		params.height = height;
		bar.setLayoutParams(params);
	}

	/** 按手指移动判断是否开始下拉(1)或上拉(-1) */
	private int pullDirection(MotionEvent ev) {
		float deltaY = ev.getY() - mDownY;
		// A pull-down needs only the top check, while a pull-up also needs loading enabled and
		// more data. With a slop of 16, deltaY 20 at the top gives 1 and deltaY 10 gives 0.
		if (deltaY > mTouchSlop && isReadyForPullDown()) {
			return 1;
		} else if (deltaY < -mTouchSlop && mPullLoadEnabled && mHasMoreData && isReadyForPullUp()) {
			return -1;
		}
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While a refresh or load runs, gestures go straight to the content, so it can scroll but
		// no new pull starts.
		if (mPullRefreshing || mPullLoading) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPullDirection = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			mPullDirection = pullDirection(ev);
			// Once a direction is found, the gesture is intercepted. The child gets ACTION_CANCEL,
			// and later moves arrive in onTouchEvent with mPullDirection already set.
			return mPullDirection != 0;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mPullRefreshing || mPullLoading) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// 子view未消费按下事件时由这里接收整个手势
			mDownY = ev.getY();
			mPullDirection = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mPullDirection == 0) {
				// This covers the case where this layout received the down itself, so no intercept
				// decided the direction.
				mPullDirection = pullDirection(ev);
			}
			// For example, a 300px drag with a 120px bar gives an offset of 120, which meets the
			// threshold and shows the ready hint.
			int offset = (int) (Math.abs(ev.getY() - mDownY) / OFFSET_RADIO);
			if (mPullDirection == 1) {
				// Dragging back past the down point sets the bar to 0 instead of opening the other
				// bar.
				offset = ev.getY() > mDownY ? offset : 0;
				setBarHeight(mHeaderLayout, offset);
				mHeaderHintText.setText(offset >= mBarHeight ? R.string.pull_to_refresh_header_hint_ready
						: R.string.pull_to_refresh_header_hint_normal);
			} else if (mPullDirection == -1) {
				offset = ev.getY() < mDownY ? offset : 0;
				setBarHeight(mFooterLayout, offset);
				mFooterHintText.setText(offset >= mBarHeight ? R.string.pull_to_refresh_footer_hint_ready
						: R.string.pull_to_refresh_header_hint_normal2);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// 拉过头部(底部)高度后松开才刷新(加载)
			boolean ready = ev.getActionMasked() == MotionEvent.ACTION_UP
					&& Math.abs(ev.getY() - mDownY) / OFFSET_RADIO >= mBarHeight;
			// ready uses the same 2.5 ratio as the visible offset, so the released bar's height
			// and the threshold agree. A cancel never counts as ready, so it always collapses the
			// bar.
			if (mPullDirection == 1) {
				if (ready && ev.getY() > mDownY) {
					startRefreshing();
				} else {
					mHeaderHintText.setText(R.string.pull_to_refresh_header_hint_normal);
					setBarHeight(mHeaderLayout, 0);
				}
			} else if (mPullDirection == -1) {
				if (ready && ev.getY() < mDownY) {
					startLoading();
				} else {
					mFooterHintText.setText(R.string.pull_to_refresh_header_hint_normal2);
					setBarHeight(mFooterLayout, 0);
				}
			}
			// Reset so that the next gesture starts undecided, whatever the outcome.
			mPullDirection = 0;
			return true;
		}
		// Other actions, such as a second finger going down, are not consumed.
		return false;
	}
}
