/*
 * Handles button clicks in the common confirm popup: it dismisses the popup and then reports
 * Cancel or OK to the window's listener, chosen by the clicked view's id.
 */
package com.raltalor.cloud.android.popupwindow;

import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * 
 * @ClassName: CommonAffirmPopupClickListener
 * @Description: 公共确定对话框点击监听
 * 
 */
class CommonAffirmPopupClickListener implements View.OnClickListener {

	final CommonAffirmPopupWindow commonAffirmPopupWindow;

	CommonAffirmPopupClickListener(
			CommonAffirmPopupWindow commonAffirmPopupWindow) {
		this.commonAffirmPopupWindow = commonAffirmPopupWindow;
	}

	@Override
	public void onClick(View view) {
		// Clearing the reference after dismissing means a repeated click does not dismiss the
		// window again.
		if (commonAffirmPopupWindow.mCommonPopupWindow != null) {
			commonAffirmPopupWindow.mCommonPopupWindow.dismiss();
			commonAffirmPopupWindow.mCommonPopupWindow = null;
		}
		switch (view.getId()) {
		case R.id.tv_cancle:
			commonAffirmPopupWindow.onAffirmCommonPopClickListener.onCancel();
			break;
		case R.id.tv_ok:
			commonAffirmPopupWindow.onAffirmCommonPopClickListener.onOk();
			break;
		// Any other clicked view only dismisses the popup, and no listener callback runs.
		default:
			break;
		}
	}
}
