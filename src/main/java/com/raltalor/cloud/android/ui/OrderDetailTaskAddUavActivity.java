/*
 * Lets the user pick more UAVs for a plant order and posts the picks to the server. onCreate reads
 * the order id and the order's current UAV list from the intent, binds the views, then requests
 * the team's UAV list. iniUavAdapter fills the list from the parsed response, leaving out UAVs the
 * order already has. Picked UAVs collect in selectedUavList and are matched only by id.
 * asycSendData turns that list into a JSON id array and posts it with the order id.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.SendTaskUavListAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.FlyerUavInfoList;
import com.raltalor.cloud.android.model.OrderSendTaskId;
import com.raltalor.cloud.android.model.UavInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.UavInfoListVo;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailTaskAddUavActivity extends Activity {

    Gson gson = new Gson();
    LoadingView loadingDialog;
    Context mContext;
    UavInfoListVo uavInfoListVo;
    private LinearLayout activity_back;
    private LinearLayout activity_sure;
    TextView activity_select_uav_count;
    private LinearLayout data_null_layout_uav;
    private ImageView data_null_ico_uav;
    private TextView data_null_text_uav;
    private ListView activity_select_uav_listview;

    SendTaskUavListAdapter sendTaskUavListAdapter;

    /**
     * Gson cannot see generic types at runtime, so these TypeTokens carry the target types for
     * parsing the two response bodies.
     */
    Type UavVoType = new TypeToken<UavInfoListVo>() {
    }.getType();
    Type type = new TypeToken<CommonVO>() {
    }.getType();

    CommonVO commonVO;

    /**
     * The user's current picks; RemoveUavItem, isContainUavItem and asycSendData all work on this
     * list and compare entries by getId().
     */
    ArrayList<UavInfo> selectedUavList = new ArrayList<UavInfo>();

    /**
     * Starts empty, but onCreate replaces it with the intent extra, which is null if the extra is
     * missing.
     */
    private String plantOrderId = "";
    private FlyerUavInfoList flyerUavInfoList;
    /**
     * One listener instance serves the back button, the confirm button and the empty-state layout.
     */
    private View.OnClickListener ClickListener = new UavViewClickListener(this);
    private String uavListIDStr = "";

    /**
     * Does a linear scan and removes only the first entry whose id matches. The break stops the
     * loop once a removal has shifted the later indices. An unknown UAV leaves the list unchanged.
     */
    final void RemoveUavItem(UavInfo currUavInfo) {
        //移除数据
        if (selectedUavList.size() > 0) {
            for (int i = 0; i < selectedUavList.size(); i++) {
                if (selectedUavList.get(i).getId().equals(currUavInfo.getId())) {
                    selectedUavList.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Builds one OrderSendTaskId per pick that carries only the id. For example, picks with ids
     * "a" and "b" serialize to a two-element JSON array, and no picks serialize to "[]", which is
     * still posted.
     */
    final void asycSendData() {
        List<OrderSendTaskId> idList = new ArrayList<OrderSendTaskId>();
        for (int i = 0; i < selectedUavList.size(); i++) {
            OrderSendTaskId orderSendTaskId = new OrderSendTaskId();
            orderSendTaskId.setId(selectedUavList.get(i).getId());
            idList.add(orderSendTaskId);
        }
        uavListIDStr = gson.toJson(idList);
        if (NetworkManager.isNetworkConnected()) {
            // Cleared before the request so a result from an earlier send is not still present
            // while this one is pending.
            commonVO = null;
            loadingDialog.show();
            OkHttpUtils
                    .post()
                    .url("exptech/team/plantOrder/getAddUav.jspx")
                    .addParams("plantOrderId", plantOrderId)
                    .addParams("uavList", uavListIDStr)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new AddUavCallback(this));
        } else {
            ToastUtil.showShort("添加农机失败：未连接网络");
        }
    }


    /**
     * Clears the previous list before the request. With no network it goes straight to the retry
     * layout, so initViews must already have run.
     */
    final void asycUavData() {
        if (NetworkManager.isNetworkConnected()) {
            uavInfoListVo = null;
            loadingDialog.show("正在加载...");
            OkHttpUtils
                    .post()
                    .url("exptech/assetsTeam/getUavList.jspx")
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new UavInfoCallback(this));
        } else {
            viewUavNoConnectLayout();
        }
    }

    /**
     * Needs both uavInfoListVo and flyerUavInfoList to be set. If the server returns 5 UAVs and 2
     * of them are already on the order, the adapter gets 3. The no-data layout appears only when
     * the server list itself is empty, not when filtering removes every UAV.
     */
    final void iniUavAdapter() {

        if (uavInfoListVo.getResult().getDatas().size() > 0) {
            List<UavInfo> uavInfoList = new ArrayList<UavInfo>();
            for (int i = 0; i < uavInfoListVo.getResult().getDatas().size(); i++) {
                if (!isSelectedUavItem(uavInfoListVo.getResult().getDatas().get(i)))
                    uavInfoList.add(uavInfoListVo.getResult().getDatas().get(i));
            }
            sendTaskUavListAdapter = new UavListAdapter2(this, mContext, uavInfoList);
            activity_select_uav_listview.setAdapter(sendTaskUavListAdapter);
            activity_select_uav_listview.setDivider(null);
            activity_select_uav_listview
                    .setOnItemClickListener(new UavItemClickListener(this));
        } else {
            viewUavNoDataLayout();
        }
    }

    private void initViews() {
        activity_back = (LinearLayout) this.findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);
        activity_sure = (LinearLayout) this.findViewById(R.id.activity_sure);
        activity_sure.setOnClickListener(ClickListener);

        activity_select_uav_count = (TextView) this
                .findViewById(R.id.activity_select_uav_count);

        //uav
        data_null_layout_uav = (LinearLayout) this.findViewById(R.id.data_null_layout_uav);
        data_null_ico_uav = (ImageView) this.findViewById(R.id.data_null_ico_uav);
        data_null_text_uav = (TextView) this.findViewById(R.id.data_null_text_uav);

        activity_select_uav_listview = (ListView) this
                .findViewById(R.id.activity_select_uav_listview);
    }


    /**
     * Uses the same id match as RemoveUavItem and reports whether the UAV is already among the
     * picks.
     */
    final boolean isContainUavItem(UavInfo currUavInfo) {

        if (selectedUavList.size() > 0) {
            for (int i = 0; i < selectedUavList.size(); i++) {
                if (selectedUavList.get(i).getId().equals(currUavInfo.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares against the UAVs the order already had when the screen opened, as passed in the
     * intent.
     */
    private boolean isSelectedUavItem(UavInfo currUavInfo) {
        if (flyerUavInfoList.getUavOrderList().size() > 0) {

            for (int i = 0; i < flyerUavInfoList.getUavOrderList().size(); i++) {
                if (flyerUavInfoList.getUavOrderList().get(i).getId().equals(currUavInfo.getId())) {
                    return true;
                }

            }

        }
        return false;
    }

    /**
     * Shows the failure icon and a retry message. The shared listener is attached to the whole
     * layout so a tap can act on it.
     */
    private void viewUavNoConnectLayout() {
        data_null_layout_uav.setVisibility(View.VISIBLE);
        String succMessage = "网络不给力，点击屏幕重试";
        data_null_text_uav.setText(succMessage);
        data_null_ico_uav.setImageDrawable(this.getResources().getDrawable(
                R.drawable.icon_failed_rmbg));
        data_null_layout_uav.setOnClickListener(ClickListener);
    }

    /**
     * Same layout as the no-connection case, but with the no-data icon and message.
     */
    final void viewUavNoDataLayout() {
        data_null_layout_uav.setVisibility(View.VISIBLE);
        String succMessage = "暂无数据";
        data_null_text_uav.setText(succMessage);
        data_null_ico_uav.setImageDrawable(this.getResources().getDrawable(
                R.drawable.icon_nomaterial_rmbg));
        data_null_layout_uav.setOnClickListener(ClickListener);
    }

    /**
     * The order of steps matters: the intent extras and the loading view must exist before the
     * request, and initViews must run before asycUavData because its offline branch writes to the
     * empty-state views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_uav);
        mContext = this.getApplicationContext();
        plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");
        flyerUavInfoList = (FlyerUavInfoList) getIntent().getSerializableExtra("FlyerUavInfoList");
        if (loadingDialog == null)
            loadingDialog = new LoadingView(OrderDetailTaskAddUavActivity.this);
        initViews();
        asycUavData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back finishes the screen at once and consumes the event. Every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
