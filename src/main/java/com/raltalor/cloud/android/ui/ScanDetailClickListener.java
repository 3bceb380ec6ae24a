/*
 * Click handler for the scan detail screen. Back finishes without setting a result, while OK
 * returns the activity's htmlUrl under the contentData extra with result code -1 (RESULT_OK)
 * before finishing.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.view.View;

import com.raltalor.cloud.android.R;

class ScanDetailClickListener
  implements View.OnClickListener {
  final ScanDetailActivity activity;

  ScanDetailClickListener(ScanDetailActivity scanDetailActivity) {
    this.activity = scanDetailActivity;
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.activity_back:
        activity.finish();
        break;
      case R.id.activity_ok:
        Intent intent = new Intent(activity.mContext, TestScanActivity.class);
        intent.putExtra("contentData", activity.htmlUrl);
        activity.setResult(-1, intent);
        activity.finish();
    }
  }
}
