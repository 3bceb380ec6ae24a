/*
 * Holds one built request and sends it asynchronously on the shared client from OkHttpUtils. The
 * body is parsed on the network thread, then the result or any error is posted to the main-thread
 * handler, so callbacks run on the thread that may touch views.
 */
package com.raltalor.cloud.android.okhttp.request;

import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发出请求：回复在工作线程中由 parseNetworkResponse 解析，onResponse / onError 在主线程执行
 */
public class RequestCall {

	private final Request request;

	public RequestCall(Request request) {
		this.request = request;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void execute(final Callback callback) {
		// Every call reports id 0 to the callback.
		final int id = 0;
		OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				sendError(call, e);
			}

			@Override
			public void onResponse(final Call call, Response response) {
				try {
					// A non-2xx code counts as an error; e.g. a 404 reaches onError as an
					// IOException naming that code, and the body is not parsed.
					if (!response.isSuccessful()) {
						sendError(call, new IOException("request failed, response's code is : " + response.code()));
						return;
					}
					// Parsing runs here, before posting, so slow parsing stays off the main
					// thread; an exception thrown while parsing goes to onError instead of
					// onResponse.
					final Object result = callback.parseNetworkResponse(response, id);
					OkHttpUtils.getDelivery().post(new Runnable() {
						@Override
						public void run() {
							callback.onResponse(result, id);
						}
					});
				} catch (Exception e) {
					sendError(call, e);
				} finally {
					// Closing in finally frees the connection on every path, so the parsed result
					// must not depend on the response after this point.
					response.close();
				}
			}

			private void sendError(final Call call, final Exception e) {
				OkHttpUtils.getDelivery().post(new Runnable() {
					@Override
					public void run() {
						callback.onError(call, e, id);
					}
				});
			}
		});
	}
}
