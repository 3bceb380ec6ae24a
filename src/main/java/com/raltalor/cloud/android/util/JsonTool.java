/*
 * Parses JSON text into an instance of the given class with one shared Gson.
 */
package com.raltalor.cloud.android.util;

import com.google.gson.Gson;

/**
 * 功能描述 : JSON字符串解析为对象
 */
public class JsonTool {
	private static Gson gson = new Gson();

	public static Object parseObjFromStr(Class<?> cls, String json) {
		return gson.fromJson(json, cls);
	}
}
