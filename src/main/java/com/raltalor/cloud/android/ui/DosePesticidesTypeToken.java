/*
 * Gives gson the DosePesticidesListVo type to parse into; the token itself never reads the stored
 * activity reference.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.DosePesticidesListVo;

class DosePesticidesTypeToken extends TypeToken<DosePesticidesListVo> {
    final OrderDetailViewDoseActivity activity;

    DosePesticidesTypeToken(OrderDetailViewDoseActivity orderDetailViewDoseActivity) {
        this.activity = orderDetailViewDoseActivity;
    }
}
