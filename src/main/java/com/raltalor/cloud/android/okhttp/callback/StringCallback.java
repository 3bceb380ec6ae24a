/*
 * Callback that parses the body as a string, then routes the raw onResponse(Object, int) through a
 * cast to onResponse(String, int).
 */
package com.raltalor.cloud.android.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * 以字符串交付回复。子类可覆盖 onResponse(Object, int) 或 onResponse(String, int)
 */
@SuppressWarnings("rawtypes")
public abstract class StringCallback extends Callback {

	@Override
	public String parseNetworkResponse(Response response, int id) throws IOException {
		// string() reads the whole body into memory, and it can be called only once per response.
		return response.body().string();
	}

	@Override
	public void onResponse(Object response, int id) {
		onResponse((String) response, id);
	}

	public void onResponse(String response, int id) {
	}
}
