/*
 * Static wrappers around Android SharedPreferences that persist login values, a guide-page flag, a
 * cookie and a Gson-serialised UserInfo, each in its own preferences file named by a string
 * resource. Every static method reads the shared static mContext, so getInstance or init must run
 * first, or mContext is null and the call throws. Writers use commit, which writes synchronously;
 * readers fall back to string resources when a key was never written.
 */
package com.raltalor.cloud.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.init.InitManager;
import com.raltalor.cloud.android.model.UserInfo;

import java.lang.reflect.Type;

/**
 * 功能描述 : 保存用户信息和数据
 */
public class PreferencesUtil {
	/**
	 * Lazily created singleton; its context lives in the static mContext shared by every method.
	 */
	private static PreferencesUtil mPreferencesUtil = null;
	private static Context mContext = null;
	/**
	 * Built once at class load; this Gson has no custom adapters, so null string fields in stored
	 * JSON read back as null, not "".
	 */
	private static Type type = new UserInfoTypeToken().getType();
	private static Gson gson = new Gson();

	private PreferencesUtil(Context mContext) {
		PreferencesUtil.mContext = mContext;
	}

	/**
	 * Double-checked creation locking on InitManager.class; only the first caller's context is
	 * stored, and later callers' contexts are ignored unless init replaces it.
	 */
	public static PreferencesUtil getInstance(Context context) {
		if (mPreferencesUtil == null) {
			synchronized (InitManager.class) {
				if (mPreferencesUtil == null) {
					mPreferencesUtil = new PreferencesUtil(context);
				}
			}
		}
		return mPreferencesUtil;
	}

	/**
	 * 功能描述 : 初始化记录当前的内容
	 * 
	 * @param mContext
	 */
	public static void init(final Context mContext) {
		// Replaces the shared context without creating the instance; the static methods work after
		// either call.
		PreferencesUtil.mContext = mContext;
	}

	/**
	 * <p>
	 * 记录当前引导页已经显示
	 */
	public final static void saveLoadGuidPageStatus() {
		SharedPreferences city_sharedPreferences_on = mContext.getSharedPreferences(mContext
				.getResources().getString(R.string.app_guide_load_status_preference_name),
				Context.MODE_PRIVATE);
		SharedPreferences.Editor city_editor_on = city_sharedPreferences_on.edit();
		city_editor_on.putString("GuideLoadStatus", "true");
		city_editor_on.commit();
	}

	/**
	 * <p>
	 * 返回当前引导页是否已经显示
	 */
	public final static boolean isLoadGuidePage() {
		boolean isLoadGuidePage = false;
		SharedPreferences city_sharedPreferences_on = mContext.getSharedPreferences(mContext
				.getResources().getString(R.string.app_guide_load_status_preference_name),
				Context.MODE_PRIVATE);
		// Until saveLoadGuidPageStatus has run the resource default is used, and only the exact
		// text "true" makes the result true.
		String tag = city_sharedPreferences_on.getString("GuideLoadStatus",
				mContext.getResources().getString(R.string.app_guide_load_status_remember_false));
		if (tag.equals("true")) {
			isLoadGuidePage = true;
		}
		return isLoadGuidePage;
	}

	/**
	 * <p>
	 * 存储用户的信息记录
	 * 
	 * @param userName : 用户名
	 * @param userPassword：用户密码
	 */
	public final static void rememberUserNameAndPassword(final String userName,
			final String userPassword) {
		// Name and password go to two separate preference files under different keys, each
		// committed on its own. A null argument removes that key, so the getters then return their
		// resource defaults.
		SharedPreferences userInfoForName = mContext.getSharedPreferences(mContext.getResources()
				.getString(R.string.app_monitor_login_page_remember_username_preference_name),
				Context.MODE_PRIVATE);
		SharedPreferences userInfoForPassword = mContext.getSharedPreferences(mContext
				.getResources().getString(R.string.app_monitor_login_page_remember_password_preference_name),
				Context.MODE_PRIVATE);
		SharedPreferences.Editor userInfoForName_Editor = userInfoForName.edit();
		SharedPreferences.Editor userInfoForPassword_Editor = userInfoForPassword.edit();
		userInfoForName_Editor.putString("monitor_login_page_remember_username",
				userName);
		userInfoForPassword_Editor.putString("monitor_login_page_remember_password",
				userPassword);
		userInfoForName_Editor.commit();
		userInfoForPassword_Editor.commit();
	}

	/**
	 * <p>
	 * 功能描述 :返回记住的用户名
	 * 
	 * @return
	 */
	public final static String getUserName() {
		SharedPreferences userInfoForName = mContext.getSharedPreferences(mContext.getResources()
				.getString(R.string.app_monitor_login_page_remember_username_preference_name),
				Context.MODE_PRIVATE);
		String userName = userInfoForName.getString("monitor_login_page_remember_username",
				mContext.getResources().getString(R.string.app_monitor_login_page_remember_username));
		return userName;
	}

	/**
	 * <p>
	 * 功能描述 :用户已经登录,返回密码
	 * 
	 * @return
	 */
	public final static String getUserPassword() {
		SharedPreferences userInfoForName = mContext.getSharedPreferences(mContext.getResources()
				.getString(R.string.app_monitor_login_page_remember_password_preference_name),
				Context.MODE_PRIVATE);
		String userPassword = userInfoForName
				.getString("monitor_login_page_remember_password",
						mContext.getResources().getString(R.string.app_monitor_login_page_remember_username));
		return userPassword;
	}

	/**
	 * <p>
	 * 功能描述 :用户已经登录,返回用户角色
	 * 
	 * @return
	 */
	public final static String getUserRoles() {
		SharedPreferences userInfoForRoles = mContext.getSharedPreferences(mContext.getResources()
				.getString(R.string.app_monitor_user_roles_remember_preference_name),
				Context.MODE_PRIVATE);
		String userRoles = userInfoForRoles.getString("user_roles",
				mContext.getResources().getString(R.string.app_monitor_user_roles));
		
		return userRoles;
	}

	/**
	 * <p>
	 * 功能描述 :用户已经登录,返回用户cookie
	 * 
	 * @return
	 */
	public final static String getUserCookie() {
		// Reads the same file and key that addUserCookie writes, with a resource default when none
		// was saved.
		SharedPreferences userInfoForRoles = mContext.getSharedPreferences(mContext.getResources()
				.getString(R.string.app_monitor_user_cookie_remember_preference_name),
				Context.MODE_PRIVATE);
		String userCookie = userInfoForRoles.getString("user_cookie",
				mContext.getResources().getString(R.string.app_monitor_user_cookie));
		return userCookie;
	}

	/**
	 * <p>
	 * 功能描述 :保存用户cookie
	 * 
	 * @param val
	 */
	public final static void addUserCookie(final String val) {

		SharedPreferences userInfoForRoles = mContext.getSharedPreferences(mContext.getResources()
				.getString(R.string.app_monitor_user_cookie_remember_preference_name),
				Context.MODE_PRIVATE);
		SharedPreferences.Editor userInfoForRoles_Editor = userInfoForRoles.edit();
		userInfoForRoles_Editor.putString("user_cookie", val);
		userInfoForRoles_Editor.commit();
	}

	/**
	 * 使用Gson将对象序列化保存为用户信息，对象为空时保存空字符串
	 * 
	 * @param object
	 */
	public static void seveUserBeanByFastJson(Object object) {
		// Mode 0 is MODE_PRIVATE; a null object is stored as "" so that getUserInfoBean later
		// returns null.
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getResources()
				.getString(R.string.app_monitor_user_info_remember_preference_name), 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (object != null) {
			editor.putString("userInfo", gson.toJson(object)).commit();
		} else {
			editor.putString("userInfo", "").commit();
		}
	}

	/**
	 * 使用Gson获取用户信息
	 * 
	 * @return
	 */
	public final static UserInfo getUserInfoBean() {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext
				.getResources().getString(R.string.app_monitor_user_info_remember_preference_name),
				Context.MODE_PRIVATE);
		// Never-saved or cleared data gives "", which Gson parses to null, so callers get a null
		// UserInfo; malformed JSON makes fromJson throw JsonSyntaxException.
		String userInfo = sharedPreferences.getString("userInfo", "");
		UserInfo userInfo1 = gson.fromJson(userInfo.toString(), type);
		return userInfo1;
	}

}
