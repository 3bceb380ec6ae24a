/*
 * Decides where the app goes at launch and can download and install a new APK. onCreate posts a
 * delayed message 0 to SplashHandler, then calls initData: on first run the message is removed and
 * the guide opens; otherwise a network check leads to a version request handled by
 * UpdateCheckCallback. UpdataApp shows a progress dialog and runs DownLoadTask on its own thread,
 * which writes through fields shared with the activity and installs the file when done. Each enter
 * method starts the next screen and finishes this one.
 */
package com.raltalor.cloud.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.AppContext;
import com.raltalor.cloud.android.base.utils.AppUtil;
import com.raltalor.cloud.android.base.utils.NetUtil;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.model.UpdateInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.popupwindow.AffirmCommonPopClickListener;
import com.raltalor.cloud.android.popupwindow.CommonAffirmPopupWindow;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MonitorLoginResponseVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;

/**
 * 闪屏页
 */
public class SplashActivity extends AppCompatActivity {

	Gson gson = new Gson();
	/**
	 * Gson target type from LoginResponseTypeToken; kept with gson and loginResponseVo as
	 * package-visible fields, so classes built with this activity can use them.
	 */
	Type type = new LoginResponseTypeToken(this).getType();

	MonitorLoginResponseVo loginResponseVo;

	String cookieval = "";
	String sessionid = "";

	boolean mIsLogin = false;

	Handler handler = new SplashHandler(this);

	/**
	 * Stream, buffer and file state for the download live on the activity and are written by
	 * DownLoadTask on its worker thread; each read fills at most 2048 bytes.
	 */
	InputStream is = null;
	byte[] buf = new byte[2048];
	int len = 0;
	File file = null;
	FileOutputStream fos = null;
	String downloadPath = Environment.getExternalStorageDirectory().toString() + "/" + "download";

	boolean isCancel = false;
	String mVersionName;
	ProgressDialog pd;
	UpdateInfo mInfo;
	String fileName;


	final void UpdataApp(){

		pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setCanceledOnTouchOutside(false);
		pd.setMessage("下载中请等待");
		// isCancel is read by DownLoadTask after the loop to decide whether to install.
		pd.setButton2("取消",new CancelDialogClickListener(this));
		pd.show();
		DownLoadTask loadTask = new DownLoadTask(this);
		// A plain thread keeps the network and file I/O off the UI thread.
		new Thread(loadTask).start();

	}


	/**
	 * 下载任务
	 */
	public  class DownLoadTask implements Runnable{

		final SplashActivity activity;

		public DownLoadTask(SplashActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			try
			{
				isCancel = false;
				// downloadPath is rebuilt from the directory on each run because the file name is
				// appended to it below; reusing the old value would append a second name.
				downloadPath = Environment.getExternalStorageDirectory().toString() + "/" + "download";
				File temp = new File(downloadPath);
				if (!temp.exists())
				{
					temp.mkdirs();
				}
				// mInfo must be set before UpdataApp starts the task; only the file name comes
				// from it, while the URL comes from the common_download_apk resource.
				fileName = mInfo.getFtpApkFile();
				downloadPath = downloadPath + "/" + fileName;
				file = new File(downloadPath);
				// Any earlier file with this name is deleted and recreated empty, so writing
				// starts from zero bytes.
				if (file.exists())
				{
					file.delete();
				}
				file.createNewFile();

				String url = getResources().getString(R.string.common_download_apk);
				URL myURL = new URL(url);
				URLConnection conn = myURL.openConnection();
				// getContentLength returns -1 when the server sends no length.
				int totalLen = conn.getContentLength();
				is = conn.getInputStream();
				String fileSize = AppUtil.FormetFileSize(totalLen);
				pd.setProgressNumberFormat("0 /" + fileSize);

				fos = new FileOutputStream(file);
				Long progress = (long)0;
				Long current = (long)0;
				// Bytes per percent: for a 1,000,000-byte file this is 10,000, so after 50,000
				// bytes progress is 5; integer division makes it 0 or less for lengths under 100
				// or unknown, which the check below skips.
				long percentContribution = totalLen / 100;
				while((len = is.read(buf)) != -1)
				{
					fos.write(buf, 0, len);
					current = current + len;

					// 长度未知或不足100字节时不计算进度
					if(percentContribution > 0 && current / percentContribution != progress){
						progress = current / percentContribution;
						// Text and bar are refreshed only when the new percent is a multiple of 5,
						// such as 5, 10 or 15; other percents only update progress.
						if(progress % 5 == 0){
							String curMBit = AppUtil.FormetFileSize(current);
							pd.setProgressNumberFormat(curMBit + "/" + fileSize);
							pd.setProgress(Integer.valueOf(String.valueOf(progress)));
						}
					}

				}
				fos.flush();
				if (fos != null){
					fos.close();
				}
				if (is != null){
					is.close();
				}

				pd.dismiss();

				// Installation happens only when isCancel is still false after the whole stream
				// has been read.
				if(file!=null&&!isCancel){
					AppUtil.installApk(file);
				}


			}
			catch (IOException e)
			{
				e.printStackTrace();
				// Each close has its own try, so a failure closing one stream does not stop the
				// other from being closed.
				try { if (fos != null) fos.close(); } catch (IOException ignored) { }
				try { if (is != null) is.close(); } catch (IOException ignored) { }
				pd.dismiss();
				// the popup belongs to the UI thread; this is the download thread
				activity.runOnUiThread(new Runnable() { @Override public void run() {
				CommonAffirmPopupWindow popupWindow = new CommonAffirmPopupWindow(activity, R.id.splash_activity_layout
						, "更新失败!", "请检查是否开启读写权限！\n权限位置：设置->应用管理->\n示例应用->权限->存储", "去设置", "取消");
				popupWindow.setOnAffirmCommonPopClickListener(new AffirmCommonPopClickListener() {
					@Override
					public void onAffirmCommonPopClick(PopupWindow window, boolean check) {
						window.dismiss();
						// Settings open only when AppUtil.verifyStoragePermissions returns false.
						if (!AppUtil.verifyStoragePermissions(activity)) {
							AppUtil.startAppSettings(activity);
						}
					}

					@Override
					public void onCancleCommonPopClick(PopupWindow window, boolean check) {
						window.dismiss();
						// Cancelling the failure popup sends the user to the login screen instead.
						enterLoginActivity();
					}
				});
				}});
			}

		}
	}

	/**
	 * 进入引导页Activity
	 */
	private void enterGuideActivity() {
		Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
		startActivity(intent);
		finish();
	}

	final void enterHomeActivity() {
		startActivity(new Intent(SplashActivity.this, MainActivity.class));
		finish();
	}

	/**
	 * 进入登录页
	 */
	final void enterLoginActivity() {
		startActivity(new Intent(SplashActivity.this, MonitorLoginActivity.class));
		finish();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

		// 判断应用是否是首次运行
		boolean isInit = PreferencesUtil.isLoadGuidePage();
		if (!isInit) {// 如果是首次运行则进入引导页
			// Removes the delayed message 0 posted in onCreate, so it is not handled after the
			// guide screen has started.
			handler.removeMessages(0);
			enterGuideActivity();
		} else {

			judgeNet();
		}

	}

	/**
	 * 判断登录历史
	 */
	final void judgeLoginHistory() {
		String userName = PreferencesUtil.getUserName();
		String userPassword = PreferencesUtil.getUserPassword();
		// Login runs only when both the stored name and password are non-empty; otherwise nothing
		// happens here.
		if (!"".equals(userName) && !"".equals(userPassword)) {
			loginNet(userName, userPassword);
		}
	}

	/**
	 * 判断网络，有网络则检查更新；无网络则提示
	 */
	private void judgeNet() {

		// With no network only a toast is shown and no further step is taken from here.
		if (!NetUtil.isConnected(AppContext.getAppContext())) {
			ToastUtil.showShort("网络未连接");
		} else {
			judgeUpdateApp();
		}

	}

	/**
	 * 判断App版本
	 */
	private void judgeUpdateApp() {
		// The installed version name is stored in mVersionName before the server version is
		// requested.
		mVersionName = AppUtil.getVersionName(AppContext.getAppContext());
		getNetAppVersionName();
	}


	/**
	 * 联网登录
	 */
	private void loginNet(String userName, String userPassword) {

		// Relative path; the reply goes to LoginCallback.
		OkHttpUtils.post().url("register/login.jspx")
				.addParams("loginname", userName)
				.addParams("password", userPassword)
				.build()
				.execute(new LoginCallback(this));

	}

	/**
	 * 判断更新改应用
	 */
	public void getNetAppVersionName() {
		OkHttpUtils.get()
				.buildByUrl(this.getResources().getString(R.string.const_url_android_version_code))
				.execute(new UpdateCheckCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_splash);

		// Posted before initData, so that initData can cancel it on first run.
		handler.sendEmptyMessageDelayed(0, 2000);

		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {


			finish();


			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
