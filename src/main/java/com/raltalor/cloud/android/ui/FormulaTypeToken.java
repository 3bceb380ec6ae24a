/*
 * Gives gson the FormulaInfoVo type to parse into; the token itself never reads the stored
 * activity reference.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.FormulaInfoVo;

class FormulaTypeToken extends TypeToken<FormulaInfoVo> {
    final OrderDetailViewFormulationActivity activity;

    FormulaTypeToken(OrderDetailViewFormulationActivity orderDetailViewFormulationActivity) {
        this.activity = orderDetailViewFormulationActivity;
    }
}
