package com.raltalor.cloud.android.util;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.model.UserInfo;

/**
 * Gson type of the stored UserInfo.
 */
class UserInfoTypeToken extends TypeToken<UserInfo> {
}
