/*
 * Captures CommonVO as a Gson TypeToken; subclassing is what lets TypeToken read its type argument
 * at runtime.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class FlyerCommonTypeToken extends TypeToken<CommonVO> {
	final ManageFlyerActivity activity;

	FlyerCommonTypeToken(ManageFlyerActivity activity) {
		super();
		this.activity = activity;
	}
}
