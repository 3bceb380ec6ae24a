/*
 * Dialog button listener that only raises the splash activity's isCancel flag, whichever button of
 * the dialog is pressed.
 */
package com.raltalor.cloud.android.ui;

import android.content.DialogInterface;

class CancelDialogClickListener
  implements DialogInterface.OnClickListener
{
  final SplashActivity activity;

  CancelDialogClickListener(SplashActivity splashActivity)
  {
    activity = splashActivity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    activity.isCancel = true;
  }
}
