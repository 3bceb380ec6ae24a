/*
 * Base for request callbacks. Each id-taking method forwards to its id-less form by default, and
 * the id-less forms do nothing, with parsing returning null, so a subclass overrides whichever
 * form it needs.
 */
package com.raltalor.cloud.android.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调。子类可覆盖带请求编号的方法，也可覆盖不带编号的旧方法，二者相互转交
 */
public abstract class Callback<T> {

	/** 工作线程中解析回复 */
	public T parseNetworkResponse(Response response, int id) throws Exception {
		// If neither parse form is overridden, onResponse receives null.
		return parseNetworkResponse(response);
	}

	public T parseNetworkResponse(Response response) throws Exception {
		return null;
	}

	/** 主线程中处理失败 */
	public void onError(Call call, Exception e, int id) {
		onError(call, e);
	}

	public void onError(Call call, Exception e) {
	}

	/** 主线程中处理结果 */
	public void onResponse(T response, int id) {
		onResponse(response);
	}

	public void onResponse(T response) {
	}
}
