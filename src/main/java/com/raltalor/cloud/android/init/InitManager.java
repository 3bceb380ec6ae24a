/*
 * Singleton that starts one background InitThread on the first getInstance call and lets callers
 * wait on it through waitInitDone; only the first caller's Context is kept.
 */
package com.raltalor.cloud.android.init;

import android.content.Context;

/**
 * 此类负责app内部环境的初始化。
 *
 */
public class InitManager {

    private static InitManager mInstance = null;

    Context mContext;

    private InitThread mInitThread = new InitThread(this);

    private InitManager(Context context) {
        mContext = context;
    }

    public static InitManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (InitManager.class) {
                if (mInstance == null) {
                    mInstance = new InitManager(context);
                    mInstance.startInit();
                }
            }
        }
        return mInstance;
    }

    private void startInit() {
        if (mContext != null) {
            mInitThread.start();
        }
    }

    /**
     * Returns false only if interrupted; a join that times out also returns true, so true does not
     * prove the thread finished.
     */
    public boolean waitInitDone(int timeout) {
        boolean result = true;
        try {
            mInitThread.join(timeout);
        } catch (InterruptedException e) {
            result = false;
        }
        return result;
    }
}
