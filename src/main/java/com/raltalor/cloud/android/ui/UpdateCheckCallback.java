/*
 * Handles the splash screen's update check. The response text is parsed by UpdataInfoParser into
 * mInfo, and its version is compared with the installed mVersionName. A match continues to
 * judgeLoginHistory; a difference cancels pending what-0 messages and shows an update popup
 * handled by UpdatePopupClickListener. Null responses, request errors and parse exceptions stop
 * the flow without a toast.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.account.UpdataInfoParser;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.popupwindow.CommonAffirmPopupWindow;

import java.io.ByteArrayInputStream;

import okhttp3.Call;

class UpdateCheckCallback extends StringCallback {
  final SplashActivity activity;

  UpdateCheckCallback(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  public void handleResponse(String response, int id) {
    if (response != null)
    {
      try {
        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("UTF-8"));
        if (stream != null)
        {
          activity.mInfo = UpdataInfoParser.getUpdateInfo(stream);
          // A null installed version name shows the check-failed toast instead of comparing
          // versions.
          if (activity.mVersionName != null)
          {
            if (activity.mVersionName.equals(activity.mInfo.getVersion())) {
              activity.judgeLoginHistory();
            }
            else {
              // Removes pending what-0 messages from the activity's handler, so a scheduled one
              // cannot run while the popup waits for a choice.
              activity.handler.removeMessages(0);
              // Turns literal backslash-n pairs into real newlines, so update text written as
              // fix\nbug shows as two lines.
              String content = activity.mInfo.getUpdateContent().replace("\\n", "\n");
              CommonAffirmPopupWindow popupWindow = new CommonAffirmPopupWindow(activity, R.id.splash_activity_layout, "发现新版本：" + activity.mInfo.getVersion(), content, "立即更新", "退出应用");
              popupWindow.setOnAffirmCommonPopClickListener(new UpdatePopupClickListener(this));
            }
          }
          else
            ToastUtil.showShort("更新检测失败");
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public void onError(Call call, Exception e, int id)
  {
  }

  public void onResponse(Object response, int id)
  {
    handleResponse((String)response, id);
  }
}
