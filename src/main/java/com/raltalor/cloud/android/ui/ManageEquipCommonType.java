/*
 * Captures CommonVO as a Gson TypeToken; subclassing keeps the generic type available at runtime
 * for fromJson.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 别名编辑、喷幅编辑结果类型转换
 */
class ManageEquipCommonType extends TypeToken<CommonVO> {
    final /* synthetic */ ManageEquipActivity activity;

    ManageEquipCommonType(ManageEquipActivity this$0) {
        this.activity = this$0;
    }
}
