/*
 * Static entry point for HTTP calls. init stores the server base URL, one shared client and a
 * main-thread handler, and the builders resolve relative paths against that base. init must run
 * before any request is built or executed, since the client and handler stay null until then.
 */
package com.raltalor.cloud.android.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.okhttp.builder.GetBuilder;
import com.raltalor.cloud.android.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口：相对地址拼接在服务器地址之后，回调在主线程执行
 */
public class OkHttpUtils {

	private static OkHttpClient mOkHttpClient;
	private static Handler mDelivery;
	/**
	 * Empty until init; before init, resolveUrl("api/x") gives base "/" and returns "/api/x".
	 */
	private static String mBaseUrl = "";

	public static void init(Context context) {
		mBaseUrl = context.getString(R.string.app_server_url);
		mOkHttpClient = new OkHttpClient();
		mDelivery = new Handler(Looper.getMainLooper());
	}

	public static PostFormBuilder post() {
		return new PostFormBuilder();
	}

	public static GetBuilder get() {
		return new GetBuilder();
	}

	public static OkHttpClient getOkHttpClient() {
		return mOkHttpClient;
	}

	public static Handler getDelivery() {
		return mDelivery;
	}

	/** 绝对地址原样返回；相对地址（有无开头的 "/" 均可）拼接在服务器地址之后 */
	public static String resolveUrl(String url) {
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return url;
		}
		String base = mBaseUrl.endsWith("/") ? mBaseUrl : mBaseUrl + "/";
		return base + (url.startsWith("/") ? url.substring(1) : url);
	}
}
