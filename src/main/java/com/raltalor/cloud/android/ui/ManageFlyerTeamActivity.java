/*
 * Shows a pull-to-refresh list fetched from getAffiliatedList.jspx with the stored user cookie,
 * and lets the user confirm a row away through a popup that posts updateAffiliated.jspx. onCreate
 * looks up the views and calls initListView, which binds an adapter over mNetList and starts a
 * pull-down refresh. Each pull sets mIsRefresh and calls asycData, which parses the reply into
 * mNetData and passes it to initRefreshListView to replace or extend mNetList. Network and parse
 * failures fall back to a tap-to-retry layout, and tapping it reruns initListView.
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
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.FlyerGKListViewAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.FlyerGKInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.FlyerGKInfoListVo;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshBase;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

public class ManageFlyerTeamActivity extends Activity {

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

    public PullToRefreshListView pull_refresh_list;
    private FlyerGKListViewAdapter flyerListViewAdapter;
    private ListView mListView;
    /**
     * Rows on screen. The adapter was built over this exact list, so the code only clears it and
     * appends to it and never reassigns it.
     */
    ArrayList<FlyerGKInfo> mNetList = new ArrayList<FlyerGKInfo>();
    /**
     * Last page parsed from the server. onResponse clears it first and then points it at the
     * parsed list, so it is empty whenever a reply brings no usable rows.
     */
    ArrayList<FlyerGKInfo> mNetData = new ArrayList<FlyerGKInfo>();
    /**
     * Formats the last-updated label as month-day hour:minute.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * True for a pull-down, which replaces rows from the first, and false for a pull-up, which
     * appends the next page. The refresh listener sets it right before asycData, and
     * initRefreshListView reads it again when the reply arrives.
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
    FlyerGKInfoListVo flyerGKInfoListVo;
    /**
     * Reflection types that Gson parses the two reply shapes into: the list reply and the plain
     * status and message reply.
     */
    Type flyerInfoListVoType = new TypeToken<FlyerGKInfoListVo>() {
    }.getType();
    CommonVO commonVO = null;
    Type commonVOType = new TypeToken<CommonVO>() {
    }.getType();

    /**
     * The single confirmation popup. createPopupWindow dismisses any earlier popup first, and each
     * button nulls this field after dismissing it.
     */
    PopupWindow mPopupWindow;
    private TextView operation_text;
    private LinearLayout cancle_layout;
    private LinearLayout ok_layout;
    /**
     * Application context set in onCreate and used only to inflate the popup layout.
     */
    Context mContext;
    /**
     * 列表项操作按钮点击事件
     */
    public View.OnClickListener EditOrDeleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.list_item_operation:
                    // The row's view tag must hold its Integer position. The confirm popup gets
                    // the tag "position#1", so row 3 gives "3#1", and the OK handler can recover
                    // both the row and the isAgreed value from it.
                    int position = (int) view.getTag();
                    String isAgreed = "1";
                    String isAgreedName = "离开";
                    createPopupWindow(isAgreedName, String.valueOf(position) + "#" + isAgreed);
                    break;
            }
        }
    };
    /**
     * Row and index captured when OK is pressed. The success callback of asycSendGKData reads
     * cancelFlyerIndex later to remove that row.
     */
    FlyerGKInfo info;
    int cancelFlyerIndex;
    /**
     * 重写点击事件
     */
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
                    // Splits the tag built in EditOrDeleteClickListener: "3#1" becomes position 3
                    // and isAgreed "1". The position indexes mNetList as it stood when the popup
                    // opened.
                    String keyValue[] = v.getTag().toString().split("#");
                    int position = Integer.valueOf(keyValue[0]);
                    String isAgreed = String.valueOf(keyValue[1]);
                    info = mNetList.get(position);
                    cancelFlyerIndex = position;
                    // The request carries the row's id, not its position; the position matters
                    // again only when the reply removes the row locally.
                    asycSendGKData(isAgreed, info.getId());
                    break;
            }
        }
    };

    /**
     * 创建弹出的窗口
     */
    final void createPopupWindow(String value, String tag) {
        // 弹框
        View view = View.inflate(mContext, R.layout.layout_operation_alert_dialog, null);
        // Closing any open popup first keeps one window on screen and keeps mPopupWindow pointing
        // at the visible one, which both button handlers dismiss.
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
        mPopupWindow.showAtLocation((View) findViewById(R.id.main_layout), Gravity.CENTER, 0, 0);

        operation_text = (TextView) view.findViewById(R.id.operation_text);
        operation_text.setText(value);

        cancle_layout = (LinearLayout) view.findViewById(R.id.cancle_layout);
        ok_layout = (LinearLayout) view.findViewById(R.id.ok_layout);
        // The OK button carries the position#isAgreed tag, so signOutClickListener needs no other
        // state to know which row was confirmed.
        ok_layout.setTag(tag);

        // Both buttons share one listener, which tells them apart by view id.
        cancle_layout.setOnClickListener(signOutClickListener);
        ok_layout.setOnClickListener(signOutClickListener);
    }

    /**
     * Loads one page. The refresh branch sends an empty createDate with length 10; the load-more
     * branch sends the createDate of the last row in mNetList as the cursor with length 5. Both
     * branches pass status-"1" replies through initRefreshListView. Every response, good or bad,
     * ends by hiding the loader and closing both refresh indicators so the widget can be pulled
     * again.
     */
    final void asycData() {
        if (NetworkManager.isNetworkConnected()) {
            if (mIsRefresh) {
                startNum = LOAD_ITEM_COUNT;

                OkHttpUtils.post()
                        .url("exptech/assetsTeam/getAffiliatedList.jspx")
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
                                    flyerGKInfoListVo = null;
                                    flyerGKInfoListVo = gson.fromJson(response, flyerInfoListVoType);
                                    if (flyerGKInfoListVo != null) {
                                        // A null status or a null list from the parser throws
                                        // inside this try and ends in the parse-error toast.
                                        if (flyerGKInfoListVo.getStatus().equals("1")) {
                                            if (!flyerGKInfoListVo
                                                    .getFlyerGKInfoList().equals(
                                                            "")) {
                                                mNetData = flyerGKInfoListVo
                                                        .getFlyerGKInfoList();

                                                ManageFlyerTeamActivity.this
                                                        .initRefreshListView();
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

                                flyerGKInfoListVo = null;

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
                        .url("exptech/assetsTeam/getAffiliatedList.jspx")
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
                                    flyerGKInfoListVo = null;
                                    flyerGKInfoListVo = gson.fromJson(response, flyerInfoListVoType);
                                    if (flyerGKInfoListVo != null) {
                                        if (flyerGKInfoListVo.getStatus().equals("1")) {
                                            if (!flyerGKInfoListVo
                                                    .getFlyerGKInfoList().equals(
                                                            "")) {
                                                mNetData = flyerGKInfoListVo
                                                        .getFlyerGKInfoList();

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

                                flyerGKInfoListVo = null;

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

    /**
     * Posts the confirmed choice for one row with an empty remark. On status "1" it removes
     * mNetList[cancelFlyerIndex] locally and notifies the adapter instead of reloading, so that
     * index must still match the confirmed row. Other statuses toast the server's msg. The loader
     * is hidden on every reply; offline it is never shown.
     */
    final void asycSendGKData(String isAgreed, String affiliatedId) {
        if (NetworkManager.isNetworkConnected()) {
            commonVO = null;

            // 显示进度框
            loadingView.show("正在处理...");

            OkHttpUtils.post()
                    .url("exptech/assetsTeam/updateAffiliated.jspx")
                    .addParams("isAgreed", isAgreed)
                    .addParams("affiliatedId", affiliatedId)
                    .addParams("remark", "")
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

                                        mNetList.remove(cancelFlyerIndex);
                                        flyerListViewAdapter.notifyDataSetChanged();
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

    /**
     * The adapter receives this activity and mNetList, so in-place changes to mNetList appear
     * after notifyDataSetChanged.
     */
    private void iniListAdapter() {
        flyerListViewAdapter = new FlyerGKListViewAdapter(this, mNetList);
        mListView.setAdapter(flyerListViewAdapter);
        mListView.setDivider(null);
    }

    /**
     * Also the retry action of the empty layout: it shows the loader, binds a new adapter over the
     * same mNetList and starts a fresh pull-down refresh.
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
     * pull-up that returns 0 rows passes false to the widget, and the field is then reset to true
     * for the next call.
     */
    final void initRefreshListView() {
        if (mIsRefresh) {
            if (!mNetList.isEmpty()) {
                mNetList.clear();
            }

            mNetList.addAll(mNetData);

            if (mNetList.isEmpty()) {
                viewNoDataLayout();
                flyerListViewAdapter.notifyDataSetChanged();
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

        flyerListViewAdapter.notifyDataSetChanged();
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
            }
        }
    };

    private void initViews() {
        // 顶部标题栏
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);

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
        setContentView(R.layout.activity_manage_flyer_team);

        // The application context is used only to inflate popups; each popup is still shown on
        // this activity's window through findViewById(R.id.main_layout).
        mContext = getApplicationContext();
        // Created once per instance; initListView and the requests show and hide it.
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
}
