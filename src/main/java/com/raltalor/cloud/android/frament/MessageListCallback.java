/*
 * Receives the home page's message-list HTTP reply and hides the loading dialog on both success
 * and error. A non-null body is parsed into the fragment's messageInfoListVO, using the fragment's
 * Gson and type. The parsed data list is then bound to message_listview through a new
 * MessageListAdapter, with the divider removed.
 */
package com.raltalor.cloud.android.frament;

import com.raltalor.cloud.android.adapter.MessageListAdapter;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;

import okhttp3.Call;

class MessageListCallback extends StringCallback {
    MessageListCallback(final HomePageFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        homeFragment.loadingDialog.hide();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleMessageResponse((String) response, id);

    }

    public void handleMessageResponse(String response, int id) {
        homeFragment.loadingDialog.hide();
        if (response != null) {
            // The parsed value overwrites the fragment's field even when the list is not shown
            // afterwards.
            homeFragment.messageInfoListVO = homeFragment.gson.fromJson(response.toString(), homeFragment.type);
            if (homeFragment.messageInfoListVO != null) {
                // The list is shown only when the result code is not "0". A "0" code leaves the
                // list view as it was.
                if (!homeFragment.messageInfoListVO.getResCode().equals("0")) {
                    homeFragment.mMessageInfoList = homeFragment.messageInfoListVO.getResult().getDatas();
                    homeFragment.message_listview.setAdapter(new MessageListAdapter(homeFragment.activity, homeFragment.mMessageInfoList));
                    homeFragment.message_listview.setDivider(null);
                }
            }
        }
    }

    final HomePageFragment homeFragment;
}
