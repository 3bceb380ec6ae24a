/*
 * Shows the user's current address and lets them pick a new area on the map screen and edit the
 * detail line before saving it to the server. onCreate reads a UserInfo from the launching intent.
 * initViews then fills the area text and the detail box from it through getProvince and
 * getAddressDetail, which also copy the parts into their fields. edit_address starts
 * AddressEditActivity for a result, and an OK reply overwrites those parts. activity_ok posts the
 * parts together with the current detail text and the cookie from PreferencesUtil, and the reply
 * goes to a callback built with this activity.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;

public class AddressActivity extends Activity {

    /**
     * Request code that onActivityResult matches to the reply from AddressEditActivity.
     */
    private static final int REQUEST_EDID_ADDRESS = 2;

    Context mContext;

    private LinearLayout activity_back;

    private LinearLayout activity_ok;

    private LinearLayout edit_address;

    TextView address_country;

    EditText address_detail;

    private UserInfo userInfo;

    Gson gson = new Gson();

    Type type = new TypeToken<CommonVO>(){}.getType();

    CommonVO commonVO;

    LoadingView loadingDialog;

    private View.OnClickListener ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.activity_back:
                    finish();
                    break;
                case R.id.activity_ok:
                    // The detail is read from the edit box at tap time, so any typing there is
                    // sent even though the addressDetail field is not updated.
                    asycData(province,city,country,address_detail.getText().toString());
                    break;
                case R.id.edit_address:
                    Intent intent2 = new Intent();
                    intent2.setClass(AddressActivity.this,AddressEditActivity.class);
                    startActivityForResult(intent2, REQUEST_EDID_ADDRESS);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Start empty, are filled from userInfo by getProvince and getAddressDetail, and are
     * overwritten by the edit result. activity_ok posts whatever the three parts hold, so a part
     * never set is sent as "", and the detail as the address_detail field shows it.
     */
    String province = "";
    String city = "";
    String country = "";

    String addressDetail = "";

    final void asycData(String province, String city,String country,String address){
        if(NetworkManager.isNetworkConnected()){
            // Cleared so that an earlier reply's CommonVO is not left in place while this request
            // runs.
            commonVO = null;
            loadingDialog.show("正在加载...");
            OkHttpUtils
                    .post()
                    .url("exptech/register/updateAddress.jspx")
                    .addParams("province", province)
                    .addParams("city", city)
                    .addParams("country", country)
                    .addParams("address", address)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new AddressUpdateCallback(this));
        }else{
            ToastUtil.showShort("修改地址失败：未连接网络");
        }
    }

    /**
     * Returns the stored address, or "" when it is null or empty, and copies a non-empty address
     * into addressDetail.
     */
    private String getAddressDetail(){
        String result = "";
        if(userInfo.getAddress()!=null&&!"".equals(userInfo.getAddress())){
            result+=userInfo.getAddress();
            addressDetail = userInfo.getAddress();
        }
        return result;
    }

    /**
     * Joins the non-empty province, city and country with no separator and copies each one into
     * its field; an empty part leaves its field at its current value. Example: province "P", city
     * null and country "C" give "PC", and city stays "".
     */
    private String getProvince(){
        String result = "";
        if(userInfo.getProvince()!=null&&!"".equals(userInfo.getProvince())){
            result+=userInfo.getProvince();
            province = userInfo.getProvince();
        }
        if(userInfo.getCity()!=null&&!"".equals(userInfo.getCity())){
            result+=userInfo.getCity();
            city = userInfo.getCity();
        }
        if(userInfo.getCountry()!=null&&!"".equals(userInfo.getCountry())){
            result+=userInfo.getCountry();
            country = userInfo.getCountry();
        }
        return result;
    }

    private void initViews(){
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);
        activity_ok = (LinearLayout) findViewById(R.id.activity_ok);
        activity_ok.setOnClickListener(ClickListener);
        address_country= (TextView) findViewById(R.id.address_country);
        edit_address= (LinearLayout) findViewById(R.id.edit_address);
        edit_address.setOnClickListener(ClickListener);
        address_detail = (EditText) findViewById(R.id.address_detail);
        // Must run after onCreate sets userInfo, because both getters read it.
        address_country.setText(getProvince());
        address_detail.setText(getAddressDetail());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit keeps the current parts. Only RESULT_OK replaces them, and then it
        // replaces all four from the reply's extras.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_EDID_ADDRESS:
                    province = (String) data.getSerializableExtra("province");
                    city = (String) data.getSerializableExtra("city");
                    country = (String) data.getSerializableExtra("country");
                    addressDetail = (String) data.getSerializableExtra("addressDetail");
                    // The parts are joined without separators, the same way getProvince joins
                    // them.
                    address_country.setText(province+city+country);
                    address_detail.setText(addressDetail);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        mContext = getApplication();
        // Expected as a Serializable extra named "userInfo"; initViews reads it right after this.
        userInfo= (UserInfo) getIntent().getSerializableExtra("userInfo");
        if(loadingDialog==null){
            loadingDialog = new LoadingView(this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
