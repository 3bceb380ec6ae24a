/*
 * Builds the home screen. On view creation it inflates the layout once and binds three entry
 * panels to one shared click listener. It then checks for a stored user and opens the login screen
 * if there is none, and requests the message list. The request is sent only while the network is
 * connected and shows a loading dialog while it runs; the response goes to a callback that holds
 * this fragment. A static helper sizes a list view to the summed height of all its rows.
 */
package com.raltalor.cloud.android.frament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.MessageInfo;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.ui.MonitorLoginActivity;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MessageInfoListVO;
import com.raltalor.cloud.android.widget.ListViewForScrollView;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomePageFragment extends AbsBaseFragment {

    private LinearLayout activity_home_nongji,activity_home_cemu,activity_home_shebei;
    private ScrollView scrollview;
    protected LayoutInflater mInflater;
    LoadingView loadingDialog;
    Activity activity;
    /**
     * Kept as a String because it is passed as-is as the length parameter of the message request.
     */
    public static final String REFRESH_ITEM_COUNT = "5";
    public static final int LOAD_ITEM_COUNT = 5;
    Intent intent;
    String rolecode ="";
    ListViewForScrollView message_listview;
    List<MessageInfo> mMessageInfoList = new ArrayList<MessageInfo>();
    MessageInfoListVO messageInfoListVO;
    /**
     * A single listener holding this fragment is shared by all three panels wired in iniView.
     */
    private View.OnClickListener ClickListener = new HomePageClickListener(this);
    Gson gson = new Gson();
    Type type = new MessageInfoListType(this).getType();//消息列表的Gson类型
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container no view is created, and none of the setup below runs.
        if (container == null) {
            return null;
        }
        // A layout inflated earlier is reused, so the lookups in iniView run against the same view
        // tree.
        if (mViewGroup == null) {
            //主布局引用
            mViewGroup = (ViewGroup) inflater.inflate(2130968617, null);
        }
        mInflater = LayoutInflater.from(mContext);
        activity = getActivity();
        // Created once per fragment instance; asycData calls show on it, so it must exist before
        // that call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingView(activity);
        }
        // iniView must run first because it binds the view fields. The message request below is
        // sent even when initUserData has just opened the login screen.
        iniView();
        initUserData();
        asycData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
    }

    /**
     * 异步数据
     */
    private void asycData() {
        // Without a connection nothing is requested and no loading dialog appears.
        if (NetworkManager.isNetworkConnected()) {
            // Any earlier result is dropped before the new request starts.
            messageInfoListVO = null;
            loadingDialog.show("正在加载...");
            // createDate is sent empty and length is REFRESH_ITEM_COUNT. The stored user cookie
            // goes in the request header, and the response is handed to a callback built with this
            // fragment.
            OkHttpUtils.post().url("exptech/appnews/getAppNews.jspx").addParams("createDate", "")
                    .addParams("length", REFRESH_ITEM_COUNT).addParams("appType","1").addParams("appLocation", "0")
                    .buildWithHeader(PreferencesUtil.getUserCookie()).execute(new MessageListCallback(this));
        }
    }

    /**
     * 初始化控件
     */
    private void iniView() {
        activity_home_nongji = mViewGroup.findViewById(R.id.activity_home_nongji);
        activity_home_cemu = mViewGroup.findViewById(R.id.activity_home_cemu);
        activity_home_shebei = mViewGroup.findViewById(R.id.activity_home_shebei);
        activity_home_nongji.setOnClickListener(ClickListener);
        activity_home_cemu.setOnClickListener(ClickListener);
        activity_home_shebei.setOnClickListener(ClickListener);
        scrollview = mViewGroup.findViewById(R.id.scrollview);
        //消息list
        message_listview = mViewGroup.findViewById(R.id.message_listview);
        // Keeps focus from landing on the list inside the scroll view.
        message_listview.setFocusable(false);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Replaces the list with a new one holding three fixed entries, each with a type, date,
        // title, cover image and detail link.
        mMessageInfoList = new ArrayList<MessageInfo>();
        MessageInfo messageInfo1 = new MessageInfo();
        messageInfo1.setType("企业咨询");
        messageInfo1.setDate("2017年2月25日 09:00");
        messageInfo1.setTitle("31智农APP上线啦！");
        messageInfo1.setTitleImage("https://mmbiz.qpic.cn/mmbiz_jpg/vAzqxsZtU3UxpNk5Y017Hp6ojBf5HXcGhOSm87XsHHhRib58qZTtI0cayjlPPJy8gRfR7lUnNE1euvsgu2FtViaA/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1");
        messageInfo1.setDetailUrl("http://mp.weixin.qq.com/s?__biz=MzU4NzI4MDQzNA==&mid=100000009&idx=1&sn=f63dbd7c7f7d76fe6c5dd4d1e0c7a14d&chksm=7def38544a98b142779525c6a29179335c4b9e84055a3df1aa5f90ada55a6d301710a071534c&scene=18#wechat_redirect");
        MessageInfo messageInfo2 = new MessageInfo();
        messageInfo2.setType("行业应用");
        messageInfo2.setDate("2018年2月23日 10:00");
        messageInfo2.setTitle("“31智农”助推江西智慧农业");
        messageInfo2.setTitleImage("https://mmbiz.qpic.cn/mmbiz_jpg/3O1zknRhymibmdQlloG6GP7VQIBVcKibibbvNBU1PDticTKlWJVdEuCjQ78Ml4KJPRSE7ls6Wbg2hYGkiaHou2lAMHw/640?tp=webp&wxfrom=5&wx_lazy=1");
        messageInfo2.setDetailUrl("http://mp.weixin.qq.com/s?__biz=MzU4NzI4MDQzNA==&mid=100000012&idx=1&sn=0be71678a33f0d3bd2c712b59576d54e&chksm=7def38514a98b1470f8c9626a7f30bcd4265f02ee2fec25516491e2268d89c2c2e744bd6bf63&scene=18#wechat_redirect");
        MessageInfo messageInfo3 = new MessageInfo();
        messageInfo3.setType("行业应用");
        messageInfo3.setDate("2018年2月23日 09:00");
        messageInfo3.setTitle("“云网”恢恢，疏而不漏！——且看植保无人机大赛中的“安全卫士”");
        messageInfo3.setTitleImage("https://mmbiz.qpic.cn/mmbiz_jpg/icszwCI5jeveoGZD4WyOIiaygQGzic4RRUKwajk97rzc9AXXmLf1iaticibjwxoY0TFG9h5WUysGqqCYEby2zIawW0ZQ/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1");
        messageInfo3.setDetailUrl("http://mp.weixin.qq.com/s?__biz=MzU4NzI4MDQzNA==&mid=100000011&idx=1&sn=f14935214a5b6dc6ab4cc580fcb54391&chksm=7def38564a98b140ed6eec216cbb7ecbce90f162341c8f592978e83b43136531f27362879e45&scene=18#wechat_redirect");

        mMessageInfoList.add(messageInfo1);
        mMessageInfoList.add(messageInfo2);
        mMessageInfoList.add(messageInfo3);
    }
    /**
     * 初始化用户数据
     */
    private void initUserData() {
        try {
            // A null bean means no saved user. Any exception is printed and leaves rolecode as the
            // empty string.
            UserInfo userInfo = PreferencesUtil.getUserInfoBean();
            if (userInfo != null) {
                rolecode = userInfo.getRolecode();
            } else {
                ToastUtil.showShort("当前用户未登录");
                // Starts the login screen without finishing this fragment, so the rest of
                // onCreateView still runs.
                intent = new Intent(mContext, MonitorLoginActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // Returns without change for a null list, or for one with no adapter, since there are no
        // rows to measure.
        if (listView == null) return;
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is created fresh with no recycled view. measure(0, 0) uses UNSPECIFIED
            // in both directions, so the row reports its natural height.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, three rows of 100 px with 2 px
        // dividers give 300 + 2 × 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        // setLayoutParams already schedules a new layout with the fixed height; invalidate also
        // asks for a redraw.
        listView.invalidate();
    }
}
