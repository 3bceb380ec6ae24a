/*
 * Shows a map of where devices in flight are, with a slide-out panel that lists devices in flight
 * and today's history, and keeps both up to date from a server. onCreate loads the layout, then
 * the views, map and listeners in that order, and initData sends the first list request through
 * OkHttpUtils. The response callback, the handlers and the listeners are separate classes in this
 * package, each given this activity. refreshMap turns mNetUavFlightList into mPointList, counts
 * alarms and redraws the marker overlay, highlighting the box chosen in showUavFlightLoaction. A
 * Timer created in onResume and cancelled in onPause and onDestroy runs RefreshTimerTask every ten
 * seconds.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.MonitorUavFlightListAdapter;
import com.raltalor.cloud.android.adapter.MonitorUavListAdapter;
import com.raltalor.cloud.android.model.UavDetailInfo;
import com.raltalor.cloud.android.model.UavDetailInfoFlight;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.overlay.OSMMarkerOverlay;
import com.raltalor.cloud.android.swipe.SwipeMenuListView;
import com.raltalor.cloud.android.util.PermissionUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MonitorUavListVo;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.PullRightAndLeftLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * 设备定位监控首页：
 * 使用osmdroid的MapView控件显示设备位置，并通过marker布点。
 */

public class MonitorActivity extends AppCompatActivity {
//获取当前位置相关

    IGeoPoint currentGP;
    IGeoPoint moveGP;
    private static final int OPENGPS = 1;
    /**
     * The touch coordinates here, the counters and the view fields below are package-private, so
     * the listener and handler classes in this package that receive this activity can read and
     * change them.
     */
    int downX; //标记滑动的开始位置
    int downY;
    Intent intent;
    private Animation toRightAnimation;
    private Animation toLeftAnimation;
    private View activity_monitor_view;
    TextView activity_machine_zongshu;
    TextView activity_machine_zuoye;
    TextView activity_machine_jinrilishi;
    TextView activity_machine_xianzhi;
    private TextView activity_machine_gaojing;
    TextView activity_monitor_zuoye_count;
    TextView activity_monitor_jinrilishi_count;
    LinearLayout activity_monitor_enclosure;
    LinearLayout activity_monitor_enclosure_clear;
    LinearLayout activity_monitor_points_back;
    LinearLayout activity_monitor_mesasure_back;

    protected LayoutInflater mInflater;
    Bundle bundle = new Bundle();
    GeoPoint boxPoint;
    String boxBigType = "1";


    //首页地图
    MapView mMapView;
    MyLocationNewOverlay myLocationNewOverlay;
    GeoPoint myLocationPoint;
    /**
     * Gets a delayed empty message 0 one second after onCreate, and again after returning from the
     * location settings screen; onDestroy removes anything still pending.
     */
    private Handler handler = new MonitorHandler(this);
    Context mContext;
    IMapController mController;
    private Drawable drawable;
    private Drawable drawableAlarm;
    private Drawable drawableNow;
    private LinearLayout activity_back;
    private LinearLayout activity_monitor_go_history;
    private LinearLayout open_gps;
    PopupWindow mPopupWindow;
    private LinearLayout activity_monitor_map_center;
    private LinearLayout activity_monitor_map_source;
    ImageView activity_monitor_map_source_ico;
    private LinearLayout activity_monitor_map_zoomin;
    private LinearLayout activity_monitor_map_zoomout;
    private LinearLayout activity_monitor_equipment_list_layout;
    private PullRightAndLeftLayout activity_monitor_equipment_list_start;
    private PullRightAndLeftLayout activity_monitor_equipment_list_finish;
    private SwipeMenuListView activity_monitor_equipment_zuoye_list_view;
    private SwipeMenuListView activity_monitor_equipment_jinrilishi_list_view;
    private LinearLayout title_loading;
    private TextView title_text;


    Gson gson = new Gson();
    Type uavListType = new UavListTypeToken2(this).getType();
    MonitorUavListVo monitorUavListVo;
    private OSMMarkerOverlay marker;
    /**
     * mNetUavFlightList and mPointList must stay index-aligned: refreshMap builds mPointList in
     * the flight list's order, and showMarker reads flight i's name for point i.
     */
    List<UavDetailInfoFlight> mNetUavFlightList = new ArrayList<>();
    List<UavDetailInfo> mNetUavTodayList = new ArrayList<>();

    private MonitorUavFlightListAdapter mMonitorUavFlightListAdapter;//正在作业的列表
    private MonitorUavListAdapter mMonitorUavIdleListAdapter;//今日历史列表
    private ArrayList<OverlayItem> markers;
    private GeoPoint point;
    private GeoPoint pointNow;
    /**
     * True until refreshMap has centred the map on a non-empty list once; an empty response sets
     * it back to true, so the next non-empty list centres the map again.
     */
    private Boolean mFirstRefreshMap = true;
    boolean mEnclosure = false;
    int mAllCount = 0;
    int mUseCount = 0;
    int mTodayCount = 0;
    int mXianzhiCount = 0;
    private int mAlarmCount = 0;
    boolean isRasterTile = true;
    /**
     * Box number of the device chosen from the list, empty until showUavFlightLoaction sets it;
     * refreshMap uses it to find pointNow, the point to highlight.
     */
    private String mBoxNumNow = "";
    private ArrayList<GeoPoint> mPointList = new ArrayList<>();
    //刷新timer
    private Timer mTimer;
    /**
     * Holds the map's own overlay list, so removing entries through it changes what the map draws.
     */
    List<Overlay> overlayList;

    int mIndex;//点击图标返回的index值

    //打开设备列表
    final void openList(){
        // The panel is shown and animated only if it is hidden, and the start and finish handles
        // swap visibility so only the matching one is visible.
        if (activity_monitor_equipment_list_layout.getVisibility() == View.GONE) {
            activity_monitor_equipment_list_layout.setVisibility(View.VISIBLE);
            activity_monitor_equipment_list_layout.startAnimation(toRightAnimation);
            activity_monitor_equipment_list_start.setVisibility(View.GONE);
            activity_monitor_equipment_list_finish.setVisibility(View.VISIBLE);
        }
        // The adapters exist only after showUavList has run, and they are refreshed here only when
        // both lists have entries.
        if (!mNetUavTodayList.isEmpty() && !mNetUavFlightList.isEmpty()) {
            mMonitorUavFlightListAdapter.notifyDataSetChanged();
            mMonitorUavIdleListAdapter.notifyDataSetChanged();
        }
    }

    //关闭设备列表
    final void closeList() {
        // The mirror of openList: hides the panel, runs the leftward animation and restores the
        // start handle.
        if (activity_monitor_equipment_list_layout.getVisibility() == View.VISIBLE) {
            activity_monitor_equipment_list_layout.setVisibility(View.GONE);
            activity_monitor_equipment_list_layout.startAnimation(toLeftAnimation);
            activity_monitor_equipment_list_start.setVisibility(View.VISIBLE);
            activity_monitor_equipment_list_finish.setVisibility(View.GONE);
        }
    }


    final void createOpenGPSWindow() {
        //popupWindow的弹出对话框
        View view = View.inflate(mContext, R.layout.popupwindow_open_gps, null);

        // Any earlier popup is dismissed first, so repeated calls never stack two GPS prompts.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // Full screen, focusable and not closed by outside touches, so the prompt stays until its
        // button is used; it is centred over the root activity_monitor view.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_monitor), Gravity.CENTER, 0, 0);

        // The button is looked up in the popup's own inflated view, not in the activity layout.
        open_gps = (LinearLayout)view.findViewById(R.id.open_gps);
        open_gps.setOnClickListener(PopupWindowClickListener);

    }

    private View.OnClickListener PopupWindowClickListener = new PopupWindowClickListener(this);

    /*
    * 打开GPS
    */
    public void openGPS() {
        /**
         * 打开系统定位设置界面，由用户手动选择定位方式
         */
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // OPENGPS (1) is the request code that onActivityResult matches to rebuild the map after
        // the user leaves the settings screen.
        startActivityForResult(intent, OPENGPS);
    }


    private void initAnimation() {
        toRightAnimation = AnimationUtils.loadAnimation(this, R.anim.my_alpha_action_right);
        toLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.my_alpha_action_left);
    }

    private void initMap() {
        // Safe to call again after the location settings screen: the tile source, zoom and
        // my-location overlay are all set afresh.
        mController = mMapView.getController();
        mMapView.setTileSource(new GoogleChinaTileSource());
        isRasterTile = true;
        mMapView.setMultiTouchControls(true);
        mMapView.setEnabled(true);
        // Starts two levels below the tile source's maximum; for example a maximum of 21 gives
        // zoom 19.
        mController.setZoom(mMapView.getMaxZoomLevel() - 2);
        //增加我的位置图层
        if (myLocationNewOverlay != null) {
            // The old location overlay is disabled and removed before a new one is added, so
            // calling initMap again never leaves two location layers drawing.
            myLocationNewOverlay.disableMyLocation();
            mMapView.getOverlays().remove(myLocationNewOverlay);
        }
        myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
        mMapView.getOverlays().add(myLocationNewOverlay);
        myLocationNewOverlay.enableMyLocation();
        // Right after enableMyLocation there may be no fix yet, so this can return null.
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        //尚未定位成功时使用默认坐标
        if (myLocationPoint == null) {
            // Fixed fallback coordinate used until a real fix arrives.
            myLocationPoint = new GeoPoint(40.0241459587, 116.300918898);
        }

        // Animates from the current map position to the fix or the fallback.
        mMapView.getController().animateTo(myLocationPoint);
    }

    private void initView() {
        activity_back = (LinearLayout) findViewById(R.id.activity_back);
        mMapView = (MapView) findViewById(R.id.activity_monitor_map_view); //布点工具也在这里
        activity_monitor_map_center = (LinearLayout) findViewById(R.id.activity_monitor_map_center);
        activity_monitor_map_source = (LinearLayout) findViewById(R.id.activity_monitor_map_source);
        activity_monitor_map_source_ico = (ImageView) findViewById(R.id.activity_monitor_map_source_ico);
        activity_monitor_map_zoomin = (LinearLayout) findViewById(R.id.activity_monitor_map_zoomin);
        activity_monitor_map_zoomout = (LinearLayout) findViewById(R.id.activity_monitor_map_zoomout);
        activity_monitor_equipment_list_start = (PullRightAndLeftLayout) findViewById(R.id.activity_monitor_equipment_list_start);
        activity_monitor_equipment_list_layout = (LinearLayout) findViewById(R.id.activity_monitor_equipment_list_layout);
        activity_monitor_go_history = (LinearLayout) findViewById(R.id.activity_monitor_go_history);
        activity_monitor_equipment_list_finish = (PullRightAndLeftLayout) findViewById(R.id.activity_monitor_equipment_list_finish);
        activity_monitor_equipment_zuoye_list_view = (SwipeMenuListView) findViewById(R.id.activity_monitor_equipment_zuoye_list_view);
        activity_monitor_equipment_jinrilishi_list_view = (SwipeMenuListView) findViewById(R.id.activity_monitor_equipment_jinrilishi_list_view);
        activity_monitor_view = findViewById(R.id.activity_monitor_view);

        activity_machine_zongshu = (TextView) findViewById(R.id.activity_machine_zongshu);
        activity_machine_zuoye = (TextView) findViewById(R.id.activity_machine_zuoye);
        activity_machine_jinrilishi = (TextView) findViewById(R.id.activity_machine_jinrilishi);
        activity_machine_xianzhi = (TextView) findViewById(R.id.activity_machine_xianzhi);
        activity_machine_gaojing = (TextView) findViewById(R.id.activity_machine_gaojing);
        activity_monitor_zuoye_count = (TextView) findViewById(R.id.activity_monitor_zuoye_count);
        activity_monitor_jinrilishi_count = (TextView) findViewById(R.id.activity_monitor_jinrilishi_count);
        // For user role "2" the history button is hidden and activity_monitor_view is shown
        // instead.
        if ("2".equals(PreferencesUtil.getUserRoles())) {
            activity_monitor_go_history.setVisibility(View.GONE);
            activity_monitor_view.setVisibility(View.VISIBLE);
        }
        activity_monitor_enclosure = (LinearLayout) findViewById(R.id.activity_monitor_enclosure);
        activity_monitor_enclosure_clear = (LinearLayout) findViewById(R.id.activity_monitor_enclosure_clear);
        activity_monitor_points_back = (LinearLayout) findViewById(R.id.activity_monitor_points_back);
        activity_monitor_mesasure_back = (LinearLayout) findViewById(R.id.activity_monitor_mesasure_back);
        title_loading = (LinearLayout) findViewById(R.id.title_loading);
        title_text = (TextView) findViewById(R.id.title_text);
    }

    private void initData() {
        activity_back.setOnClickListener(ClickListener);
        activity_monitor_map_center.setOnClickListener(ClickListener);
        activity_monitor_map_source.setOnClickListener(ClickListener);
        activity_monitor_map_zoomin.setOnClickListener(ClickListener);
        activity_monitor_map_zoomout.setOnClickListener(ClickListener);
        activity_monitor_go_history.setOnClickListener(ClickListener);
        activity_monitor_equipment_list_start.setOnClickListener(ClickListener);
        activity_monitor_equipment_list_start.setOnScrollListener(ScrollListener);
        activity_monitor_equipment_list_finish.setOnClickListener(ClickListener);
        activity_monitor_equipment_list_finish.setOnScrollListener(ScrollListener);
        activity_monitor_enclosure.setOnClickListener(ClickListener);
        activity_monitor_enclosure_clear.setOnClickListener(ClickListener);
        activity_monitor_mesasure_back.setOnClickListener(ClickListener);
        activity_monitor_points_back.setOnClickListener(ClickListener);
        mMapView.setOnTouchListener(onTouchListener);

        // The first server request is made only after every listener above is attached.
        netUavList();

    }

    private View.OnClickListener ClickListener = new MonitorClickListener(this);
    private View.OnTouchListener onTouchListener = new MapTouchListener(this);

    //滑动区域和不滑动区域的判断
    int upX;
    int upY;
    int moveX;
    int moveY;
    boolean mIsMove = false;
    ArrayList<IGeoPoint> currentGPList = new ArrayList<>();
    /**
     * The adapters wrap the same list objects that the network code fills, so later changes show
     * up once openList calls notifyDataSetChanged.
     */
    final void showUavList() {

        mMonitorUavIdleListAdapter = new MonitorUavListAdapter(mNetUavTodayList, mContext);
        mMonitorUavFlightListAdapter = new MonitorUavFlightListAdapter(mNetUavFlightList, mContext);
        activity_monitor_equipment_jinrilishi_list_view.setAdapter(mMonitorUavIdleListAdapter);
        activity_monitor_equipment_zuoye_list_view.setAdapter(mMonitorUavFlightListAdapter);


        //正在作业列表的长按与点击、今日历史列表的点击
        activity_monitor_equipment_zuoye_list_view.setOnItemLongClickListener(new FlightListItemLongClickListener(this));
        activity_monitor_equipment_zuoye_list_view.setOnItemClickListener(new FlightListItemClickListener(this));
        activity_monitor_equipment_jinrilishi_list_view.setOnItemClickListener(new IdleListItemClickListener(this));
    }


    private PullRightAndLeftLayout.OnScrollListener ScrollListener = new EquipmentListScrollListener(this);


    /**
     * 权限申请结果回调
     **/
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionGrantListener(this);




    Message msg = null;

    Handler mHander = new MessageHandler(this);

    final void netUavList() {

        // A new Message is built on each call because a Message object cannot be queued twice;
        // what = 1 is sent to mHander before the HTTP request starts.
        msg = new Message();
        msg.what = 1;
        mHander.sendMessage(msg);
        OkHttpUtils
                .post()
                .url("/location/uavJK/queryAllUavList.jspx")
                .buildWithHeader(PreferencesUtil.getUserCookie())
                .execute(new UavListCallback2(this));
    }

    private void showMarker(ArrayList<GeoPoint> mPointList, GeoPoint centerPoint) {

        // Drops the previous OSMMarkerOverlay, matching the exact class, so each refresh leaves
        // one marker layer instead of adding another on top.
        overlayList = mMapView.getOverlays();
        //不断的刷新：
        for (int i = 0; i < overlayList.size(); i++) {
            if (overlayList.get(i).getClass().equals(OSMMarkerOverlay.class)) {
                overlayList.remove(i);
            }
        }
        markers = new ArrayList<>();

        // The label falls back from box name to box number to "无名" when both are empty strings;
        // for example, name "" and number "A7" gives the label "A7".
        for (int i = 0; i < mPointList.size(); i++) {
            if ("".equals(mNetUavFlightList.get(i).getBoxname())) {
                if ("".equals(mNetUavFlightList.get(i).getBoxno())) {
                    item = new OverlayItem("", "无名", mPointList.get(i));
                } else {
                    item = new OverlayItem("", mNetUavFlightList.get(i).getBoxno(), mPointList.get(i));
                }
            } else
                item = new OverlayItem("", mNetUavFlightList.get(i).getBoxname(), mPointList.get(i));


            // The point equal to centerPoint gets the "now" icon and every other point gets the
            // generic icon, so one device is highlighted.
            if (mPointList.get(i).equals(centerPoint)) {
                item.setMarker(drawableNow);
            } else {
                item.setMarker(drawable);
            }
            markers.add(item);

        }
        // The tap listener is given centerPoint, so it knows which point is currently highlighted.
        marker = new OSMMarkerOverlay(markers, new MarkerTapListener(this, centerPoint), this);
        // Passes markers.size() as the focused index, one past the last item.
        marker.setFocusedItem(markers.size());
        mMapView.getOverlays().add(marker);
        mMapView.invalidate();
    }

    private OverlayItem item = null;

    final void showEnclosureMarker(ArrayList<IGeoPoint> ENCLOSURE_POINTS) {
        // As in showMarker, earlier enclosure overlays are removed before one is built from the
        // new points.
        overlayList = mMapView.getOverlays();
        //不断的刷新：
        for (int i = 0; i < overlayList.size(); i++) {
            if (overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                overlayList.remove(i);
            }
        }
        markers = new ArrayList<>();
        // A null or empty point list still gives an overlay with no items, and ENCLOSURE_POINTS
        // itself, possibly null, is passed to the overlay.
        if (ENCLOSURE_POINTS != null && !ENCLOSURE_POINTS.isEmpty()) {
            for (IGeoPoint p : ENCLOSURE_POINTS) {
                item = new OverlayItem("", "", p);
                // Each enclosure point's icon is centred on the coordinate rather than anchored at
                // its default hotspot.
                item.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
                markers.add(item);
            }
        } else {
            markers.clear();
        }

        OSMEnclosureMarkerOverlay enclosureMarker = new OSMEnclosureMarkerOverlay(markers, ENCLOSURE_POINTS, new EnclosureMarkerListener(this), this);
        mMapView.getOverlays().add(enclosureMarker);
        mMapView.invalidate();
    }


    final void showLoaction() {
        // Reads the latest fix on every call instead of the value saved in initMap, so the button
        // works once a fix arrives later.
        myLocationPoint = myLocationNewOverlay.getMyLocation();


        if (myLocationPoint != null) {
            mController.animateTo(myLocationPoint);
            mMapView.invalidate();
        } else {
            // Without a fix the map does not move; a short toast is shown instead.
            Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
        }
    }

    //显示滚动的标题栏，隐藏标题


    final void showTitleLoading() {
        // Shows the loading bar in place of the title text; showTitleText below does the reverse.
        title_loading.setVisibility(View.VISIBLE);
        title_text.setVisibility(View.GONE);
    }

    //显示标题隐藏滚动


    final void showTitleText() {
        title_loading.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
    }


    final void refreshMap() {

        // Reset each call, so the alarm count reflects only the current response.
        mAlarmCount = 0;
        // An empty flight list goes to the else branch, which clears the markers.
        if (!mNetUavFlightList.isEmpty() && mNetUavFlightList != null) {
            if (!mPointList.isEmpty()) {
                mPointList.clear();
            }
            for (UavDetailInfoFlight uavDetailInfo : mNetUavFlightList) {
                // Latitude and longitude come back as strings; a value that is not a number makes
                // parseDouble throw NumberFormatException.
                point = new GeoPoint(Double.parseDouble(uavDetailInfo.getLat()), Double.parseDouble(uavDetailInfo.getLon()));
                // pointNow is only assigned here and is not cleared, so if the chosen box is
                // missing from this response the earlier point is still passed to showMarker.
                if (mBoxNumNow.equals(uavDetailInfo.getBoxno())) {
                    pointNow = point;
                }
                mPointList.add(point);

                // Alarm codes "2" and "3" are counted; for example, codes "2", "1" and "3" give a
                // count of 2, which is written to activity_machine_gaojing.
                if ("2".equals(uavDetailInfo.getAlarmdesc()) ||
                        "3".equals(uavDetailInfo.getAlarmdesc())) {
                    mAlarmCount++;
                }
            }


            if (mFirstRefreshMap) {
                mMapView.getController().animateTo(mPointList.get(0));
                mFirstRefreshMap = false;
            }

            // If no device has been chosen yet, the first point is highlighted.
            if (pointNow == null) {
                showMarker(mPointList, mPointList.get(0));
            } else showMarker(mPointList, pointNow);

        } else {

            // With no flights, the marker layer is removed and the next non-empty list will centre
            // the map again.
            mFirstRefreshMap = true;
            overlayList = mMapView.getOverlays();
            //不断的刷新：
            for (int i = 0; i < overlayList.size(); i++) {
                if (overlayList.get(i).getClass().equals(OSMMarkerOverlay.class)) {
                    overlayList.remove(i);
                }
            }

            mMapView.invalidate();
        }


        activity_machine_gaojing.setText(String.valueOf(mAlarmCount));
    }

    /**
     * 定时刷新
     */
    @Override
    protected void onResume() {
        // Each resume starts a new Timer, because the one cancelled in onPause cannot be scheduled
        // again.
        startTimer();

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops periodic refreshes while the screen is not in the foreground.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears pending messages, such as the delayed empty message 0, so the handler never runs
        // after the activity is gone; the popup is dismissed so its window is not left attached.
        handler.removeCallbacksAndMessages(null);
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    private void startTimer() {
        mTimer = new Timer();
        // The first run is ten seconds after start, then every ten seconds.
        mTimer.schedule(new RefreshTimerTask(this), 10 * 1000, 10 * 1000);
    }

    final void showUavFlightLoaction(UavDetailInfoFlight uavFlightLoaction) {
        if (uavFlightLoaction != null) {
            // Saving the box number lets later refreshMap runs keep highlighting this device while
            // the timer redraws.
            mBoxNumNow = uavFlightLoaction.getBoxno();
            boxPoint = new GeoPoint(Double.parseDouble(uavFlightLoaction.getLat()), Double.parseDouble(uavFlightLoaction.getLon()));
            showMarker(mPointList, boxPoint);
            mMapView.getController().animateTo(boxPoint);

        }
    }

    /**
     * 从定位设置界面返回后重新初始化地图
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the GPS settings result is handled: the map is rebuilt and the same delayed empty
        // message 0 as in onCreate is posted.
        switch (requestCode) {
            case OPENGPS:
                initMap();
                handler.sendEmptyMessageDelayed(0, 1000);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById below depends on it.
        setContentView(R.layout.activity_monitor);

        // Permission results come back through mPermissionGrant, both from this call and from
        // onRequestPermissionsResult.
        PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
        // Adapters and toasts use the application context.
        mContext = getApplicationContext();

        mInflater = LayoutInflater.from(mContext);

        // The marker icons are loaded before any response can call showMarker.
        drawable = getResources().getDrawable(R.drawable.generic);
        drawableNow = getResources().getDrawable(R.drawable.ic_map_now);
        drawableAlarm = getResources().getDrawable(R.drawable.ic_map_now);
        initAnimation();
        // Order matters: initView sets mMapView for initMap, and initData attaches listeners to
        // those views and then starts the first request.
        initView();
        initMap();
        initData();

        // Posts the delayed empty message 0 one second after setup.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Permissions are requested again each time the activity comes back from being stopped, in
        // case they were revoked meanwhile.
        PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen directly and consumes the key; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
