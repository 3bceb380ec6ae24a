/*
 * Shows a login form for account and password, fills it from stored values and posts the
 * credentials to the login endpoint under a loading dialog. The success or failure of the request
 * is handled by MonitorLoginCallback, which gets this activity and both credentials. Clicks and
 * text changes are handled by MonitorLoginClickListener, MonitorLoginUserNameWatcher and
 * PasswordWatcher, each built with this activity, and isAllowLogin and loginServer are non-private
 * so such classes in this package can call them. Permissions are requested in onCreate and again
 * in onRestart, and each result goes back to PermissionUtils with the same grant listener.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PermissionUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.util.StringUtil;
import com.raltalor.cloud.android.vo.MonitorLoginResponseVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;

public class MonitorLoginActivity extends Activity{

	/** 布局加载器 */
	protected LayoutInflater mInflater;
	/** Loading对话框 */
	LoadingProgressDialog loadingDialog;
	/**  Cookie内容*/
	String cookieval = "";
	/**  SessionID内容 */
	String sessionid = "";
	/**  登陆返回内容 */
	MonitorLoginResponseVo loginResponseVo;
	Gson gson = new Gson();
	/**
	 * The type token is built during construction with this activity, before onCreate runs, and
	 * gives the Gson target type for the login response.
	 */
	Type type = new MonitorLoginResponseTypeToken(this).getType();
	/** 上下文 */
	Context mContext;
	/** 用户名 输入框*/
	EditText activity_monitor_login_user_name_edit_text;
	/** 用户名 清空按钮*/
	ImageView activity_monitor_login_user_name_clean;
	/** 密码 输入框*/
	EditText activity_monitor_login_user_password_edit_text;
	/** 密码 清空按钮*/
	ImageView activity_monitor_login_user_password_clean;
	/** 忘记密码 按钮*/
	private TextView activity_monitor_login_forget_password;
	/** 登陆 发送按钮*/
	private Button activity_monitor_login_send_button;
	/**  注册 按钮*/
	private TextView activity_login_register;
	/** 权限申请结果回调 */
	private PermissionUtils.PermissionGrant mPermissionGrant = new MonitorLoginPermissionListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_login);
		// Kept for subclasses or helpers; nothing in this class inflates with it.
		mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The dialog has to exist before loginServer runs, because loginServer shows and closes it
		// without a null check.
		if(loadingDialog == null) {
			loadingDialog = new LoadingProgressDialog(MonitorLoginActivity.this);
		}
		// The application context is used for the validation toasts, so they do not hold a
		// reference to this activity.
		mContext = getApplicationContext();
		// 申请所需权限
		PermissionUtils.requestMultiPermissions(MonitorLoginActivity.this, mPermissionGrant);
		// initViews must run before initUserData, because initUserData writes into the edit texts
		// it looks up. The text set there also fires the watchers attached in initViews.
		initViews();
		initUserData();
	}

	/** 初始化 组件信息 **/
	private void initViews() {
		//用户名 输入框
		activity_monitor_login_user_name_edit_text = (EditText)findViewById(R.id.activity_monitor_login_user_name_edit_text);
		//密码 输入框
        activity_monitor_login_user_password_edit_text = (EditText)findViewById(R.id.activity_monitor_login_user_password_edit_text);
		//用户名 清空按钮
        activity_monitor_login_user_name_clean = (ImageView)findViewById(R.id.activity_monitor_login_user_name_clean);
        //密码 清空按钮
        activity_monitor_login_user_password_clean = (ImageView)findViewById(R.id.activity_monitor_login_user_password_clean);
        //忘记密码 按钮
        activity_monitor_login_forget_password = (TextView)findViewById(R.id.activity_monitor_login_forget_password);
        //忘记密码 按钮，设置获取点击速键
        activity_monitor_login_forget_password.setOnClickListener(LoginClickListener);
        //登陆 按钮
        activity_monitor_login_send_button = (Button)findViewById(R.id.activity_monitor_login_send_button);
        //登陆 按钮，设置获取点击速键
        activity_monitor_login_send_button.setOnClickListener(LoginClickListener);
        //注册 按钮
        activity_login_register = (TextView)findViewById(R.id.activity_login_register);
        //注册 按钮，设置获取点击速键
        activity_login_register.setOnClickListener(LoginClickListener);
        //用户名 输入框，增加 用户名 监听器
        activity_monitor_login_user_name_edit_text.addTextChangedListener(new MonitorLoginUserNameWatcher(this));
        //密码 输入框，增加 密码 监听器
        activity_monitor_login_user_password_edit_text.addTextChangedListener(new PasswordWatcher(this));
		//用户名 清空按钮，设置获取点击速键
        activity_monitor_login_user_name_clean.setOnClickListener(LoginClickListener);
        //密码 清空按钮，设置获取点击速键
        activity_monitor_login_user_password_clean.setOnClickListener(LoginClickListener);
	}

	/** 初始化 账户信息 **/
	private void initUserData() {
		String username = PreferencesUtil.getUserName();
		String password = PreferencesUtil.getUserPassword();
		// Only a non-empty stored value is written, so an empty value leaves the field as the
		// layout defines it.
		if(!"".equals(username)) {
			activity_monitor_login_user_name_edit_text.setText(username);
		}
		if(!"".equals(password)) {
			activity_monitor_login_user_password_edit_text.setText(password);
		}
	}

	/** 是否允许登陆 **/
	final boolean isAllowLogin() {
		// The text is trimmed before the blank test, so an input of only spaces is rejected. The
		// account is checked first, so at most one toast appears: with both fields empty, only
		// "请输入账号" is shown.
		if(StringUtil.isBlank(activity_monitor_login_user_name_edit_text.getText().toString().trim())) {
			Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
			return false;
		} else if(StringUtil.isBlank(activity_monitor_login_user_password_edit_text.getText().toString().trim())){
			Toast.makeText(mContext, "请输入密码", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/** 向服务器发送登录数据 **/
	final void loginServer(String loginName, String loginPassword) {
		if (NetworkManager.isNetworkConnected()) {
			// A relative path; this method adds no host to it.
			String url = "register/login.jspx";
			// Clearing the previous response keeps a stale result from an earlier attempt from
			// being read while this request is pending.
			loginResponseVo = null;
			// The dialog stays open until something else closes it; this method does not close it
			// on the request path.
			loadingDialog.show("登录中...");
			OkHttpUtils.post()
						.url(url)
						.addParams("loginname",loginName)
						.addParams("password",loginPassword)
						.build()
						.execute(new MonitorLoginCallback(this,loginName,loginPassword));
		} else {
			// The offline branch closes the dialog in case an earlier attempt left it showing,
			// then explains why nothing was sent.
			loadingDialog.close();
			ToastUtil.showShort("未连接网络,无法登陆！");
		}
	}

	/** 用户登陆点击 监听 **/
	private View.OnClickListener LoginClickListener = new MonitorLoginClickListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes on the press itself and returns true, so the default back handling does
		// not run a second time.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// onResume是每次获得焦点都会执行的
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Results are routed through the same mPermissionGrant that made the request, so a grant
		// or denial reaches one listener.
		PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
	}

	@Override
	protected void onRestart() {
		// Permissions may have been revoked while the activity was stopped, so they are checked
		// again on return.
		super.onRestart();
		// onRestart会先于onResume，所以这里要先判断有没有权限
		PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
	}
	
}
