/*
 * Collects a URL and form parameters, then turns them into a POST RequestCall, either as a
 * URL-encoded form or as multipart with file parts. Every build method funnels through call, which
 * resolves the URL and adds the Cookie header when one is given.
 */
package com.raltalor.cloud.android.okhttp.builder;

import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 表单 POST 请求；带 cookie 的请求把它放在 Cookie 头中，带文件的请求以 multipart 发送
 */
public class PostFormBuilder {

	private String url;
	/**
	 * LinkedHashMap keeps insertion order in the body; adding the same key again replaces its
	 * value instead of sending a second field.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public PostFormBuilder url(String url) {
		this.url = url;
		return this;
	}

	public PostFormBuilder addParams(String key, String value) {
		params.put(key, value);
		return this;
	}

	public RequestCall build() {
		return call(null, formBody());
	}

	public RequestCall buildWithHeader(String cookie) {
		return call(cookie, formBody());
	}

	public RequestCall buildByUrlWithHeaderAndFiles(String cookie, List<FileInput> files) {
		MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (Map.Entry<String, String> param : params.entrySet()) {
			body.addFormDataPart(param.getKey(), param.getValue());
		}
		// Parameters are added before files, so the form fields come first in the multipart body.
		for (FileInput input : files) {
			// The content type is guessed from the file name's extension, e.g. photo.jpg gives
			// image/jpeg; an unknown extension falls back to application/octet-stream.
			String type = URLConnection.guessContentTypeFromName(input.filename);
			MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
			body.addFormDataPart(input.key, input.filename, RequestBody.create(mediaType, input.file));
		}
		return call(cookie, body.build());
	}

	private RequestBody formBody() {
		FormBody.Builder body = new FormBody.Builder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			body.add(param.getKey(), param.getValue());
		}
		return body.build();
	}

	private RequestCall call(String cookie, RequestBody body) {
		// url must be set first: resolveUrl calls startsWith on it and throws on null.
		Request.Builder request = new Request.Builder().url(OkHttpUtils.resolveUrl(url)).post(body);
		// A null cookie sends no Cookie header, which is the only difference between build and
		// buildWithHeader.
		if (cookie != null) {
			request.header("Cookie", cookie);
		}
		return new RequestCall(request.build());
	}

	/** 上传的文件：表单字段名、文件名、文件 */
	public static class FileInput {
		/**
		 * Public fields are set once by the constructor and read directly when the multipart parts
		 * are built.
		 */
		public String key;
		public String filename;
		public File file;

		public FileInput(String key, String filename, File file) {
			this.key = key;
			this.filename = filename;
			this.file = file;
		}
	}
}
