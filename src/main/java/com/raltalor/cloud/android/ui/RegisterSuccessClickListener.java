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
      case R.id.mIvGoback:
        activity.finish();
        break;
      case R.id.activity_register_success_complete_btn:
        activity.finish();
    }
  }
}
