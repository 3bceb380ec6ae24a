/*
 * Routes clicks on the agreement screen. The back view closes the activity. Each of the two
 * agreement rows opens NewsDetailActivity with a title and a page address, passed as serializable
 * extras under "htmlTitle" and "htmlUrl". Any other view id is ignored.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;

class UserAgreementClickListener implements View.OnClickListener {
    final UserAgreementActivity activity;

    UserAgreementClickListener(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_back:
                activity.finish();
                break;
            // Braces scope the intent, bundle and strings to this case, so the next case can
            // declare the same names.
            case R.id.agreement_user_layout: {
                Intent intent = new Intent(activity.mContext, NewsDetailActivity.class);
                Bundle bundle = new Bundle();
                String htmlTitle = "示例云用户协议";
                String htmlUrl = "http://docs.example/user-agreement";
                bundle.putSerializable("htmlTitle", htmlTitle);
                bundle.putSerializable("htmlUrl", htmlUrl);
                // putExtras adds the bundle's entries to the intent's extras, so the detail screen
                // reads them back under the same two keys.
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }
            case R.id.agreement_fly_layout: {
                Intent intent = new Intent(activity.mContext, NewsDetailActivity.class);
                Bundle bundle = new Bundle();
                String htmlTitle = "示例云飞防组织合作协议";
                String htmlUrl = "http://docs.example/cooperation-agreement";
                bundle.putSerializable("htmlTitle", htmlTitle);
                bundle.putSerializable("htmlUrl", htmlUrl);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            }

            default:
                break;
        }

    }

}
