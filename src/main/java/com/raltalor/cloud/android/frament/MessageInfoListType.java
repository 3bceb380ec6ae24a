/*
 * Subclasses Gson's TypeToken to capture MessageInfoListVO, so that getType() can drive JSON
 * parsing of message-list replies.
 */
package com.raltalor.cloud.android.frament;

import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.vo.MessageInfoListVO;

class MessageInfoListType extends TypeToken<MessageInfoListVO> {
    MessageInfoListType(final HomePageFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    final HomePageFragment homeFragment;

}
