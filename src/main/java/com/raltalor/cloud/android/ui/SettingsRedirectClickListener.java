/*
 * Answers a confirm popup shown from SplashActivity's download task. OK opens the system
 * application settings screen, and cancel finishes the splash activity instead of letting it
 * continue.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;

import com.raltalor.cloud.android.popupwindow.CommonAffirmPopupWindow;

class SettingsRedirectClickListener
  implements CommonAffirmPopupWindow.OnAffirmCommonPopClickListener
{
  final SplashActivity.DownLoadTask task;

  SettingsRedirectClickListener(SplashActivity.DownLoadTask downLoadTask)
  {
    this.task = downLoadTask;
  }

  public void onCancel()
  {
    task.activity.finish();
  }

  public void onOk() {
    Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
    task.activity.startActivity(intent);
  }
}
