/*
 * Ties the activity's loading dialog to page loads in its WebView: the dialog is shown when a page
 * starts loading and closed when it finishes.
 */
package com.raltalor.cloud.android.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltalor.cloud.android.widget.LoadingProgressDialog;

class PushNewsWebViewClient extends WebViewClient {
    final PushNewsActivity activity;

    PushNewsWebViewClient(PushNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.loadingDialog.close();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The dialog is created lazily on the first page start, and later loads reuse the same
        // instance.
        if (this.activity.loadingDialog == null) {
            this.activity.loadingDialog = new LoadingProgressDialog(this.activity);
        }
        this.activity.loadingDialog.show();
    }
}
