/*
 * Handles the map controls and the collapsible detail panel of OrderDetailViewLandsActivity: zoom
 * in, zoom out, toggling the panel, and closing the screen through one numeric id.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;

class LandViewClickListener implements View.OnClickListener {
    final OrderDetailViewLandsActivity activity;

    LandViewClickListener(OrderDetailViewLandsActivity orderDetailViewLandsActivity) {
        this.activity = orderDetailViewLandsActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.map_zoomin:
                this.activity.mController.zoomIn();
                return;
            case R.id.map_zoomout:
                this.activity.mController.zoomOut();
                return;
            case R.id.order_detail_up_down_layout:
                // 0 is View.VISIBLE, so a shown panel is hidden and a hidden or gone one is shown.
                // Each branch also swaps the arrow drawable.
                if (this.activity.order_detail_text_layout.getVisibility() == 0) {
                    this.activity.order_detail_text_layout.setVisibility(View.GONE);
                    // Hiding plays downAnimation after the visibility change, and showing plays
                    // upAnimation in the same order.
                    this.activity.order_detail_text_layout.startAnimation(this.activity.downAnimation);
                    this.activity.order_detail_up_down_image.setImageDrawable(this.activity.getResources().getDrawable(2130837846));
                    return;
                }
                this.activity.order_detail_text_layout.setVisibility(View.VISIBLE);
                this.activity.order_detail_text_layout.startAnimation(this.activity.upAnimation);
                this.activity.order_detail_up_down_image.setImageDrawable(this.activity.getResources().getDrawable(2130837691));
                return;
            case 2131689996:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
