/*
 * Ties the news page's loading dialog to WebView page loads. The dialog is created lazily and
 * shown when a page starts, then closed when the page finishes.
 */
package com.raltalor.cloud.android.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltalor.cloud.android.widget.LoadingProgressDialog;

class NewsDetailWebViewClient extends WebViewClient {
    final NewsDetailActivity activity;

    NewsDetailWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        activity.loadingDialog.close();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The dialog is reused across loads, so every new page start shows the same instance.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new LoadingProgressDialog(activity);
        }
        activity.loadingDialog.show();
    }
}
