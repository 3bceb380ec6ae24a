/*
 * Captures OrgQueryVO as a Gson TypeToken; subclassing keeps the generic type available at runtime
 * for fromJson.
 */
package com.raltalor.cloud.android.ui;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.OrgQueryVO;

/**
 * 飞防队查询结果转换参数
 */
class JoinTeamOrgQueryType extends TypeToken<OrgQueryVO> {
    final /* synthetic */ JoinTeamActivity activity;

    JoinTeamOrgQueryType(JoinTeamActivity this$0) {
        this.activity = this$0;
    }
}
