/*
 * Shows a loading dialog while the scan detail WebView loads a page; the dialog is created on the
 * first page start, shown on each start and closed when the page finishes.
 */
package com.raltalor.cloud.android.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltalor.cloud.android.widget.LoadingProgressDialog;

class ScanDetailWebViewClient extends WebViewClient {
  final ScanDetailActivity activity;

  ScanDetailWebViewClient(ScanDetailActivity scanDetailActivity) {
    this.activity = scanDetailActivity;
  }

  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // Relies on onPageStarted having run first, because only that method creates loadingDialog.
    activity.loadingDialog.close();
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    if (activity.loadingDialog == null) {
      activity.loadingDialog = new LoadingProgressDialog(activity);
    }
    activity.loadingDialog.show();
  }
}
