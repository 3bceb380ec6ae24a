/*
 * Adds no behaviour of its own: the three constructors, including the attribute-set ones that the
 * layout inflater calls, pass straight through to ListView.
 */
package com.raltalor.cloud.android.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 列表控件（布局中使用；未用到侧滑菜单，按普通ListView工作）
 * 
 */
public class SwipeMenuListView extends ListView {

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
