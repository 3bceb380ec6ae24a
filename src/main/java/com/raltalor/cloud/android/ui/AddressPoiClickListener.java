/*
 * Handles a tap on a point-of-interest row in the address editor. It builds the detail address
 * from the chosen entry, returns it with the province, city and country fields as the editor's OK
 * result, and closes the editor.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.PoiInfo;

class AddressPoiClickListener implements AdapterView.OnItemClickListener {
    final AddressEditActivity activity;

    AddressPoiClickListener(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    // 这里是选择地址
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PoiInfo poiInfo = activity.pois.get(position);
        // The address text comes first and the name is appended with no separator, so address "X
        // Road" and name "Y Mall" give "X RoadY Mall".
        activity.addressDetail = poiInfo.getAddress() + poiInfo.getName();

        Intent intent = new Intent(activity.mContext, AddressActivity.class);
        intent.putExtra("province", activity.province);
        intent.putExtra("city", activity.city);
        intent.putExtra("country", activity.contry);
        intent.putExtra("addressDetail", activity.addressDetail);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
