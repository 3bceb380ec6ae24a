package com.raltalor.cloud.android.ui;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raltalor.cloud.android.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * JSON 回调：回复解析为子类声明的类型 T，再按 resCode 分发到各个钩子
 */
public abstract class JsonCallBack2<T> extends Callback<T> {

	/** resultCode the server sends when the session has expired (会话超时) */
	static final String SESSION_TIMEOUT = "1004";

	protected final Context mContext;
	private final Type type;
	private final Gson gson = new Gson();
	/** Codes of the reply, read with the body on the worker thread and used on the main thread. */
	private String resCode;
	private String resultCode;

	/**
	 * ownClass is the subclass itself; its generic superclass (JsonCallBack2<X> or
	 * JsonCallBack3<X>) names the type X the reply is parsed into.
	 */
	public JsonCallBack2(Class<?> ownClass, Context context) {
		mContext = context;
		type = ((ParameterizedType) ownClass.getGenericSuperclass()).getActualTypeArguments()[0];
	}

	@Override
	public T parseNetworkResponse(Response response, int id) throws Exception {
		JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
		resCode = text(json, "resCode");
		resultCode = text(json, "resultCode");
		return gson.fromJson(json, type);
	}

	private static String text(JsonObject json, String name) {
		JsonElement value = json.get(name);
		return (value == null || value.isJsonNull()) ? null : value.getAsString();
	}

	/**
	 * The request failed (no connection, timeout, HTTP error or unreadable body).
	 */
	@Override
	public void onError(Call call, Exception e, int id) {
		onErrorCall();
		onLoadingFinished();
	}

	/**
	 * resCode "1" is success. An expired session goes to the token hook; any other reply is a
	 * failure reported by the server.
	 */
	@Override
	public void onResponse(T response, int id) {
		if ("1".equals(resCode)) {
			onReadDeserialized(response);
		} else if (SESSION_TIMEOUT.equals(resultCode)) {
			onSessionError();
		} else {
			onReadGone();
		}
		onLoadingFinished();
	}

	void onSessionError() {
		onTokenError();
	}

	/** 网络请求失败 */
	protected void onErrorCall() {
	}

	/** 会话失效 */
	protected void onTokenError() {
	}

	/** 成功：解析后的回复 */
	protected abstract void onReadDeserialized(T t);

	/** 服务器返回失败 */
	protected void onReadGone() {
	}

	/** 每次请求结束后调用（成功或失败） */
	protected void onLoadingFinished() {
	}
}
