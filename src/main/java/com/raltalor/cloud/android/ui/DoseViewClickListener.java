/*
 * Routes clicks on OrderDetailViewDoseActivity by view id. One numeric id dials the phone of a
 * dose row, another opens a pesticide detail page in NewsDetailActivity, and the back view
 * finishes the activity. The views must carry tags beforehand: an Integer row index for the phone
 * case and a url String for the detail case.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

class DoseViewClickListener implements View.OnClickListener {
    final OrderDetailViewDoseActivity activity;

    DoseViewClickListener(OrderDetailViewDoseActivity orderDetailViewDoseActivity) {
        this.activity = orderDetailViewDoseActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case 2131689976:
                // The tag must be an Integer row index into the activity's doseBeanList.
                int index = ((Integer) v.getTag()).intValue();
                String phone = this.activity.doseBeanList.get(index).getPhone();
                if (phone != null && !"".equals(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in. A null or empty
                    // phone skips this and falls through to the toast.
                    intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + phone));
                    this.activity.startActivity(intent);
                    return;
                }
                ToastUtil.showShort("未获取到农药商电话，请与平台联系");
                return;
            case 2131689989:
                String url = (String) v.getTag();
                // This view's tag holds the detail page url. A null or empty url shows a toast
                // instead of opening the page.
                if (url == null || "".equals(url)) {
                    ToastUtil.showShort("暂无法查看农药详情");
                    return;
                }
                intent = new Intent(this.activity.mContext, NewsDetailActivity.class);
                Bundle bundlePesticides = new Bundle();
                // The page title and url go to NewsDetailActivity as the htmlTitle and htmlUrl
                // extras.
                bundlePesticides.putSerializable("htmlTitle", "农药详情");
                bundlePesticides.putSerializable("htmlUrl", url);
                intent.putExtras(bundlePesticides);
                this.activity.startActivity(intent);
                return;
            case R.id.activity_back:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
