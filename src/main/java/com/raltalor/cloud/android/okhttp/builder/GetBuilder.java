/*
 * Builds a GET request for a URL resolved through OkHttpUtils.resolveUrl and wraps it in a
 * RequestCall ready to execute.
 */
package com.raltalor.cloud.android.okhttp.builder;

import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * GET 请求
 */
public class GetBuilder {

	public RequestCall buildByUrl(String url) {
		return new RequestCall(new Request.Builder().url(OkHttpUtils.resolveUrl(url)).get().build());
	}
}
