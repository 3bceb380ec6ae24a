/*
 * Lists the user's QR records in a pull-to-refresh list so records can be picked and sent. Pages
 * load as in a full refresh or as an append keyed by the last row's createDate, and
 * initRefreshListView merges each page into mNetList. selectedQrInfo holds the picked records,
 * matched by id. After each load, selectedQrInfo is rebuilt to keep only picked records still in
 * the list, and activity_send_button gets the shape_context_submit2 background and is made
 * unclickable. isContainItem and RemoveLantItem look records up in selectedQrInfo by id.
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
import com.raltalor.cloud.android.adapter.UserSelectQrListAdapter;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.QrInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.QrInfoVo;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserSelectQrActivity extends Activity {
    Button activity_send_button;
    private CommonVO commonVO;
    Context mContext;
    LoadingView loadingView;
    View view;

    /**
     * 控件开始
     */
    public PullToRefreshListView pull_refresh_list;
    private LinearLayout data_null_layout;
    private ListView mListView;

    private LinearLayout activity_back;
    private ImageView data_null_ico;
    private TextView data_null_text;

    private UserSelectQrListAdapter userSelectQrListAdapter;
    /**
     * Rows the adapter shows; it is edited in place, so the adapter built over it sees each change
     * after notifyDataSetChanged.
     */
    List<QrInfo> mNetList = new ArrayList<QrInfo>();
    /**
     * Latest page of records, merged into mNetList by initRefreshListView.
     */
    List<QrInfo> mNetData = new ArrayList<QrInfo>();
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * True means replace the list, false means append; asycData and initRefreshListView both read
     * it.
     */
    boolean mIsRefresh = true;
    /**
     * Goes false only for an empty append, then is reset to true after setHasMoreData.
     */
    private boolean hasMoreData = true;
    public static final String REFRESH_ITEM_COUNT = "10";
    public static final int LOAD_ITEM_COUNT = 5;
    private int startNum = LOAD_ITEM_COUNT;
    QrInfoVo qrGetInfoVo;
    Gson gson = new Gson();
    Type type = new UserSelectQrInfoType(this).getType();
    private Type commonType = new UserSelectCommonType(this).getType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_select_qr);
        mContext = getApplicationContext();
        if (loadingView == null) {
            loadingView = new LoadingView(this);
        }
        initViews();
        initListView();
    }

    final void asycData() {
        if (NetworkManager.isNetworkConnected()) {
            if (mIsRefresh) {
                // A refresh sends an empty createDate and asks for REFRESH_ITEM_COUNT rows.
                startNum = LOAD_ITEM_COUNT;
                OkHttpUtils
                        .post()
                        .url("exptech/authen/plantOrder/getUserQrCodeList.jspx")
                        .addParams("createDate", "")
                        .addParams("length", REFRESH_ITEM_COUNT)
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new UserSelectQrLoadCallback(this));
            } else {
                startNum += LOAD_ITEM_COUNT;
                // An append asks for LOAD_ITEM_COUNT rows from the last shown row's createDate, so
                // mNetList must not be empty here.
                String startTimeString = mNetList.get(mNetList.size() - 1).getCreateDate();
                OkHttpUtils
                        .post()
                        .url("exptech/authen/plantOrder/getUserQrCodeList.jspx")
                        .addParams("createDate", startTimeString)
                        .addParams("length", String.valueOf(LOAD_ITEM_COUNT))
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new UserSelectQrLoadCallback(this));
            }
        } else {
            // When offline, the spinner is hidden and the retry layout is shown, which also ends
            // any pull in progress.
            loadingView.hide();
            viewNoConnectLayout();
        }
    }

    /**
     * Returns an empty string for 0, otherwise the time as month-day hour:minute.
     */
    private String formatDateTime(long _time) {
        if (0 == _time) {
            return "";
        }
        return mDateFormat.format(new Date(_time));
    }

    private void iniListAdapter() {
        // The adapter gets this activity and the live mNetList, so edits to mNetList show after
        // notifyDataSetChanged.
        userSelectQrListAdapter = new UserSelectQrAdapter(this, mContext, mNetList);
        mListView.setAdapter(userSelectQrListAdapter);
    }

    /**
     * Called from onCreate and from every onResume, so each return to the screen rebuilds the
     * adapter and pulls a fresh first page.
     */
    final void initListView() {
        loadingView.show();
        pull_refresh_list.setPullLoadEnabled(true);
        pull_refresh_list.setScrollLoadEnabled(false);
        mListView = pull_refresh_list.getRefreshableView();
        iniListAdapter();
        refreshListView();
    }

    /**
     * Records the user has picked. Entries are compared by id, and initRefreshListView replaces
     * the whole list after each load.
     */
    ArrayList<QrInfo> selectedQrInfo = new ArrayList<QrInfo>();

    /**
     * A refresh replaces mNetList and an append adds to it. An empty refresh shows the no-data
     * layout and returns early, leaving selectedQrInfo and activity_send_button as they were.
     */
    final void initRefreshListView() {
        if (mIsRefresh) {
            if (!mNetList.isEmpty()) {
                mNetList.clear();
            }
            mNetList.addAll(mNetData);
            if (mNetList.isEmpty()) {
                viewNoDataLayout();
                userSelectQrListAdapter.notifyDataSetChanged();
                pull_refresh_list.onPullDownRefreshComplete();
                pull_refresh_list.onPullUpRefreshComplete();
                return;
            } else {
                data_null_layout.setVisibility(View.GONE);
            }
        } else {
            if (mNetData.isEmpty()) {
                hasMoreData = false;
            } else {
                mNetList.addAll(mNetData);
            }
        }
        ArrayList<QrInfo> commonList = new ArrayList<QrInfo>();
        // Each load that gets past the empty check gives activity_send_button this background and
        // makes it unclickable, whatever is still selected.
        activity_send_button.setBackground(getResources().getDrawable(R.drawable.shape_context_submit2));
        activity_send_button.setClickable(false);
        if (mNetList.size() > 0) {
            for (int i = 0; i < mNetList.size(); i++) {
                // A row is kept only if it has a non-empty id that isContainItem finds in the old
                // selection. For example, old selection ids {a, c} with list ids {a, b} give a new
                // selection {a}.
                if (mNetList.get(i).getId() != null && !mNetList.get(i).getId().equals("")) {
                    if (isContainItem(mNetList.get(i))) {
                        commonList.add(mNetList.get(i));
                    }
                }
            }
        }
        selectedQrInfo = commonList;
        userSelectQrListAdapter.notifyDataSetChanged();
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
        pull_refresh_list.setHasMoreData(hasMoreData);
        // The more-data flag is reported to the list and then reset, so the next load starts by
        // assuming more data exists.
        hasMoreData = true;
        setLastUpdateTime();
    }


    /**
     * 初始化界面
     */
    private void initViews() {
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);

        data_null_layout = (LinearLayout) findViewById(R.id.data_null_layout);
        data_null_ico = (ImageView) findViewById(R.id.data_null_ico);
        data_null_text = (TextView) findViewById(R.id.data_null_text);
        pull_refresh_list = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        activity_send_button = (Button) findViewById(R.id.activity_send_button);
        // The back button, activity_send_button and the empty layout all share one ClickListener.
        activity_send_button.setOnClickListener(ClickListener);
    }

    View.OnClickListener EditClickListener = new UserSelectEditClickListener(this);
    private DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Scans the selection in order and returns true on the first equal id, or false for an empty
     * selection. Every selected entry needs a non-null id, since equals is called on it.
     */
    final boolean isContainItem(QrInfo qrInfo) {
        boolean isContain = false;
        if (selectedQrInfo.size() > 0) {
            for (int i = 0; i < selectedQrInfo.size(); i++) {
                if (selectedQrInfo.get(i).getId().equals(qrInfo.getId())) {
                    return true;
                }
            }
            return isContain;
        } else {
            return isContain;
        }
    }

    /**
     * Removes only the first selected entry with a matching id and stops there, so the index shift
     * caused by remove never affects the loop.
     */
    final void RemoveLantItem(QrInfo qrInfo) {
        if (selectedQrInfo.size() > 0) {
            for (int i = 0; i < selectedQrInfo.size(); i++) {
                if (selectedQrInfo.get(i).getId().equals(qrInfo.getId())) {
                    selectedQrInfo.remove(i);
                    break;
                }
            }
        }
    }

    private View.OnClickListener ClickListener = new UserSelectClickListener(this);

    private void refreshListView() {
        // The refresh listener is registered before doPullRefreshing, so the refresh that call
        // starts reaches it.
        pull_refresh_list.setOnRefreshListener(new UserSelectRefreshListener(this));
        setLastUpdateTime();
        pull_refresh_list.doPullRefreshing(true, 500);
        mListView.setDivider(null);
        data_null_layout.setVisibility(View.GONE);
    }

    /**
     * 设置上次刷新的时间
     */
    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        pull_refresh_list.setLastUpdatedLabel(text);
    }

    /**
     * Ends both pull directions so the list's indicators stop. The text asks the user to tap, and
     * taps on the layout go to ClickListener.
     */
    final void viewNoConnectLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("网络不给力，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(
                R.drawable.icon_not_linked));
        data_null_layout.setOnClickListener(ClickListener);
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
    }

    /**
     * Unlike viewNoConnectLayout, this does not end the pulls; initRefreshListView does that
     * itself after calling it.
     */
    private void viewNoDataLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.msg_null_information));
        data_null_layout.setOnClickListener(ClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Reloads on every resume; with the call in onCreate, the first start runs initListView
        // twice.
        initListView();
        super.onResume();
    }

}
