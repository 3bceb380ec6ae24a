/*
 * Builds a title-less dialog in code that holds a spinner and a message label side by side, then
 * shows or closes that one dialog on demand.
 */
package com.raltalor.cloud.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 功能描述 : 加载中对话框, 转圈加可选的提示文字
 */
public class LoadingView {
	private Dialog mDialog;
	private TextView mMessageText;

	public LoadingView(Activity activity) {
		mDialog = new Dialog(activity);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Only outside touches are disabled, so the back key can still cancel the dialog.
		mDialog.setCanceledOnTouchOutside(false);
		// This is 16dp in pixels; at density 2.0 it is 32px. It pads the whole layout and also
		// separates the spinner from the text.
		int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(padding, padding, padding, padding);
		layout.addView(new ProgressBar(activity));
		mMessageText = new TextView(activity);
		mMessageText.setPadding(padding, 0, 0, 0);
		layout.addView(mMessageText);
		mDialog.setContentView(layout);
	}

	public void show() {
		// Hides the label so text from an earlier show(String) does not come back beside the
		// spinner.
		mMessageText.setVisibility(View.GONE);
		mDialog.show();
	}

	/**
	 * 显示对话框和提示文字
	 */
	public void show(String msg) {
		// Making the label visible here matters because show() may have hidden it on an earlier
		// call.
		mMessageText.setText(msg);
		mMessageText.setVisibility(View.VISIBLE);
		mDialog.show();
	}

	/**
	 * hide() and dismiss() both close the dialog; show() opens it again.
	 */
	public void hide() {
		mDialog.dismiss();
	}

	public void dismiss() {
		mDialog.dismiss();
	}
}
