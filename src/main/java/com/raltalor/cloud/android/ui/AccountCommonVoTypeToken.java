/*
 * Subclassing Gson's TypeToken with CommonVO fixed captures that type, so getType() can drive
 * fromJson for AccountActivity.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

class AccountCommonVoTypeToken extends TypeToken<CommonVO> {
    final AccountActivity activity;

    AccountCommonVoTypeToken(AccountActivity activity) {
        this.activity = activity;
    }
}
