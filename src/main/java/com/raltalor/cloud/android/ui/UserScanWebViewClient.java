/*
 * Links the scan screen's web view page loads to its loading dialog. The dialog is created lazily
 * and shown when a page starts, and closed when the page finishes.
 */
package com.raltalor.cloud.android.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltalor.cloud.android.widget.LoadingProgressDialog;

class UserScanWebViewClient extends WebViewClient{
    final UserScanDetailActivity activity;

    UserScanWebViewClient(UserScanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 加载完毕
        activity.loadingDialog.close();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Creating the dialog here covers a page start before any dialog exists; later page starts
        // reuse the same instance.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingProgressDialog(activity);
        }
        activity.loadingDialog.show();
    }
}
