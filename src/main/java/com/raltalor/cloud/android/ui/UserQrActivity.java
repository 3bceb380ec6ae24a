/*
 * Shows the user's QR code records in a pull-to-refresh list and deletes records after a
 * confirmation popup. initListView builds the adapter over mNetList and starts a pull refresh.
 * asycData then posts for either a first page of REFRESH_ITEM_COUNT records or, when mIsRefresh is
 * false, LOAD_ITEM_COUNT more starting from the last shown row's createDate. initRefreshListView
 * merges mNetData into mNetList and updates the empty layout and more-data state, while
 * asycDeleteData posts qrInfoList as JSON. Many fields are package-private, so the listener and
 * callback objects built with this activity can reach them.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.UserViewQrListAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.QrInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.QrInfoVo;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserQrActivity extends Activity {
    CommonVO commonVO;
    Context mContext;
    LoadingView loadingView;
    View view;
    PopupWindow mPopupWindow;
    /**
     * 控件开始
     */
    public PullToRefreshListView pull_refresh_list;
    private LinearLayout data_null_layout;
    private ListView mListView;


    private LinearLayout activity_back;
    private LinearLayout activity_qr;
    private ImageView data_null_ico;
    private TextView data_null_text;

    private TextView operation_text;
    private LinearLayout cancle_layout;
    private LinearLayout ok_layout;


    private UserViewQrListAdapter userViewQrListAdapter;
    /**
     * Rows the adapter shows. The adapter is built over this same list object, so it is changed in
     * place with clear and addAll, followed by notifyDataSetChanged.
     */
    List<QrInfo> mNetList = new ArrayList<QrInfo>();
    /**
     * Latest page of records; initRefreshListView copies it into mNetList, either replacing or
     * appending.
     */
    List<QrInfo> mNetData = new ArrayList<QrInfo>();
    /**
     * Format for the last-updated label of the pull-to-refresh list: month-day hour:minute.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * True for a full reload that replaces the list, false for appending the next page; asycData
     * and initRefreshListView both branch on it.
     */
    boolean mIsRefresh = true;
    /**
     * Set to false only when an append brings no rows, passed to setHasMoreData, then reset to
     * true for the next load.
     */
    private boolean hasMoreData = true;
    /**
     * Page size of a full refresh, held as a String because it goes straight into the request
     * parameters.
     */
    public static final String REFRESH_ITEM_COUNT = "10";
    public static final int LOAD_ITEM_COUNT = 5;
    /**
     * Reset to LOAD_ITEM_COUNT on each refresh and raised by LOAD_ITEM_COUNT on each append, e.g.
     * 5, then 10, then 15.
     */
    private int startNum = LOAD_ITEM_COUNT;
    /**
     * Records to delete; asycDeleteData serializes this list with gson.
     */
    List<QrInfo> qrInfoList;
    QrInfoVo qrGetInfoVo;
    Gson gson = new Gson();
    Type type = new UserQrInfoType(this).getType();
    Type commonType = new UserQrCommonType(this).getType();
    private String sendqrCodeList = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_view_qr);
        mContext = getApplicationContext();
        // The null check means onCreate makes at most one LoadingView for this activity instance.
        if (loadingView == null) {
            loadingView = new LoadingView(this);
        }
        // initViews must run first, because initListView uses pull_refresh_list and
        // data_null_layout, which initViews looks up.
        initViews();
        initListView();
    }

    final void asycData() {
        if (NetworkManager.isNetworkConnected()) {
            if (mIsRefresh) {
                // A refresh starts from the newest records: it sends an empty createDate and asks
                // for REFRESH_ITEM_COUNT rows.
                startNum = LOAD_ITEM_COUNT;
                OkHttpUtils
                        .post()
                        .url("exptech/authen/plantOrder/getUserQrCodeList.jspx")
                        .addParams("createDate", "")
                        .addParams("length", REFRESH_ITEM_COUNT)
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new UserQrLoadCallback(this));
            } else {
                startNum += LOAD_ITEM_COUNT;
                // Paging continues from the createDate of the last row shown and asks for
                // LOAD_ITEM_COUNT more, so this branch needs mNetList to be non-empty.
                String startTimeString = mNetList.get(mNetList.size() - 1).getCreateDate();
                OkHttpUtils
                        .post()
                        .url("exptech/authen/plantOrder/getUserQrCodeList.jspx")
                        .addParams("createDate", startTimeString)
                        .addParams("length", String.valueOf(LOAD_ITEM_COUNT))
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new UserQrReloadCallback(this));
            }
        } else {
            // When offline, the spinner is hidden and the retry layout is shown; that layout also
            // ends any pull in progress.
            loadingView.hide();
            viewNoConnectLayout();
        }
    }

    final void asycDeleteData() {
        if (NetworkManager.isNetworkConnected()) {
            commonVO = null;
            // The whole list goes out as one JSON string in the qrCodeList parameter.
            sendqrCodeList = gson.toJson(qrInfoList);
            loadingView.show("正在处理...");
            OkHttpUtils
                    .post()
                    .url("exptech/authen/plantOrder/deleteUserQrCode.jspx")
                    .addParams("qrCodeList", sendqrCodeList)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new UserQrActionCallback(this));
        } else {
            ToastUtil.showShort("操作失败：未连接网络");
        }
    }


    //初始化pop风格
    final void createPopupWindow() {
        View mPopupWindowView = View.inflate(mContext,
                R.layout.pop_delete_qr_layout, null);
        // Any popup already open is dismissed first, so only one confirmation window is shown at a
        // time.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new PopupWindow(mPopupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Touches outside the popup do not close it, and the popup takes key focus.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation((View) findViewById(R.id.qr_main_layout), Gravity.CENTER, 0, 0);

        operation_text = (TextView)mPopupWindowView.findViewById(R.id.operation_text);
        operation_text.setText("确认删除？");
        cancle_layout = (LinearLayout)mPopupWindowView.findViewById(R.id.cancle_layout);
        ok_layout = (LinearLayout)mPopupWindowView.findViewById(R.id.ok_layout);

        // Both buttons share the one signOutClickListener instance.
        cancle_layout.setOnClickListener(signOutClickListener);
        ok_layout.setOnClickListener(signOutClickListener);
    }
    View.OnClickListener EditClickListener = new UserQrItemClickListener(this);
    private View.OnClickListener signOutClickListener = new UserQrPopupClickListener(this);

    /**
     * Returns an empty string for 0, otherwise the time in mDateFormat.
     */
    private String formatDateTime(long _time) {
        if (0 == _time) {
            return "";
        }
        return mDateFormat.format(new Date(_time));
    }

    private void iniListAdapter() {
        // The adapter gets this activity and the live mNetList, so later edits to mNetList appear
        // after notifyDataSetChanged.
        userViewQrListAdapter = new UserViewQrAdapter(this, mContext, mNetList);
        mListView.setAdapter(userViewQrListAdapter);
    }

    /**
     * Runs from onCreate and again from every onResume, so each return to the screen rebuilds the
     * adapter and starts a fresh pull refresh.
     */
    final void initListView() {
        loadingView.show();
        pull_refresh_list.setPullLoadEnabled(true);
        // More rows load only by pulling up, not by scrolling to the end.
        pull_refresh_list.setScrollLoadEnabled(false);
        mListView = pull_refresh_list.getRefreshableView();
        iniListAdapter();
        refreshListView();
    }


    /**
     * Applies the page in mNetData: a refresh replaces mNetList and an append adds to it. An empty
     * refresh shows the no-data layout and returns early, skipping setHasMoreData and the time
     * label.
     */
    final void initRefreshListView() {
        if (mIsRefresh) {
            if (!mNetList.isEmpty()) {
                mNetList.clear();
            }
            mNetList.addAll(mNetData);
            if (mNetList.isEmpty()) {
                viewNoDataLayout();
                userViewQrListAdapter.notifyDataSetChanged();
                pull_refresh_list.onPullDownRefreshComplete();
                pull_refresh_list.onPullUpRefreshComplete();
                return;
            } else {
                data_null_layout.setVisibility(View.GONE);
            }
        } else {
            if (mNetData.isEmpty()) {
                // An empty append marks the end of the data for this one call.
                hasMoreData = false;
            } else {
                mNetList.addAll(mNetData);
            }
        }

        userViewQrListAdapter.notifyDataSetChanged();
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
        // The flag is reported to the list and then reset, so the next load starts by assuming
        // more data exists.
        pull_refresh_list.setHasMoreData(hasMoreData);
        hasMoreData = true;
        setLastUpdateTime();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        // The back button, the QR button and the empty layout all share one ClickListener.
        activity_back.setOnClickListener(ClickListener);

        activity_qr = (LinearLayout) findViewById(R.id.activity_qr);
        activity_qr.setOnClickListener(ClickListener);

        data_null_layout = (LinearLayout) findViewById(R.id.data_null_layout);
        data_null_ico = (ImageView) findViewById(R.id.data_null_ico);
        data_null_text = (TextView) findViewById(R.id.data_null_text);
        pull_refresh_list = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    }

    private View.OnClickListener ClickListener = new UserQrClickListener(this);

    private void refreshListView() {
        // The refresh listener is registered before doPullRefreshing, so the refresh that call
        // starts reaches it.
        pull_refresh_list.setOnRefreshListener(new UserQrRefreshListener(this));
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
     * Unlike viewNoConnectLayout, this does not end the pulls; initRefreshListView does that after
     * calling it.
     */
    private void viewNoDataLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.msg_null_information));
        data_null_layout.setOnClickListener(ClickListener);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity goes away, so its window is not left attached
        // to a destroyed activity.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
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
        // Reloads on every resume; since onCreate also calls initListView, the first start runs it
        // twice.
        initListView();
        super.onResume();
    }

}
