/*
 * Application entry point that publishes the application context through a static getter. On
 * create, it first waits on InitManager.waitInitDone with AppConstants.WAIT_TIMEOUT, then
 * initialises the global ImageLoader with its default configuration.
 */
package com.raltalor.cloud.android.base;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.raltalor.cloud.android.init.AppConstants;
import com.raltalor.cloud.android.init.InitManager;

/**
 * 应用入口：保存全局上下文，启动并等待内部环境初始化，再初始化图片加载器
 */
public class AppContext extends Application {

	/**
	 * getAppContext returns null until onCreate has stored this.
	 */
	private static Context mAppContext;

	public static Context getAppContext() {
		return mAppContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mAppContext = getApplicationContext();
		// InitThread skips its work once ImageLoader is initialised, so ImageLoader comes after it.
		InitManager.getInstance(mAppContext).waitInitDone(AppConstants.WAIT_TIMEOUT);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mAppContext));
	}
}
