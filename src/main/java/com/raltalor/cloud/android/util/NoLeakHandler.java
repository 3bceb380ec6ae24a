/*
 * Passes messages on the main thread to an owner that is held only weakly, so a pending message
 * does not keep it alive. A message is dropped if the owner has been collected or its isValid
 * returns false.
 */
package com.raltalor.cloud.android.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 功能描述 : 弱引用持有外部类的Handler, 外部类存活时才转发消息
 */
public class NoLeakHandler extends Handler {
	private WeakReference<NoLeakHandlerInterface> mOwner;

	public NoLeakHandler(NoLeakHandlerInterface owner) {
		super(Looper.getMainLooper());
		mOwner = new WeakReference<NoLeakHandlerInterface>(owner);
	}

	@Override
	public void handleMessage(Message msg) {
		NoLeakHandlerInterface owner = mOwner.get();
		if (owner != null && owner.isValid()) {
			owner.handleMessage(msg);
		}
	}
}
