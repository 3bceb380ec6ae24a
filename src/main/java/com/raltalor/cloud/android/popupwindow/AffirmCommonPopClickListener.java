/*
 * Click callback for the shared confirm dialog that passes the popup itself, so the handler can
 * dismiss it, along with a check flag.
 */
package com.raltalor.cloud.android.popupwindow;

import android.widget.PopupWindow;

/**
 * 公共确定对话框的点击监听，回调时带上对话框本身
 */
public interface AffirmCommonPopClickListener {

	void onAffirmCommonPopClick(PopupWindow window, boolean check);

	void onCancleCommonPopClick(PopupWindow window, boolean check);
}
