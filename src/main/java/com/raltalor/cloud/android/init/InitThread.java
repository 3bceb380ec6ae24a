/*
 * Background thread that initializes NetworkManager, PreferencesUtil and OkHttpUtils with the
 * Context it reads through its owning InitManager.
 */
package com.raltalor.cloud.android.init;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;

class InitThread extends Thread
{
    final InitManager manager;

    InitThread(InitManager initmanager) {
        super();
        manager = initmanager;
    }

    public void run()
    {
        // All three inits are skipped when ImageLoader already reports itself initialized.
        if (!ImageLoader.getInstance().isInited()) {
            NetworkManager.init(manager.mContext);
            PreferencesUtil.init(manager.mContext);
            OkHttpUtils.init(manager.mContext);
        }
    }
}
