/*
 * Builds a full-screen confirm dialog from a layout, fills in its title, content and button texts,
 * and shows it at once, centred over the given view. Both buttons share one click listener built
 * around this object. A handler can be set afterwards in either of two forms; the second adapts
 * the popup-aware interface to the inner one.
 */
package com.raltalor.cloud.android.popupwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltalor.cloud.android.R;

/**
 * 公共确定对话框：创建后即在 parentViewId 所指的视图上全屏显示
 */
public class CommonAffirmPopupWindow {

	PopupWindow mCommonPopupWindow;
	OnAffirmCommonPopClickListener onAffirmCommonPopClickListener;

	public CommonAffirmPopupWindow(Activity activity, int parentViewId, String title, String content,
			String okText, String cancelText) {
		View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_common_affirm_dialog, null);
		((TextView) view.findViewById(R.id.tv_title)).setText(title);
		((TextView) view.findViewById(R.id.tv_content)).setText(content);
		TextView ok = (TextView) view.findViewById(R.id.tv_ok);
		TextView cancel = (TextView) view.findViewById(R.id.tv_cancle);
		ok.setText(okText);
		cancel.setText(cancelText);
		// One listener object serves both buttons and is given this dialog.
		CommonAffirmPopupClickListener listener = new CommonAffirmPopupClickListener(this);
		ok.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
		// The final true makes the popup focusable, so it takes touch and key input while shown.
		mCommonPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// parentViewId must name a view in the activity's current layout, since showAtLocation
		// needs a view to attach to.
		View parent = activity.findViewById(parentViewId);
		// Showing happens inside the constructor, so any listener set later is attached while the
		// dialog is already visible.
		mCommonPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	public void setOnAffirmCommonPopClickListener(OnAffirmCommonPopClickListener listener) {
		onAffirmCommonPopClickListener = listener;
	}

	/**
	 * Replaces any handler set through the other overload; only the most recent one is kept.
	 */
	public void setOnAffirmCommonPopClickListener(final AffirmCommonPopClickListener listener) {
		// Captured now, so the adapted listener always reports this dialog's popup.
		final PopupWindow window = mCommonPopupWindow;
		onAffirmCommonPopClickListener = new OnAffirmCommonPopClickListener() {
			@Override
			public void onOk() {
				// This adapter always passes false for the check flag.
				listener.onAffirmCommonPopClick(window, false);
			}

			@Override
			public void onCancel() {
				listener.onCancleCommonPopClick(window, false);
			}
		};
	}

	public interface OnAffirmCommonPopClickListener {
		void onOk();

		void onCancel();
	}
}
