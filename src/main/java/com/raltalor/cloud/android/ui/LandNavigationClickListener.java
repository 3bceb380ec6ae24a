/*
 * Handles the choice made in the navigation popup of OrderDetailViewLandsActivity. It closes the
 * popup and computes the centre of the plot at the tagged position. It then converts that point
 * with GpsCorrect and launches one of two external navigation apps with the latitude, the
 * longitude and the plot's position text.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;

import com.raltalor.cloud.android.model.GeoLandList;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.util.MeasureUtil;
import com.raltalor.cloud.android.widget.GpsCorrect;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;

class LandNavigationClickListener implements View.OnClickListener {
    final OrderDetailViewLandsActivity activity;

    LandNavigationClickListener(OrderDetailViewLandsActivity orderDetailViewLandsActivity) {
        this.activity = orderDetailViewLandsActivity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed and its reference cleared first, so a later createPopupWindow
        // starts fresh.
        if (this.activity.mPopupWindow != null) {
            this.activity.mPopupWindow.dismiss();
            this.activity.mPopupWindow = null;
        }
        int position = ((Integer) v.getTag()).intValue();
        IGeoPoint jumpPoint = MeasureUtil.CalculationCenterPoint(((GeoLandList) this.activity.list.get(position)).getPointList());
        double[] ll = new double[]{0.0d, 0.0d};
        // transform writes the converted latitude into ll[0] and the longitude into ll[1]; the
        // zeros are only starting values.
        GpsCorrect.transform(jumpPoint.getLatitude(), jumpPoint.getLongitude(), ll);
        jumpPoint = new GeoPoint(ll[0], ll[1]);
        switch (v.getId()) {
            // Both ids read list and plotList at the same position, so the two lists must stay in
            // the same order.
            case 2131690238:
                this.activity.setUpBaiduAPPByMine(String.valueOf(jumpPoint.getLatitude()), String.valueOf(jumpPoint.getLongitude()), ((LandInfo) this.activity.plotList.get(position)).getPlotPosition());
                return;
            case 2131690240:
                this.activity.setUpGaodeAppByMine(String.valueOf(jumpPoint.getLatitude()), String.valueOf(jumpPoint.getLongitude()), ((LandInfo) this.activity.plotList.get(position)).getPlotPosition());
                return;
            default:
                return;
        }
    }
}
