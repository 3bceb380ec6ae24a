/*
 * Handles clicks on OrderDetailViewFormulationActivity. The back view finishes it, the formulation
 * detail layout opens the url held in its tag in NewsDetailActivity, and other ids are ignored.
 */
package com.raltalor.cloud.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;

class FormulaViewClickListener implements View.OnClickListener {
    final OrderDetailViewFormulationActivity activity;

    FormulaViewClickListener(OrderDetailViewFormulationActivity orderDetailViewFormulationActivity) {
        this.activity = orderDetailViewFormulationActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.activity_back:
                this.activity.finish();
                return;
            case R.id.view_formulation_detail_layout:
                String url = (String) v.getTag();
                // The detail layout must carry its url as a String tag; a null or empty url shows
                // a toast instead.
                if (url == null || "".equals(url)) {
                    ToastUtil.showShort("暂无法查看农药详情");
                    return;
                }
                intent = new Intent(this.activity.mContext, NewsDetailActivity.class);
                Bundle bundlePesticides = new Bundle();
                // Uses the same htmlTitle and htmlUrl extras, with the same title, as the dose
                // screen's pesticide detail.
                bundlePesticides.putSerializable("htmlTitle", "农药详情");
                bundlePesticides.putSerializable("htmlUrl", url);
                intent.putExtras(bundlePesticides);
                this.activity.startActivity(intent);
                return;
            default:
                return;
        }
    }
}
