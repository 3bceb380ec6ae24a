/*
 * Captures FlyerInfoListVo as a Gson TypeToken; subclassing is what lets TypeToken read its type
 * argument at runtime.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;

class FlyerInfoListTypeToken extends TypeToken<FlyerInfoListVo> {
	final ManageFlyerActivity activity;

	FlyerInfoListTypeToken(ManageFlyerActivity activity) {
		super();
		this.activity = activity;
	}
}
