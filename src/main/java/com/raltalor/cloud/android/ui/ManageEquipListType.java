/*
 * Captures EquipListVO as a Gson TypeToken; subclassing keeps the generic type available at
 * runtime for fromJson.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.EquipListVO;

/**
 * 请求设备列表转换参数
 */
class ManageEquipListType extends TypeToken<EquipListVO> {
    final /* synthetic */ ManageEquipActivity activity;

    ManageEquipListType(ManageEquipActivity this$0) {
        this.activity = this$0;
    }
}
