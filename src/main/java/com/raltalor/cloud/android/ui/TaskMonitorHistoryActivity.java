/*
 * Fetches the history records for one plant order from the server and shows them in a list, or a
 * tappable placeholder when there is nothing to show. onCreate reads the order id from the
 * launching intent, binds the views, then calls netList. netList checks connectivity, shows the
 * loading dialog and posts the id with the stored user cookie, handing the response to a
 * TaskMonitorHistoryCallback built around this activity. initUavAirLineListView builds the adapter
 * from mNetData, so that list has to be filled before it runs. Both placeholder states register
 * the same click listener as the back control.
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
import com.raltalor.cloud.android.adapter.UavHistoryAirLineAdapter;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLineListVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TaskMonitorHistoryActivity extends AppCompatActivity {

    Context mContext;
    LoadingProgressDialog loadingDialog;

    Intent intent;
    ArrayList<LandInfo> plotList;

    Gson gson = new Gson();
    MonitorUavHistoryAirLineListVo monitorUavHistoryAirLineListVo;
    /**
     * Gson type for the list value object, captured through the private TypeToken subclass at the
     * bottom of this class.
     */
    Type monitorUavHistoryAirLineListType = new MonitorHistoryAirLineListTypeToken().getType();

    /**
     * Rows the list displays; it starts empty, so calling initUavAirLineListView before it is
     * filled shows the no-data placeholder.
     */
    List<MonitorUavHistoryAirLineInfo> mNetData = new ArrayList<>();

    private LinearLayout monitor_history_activity_back;

    private ListView  monitor_history_list;
    private LinearLayout monitor_history_null_layout;
    private ImageView monitor_history_null_ico;
    private TextView monitor_history_null_text;

    private UavHistoryAirLineAdapter mUavHistoryAirLineAdapter = null;
    /**
     * Sent as the request's only parameter; onCreate overwrites this default with the intent
     * extra, which is null if the launcher did not supply one.
     */
    private String plantOrderId = "";

    private View.OnClickListener ClickListener=new TaskMonitorHistoryClickListener(this);
    Bundle bundle = new Bundle();
    String bigType = "1";

    /**
     * Chooses between the list and the no-data placeholder by the size of mNetData; every call
     * builds a new adapter and attaches a new item click listener, replacing any earlier ones.
     */
    final void initUavAirLineListView (){
        if (mNetData.size()>0) {
            monitor_history_null_layout.setVisibility(View.GONE);
            mUavHistoryAirLineAdapter = new UavHistoryAirLineAdapter(mContext, mNetData);
            monitor_history_list.setAdapter(mUavHistoryAirLineAdapter);
            monitor_history_list.setDivider(null);
            monitor_history_list.setOnItemClickListener(new TaskMonitorHistoryItemClickListener(this));
        }else{
            viewNoDataLayout();
        }
    }

    private void initView (){
        monitor_history_activity_back = (LinearLayout) findViewById(R.id.monitor_history_activity_back);
        monitor_history_activity_back.setOnClickListener(ClickListener);

        monitor_history_null_layout = (LinearLayout) findViewById(R.id.monitor_history_null_layout);
        monitor_history_null_ico = (ImageView) findViewById(R.id.monitor_history_null_ico);
        monitor_history_null_text = (TextView) findViewById(R.id.monitor_history_null_text);
        monitor_history_list = (ListView) findViewById(R.id.monitor_history_list);

    }

    /**
     * When offline no request is sent and the loading dialog is never shown; the no-connection
     * placeholder appears instead. The previous response object is cleared before posting so it is
     * not held while the new request is pending.
     */
    final void netList(){
        if(NetworkManager.isNetworkConnected()){
            loadingDialog.show();
            monitorUavHistoryAirLineListVo = null;
            OkHttpUtils
                    .post()
                    .url("exptech/plantOrder/queryhisfly.jspx")
                    .addParams("plantOrderId",plantOrderId)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new TaskMonitorHistoryCallback(this));
        }else {
            viewNoConnectLayout();
        }
    }

    /**
     * Both placeholder methods reuse one layout, only swapping its text and icon, and make the
     * whole layout clickable through the shared listener; the text asks the user to tap the screen
     * to retry.
     */
    private void viewNoConnectLayout() {
        monitor_history_null_layout.setVisibility(View.VISIBLE);
        monitor_history_null_text.setText("网络不给力，点击屏幕重试");
        monitor_history_null_ico.setImageDrawable(getResources().getDrawable(R.mipmap.wlll));
        monitor_history_null_layout.setOnClickListener(ClickListener);
    }

    private void viewNoDataLayout() {
        monitor_history_null_layout.setVisibility(View.VISIBLE);
        monitor_history_null_text.setText("没有查询到相关轨迹，点击屏幕重试");
        monitor_history_null_ico.setImageDrawable(getResources().getDrawable(R.mipmap.wsj));
        monitor_history_null_layout.setOnClickListener(ClickListener);
    }

    public void onCreate(android.os.Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_task_monitor_history);
        mContext = getApplicationContext();

        // Read before netList runs, because the request needs this id.
        plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");

        plotList = (ArrayList) getIntent().getSerializableExtra("plotList");

        // Built with the activity rather than the application context held in mContext, since a
        // dialog needs an activity window.
        loadingDialog = new LoadingProgressDialog(this);

        // Must run before netList, because both the offline branch and the later list setup use
        // the views looked up here.
        initView();

        netList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the down event of the back key finishes the activity and is consumed; other
                // back actions and all other keys get the default handling.
                boolean flag = (event.getAction() == KeyEvent.ACTION_DOWN);
                if(flag) {
                    finish();
                    consumed = true;
                } else {
                    consumed = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                consumed = super.onKeyDown(keyCode, event);
                break;
        }
        return consumed;
    }

    private class MonitorHistoryAirLineListTypeToken extends TypeToken<MonitorUavHistoryAirLineListVo> {
    }
}
