/*
 * Scan view used by the scan layout; both constructors only pass context and XML attributes to
 * QRCodeView, which does the scanning.
 */
package com.raltalor.cloud.android.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * 扫码控件（布局 activity_scan 中的 zbarview），扫描与识别由 QRCodeView 完成
 * 
 */
public class ZBarView extends QRCodeView {

	public ZBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZBarView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
