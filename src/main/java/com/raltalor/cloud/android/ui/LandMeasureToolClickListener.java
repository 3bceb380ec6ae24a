/*
 * Dispatches the land measuring screen's buttons by view id. Enclosure editing is driven by the
 * activity's mEnclosure flag and currentGPList. Entering the mode shows the editing buttons.
 * Points can then be added from the current location, cleared, or removed last-first. Leaving the
 * mode clears the points, removes the enclosure overlay and hides the buttons. Every list change
 * is followed by showEnclosureMarker so the markers match the list. Other ids recentre on the
 * user's location, swap between two tile sources, and zoom.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.Toast;

import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

class LandMeasureToolClickListener implements View.OnClickListener {
    final /* synthetic */ LandMeasureToolActivity activity;

    LandMeasureToolClickListener(LandMeasureToolActivity this$0) {
        this.activity = this$0;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case 2131689717:
                this.activity.finish();
                return;
            case 2131689718:
                LandMeasureToolActivity landMeasureToolActivity = this.activity;
                // The flag is toggled on each click, but only the switched-on branch changes
                // button visibility.
                boolean z = !this.activity.mEnclosure;
                landMeasureToolActivity.mEnclosure = z;
                if (this.activity.mEnclosure) {
                    this.activity.activity_monitor_enclosure.setVisibility(View.GONE);
                    this.activity.activity_monitor_mesasure_back.setVisibility(View.VISIBLE);
                    this.activity.activity_monitor_enclosure_clear.setVisibility(View.VISIBLE);
                    this.activity.activity_monitor_points_back.setVisibility(View.VISIBLE);
                    this.activity.activity_add_my_position.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 2131689723:
                LandMeasureToolActivity landMeasureToolActivity2 = this.activity;
                // The position is read at click time; null means the overlay has no fix yet, and
                // the else path reports that.
                landMeasureToolActivity2.myLocationPoint = this.activity.myLocationNewOverlay.getMyLocation();
                if (this.activity.myLocationPoint != null) {
                    this.activity.currentGP = this.activity.myLocationPoint;
                    // contains uses the point type's equals, so an identical position is refused
                    // with a toast. The markers are redrawn in both cases.
                    if (this.activity.currentGPList.contains(this.activity.currentGP)) {
                        Toast.makeText(this.activity.mContext, "不能添加重复位置", 0).show();
                    } else {
                        this.activity.currentGPList.add(this.activity.currentGP);
                    }
                    this.activity.showEnclosureMarker(this.activity.currentGPList);
                    return;
                }
                Toast.makeText(this.activity.mContext, "无法确定您的位置", 0).show();
                return;
            case 2131689721:
                if (!this.activity.currentGPList.isEmpty()) {
                    this.activity.currentGPList.clear();
                }
                // Redrawing with the now empty list removes the shown markers.
                this.activity.showEnclosureMarker(this.activity.currentGPList);
                return;
            case 2131689722:
                // Works only in enclosure mode and with at least one point, so size()-1 is never
                // negative. For example, with 3 points, index 2 is removed.
                if (this.activity.mEnclosure && this.activity.currentGPList.size() > 0) {
                    this.activity.currentGPList.remove(this.activity.currentGPList.size() - 1);
                    this.activity.showEnclosureMarker(this.activity.currentGPList);
                    return;
                }
                return;
            case 2131689720:
                // Clearing the flag first stops LandMeasureTouchListener from adding or moving
                // points while the mode is being torn down.
                this.activity.mEnclosure = false;
                this.activity.overlayList = this.activity.mMapView.getOverlays();
                for (int i = 0; i < this.activity.overlayList.size(); i++) {
                    Object object = this.activity.overlayList.get(i);
                    // Overlays are matched by exact class, so a subclass of
                    // OSMEnclosureMarkerOverlay would not be matched.
                    if (object.getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                        if (!this.activity.currentGPList.isEmpty()) {
                            this.activity.currentGPList.clear();
                        }
                        this.activity.showEnclosureMarker(this.activity.currentGPList);
                        this.activity.overlayList.remove(i);
                    }
                }
                // Restores the idle layout, the reverse of entering the mode: the enclosure button
                // is visible and the four editing buttons are gone.
                this.activity.activity_monitor_enclosure.setVisibility(View.VISIBLE);
                this.activity.activity_monitor_mesasure_back.setVisibility(View.GONE);
                this.activity.activity_monitor_enclosure_clear.setVisibility(View.GONE);
                this.activity.activity_monitor_points_back.setVisibility(View.GONE);
                this.activity.activity_add_my_position.setVisibility(View.GONE);
                return;
            case 2131689618:
                this.activity.showLoaction();
                return;
            case 2131689619:
                // isRasterTile records which source is active. Each click installs the other
                // source, sets its icon and flips the flag, so the three must stay in step.
                if (this.activity.isRasterTile) {
                    this.activity.mMapView.setTileSource(new GoogleChinaVectorSource());
                    this.activity.activity_monitor_map_source_ico.setImageDrawable(this.activity.getResources().getDrawable(2130837756));
                    this.activity.isRasterTile = false;
                    return;
                }
                this.activity.mMapView.setTileSource(new GoogleChinaTileSource());
                this.activity.activity_monitor_map_source_ico.setImageDrawable(this.activity.getResources().getDrawable(2130837755));
                this.activity.isRasterTile = true;
                return;
            case 2131689621:
                // Zoom steps go through the map controller, so zoom limits are left to the map
                // view.
                this.activity.mController.zoomIn();
                return;
            case 2131689622:
                this.activity.mController.zoomOut();
                return;
            default:
                return;
        }
    }
}
