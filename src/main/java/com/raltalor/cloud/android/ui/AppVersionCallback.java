package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.raltalor.cloud.android.account.UpdataInfoParser;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import java.io.ByteArrayInputStream;

import okhttp3.Call;

/**
 * Reply of the version file. Parses it into activity.info and tells the handler the outcome:
 * 0 up to date, 1 a newer version exists, 2 the file could not be read.
 */
class AppVersionCallback extends StringCallback {
    final AppDownLoadActivity activity;

    AppVersionCallback(AppDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        Message message = new Message();
        try {
            activity.info = UpdataInfoParser.getUpdateInfo(new ByteArrayInputStream(response.getBytes("UTF-8")));
            if (activity.info.getVersion().equals(activity.localVersion)) {
                message.what = 0;
            } else {
                message.what = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.what = 2;
        }
        activity.handler.sendMessage(message);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Message message = new Message();
        message.what = 2;
        activity.handler.sendMessage(message);
    }
}
