/*
 * Click handler for the news detail page. Only the back button id is handled, and it closes the
 * page with finish.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class NewsDetailClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    NewsDetailClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_news_detail_back:
                activity.finish();
                break;
        }
    }
}
