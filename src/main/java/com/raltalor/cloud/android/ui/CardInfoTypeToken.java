/*
 * Gson TypeToken subclass whose getType() yields CardInfoVO; the AccountActivity it is given is
 * only stored.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CardInfoVO;

class CardInfoTypeToken extends TypeToken<CardInfoVO> {
    final AccountActivity activity;
    CardInfoTypeToken(AccountActivity activity) {
        super();
        this.activity = activity;
    }
}
