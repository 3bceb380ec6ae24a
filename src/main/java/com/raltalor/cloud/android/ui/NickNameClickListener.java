/*
 * Handles the nickname page's back and OK buttons. OK trims the input and sends it with asycData,
 * or shows a prompt when the input is empty.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.Toast;

import com.raltalor.cloud.android.R;

class NickNameClickListener implements View.OnClickListener{
    final NickNameActivity activity;

    NickNameClickListener(NickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
			case R.id.activity_back:
				activity.finish();
				break;
			case R.id.activity_ok:
				// Trimming first means an input of only spaces counts as empty.
				if ("".equals(activity.activity_input_text.getText().toString().trim())) {
					Toast.makeText(activity.mContext, "请输入名字", Toast.LENGTH_SHORT).show();
					return;
				}
				activity.asycData(activity.activity_input_text.getText().toString().trim());
				break;
        }
    }
}
