/*
 * Handles the update popup opened by UpdateCheckCallback. OK calls the splash activity's
 * UpdataApp, and cancel finishes the splash activity instead of continuing.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.popupwindow.CommonAffirmPopupWindow;

class UpdatePopupClickListener
  implements CommonAffirmPopupWindow.OnAffirmCommonPopClickListener
{
  final UpdateCheckCallback callback;

  UpdatePopupClickListener(UpdateCheckCallback updateCheckCallback)
  {
    this.callback = updateCheckCallback;
  }

  public void onCancel()
  {
    callback.activity.finish();
  }

  public void onOk() {
    callback.activity.UpdataApp();
  }
}
