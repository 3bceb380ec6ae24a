/*
 * Lists machines fetched from getUavList.jspx in a pull-to-refresh list. A pull-down asks for 10
 * rows from the start, and a pull-up asks for 5 more after the last row's createDate;
 * initRefreshListView merges each reply into mNetList. Tapping a row opens a rename popup that
 * posts updateUav.jspx and patches that row in place. A row's operation button opens a delete
 * confirmation that posts deleteUav.jspx and then reloads from the first page. The add button
 * opens ManageMachineAddActivity, and onResume rebuilds and reloads the list each time this screen
 * is shown again.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.MachineListViewAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.MachineInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.MachineListVo;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

public class ManageMachineActivity extends Activity {

    /**
     * Page size for pull-up loads, sent as the length of every request after the first page.
     */
    public static final int LOAD_ITEM_COUNT = 5;
    /**
     * Page size for a pull-down refresh, kept as a String because it goes straight into a form
     * parameter; a refresh asks for 10 rows and each later page for 5.
     */
    public static final String REFRESH_ITEM_COUNT = "10";

    private LinearLayout activity_back;
    private LinearLayout activity_add;

    public PullToRefreshListView pull_refresh_list;
    private MachineListViewAdapter machineListViewAdapter;
    private ListView mListView;

    /**
     * mNetList is the adapter's list and is changed only in place. mNetData is the latest fetched
     * page; delete and rename look rows up in mNetList by position.
     */
    ArrayList<MachineInfo> mNetList = new ArrayList<MachineInfo>();
    ArrayList<MachineInfo> mNetData = new ArrayList<MachineInfo>();
    /**
     * Formats the last-updated label as month-day hour:minute.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * True for a pull-down and false for a pull-up. asycData reads it to choose the request, and
     * initRefreshListView reads it again to choose between replacing and appending rows.
     */
    boolean mIsRefresh = true;
    /**
     * Passed to the widget after each load. It becomes false only when a pull-up returns no rows,
     * and it is reset to true right after use.
     */
    private boolean hasMoreData = true;

    private LinearLayout data_null_layout;
    private ImageView data_null_ico;
    private TextView data_null_text;

    private int startNum = LOAD_ITEM_COUNT;
    LoadingView loadingView;

    Gson gson = new Gson();
    MachineListVo machineListVo;
    /**
     * Reflection types that Gson parses the two reply shapes into: the machine list reply and the
     * plain status and message reply.
     */
    Type machineListVoType = new TypeToken<MachineListVo>() {
    }.getType();
    CommonVO commonVO = null;
    Type commonVOType = new TypeToken<CommonVO>() {
    }.getType();

    /**
     * Shared by the delete confirmation and the rename dialog; opening either one dismisses
     * whichever popup is open.
     */
    PopupWindow mPopupWindow;
    private TextView operation_text;
    private LinearLayout cancle_layout;
    private LinearLayout ok_layout;
    /**
     * Application context set in onCreate and used only to inflate the two popup layouts.
     */
    Context mContext;
    /**
     * 删除或者修改名字
     */
    public View.OnClickListener EditOrDeleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.list_item_operation:
                    // The tag must be the Integer row position; it is passed on unchanged as the
                    // OK button's tag in the delete popup.
                    int position = (int) view.getTag();
                    createPopupWindow("删除", position);
                    break;
            }
        }
    };

    /**
     * Row and text captured when rename OK is pressed. They are kept in fields so that
     * updateNAMEText can apply them after the server confirms.
     */
    int editNAMEIndex = 0;
    String editName = "";
    /**
     * 重写点击事件
     */
    private View.OnClickListener NMClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.uav_cancle_layout:
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                case R.id.uav_ok_layout:
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    // The tag was set from the tapped row's position in createNAMEPopupWindow.
                    editNAMEIndex = (int) v.getTag();
                    // The text is sent as typed; nothing here trims it or rejects an empty name.
                    editName = activity_edit_text.getText().toString();
                    asycEditNAMEData(editNAMEIndex, editName);
                    break;
            }
        }
    };
    /**
     * Bound to the rename popup's field each time createNAMEPopupWindow runs; the OK handler reads
     * it right after dismissing the popup.
     */
    EditText activity_edit_text;

    /**
     * 创建修改名称的弹出窗口
     */
    final void createNAMEPopupWindow(int position, String uavName) {
        // 弹框
        View view = View.inflate(mContext, R.layout.layout_update_uav_alert_dialog, null);
        // Closing any open popup first keeps one window on screen and keeps mPopupWindow pointing
        // at the visible one.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }

        // 窗口模式属性
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 让外部不可触摸
        mPopupWindow.setOutsideTouchable(false);
        // 让自己可以点击
        mPopupWindow.setFocusable(true);

        // 展现窗口并设置加载位置
        mPopupWindow.showAtLocation((View) findViewById(R.id.manage_machine_layout), Gravity.CENTER, 0, 0);

        activity_edit_text = (EditText) view.findViewById(R.id.activity_edit_text);
        // Pre-filled with the row's current uavNumber, so pressing OK without edits sends the same
        // name back.
        activity_edit_text.setText(uavName);

        cancle_layout = (LinearLayout) view.findViewById(R.id.uav_cancle_layout);
        ok_layout = (LinearLayout) view.findViewById(R.id.uav_ok_layout);
        // The row position rides on the OK button, so NMClickListener knows which row to rename
        // without other state.
        ok_layout.setTag(position);

        // Both buttons share one listener, which tells them apart by view id.
        cancle_layout.setOnClickListener(NMClickListener);
        ok_layout.setOnClickListener(NMClickListener);

    }

    private View.OnClickListener signOutClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancle_layout:
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    break;
                case R.id.ok_layout:
                    mPopupWindow.dismiss();
                    mPopupWindow = null;
                    // Unboxes the Integer tag set in createPopupWindow; a tag of another type
                    // would throw ClassCastException.
                    int position = (int) v.getTag();
                    // The position is looked up in mNetList, the list the adapter shows, both
                    // here and in the delete request.
                    info = mNetList.get(position);
                    asycDeteleMachineData(position);

                    break;
            }
        }
    };

    /**
     * 创建弹出的窗口
     */
    final void createPopupWindow(String text, int position) {
        // 弹框
        View view = View.inflate(mContext, R.layout.layout_operation_alert_dialog, null);
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }

        // 窗口模式属性
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 让外部不可触摸
        mPopupWindow.setOutsideTouchable(false);
        // 让自己可以点击
        mPopupWindow.setFocusable(true);

        // 展现窗口并设置加载位置
        mPopupWindow.showAtLocation((View) findViewById(R.id.manage_machine_layout), Gravity.CENTER, 0, 0);

        operation_text = (TextView) view.findViewById(R.id.operation_text);
        operation_text.setText(text);

        cancle_layout = (LinearLayout) view.findViewById(R.id.cancle_layout);
        ok_layout = (LinearLayout) view.findViewById(R.id.ok_layout);
        // Stores the Integer position, which signOutClickListener casts straight back to an int.
        ok_layout.setTag(position);

        cancle_layout.setOnClickListener(signOutClickListener);
        ok_layout.setOnClickListener(signOutClickListener);
    }

    /**
     * Loads one page. The refresh branch sends an empty createDate with length 10; the load-more
     * branch sends the createDate of the last row in mNetList as the cursor with length 5. Both
     * branches pass status-"1" replies through initRefreshListView. Every response ends by hiding
     * the loader and closing both refresh indicators so the widget can be pulled again.
     */
    final void asycData() {
        if (NetworkManager.isNetworkConnected()) {
            if (mIsRefresh) {
                startNum = LOAD_ITEM_COUNT;

                OkHttpUtils.post()
                        .url("exptech/assetsTeam/getUavList.jspx")
                        .addParams("createDate", "")
                        .addParams("length", REFRESH_ITEM_COUNT)
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int arg2) {
                                ToastUtil.showShort("获取失败，请检查网络");
                                // 隐藏进度框，显示没有网络 Layout
                                loadingView.hide();
                                viewNoConnectLayout();
                            }

                            @Override
                            public void onResponse(String response, int arg1) {
                                // Empties the previous page first, so a failed parse or a
                                // non-success status leaves mNetData empty, and the checks below
                                // rely on that.
                                mNetData.clear();
                                try {
                                    // Gson 解析 Json
                                    machineListVo = null;
                                    machineListVo = gson.fromJson(response, machineListVoType);
                                    if (machineListVo != null) {
                                        // A null status or a null list from the parser throws
                                        // inside this try and ends in the parse-error toast.
                                        if (machineListVo.getStatus().equals("1")) {
                                            if (!machineListVo
                                                    .getMachineInfoList().equals(
                                                            "")) {
                                                mNetData = machineListVo
                                                        .getMachineInfoList();

                                                initRefreshListView();
                                            }
                                        } else {
                                            // mNetData was cleared at the top of this callback, so
                                            // this condition holds only when no rows are shown
                                            // yet. If rows are already listed, a failed status
                                            // leaves them in place without a toast.
                                            if (mNetList.isEmpty()
                                                    && mNetData.isEmpty()) {
                                                ToastUtil.showShort("获取失败，点击屏幕重试");
                                                viewNoDataLayout();
                                            }
                                        }
                                    } else {
                                        ToastUtil.showShort("获取失败，点击屏幕重试");
                                        viewNoDataLayout();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showShort("解析出错，请重试！");
                                }

                                machineListVo = null;

                                // Runs after every response, including the parse-error path, so
                                // the loader and the pull indicators come down once a reply is
                                // handled.
                                loadingView.hide();
                                pull_refresh_list.onPullDownRefreshComplete();
                                pull_refresh_list.onPullUpRefreshComplete();
                            }
                        });
            } else {
                startNum += LOAD_ITEM_COUNT;

                OkHttpUtils.post()
                        .url("exptech/assetsTeam/getUavList.jspx")
                        .addParams("createDate", mNetList.get(mNetList.size() - 1).getCreateDate())
                        .addParams("length", String.valueOf(LOAD_ITEM_COUNT))
                        .buildWithHeader(PreferencesUtil.getUserCookie())
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int arg2) {
                                ToastUtil.showShort("获取失败，请检查网络");
                                // 隐藏进度框，显示没有网络 Layout
                                loadingView.hide();
                                // A network failure on either branch switches to the no-connection
                                // layout, which also ends the pull indicators.
                                viewNoConnectLayout();
                            }

                            @Override
                            public void onResponse(String response, int arg1) {
                                mNetData.clear();
                                try {
                                    // Gson 解析 Json
                                    machineListVo = null;
                                    machineListVo = gson.fromJson(response, machineListVoType);
                                    if (machineListVo != null) {
                                        if (machineListVo.getStatus().equals("1")) {
                                            if (!machineListVo
                                                    .getMachineInfoList().equals(
                                                            "")) {
                                                mNetData = machineListVo
                                                        .getMachineInfoList();

                                                initRefreshListView();
                                            }
                                        } else {
                                            if (mNetList.isEmpty()
                                                    && mNetData.isEmpty()) {
                                                ToastUtil.showShort("获取失败，点击屏幕重试");
                                                viewNoDataLayout();
                                            }
                                        }
                                    } else {
                                        ToastUtil.showShort("获取失败，点击屏幕重试");
                                        viewNoDataLayout();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showShort("解析出错，请重试！");
                                }

                                machineListVo = null;

                                loadingView.hide();
                                pull_refresh_list.onPullDownRefreshComplete();
                                pull_refresh_list.onPullUpRefreshComplete();
                            }
                        });

            }
        } else {
            // 隐藏进度框，显示没有网络 Layout
            loadingView.hide();
            // Offline: no request is made, and the retry layout is shown instead.
            viewNoConnectLayout();
        }
    }

    MachineInfo info;
    /**
     * Posts the delete for one row. On status "1" it does not remove the row itself; it starts a
     * first-page reload, so mNetList is rebuilt from the server. Other statuses toast the server's
     * msg, and a null or unparsable reply toasts a generic failure.
     */
    final void asycDeteleMachineData(int position) {
        if (NetworkManager.isNetworkConnected()) {
            commonVO = null;

            // 显示进度框
            loadingView.show("正在处理...");

            // The id comes from mNetList at this position and is read when the request is built.
            OkHttpUtils.post()
                    .url("exptech/uavFly/deleteUav.jspx")
                    .addParams("id", mNetList.get(position).getId())
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int arg2) {
                            ToastUtil.showShort("操作失败：" + e.getMessage());
                            // 隐藏进度框
                            loadingView.hide();
                        }

                        @Override
                        public void onResponse(String response, int arg1) {
                            try {
                                // Gson 解析 Json
                                commonVO = gson.fromJson(response, commonVOType);
                                if (commonVO != null) {
                                    if (commonVO.getStatus().equals("1")) {
                                        ToastUtil.showShort("操作成功！");

                                        // Reloads from the top, also after a pull-up.
                                        mIsRefresh = true;
                                        asycData();
                                    } else {
                                        ToastUtil.showShort("操作失败：" + commonVO.getMsg());
                                    }
                                } else {
                                    ToastUtil.showShort("操作失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showShort("解析出错，请重试！");
                            }

                            commonVO = null;

                            // On success this runs right after asycData has only sent its request,
                            // so the reload continues without the loader. The reload's own reply
                            // hides the loader again and ends the pull indicators.
                            loadingView.hide();
                        }
                    });

        } else {
            ToastUtil.showShort("操作失败：未连接网络");
        }
    }

    /**
     * Posts the new uavNumber for the row's id. On status "1", updateNAMEText changes the row in
     * place instead of reloading. The fields it uses hold the same position and name passed here,
     * because the OK handler sets them just before this call. On any failure the list keeps the
     * old name.
     */
    final void asycEditNAMEData(int position, String uavName) {
        if (NetworkManager.isNetworkConnected()) {
            commonVO = null;

            // 显示进度框
            loadingView.show("正在处理...");

            OkHttpUtils.post()
                    .url("exptech/uavFly/updateUav.jspx")
                    .addParams("id", mNetList.get(position).getId())
                    .addParams("uavNumber", uavName)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int arg2) {
                            ToastUtil.showShort("操作失败：" + e.getMessage());
                            // 隐藏进度框
                            loadingView.hide();
                        }

                        @Override
                        public void onResponse(String response, int arg1) {
                            try {
                                // Gson 解析 Json
                                commonVO = gson.fromJson(response, commonVOType);
                                if (commonVO != null) {
                                    if (commonVO.getStatus().equals("1")) {
                                        ToastUtil.showShort("操作成功！");
                                        updateNAMEText();
                                    } else {
                                        ToastUtil.showShort("操作失败：" + commonVO.getMsg());
                                    }
                                } else {
                                    ToastUtil.showShort("操作失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtil.showShort("解析出错，请重试！");
                            }

                            commonVO = null;

                            loadingView.hide();
                        }
                    });

        } else {
            ToastUtil.showShort("操作失败：未连接网络");
        }
    }

    /**
     * Returns "" for 0; otherwise formats the time through mDateFormat as month-day hour:minute.
     */
    private String formatDateTime(long time) {
        if (0 == time) {
            return "";
        }

        return mDateFormat.format(new Date(time));
    }

    private void iniListAdapter() {
        // The adapter receives this activity and mNetList, so in-place changes to mNetList appear
        // after notifyDataSetChanged.
        machineListViewAdapter = new MachineListViewAdapter(this, mNetList);
        mListView.setAdapter(machineListViewAdapter);
        // 点击列表项修改农机编号
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is pre-filled from mNetList at the clicked position and carries that
                // same position on to the rename request.
                createNAMEPopupWindow(position, mNetList.get(position).getUavNumber());
            }
        });
    }

    /**
     * Runs from onCreate, from onResume and from the retry layout. Each call shows the loader,
     * binds a new adapter over the same mNetList and starts a fresh pull-down refresh.
     */
    final void initListView() {
        // 显示进度框
        loadingView.show();

        pull_refresh_list.setPullLoadEnabled(true);
        pull_refresh_list.setScrollLoadEnabled(false);
        mListView = pull_refresh_list.getRefreshableView();

        iniListAdapter();

        refreshListView();
    }

    /**
     * Merges mNetData into mNetList according to mIsRefresh. A refresh replaces the rows; if none
     * came back, it shows the no-data layout and returns early, skipping setHasMoreData and the
     * time label. A load-more appends, and if the page was empty it reports no more data: a
     * pull-up that returns 0 rows passes false to the widget, and the field is reset to true
     * afterwards.
     */
    final void initRefreshListView() {
        if (mIsRefresh) {
            if (!mNetList.isEmpty()) {
                mNetList.clear();
            }

            mNetList.addAll(mNetData);

            if (mNetList.isEmpty()) {
                viewNoDataLayout();
                machineListViewAdapter.notifyDataSetChanged();
                pull_refresh_list.onPullDownRefreshComplete();
                pull_refresh_list.onPullUpRefreshComplete();

                return;
            } else {
                // Hides a retry layout left over from an earlier failure once rows are available.
                data_null_layout.setVisibility(View.GONE);
            }
        } else {
            if (mNetData.isEmpty()) {
                hasMoreData = false;
            } else {
                mNetList.addAll(mNetData);
            }
        }

        machineListViewAdapter.notifyDataSetChanged();
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
        pull_refresh_list.setHasMoreData(hasMoreData);
        hasMoreData = true;

        setLastUpdateTime();
    }

    /**
     * 设置点击事件
     */
    private View.OnClickListener ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping the empty or no-network layout retries through initListView.
                case R.id.data_null_layout:
                    initListView();
                    break;
                case R.id.activity_back:
                    finish();
                    break;
                case R.id.activity_add:
                    // When the add screen finishes and this screen resumes, onResume reloads the
                    // list, so a newly added machine shows up.
                    startActivity(new Intent(ManageMachineActivity.this, ManageMachineAddActivity.class)
                            .addCategory(Intent.CATEGORY_DEFAULT));
                    break;
            }
        }
    };

    private void initViews() {
        // 顶部标题栏
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_add = (LinearLayout) findViewById(R.id.activity_add);
        activity_back.setOnClickListener(ClickListener);
        activity_add.setOnClickListener(ClickListener);

        // 没有数据界面
        data_null_layout = (LinearLayout) findViewById(R.id.data_null_layout);
        data_null_ico = (ImageView) findViewById(R.id.data_null_ico);
        data_null_text = (TextView) findViewById(R.id.data_null_text);

        pull_refresh_list = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
    }

    /**
     * Registers the pull listener before calling doPullRefreshing, so a refresh started there
     * reaches onPullDownToRefresh. It then hides the empty layout until a reply decides otherwise.
     */
    final void refreshListView() {
        // 设置PullRefreshListView下拉加载时的监听
        pull_refresh_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 从第一条加载
                mIsRefresh = true;

                asycData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 加载下一页数据
                hasMoreData = true;
                // Set before asycData because both asycData and the later initRefreshListView read
                // it.
                mIsRefresh = false;

                asycData();
            }
        });

        setLastUpdateTime();
        pull_refresh_list.doPullRefreshing(true, 0);

        mListView.setDivider(null);

        data_null_layout.setVisibility(View.GONE);
    }

    private void setLastUpdateTime() {
        String lastUpdateTime = formatDateTime(System.currentTimeMillis());
        pull_refresh_list.setLastUpdatedLabel(lastUpdateTime);
    }

    final void updateNAMEText() {
        // editNAMEIndex indexes mNetList, the adapter's list, so the adapter shows the new name
        // once notified.
        mNetList.get(editNAMEIndex).setUavNumber(editName);
        // Only the local row changes; no request or reload follows a rename.
        machineListViewAdapter.notifyDataSetChanged();
    }

    /**
     * 没有网络界面显示
     */
    final void viewNoConnectLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("网络不给力，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(
                R.drawable.image_no_connect));

        data_null_layout.setOnClickListener(ClickListener);
        // Unlike viewNoDataLayout, this also ends both pull indicators, because it is reached from
        // error and offline paths that never call initRefreshListView.
        pull_refresh_list.onPullDownRefreshComplete();
        pull_refresh_list.onPullUpRefreshComplete();
    }

    /**
     * 没有数据界面显示
     */
    private void viewNoDataLayout() {
        data_null_layout.setVisibility(View.VISIBLE);
        data_null_text.setText("暂无数据，点击屏幕重试");
        data_null_ico.setImageDrawable(getResources().getDrawable(
                R.drawable.image_no_data));

        // The layout stays clickable, so a tap reruns initListView.
        data_null_layout.setOnClickListener(ClickListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_machine);

        // The application context is used only to inflate popups; both popups are still shown on
        // this activity's window through findViewById(R.id.manage_machine_layout).
        mContext = getApplicationContext();
        if (loadingView == null) {
            loadingView = new LoadingView(this);
        }

        // Views must be looked up before initListView, which uses pull_refresh_list,
        // data_null_layout and the loader.
        initViews();
        initListView();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so an open popup does not outlive the activity's window.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        super.onDestroy();
    }

    //响应手机上返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes on the key-down itself and returns true, so the default back handling does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * In the Android lifecycle onResume also follows onCreate, so on first start initListView runs
     * from both, once each. On every later return it reloads the list from the first page.
     */
    @Override
    public void onResume() {
        // 每次回到界面时重新加载列表
        initListView();

        super.onResume();
    }
}
