/*
 * Routes clicks on an account row's buttons to AccountActivity, passing the row index read from
 * the clicked view's tag.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

class AccountClickListener implements View.OnClickListener {
	final AccountActivity activity;

	AccountClickListener(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The tag must hold a non-null Integer, or the cast or unboxing throws before any action
		// runs.
		int i = ((Integer) view.getTag()).intValue();
		switch (view.getId()) {
		default:
			break;

		case 2131690091:
			activity.asycSendPrimaryAccountData(i);
			break;

		case 2131690092:
			activity.asycSendDeleteData(i);
			break;
		}
	}
}
