/*
 * Lists CardInfo entries fetched from the server and lets each row either delete its entry or make
 * it the primary account. asycData, asycSendDeleteData and asycSendPrimaryAccountData each work
 * the same way: they check the network, show loadingDialog, and post to a server path with the
 * cookie from PreferencesUtil. The reply goes to a callback that is built with this activity.
 * iniQrAdapter then shows dataList either as rows or as the placeholder layout, and a tap on that
 * placeholder retries asycData. onCreate must run initViews before the first asycData, because the
 * offline path writes to the placeholder views.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.CardListViewAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.CardInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CardInfoVO;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;
import java.util.List;

public class AccountActivity extends AppCompatActivity {

    Context mContext;

    private LinearLayout activity_back;

    private LinearLayout activity_add_account;

    //数据为空的布局
    private LinearLayout data_null_layout_flyer;

    //“数据为空”的图标
    private ImageView data_null_ico_flyer;

    //“数据为空”的提示文字
    private TextView data_null_text_flyer;

    View view;

    /**
     * Row data that the two send methods index by the tapped row's position, so it must match the
     * rows the adapter currently shows.
     */
    List<CardInfo> dataList;

    private CardListViewAdapter cardListViewAdapter;

    private ListView listview;

    CardInfoVO cardInfoVO;

    Gson gson = new Gson();

    /**
     * Holds the Gson type for CardInfoVO despite its name; the field named type below holds the
     * one for CommonVO.
     */
    Type commonVOType = new TypeToken<CardInfoVO>(){}.getType();

    CommonVO commonVO;

    Type type = new TypeToken<CommonVO>(){}.getType();

    LoadingView loadingDialog;

    /**
     * Both row buttons must carry their row position as an Integer tag, and a view without one
     * fails the cast. The ll_more_card view deletes that row's entry and the ll_edit_card view
     * makes it primary.
     */
    View.OnClickListener EditClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (Integer)v.getTag();
            switch (v.getId()){
                case R.id.ll_more_card:
                    asycSendDeleteData(position);
                    break;
                case R.id.ll_edit_card:
                    asycSendPrimaryAccountData(position);
                    break;
                default:
                    break;
            }
        }
    };

    private View.OnClickListener ClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.activity_back:
                    finish();
                    break;
                case R.id.activity_add_account:
                    Intent intent1 = new Intent(AccountActivity.this,AddAccountActivity.class);
                    AccountActivity.this.startActivity(intent1);
                    break;
                // Tapping the placeholder retries the load, but it only gets this listener after
                // viewNoConnectLayout or viewNoDataLayout has run.
                case R.id.data_null_layout_flyer:
                    asycData();
                    break;
                default:
                    break;
            }
        }
    };

    final void asycData(){
        if(NetworkManager.isNetworkConnected()){
            // Cleared so that a value from an earlier reply is not left in place while this
            // request is pending.
            cardInfoVO = null;
            loadingDialog.show("正在加载...");
            OkHttpUtils
                    .post()
                    .url("exptech/bank/getBank.jspx")
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new QrCodeInfoCallback(this));
        }else{
            // Offline, no request is sent and the placeholder shows the retry prompt instead.
            viewNoConnectLayout();
        }
    }

    final void asycSendDeleteData(int position){
        if(NetworkManager.isNetworkConnected()){
            commonVO = null;
            loadingDialog.show("正在提交...");
            // Sends only the id of dataList at that position; no row is removed locally here.
            OkHttpUtils
                    .post()
                    .url("exptech/bank/deleteBank.jspx")
                    .addParams("id", dataList.get(position).getId())
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new AccountDeleteCallback(this));
        }else{
            ToastUtil.showShort("删除失败：未连接网络");
        }
    }

    final void asycSendPrimaryAccountData(int position){
        if(NetworkManager.isNetworkConnected()){
            commonVO = null;
            loadingDialog.show("正在提交...");
            OkHttpUtils
                    .post()
                    .url("exptech/bank/specifiedBank.jspx")
                    .addParams("id", dataList.get(position).getId())
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new PrimaryAccountCallback(this));
        }else{
            ToastUtil.showShort("设置失败：未连接网络");
        }
    }

    /**
     * A null or empty list shows the no-data placeholder in place of the rows.
     */
    final void iniQrAdapter(){
        if(dataList!=null&&dataList.size()>0){
            data_null_layout_flyer.setVisibility(View.GONE);
            // A new adapter is built on every call, so each reload replaces all previous rows; the
            // application context is passed along with the activity.
            cardListViewAdapter = new AccountCardAdapter(this,mContext,dataList);
            listview.setAdapter(cardListViewAdapter);
            // Removes the separator line between rows.
            listview.setDivider(null);
        }else{
            listview.setAdapter(null);
            viewNoDataLayout();
        }
    }

    private void initViews(){
        activity_back = (LinearLayout)findViewById(R.id.activity_back);
        activity_add_account = (LinearLayout)findViewById(R.id.activity_add_account);
        activity_back.setOnClickListener(ClickListener);
        activity_add_account.setOnClickListener(ClickListener);

        listview = (ListView)findViewById(R.id.card_listview);
        data_null_layout_flyer = (LinearLayout)findViewById(R.id.data_null_layout_flyer);
        data_null_ico_flyer = (ImageView)findViewById(R.id.data_null_ico_flyer);
        data_null_text_flyer = (TextView)findViewById(R.id.data_null_text_flyer);
    }

    /**
     * Unlike viewNoDataLayout, this leaves the current adapter in place; both make the placeholder
     * clickable so the user can retry.
     */
    private void viewNoConnectLayout(){
        data_null_layout_flyer.setVisibility(View.VISIBLE);
        data_null_text_flyer.setText("网络不给力，点击屏幕重试");
        data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.mipmap.no_connect_flyer_ico));
        //监听“数据为空”部分
        data_null_layout_flyer.setOnClickListener(ClickListener);
    }

    final void viewNoDataLayout(){
        data_null_layout_flyer.setVisibility(View.VISIBLE);
        data_null_text_flyer.setText("暂无数据，点击屏幕重试");
        data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.mipmap.flyer_no_data_ico));
        //监听“数据为空”部分
        data_null_layout_flyer.setOnClickListener(ClickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        mContext = getApplicationContext();
        if(loadingDialog==null){
            loadingDialog = new LoadingView(this);
        }
        initViews();
        asycData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // onResume runs after every onCreate and again each time the activity returns to the
        // front, for example after AddAccountActivity closes, so the list is fetched again each
        // time.
        asycData();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity on the key-down itself and consumes the event; every other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
