/*
 * Click listener for the registration success screen. Both the back button and the go-to-login
 * button just finish the activity, returning to whatever screen lies beneath it.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class RegisterSuccessClickListener
  implements View.OnClickListener {
  final RegisterSuccessActivity activity;

  RegisterSuccessClickListener(RegisterSuccessActivity registerSuccessActivity) {
    this.activity = registerSuccessActivity;
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.activity_back:
        activity.finish();
        break;
      case R.id.activity_goto_login:
        activity.finish();
    }
  }
}
