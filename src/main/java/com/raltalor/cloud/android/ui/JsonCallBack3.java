package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.text.TextUtils;

import com.raltalor.cloud.android.util.PreferencesUtil;

import okhttp3.Call;

/**
 * JSON 回调：同 JsonCallBack2，请求失败时交出 Call 与异常，未登录时另有钩子
 */
public abstract class JsonCallBack3<T> extends JsonCallBack2<T> {

	public JsonCallBack3(Class<?> ownClass, Context context) {
		super(ownClass, context);
	}

	/**
	 * The request failed; onFailure gets the call and the exception.
	 */
	@Override
	public void onError(Call call, Exception e, int id) {
		onFailure(call, e);
		onLoadingFinished();
	}

	/**
	 * A session error while the app holds no session cookie means the user never signed in.
	 */
	@Override
	void onSessionError() {
		if (TextUtils.isEmpty(PreferencesUtil.getUserCookie())) {
			onNoTokenError();
		} else {
			onTokenError();
		}
	}

	/** 网络请求失败 */
	protected abstract void onFailure(Call call, Exception e);

	/** 未登录（没有会话） */
	protected void onNoTokenError() {
	}
}
