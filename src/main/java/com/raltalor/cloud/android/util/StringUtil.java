/*
 * Small static helpers that check user input (blank text, an 11-digit mobile number, a minimum
 * password length) and format a number of seconds as a clock string.
 */
package com.raltalor.cloud.android.util;

/**
 * 功能描述 : 字符串校验与格式化
 */
public class StringUtil {

	/**
	 * 字符串为null或只含空白字符
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/**
	 * 是否为大陆11位手机号: 1开头, 第二位3-9
	 */
	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && mobiles.matches("^1[3-9]\\d{9}$");
	}

	/**
	 * 密码至少6位
	 */
	public static boolean isPassWord(String password) {
		return password != null && password.length() >= 6;
	}

	/**
	 * 秒数转为 HH:mm:ss
	 */
	public static String secToTime(int time) {
		// For example, 3725 seconds gives hour 1, minute 125 / 60 = 2 and second 5, shown as
		// "01:02:05". Hours do not wrap, so 90000 gives "25:00:00".
		int hour = time / 3600;
		int minute = time % 3600 / 60;
		int second = time % 60;
		return String.format("%02d:%02d:%02d", hour, minute, second);
	}
}
