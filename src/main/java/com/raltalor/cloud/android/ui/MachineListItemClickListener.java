/*
 * Centers the map on an equipment list entry when it is clicked. The entry at the clicked position
 * in the machine activity's list supplies its point list, MeasureUtil computes a center from those
 * points, and the map controller animates to that center.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.util.MeasureUtil;

import org.osmdroid.api.IGeoPoint;

class MachineListItemClickListener implements AdapterView.OnItemClickListener {
    final MonitorHistoryItemActivityMachine machine;
    MachineListItemClickListener(MonitorHistoryItemActivityMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        IGeoPoint center = MeasureUtil.CalculationCenterPoint(machine.list.get(position).getPointList());
        machine.mController.animateTo(center);
    }
}
