/*
 * Captures CommonVO as a Gson TypeToken; the anonymous-style subclass keeps the generic type
 * available at runtime for fromJson.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.CommonVO;

/**
 * 加入飞防队提交结果转换参数
 */
class JoinTeamCommonType extends TypeToken<CommonVO> {
    final /* synthetic */ JoinTeamActivity activity;

    JoinTeamCommonType(JoinTeamActivity this$0) {
        this.activity = this$0;
    }
}
