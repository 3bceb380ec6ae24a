package com.raltalor.cloud.android.ui;

import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.raltalor.cloud.android.vo.RegeoFullBaseCodeVo;
import com.raltalor.cloud.android.vo.RegeoFullCodeVo;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reverse-geocode reply of the address picker. Fills the places around the point and the
 * province, city and district, then shows them. AMap sends city as [] where the province is
 * itself a city; that reply is read with the Base classes and gives an empty city.
 */
class PoiCallback implements Callback {
    final AddressEditActivity activity;

    PoiCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.loadingDialog.hide();
                Toast.makeText(activity.mContext, "获取周边地址失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        activity.json = response.body().string();
        try {
            activity.regeoFullCodeVo = activity.gson.fromJson(activity.json, RegeoFullCodeVo.class);
        } catch (JsonSyntaxException e) {
            activity.regeoFullBaseCodeVo = activity.gson.fromJson(activity.json, RegeoFullBaseCodeVo.class);
        }
        // Status "1" is success; on any other reply the list stays empty.
        if (activity.regeoFullCodeVo != null && "1".equals(activity.regeoFullCodeVo.getStatus())) {
            activity.regeoCodeFullInfo = activity.regeoFullCodeVo.getRegeocode();
            activity.pois = activity.regeoCodeFullInfo.getPois();
            activity.province = activity.regeoCodeFullInfo.getAddressComponent().getProvince();
            activity.city = activity.regeoCodeFullInfo.getAddressComponent().getCity();
            activity.contry = activity.regeoCodeFullInfo.getAddressComponent().getDistrict();
        } else if (activity.regeoFullBaseCodeVo != null && "1".equals(activity.regeoFullBaseCodeVo.getStatus())) {
            activity.regeoCodeFullBaseInfo = activity.regeoFullBaseCodeVo.getRegeocode();
            activity.pois = activity.regeoCodeFullBaseInfo.getPois();
            activity.province = activity.regeoCodeFullBaseInfo.getAddressComponent().getProvince();
            List<String> city = activity.regeoCodeFullBaseInfo.getAddressComponent().getCity();
            activity.city = city.isEmpty() ? "" : city.get(0);
            activity.contry = activity.regeoCodeFullBaseInfo.getAddressComponent().getDistrict();
        }
        activity.showPoiData();
    }
}
