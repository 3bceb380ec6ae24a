/*
 * Shows a pull-to-refresh list of equipment items (EquipInfo) and submits a chosen set of box ids
 * against the plant order id taken from the launching intent. Startup and every onResume run
 * initListView, which triggers a pull-down refresh. The listeners and callbacks are built with
 * this activity, and they call back into its package-level methods such as asycData,
 * initRefreshListView and viewNoConnectLayout. mIsRefresh picks how asycData pages and how
 * initRefreshListView merges mNetData into the displayed mNetList. selectedMachine holds the
 * picked items, matched by id.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.BandTaskEquipListViewAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.EquipInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.EquipListVO;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BandTaskLinesTodayActivity extends Activity {

    Context mContext;

    private ListView mListView;
    LoadingView loadingView;

    private BandTaskEquipListViewAdapter machineListViewAdapter;
    private LinearLayout activity_back;
    Button activity_send_button;


    private LinearLayout data_null_layout;
    private TextView data_null_text;
    private ImageView data_null_ico;

    public PullToRefreshListView pull_refresh_list;

    /**
     * Backing list of the adapter; it is replaced on refresh and appended to on load-more.
     */
    ArrayList<EquipInfo> mNetList = new ArrayList<>();
    /**
     * Latest page read by initRefreshListView; it is merged into mNetList and never shown
     * directly.
     */
    ArrayList<EquipInfo> mNetData = new ArrayList<>();
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * True selects a full reload of REFRESH_ITEM_COUNT items; false selects a load-more of
     * LOAD_ITEM_COUNT items after the last shown item.
     */
    boolean mIsRefresh = true;
    /**
     * Stays false only for the single initRefreshListView call that received an empty load-more
     * page, then resets to true.
     */
    private boolean hasMoreData = true;
    private int startNum = LOAD_ITEM_COUNT;
    public static final String REFRESH_ITEM_COUNT = "10";
    public static final int LOAD_ITEM_COUNT = 5;

    EquipListVO equipListVO;
    CommonVO commonVO;
    Gson gson = new Gson();
    /**
     * Gson target types built by type-token subclasses that are given this activity.
     */
    Type equipListVOType = new EquipListTypeToken(this).getType();
    Type commonVOType = new CommonVoTypeToken(this).getType();

    /**
     * Picked items; membership is by getId equality, not object identity.
     */
    ArrayList<EquipInfo> selectedMachine = new ArrayList<>();

    private String plantOrderId = "";


    /**
     * One shared listener that handles the back bar, the send button and taps on the empty/error
     * layout.
     */
    private View.OnClickListener ClickListener = new TodayActivityClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_task_classic_item);
        mContext = getApplicationContext();
        // Null if the intent lacks the extra, in which case it replaces the empty default.
        plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");

        // Guarded so that only one loading dialog exists for this activity instance.
        if (loadingView == null){
            loadingView = new LoadingView(this);
        }

        // Views must be bound before initListView, which reads pull_refresh_list.
        initViews();
        initListView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /*** 提交今日有效车辆 ***/
    final void asycSendTaocanData(String boxIds){
        if(NetworkManager.isNetworkConnected()) {
            commonVO = null;
            loadingView.show("正在提交...");
            OkHttpUtils.post()//
                    .url("exptech/assetsTeam/addPreOrderBoxList.jspx")//
                    .addParams("plantOrderId", plantOrderId)//
                    .addParams("boxList", boxIds)//
                    .buildWithHeader(PreferencesUtil.getUserCookie())//
                    .execute(new CommonResultCallback(this));
        }else{
            ToastUtil.showShort("操作失败：未连接网络");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {

        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_send_button = (Button) findViewById(R.id.activity_send_button);
        activity_back.setOnClickListener(ClickListener);
        activity_send_button.setOnClickListener(ClickListener);

        data_null_layout = (LinearLayout) findViewById(R.id.data_null_layout);
        data_null_ico = (ImageView) findViewById(R.id.data_null_ico);
        data_null_text = (TextView) findViewById(R.id.data_null_text);
        pull_refresh_list = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);


    }

    /**
     * With mIsRefresh, the list becomes exactly mNetData. If that is empty, the adapter is
     * removed, the no-data layout is shown, both pull states are completed, and the method returns
     * early, so the time label is not updated. With load-more, an empty page only marks the end of
     * data. Otherwise the page is appended. The adapter is rebuilt over the whole mNetList each
     * time.
     */
    final void initRefreshListView(){
        if(mIsRefresh) {
            if (!mNetList.isEmpty()) {
                mNetList.clear();
            }
            mNetList.addAll(mNetData);
            if (mNetList.isEmpty()) {
                mListView.setAdapter(null);
                viewNoDataLayout();
                pull_refresh_list.onPullDownRefreshComplete();
                pull_refresh_list.onPullUpRefreshComplete();
                return;
            }else{
                data_null_layout.setVisibility(View.GONE);
            }
        }else{
            if (mNetData.isEmpty()) {
                hasMoreData = false;
            } else{
                mNetList.addAll(mNetData);
            }
        }
        if (!mNetList.isEmpty()) {
            iniListAdapter();
        }

        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
        // Passes the end-of-data state to the widget before it is reset, so that a later page is
        // asked for again.
        pull_refresh_list.setHasMoreData(hasMoreData);
        hasMoreData = true;
        setLastUpdateTime();

    }

    /**
     * Builds a new adapter and item-click listener each time; both read the shared mNetList.
     */
    private void iniListAdapter(){
        machineListViewAdapter = new TodayEquipListAdapter(BandTaskLinesTodayActivity.this, this, mNetList);
        mListView.setAdapter(machineListViewAdapter);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(new TodayEquipItemClickListener(this));
    }


    private void initListView() {

        pull_refresh_list.setPullLoadEnabled(true);
        pull_refresh_list.setScrollLoadEnabled(false);

        // The inner ListView is owned by the pull widget; adapter and divider are set on it, not
        // on the wrapper.
        mListView = pull_refresh_list.getRefreshableView();

        refreshListView();

    }

    final void refreshListView(){
        loadingView.show();
        // The listener is attached before doPullRefreshing so that the triggered refresh reaches
        // it.
        pull_refresh_list.setOnRefreshListener(new TodayPullRefreshListener(this));
        setLastUpdateTime();
        pull_refresh_list.doPullRefreshing(true, 0);
        mListView.setDivider(null);
        data_null_layout.setVisibility(View.GONE);
    }


    /**
     * Pages by date cursor. A refresh sends an empty createDate and asks for 10 items. A load-more
     * sends the createDate of the last item in mNetList and asks for 5 items. For example, after
     * 10 items are shown, the next request uses item 10's date with length 5. Load-more therefore
     * needs mNetList to be non-empty. Offline, it hides the loading view and shows the retry
     * layout.
     */
    final void asycData() {
        String createDate = "";

        if(NetworkManager.isNetworkConnected()){
            String length;
            if(mIsRefresh){
                startNum = LOAD_ITEM_COUNT;
                length = REFRESH_ITEM_COUNT;
                OkHttpUtils.post()//
                        .url("exptech/assetsTeam/getBoxList.jspx")//
                        .addParams("createDate", createDate)//
                        .addParams("length", length)//
                        .buildWithHeader(PreferencesUtil.getUserCookie())//
                        .execute(new TodayEquipListCallback(this));
            }else{
                startNum += LOAD_ITEM_COUNT;
                createDate = mNetList.get(mNetList.size()-1).getCreateDate();
                length = String.valueOf(LOAD_ITEM_COUNT);
                OkHttpUtils.post()//
                        .url("exptech/assetsTeam/getBoxList.jspx")//
                        .addParams("createDate", createDate)//
                        .addParams("length", length)//
                        .buildWithHeader(PreferencesUtil.getUserCookie())//
                        .execute(new TodayEquipListRefreshCallback(this));
            }
        }else{
            loadingView.hide();
            viewNoConnectLayout();
        }
    }



    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        pull_refresh_list.setLastUpdatedLabel(text);
    }

    /**
     * A time of 0 gives an empty label instead of the epoch date.
     */
    private String formatDateTime(long time) {
        if (0 == time) {
            return "";
        }
        return mDateFormat.format(new Date(time));
    }

    /**
     * Makes the whole empty area a retry target and completes both pull states so the spinner
     * stops.
     */
    final void viewNoConnectLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("网络不给力，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.ico_main_7));

        data_null_layout.setOnClickListener(ClickListener);
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
    }

    private void viewNoDataLayout() {

        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.ico_main_error));

        data_null_layout.setOnClickListener(ClickListener);
    }

    // 判断车辆是否已选中
    final boolean isContainLandItem(EquipInfo landItem){
        boolean isContain = false;
        if(selectedMachine.size()>0){
            for(int i = 0 ; i < selectedMachine.size();i++){
                if (selectedMachine.get(i).getId().equals(landItem.getId())){
                    isContain = true;
                    break;
                }
            }
        }
        return isContain;
    }

    // 通用属性移除已选车辆
    final void RemoveLantItem(EquipInfo landItem){
        if(selectedMachine.size()>0){
            for (int i = 0 ; i< selectedMachine.size();i++){
                if (selectedMachine.get(i).getId().equals(landItem.getId())){
                    selectedMachine.remove(i);
                    break;
                }
            }
        }
    }


    @Override
    public void onResume() {
        // Reloads the list on every resume, including the first one that follows onCreate.
        initListView();
        super.onResume();
    }
}
