/*
 * Handles taps on rows of the land list in OrderDetailViewLandsActivity, using the Integer
 * position tag that LandListAdapter sets on each clickable area.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.GeoLandList;
import com.raltalor.cloud.android.util.MeasureUtil;

import org.osmdroid.api.IGeoPoint;

class LandItemClickListener implements View.OnClickListener {
    final OrderDetailViewLandsActivity activity;

    LandItemClickListener(OrderDetailViewLandsActivity orderDetailViewLandsActivity) {
        this.activity = orderDetailViewLandsActivity;
    }

    @Override
    public void onClick(View v) {
        // The tag is read before the switch, so every view routed here needs an Integer tag, even
        // ids that fall to default.
        int pos = ((Integer) v.getTag()).intValue();
        IGeoPoint centorPoint;
        switch (v.getId()) {
            case R.id.land_item_layout:
                // A row tap recentres the map on the point MeasureUtil computes from that plot's
                // point list. The navigation button opens the popup for the same position instead.
                centorPoint = MeasureUtil.CalculationCenterPoint(((GeoLandList) this.activity.list.get(pos)).getPointList());
                this.activity.mController.animateTo(centorPoint);
                return;
            case R.id.navigation_go_layout:
                this.activity.createPopupWindow(pos);
                return;
            default:
                return;
        }
    }
}
