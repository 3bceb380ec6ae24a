/*
 * Shows one recorded machine work session: a detail panel is filled from the
 * MonitorUavHistoryAirLineInfo passed in the launching Intent, and an osmdroid map gets location,
 * route-line and polygon overlays. onCreate runs initAnimation, initView, initData and initMap in
 * that order, because each step reads views or data set up by the step before it. initMap ends by
 * posting the route request. showAllHistory then draws whatever the two segment lists hold and
 * re-centres the map on the latest point. Clicks, touches, handler messages and the network
 * response go to separate classes that are given this activity, and the map helpers are
 * package-private final methods those classes can reach.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLinePointInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.overlay.OSMMontionerHistoryLineOverlay;
import com.raltalor.cloud.android.overlay.OSMPologonOverlay;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLinePointListVo;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class MonitorHistoryItemControlActivityMachine extends AppCompatActivity {

    /**
     * Read from the Intent in onCreate and used by initData and the network request, so the
     * activity must be started with this extra set.
     */
    private MonitorUavHistoryAirLineInfo mMonitorUavHistoryAirLineInfo;//历史航迹信息
    private LinearLayout monitor_history_item_show_all;//历史航迹按钮
    private LinearLayout title_loading;// 进度条
    private TextView title_text;//文本框显示

    /**
     * Loaded once in initAnimation from R.anim.slide_up and R.anim.slide_down, then reused by any
     * caller that shows or hides a panel.
     */
    Animation toUpAnimation;//动画向上弹出
    Animation toDownAnimation;//动画向下消失

    private LinearLayout monitor_history_item_back;//返回键
    LinearLayout monitor_history_item_operation;//右侧操作按钮布局

    //点图标显示数据信息
    LinearLayout monitor_history_detail_map_logo;
    private TextView monitor_history_detail_local;// 作业地点
    private TextView monitor_history_detail_weather;// 天气
    private TextView monitor_history_detail_temperature;// 温度
    private TextView monitor_history_detail_wind_direction;// 风向
    private TextView monitor_history_detail_wind_power;// 风速

    private LinearLayout monitor_history_item_center;//定位键

    private LinearLayout activity_monitor_map_source;//地图切换按钮
    ImageView activity_monitor_map_source_ico;//地图切换ico

    private LinearLayout monitor_history_item_zoomin;//放大键
    private LinearLayout monitor_history_item_zoomout;//缩小键

    LinearLayout monitor_history_item_enclosure;//围栏键
    LinearLayout monitor_history_item_mesasure_back;//围栏确定按钮
    LinearLayout monitor_history_item_enclosure_clear;//清除围栏
    LinearLayout monitor_history_item_points_back;//围点确定按钮

    FloatingActionButton monitor_history_item_data_open;//数据信息打开
    private ImageView monitor_history_item_data_close;//数据数据关闭ico
    LinearLayout monitor_history_item_data_layout;//数据详情布局

    private TextView monitor_history_item_box_id;//盒子编号
    private TextView monitor_history_item_org;//归属单位
    private TextView equip_big_type;//大类型
    private TextView equip_small_type;//小类型
    private TextView monitor_history_item_box_name;//所在箱体
    private TextView monitor_history_item_machine_name;//所飞农机
    private TextView monitor_history_item_fly_user;//飞手
    private TextView monitor_history_item_date;//日期
    private TextView monitor_history_item_time_interval;//时间区间
    private TextView monitor_history_item_area;//作业面积
    private TextView monitor_history_item_route_area;//航线面积
    private TextView monitor_history_item_length;//航线长度
    private TextView monitor_history_item_frequency;//航线次数
    private TextView monitor_history_item_speed;//平均航速
    private TextView monitor_history_item_work_hour;
    private TextView monitor_history_item_work_minute;
    private TextView monitor_history_item_work_second;
    private TextView monitor_history_item_rest_hour;
    private TextView monitor_history_item_rest_minute;
    private TextView monitor_history_item_rest_second;

    MapView mMapView;//地图
    IMapController mController;
    Context mContext;
    private GeoPoint center;
    private OSMEnclosureMarkerOverlay marker;
    private OSMMontionerHistoryLineOverlay lineOverlay;
    private OSMPologonOverlay osmPologonOverlay;
    private MyLocationNewOverlay myLocationNewOverlay;
    private GeoPoint myLocationPoint;


    /**
     * Flags kept on the activity so listeners built with a reference to it can read and flip them.
     * isRasterTile is set to true in initMap whenever the Google China tile source is installed.
     */
    boolean mEnclosure = false;//判断是否可以添加围栏
    boolean isRasterTile = true;//判断当前地图是否为栅格地图


    Gson gson = new Gson();

    /**
     * Generic Type taken from MonitorHistoryMachineTypeToken and kept next to gson. A Type object
     * like this lets Gson deserialize JSON into a parameterised collection rather than raw maps.
     */
    Type mType = new MonitorHistoryMachineTypeToken(MonitorHistoryItemControlActivityMachine.this).getType();

    /**
     * Each inner list is one segment, a run of consecutive points. The two outer lists are handed
     * to lineOverlay together, and showAllHistory takes the last point of the last segment from
     * each.
     */
    List<List<MonitorUavHistoryAirLinePointInfo>> mNetUavAirLineList = new ArrayList<>();
    List<List<MonitorUavHistoryAirLinePointInfo>> mNetUavAirLineListNone = new ArrayList<>();

    Message msg = null;

    /**
     * Handler built with this activity. netUavHistoryAirLine posts a message with what = 1 to it
     * just before the HTTP request is issued.
     */
    Handler mHander = new HistoryMessageHandler3(this);

    /**
     * Pattern used to parse point flydate strings so the two last points can be compared. Seconds
     * are not part of it, so the comparison resolves only to the minute.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Date dt1;
    private Date dt2;
    /**
     * Cached between calls. showAllHistory overwrites lastOKInfo and lastNoneInfo only when the
     * matching list has a non-empty last segment, and keeps lastInfo when no new winner is picked.
     */
    private MonitorUavHistoryAirLinePointInfo lastOKInfo;
    private MonitorUavHistoryAirLinePointInfo lastNoneInfo;
    private MonitorUavHistoryAirLinePointInfo lastInfo;
    private MonitorUavHistoryAirLinePointInfo firstInfo;
    private String[] flyDate;
    private StringBuffer sb;
    private String workDate;
    private String[] workHour;
    private String[] workMinute;
    private String[] workSecond;
    private String restDate;
    private String[] restHour;
    private String[] restMinute;
    private String[] restSecond;

    boolean mIsMove = false;

    IGeoPoint moveGP;
    IGeoPoint currentGP;

    ArrayList<IGeoPoint> currentGPList = new ArrayList<>();
    int mIndex;
    int downX;
    int downY;
    int upX;
    int upY;
    int moveX;
    int moveY;

    MonitorUavHistoryAirLinePointListVo monitorUavHistoryAirLinePointListVo;


    private Drawable drawable;
    private ArrayList<OverlayItem> markers;
    private OverlayItem item = null;
    List<Overlay> overlayList;

    private void initAnimation() {
        toUpAnimation = AnimationUtils.loadAnimation(MonitorHistoryItemControlActivityMachine.this, R.anim.slide_up);
        toDownAnimation = AnimationUtils.loadAnimation(MonitorHistoryItemControlActivityMachine.this, R.anim.slide_down);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_monitor_history_item_control_machine);

        // The application context outlives the activity. It is used for the Toast in showLoaction.
        mContext = getApplicationContext();

        drawable = getResources().getDrawable(R.drawable.enclosure_marker_draggable);

        mMonitorUavHistoryAirLineInfo = (MonitorUavHistoryAirLineInfo) getIntent().getSerializableExtra("monitorUavHistoryAirLineInfo");

        initAnimation();
        initView();
        initData();
        initMap();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only looks up views from the layout set in onCreate. Every field here stays null if its id
     * is missing from that layout.
     */
    private void initView() {
        monitor_history_item_back = (LinearLayout) findViewById(R.id.monitor_history_item_back);

        monitor_history_item_show_all = (LinearLayout) findViewById(R.id.monitor_history_item_show_all);

        mMapView = (MapView) findViewById(R.id.monitor_history_item_map);

        monitor_history_item_operation = (LinearLayout) findViewById(R.id.monitor_history_item_operation);

        monitor_history_detail_map_logo = (LinearLayout) findViewById(R.id.monitor_history_detail_map_logo);

        monitor_history_item_center = (LinearLayout) findViewById(R.id.monitor_history_item_center);

        activity_monitor_map_source = (LinearLayout) findViewById(R.id.activity_monitor_map_source);
        activity_monitor_map_source_ico = (ImageView) findViewById(R.id.activity_monitor_map_source_ico);

        monitor_history_item_zoomin = (LinearLayout) findViewById(R.id.monitor_history_item_zoomin);
        monitor_history_item_zoomout = (LinearLayout) findViewById(R.id.monitor_history_item_zoomout);

        monitor_history_detail_local = (TextView) findViewById(R.id.monitor_history_detail_local);
        monitor_history_detail_weather = (TextView) findViewById(R.id.monitor_history_detail_weather);
        monitor_history_detail_temperature = (TextView) findViewById(R.id.monitor_history_detail_temperature);
        monitor_history_detail_wind_direction = (TextView) findViewById(R.id.monitor_history_detail_wind_direction);
        monitor_history_detail_wind_power = (TextView) findViewById(R.id.monitor_history_detail_wind_power);

        monitor_history_item_mesasure_back = (LinearLayout) findViewById(R.id.monitor_history_item_mesasure_back);

        monitor_history_item_enclosure = (LinearLayout) findViewById(R.id.monitor_history_item_enclosure);


        monitor_history_item_enclosure_clear = (LinearLayout) findViewById(R.id.monitor_history_item_enclosure_clear);
        monitor_history_item_points_back = (LinearLayout) findViewById(R.id.monitor_history_item_points_back);

        monitor_history_item_data_open = (FloatingActionButton) findViewById(R.id.monitor_history_item_data_open);
        monitor_history_item_data_close = (ImageView) findViewById(R.id.monitor_history_item_data_close);
        monitor_history_item_data_layout = (LinearLayout) findViewById(R.id.monitor_history_item_data_layout);
        monitor_history_item_box_id = (TextView) findViewById(R.id.monitor_history_item_box_id);

        monitor_history_item_org = (TextView) findViewById(R.id.monitor_history_item_org);
        equip_big_type = (TextView) findViewById(R.id.equip_big_type);
        equip_small_type = (TextView) findViewById(R.id.equip_small_type);
        monitor_history_item_box_name = (TextView) findViewById(R.id.monitor_history_item_box_name);
        monitor_history_item_machine_name = (TextView) findViewById(R.id.monitor_history_item_machine_name);
        monitor_history_item_fly_user = (TextView) findViewById(R.id.monitor_history_item_fly_user);

        monitor_history_item_date = (TextView) findViewById(R.id.monitor_history_item_date);
        monitor_history_item_time_interval = (TextView) findViewById(R.id.monitor_history_item_time_interval);
        monitor_history_item_area = (TextView) findViewById(R.id.monitor_history_item_area);
        monitor_history_item_route_area = (TextView) findViewById(R.id.monitor_history_item_route_area);
        monitor_history_item_length = (TextView) findViewById(R.id.monitor_history_item_length);
        monitor_history_item_frequency = (TextView) findViewById(R.id.monitor_history_item_frequency);
        monitor_history_item_speed = (TextView) findViewById(R.id.monitor_history_item_speed);
        monitor_history_item_work_hour = (TextView) findViewById(R.id.monitor_history_item_work_hour);
        monitor_history_item_work_minute = (TextView) findViewById(R.id.monitor_history_item_work_minute);
        monitor_history_item_work_second = (TextView) findViewById(R.id.monitor_history_item_work_second);
        monitor_history_item_rest_hour = (TextView) findViewById(R.id.monitor_history_item_rest_hour);
        monitor_history_item_rest_minute = (TextView) findViewById(R.id.monitor_history_item_rest_minute);
        monitor_history_item_rest_second = (TextView) findViewById(R.id.monitor_history_item_rest_second);
        title_loading = (LinearLayout) findViewById(R.id.title_loading);
        title_text = (TextView) findViewById(R.id.title_text);
    }

    /**
     * Puts the fence controls in their starting state, with only the fence button visible and the
     * confirm, clear and point-confirm buttons hidden, before any listener is attached.
     */
    private void initData() {

        monitor_history_item_enclosure.setVisibility(View.VISIBLE);
        monitor_history_item_mesasure_back.setVisibility(View.GONE);
        monitor_history_item_enclosure_clear.setVisibility(View.GONE);
        monitor_history_item_points_back.setVisibility(View.GONE);

        // An empty string skips setText, so the layout's default text stays. A null value is not
        // filtered by these checks and is passed straight to setText.
        if (!"".equals(mMonitorUavHistoryAirLineInfo.getAddress())) {
            monitor_history_detail_local.setText(mMonitorUavHistoryAirLineInfo.getAddress());
        }
        if (!"".equals(mMonitorUavHistoryAirLineInfo.getWeather())) {
            monitor_history_detail_weather.setText(mMonitorUavHistoryAirLineInfo.getWeather());
        }
        if (!"".equals(mMonitorUavHistoryAirLineInfo.getTemperature())) {
            monitor_history_detail_temperature.setText(mMonitorUavHistoryAirLineInfo.getTemperature());
        }
        if (!"".equals(mMonitorUavHistoryAirLineInfo.getWindDirection())) {
            monitor_history_detail_wind_direction.setText(mMonitorUavHistoryAirLineInfo.getWindDirection());
        }
        if (!"".equals(mMonitorUavHistoryAirLineInfo.getWindPower())) {
            monitor_history_detail_wind_power.setText(mMonitorUavHistoryAirLineInfo.getWindPower());
        }
        monitor_history_item_box_id.setText(mMonitorUavHistoryAirLineInfo.getBoxno());
        monitor_history_item_org.setText(mMonitorUavHistoryAirLineInfo.getOrganizationname());
        // The type, machine and pilot fields need both a null and an empty check, and each falls
        // back to fixed placeholder text in the same language as the rest of the labels.
        if (mMonitorUavHistoryAirLineInfo.getBoxBigType() != null && !"".equals(mMonitorUavHistoryAirLineInfo.getBoxBigType())) {
            equip_big_type.setText(mMonitorUavHistoryAirLineInfo.getBoxBigType());
        }else {
            equip_big_type.setText("未分类");
        }
        if (mMonitorUavHistoryAirLineInfo.getBoxtype() != null && !"".equals(mMonitorUavHistoryAirLineInfo.getBoxtype())) {
            equip_small_type.setText(mMonitorUavHistoryAirLineInfo.getBoxtype());
        }else {
            equip_small_type.setText("未分类");
        }
        monitor_history_item_box_name.setText(mMonitorUavHistoryAirLineInfo.getBoxname());
        if (mMonitorUavHistoryAirLineInfo.getUavnumber() != null && !"".equals(mMonitorUavHistoryAirLineInfo.getUavnumber())) {
            monitor_history_item_machine_name.setText(mMonitorUavHistoryAirLineInfo.getUavnumber());
        }else {
            monitor_history_item_machine_name.setText("未指定农机");
        }
        if (mMonitorUavHistoryAirLineInfo.getUavuser() != null && !"".equals(mMonitorUavHistoryAirLineInfo.getUavuser())) {
            monitor_history_item_fly_user.setText(mMonitorUavHistoryAirLineInfo.getUavuser());
        }else {
            monitor_history_item_fly_user.setText("未指定机手");
        }



        // Keeps only the text before the first space of flydate. A value shaped "D T" shows just
        // D, and a value with no space shows whole.
        flyDate = mMonitorUavHistoryAirLineInfo.getFlydate().split(" ");
        monitor_history_item_date.setText(flyDate[0]);
        sb = new StringBuffer();
        sb.append(mMonitorUavHistoryAirLineInfo.getStartdate()).append(" - ").append(mMonitorUavHistoryAirLineInfo.getEnddate());
        monitor_history_item_time_interval.setText(sb.toString());
        monitor_history_item_area.setText(mMonitorUavHistoryAirLineInfo.getTotalareay());
        monitor_history_item_route_area.setText(mMonitorUavHistoryAirLineInfo.getTotalarea());
        monitor_history_item_length.setText(mMonitorUavHistoryAirLineInfo.getRoutelength());
        monitor_history_item_frequency.setText(mMonitorUavHistoryAirLineInfo.getFlights());
        monitor_history_item_speed.setText(mMonitorUavHistoryAirLineInfo.getAveragespeed());
        workDate = mMonitorUavHistoryAirLineInfo.getWorkdate();
        // workdate must contain 时, then 分, then 秒. For example, "1时23分45秒" splits to
        // ["1","23分45秒"], then ["23","45秒"], then ["45"], giving hours 1, minutes 23 and seconds
        // 45. A value missing 时 or 分 has no index 1, so the [1] access throws.
        workHour = workDate.split("时");
        workMinute = workHour[1].split("分");
        workSecond = workMinute[1].split("秒");
        monitor_history_item_work_hour.setText(workHour[0]);
        monitor_history_item_work_minute.setText(workMinute[0]);
        monitor_history_item_work_second.setText(workSecond[0]);
        // freetime is split the same way as workdate and needs the same 时/分/秒 shape.
        restDate = mMonitorUavHistoryAirLineInfo.getFreetime();
        restHour = restDate.split("时");
        restMinute = restHour[1].split("分");
        restSecond = restMinute[1].split("秒");
        monitor_history_item_rest_hour.setText(restHour[0]);
        monitor_history_item_rest_minute.setText(restMinute[0]);
        monitor_history_item_rest_second.setText(restSecond[0]);


        // One shared click listener serves every button. It is told apart by the view it receives,
        // and it receives this activity so it can call the package-private helpers.
        monitor_history_item_show_all.setOnClickListener(onClickListener);

        monitor_history_item_center.setOnClickListener(onClickListener);
        activity_monitor_map_source.setOnClickListener(onClickListener);
        monitor_history_item_zoomin.setOnClickListener(onClickListener);
        monitor_history_item_zoomout.setOnClickListener(onClickListener);

        monitor_history_item_enclosure.setOnClickListener(onClickListener);
        monitor_history_item_mesasure_back.setOnClickListener(onClickListener);
        monitor_history_item_enclosure_clear.setOnClickListener(onClickListener);
        monitor_history_item_points_back.setOnClickListener(onClickListener);

        monitor_history_item_back.setOnClickListener(onClickListener);
        monitor_history_item_data_open.setOnClickListener(onClickListener);
        monitor_history_item_data_close.setOnClickListener(onClickListener);
        mMapView.setOnTouchListener(onTouchListener);


    }

    /**
     * Overlays are added in this order: my-location, route line, then fence polygon. osmdroid
     * draws them in list order, so later ones paint on top.
     */
    private void initMap() {

        mController = mMapView.getController();

        mMapView.setTileSource(new GoogleChinaTileSource());
        // Kept in step with the tile source just set, so a later map-source switch starts from the
        // raster state.
        isRasterTile = true;


        mMapView.setMultiTouchControls(true);
        mMapView.setEnabled(true);
        // The start zoom is two levels under the map's maximum. For example, a maximum of 20
        // starts at 18.
        mController.setZoom(mMapView.getMaxZoomLevel() - 2);

        // 我的位置
        myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
        mMapView.getOverlays().add(myLocationNewOverlay);
        // 默认开启定位
        myLocationNewOverlay.enableMyLocation();
        // 获取经纬度地址
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        // 获取经纬度地址失败，使用默认点
        if (myLocationPoint == null) {
            myLocationPoint = new GeoPoint(40.0241459587, 116.300918898);
        }
        // 设置定位中心点
        mMapView.getController().animateTo(myLocationPoint);

        // 历史航迹
        lineOverlay = new OSMMontionerHistoryLineOverlay(this);
        lineOverlay.setEnabled(true);
        mMapView.getOverlays().add(lineOverlay);
        // 围栏
        osmPologonOverlay = new OSMPologonOverlay(MonitorHistoryItemControlActivityMachine.this);
        osmPologonOverlay.setEnabled(true);
        mMapView.getOverlays().add(osmPologonOverlay);
        // 请求网络
        netUavHistoryAirLine();
    }

    /**
     * 请求网络
     */
    private void netUavHistoryAirLine() {
        // When offline, only a toast is shown. No handler message is sent and no request is made,
        // so the loading state is never entered.
        if (NetworkManager.isNetworkConnected()) {
            msg = new Message();
            msg.what = 1;
            mHander.sendMessage(msg);
            // POSTs the session's file path with the stored user cookie as headers. The response
            // goes to MonitorHistoryAirLineCallback, which is built with this activity.
            OkHttpUtils
                    .post()
                    .url("/location/uavJK/gethisrouteNJ.jspx")
                    .addParams("filePath", mMonitorUavHistoryAirLineInfo.getFilepath())
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new MonitorHistoryAirLineCallback(this));
        } else {
            ToastUtil.showShort("未连接网络,无法加载数据！");
        }
    }




    /**
     * Both lists are passed to lineOverlay even when empty, and invalidate forces a redraw before
     * the centre is worked out. For each list, the candidate is the last point of its last
     * segment, taken only when that segment exists, is not null and is not empty.
     */
    final void showAllHistory(){
        lineOverlay.setGeoPointList(mNetUavAirLineList, mNetUavAirLineListNone);
        mMapView.invalidate();
        // 获取最后一个采样点
        if(mNetUavAirLineList != null && !mNetUavAirLineList.isEmpty() && mNetUavAirLineList.get(mNetUavAirLineList.size() -1) != null
                && !mNetUavAirLineList.get(mNetUavAirLineList.size() -1).isEmpty()){
            lastOKInfo = mNetUavAirLineList.get(mNetUavAirLineList.size() -1).get(mNetUavAirLineList.get(mNetUavAirLineList.size() -1).size() - 1);
        }
        if(mNetUavAirLineListNone != null && !mNetUavAirLineListNone.isEmpty() && mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() -1) != null
                && !mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() -1).isEmpty()){
            lastNoneInfo = mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() -1).get(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() -1).size() - 1);
        }
        // 比较最后一个点的时间
        if(lastOKInfo == null && lastNoneInfo != null) {
            lastInfo = lastNoneInfo;
        } else if (lastOKInfo != null && lastNoneInfo == null){
            lastInfo = lastOKInfo;
        } else if (lastOKInfo != null && lastNoneInfo != null) {
            try {
                if (lastOKInfo.getFlydate() != null && lastNoneInfo.getFlydate() != null) {
                    dt1 = df.parse(lastOKInfo.getFlydate());
                    dt2 = df.parse(lastNoneInfo.getFlydate());
                    if (dt1.getTime() > dt2.getTime()) {
                        lastInfo = lastOKInfo;
                    } else if (dt1.getTime() <= dt2.getTime()) {
                        lastInfo = lastNoneInfo;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 重新设置地图视图中心点
        if(lastInfo != null){
            // lat and lon are stored as strings and must parse as doubles. A non-numeric value
            // throws NumberFormatException here, because no catch wraps this step.
            center = new GeoPoint(Double.parseDouble(lastInfo.getLat()), Double.parseDouble(lastInfo.getLon()));
            mMapView.getController().animateTo(center);
        }
    }

    /**
     * 显示围栏
     */
    final void showEnclosureMarker(ArrayList<IGeoPoint> geoPointList) {

        // First removes fence marker overlays whose class is exactly OSMEnclosureMarkerOverlay, so
        // repeated calls do not stack copies. Subclasses do not match getClass().equals.
        overlayList = mMapView.getOverlays();
        for(int i = 0;i < overlayList.size();i++){
            if(overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)){
                overlayList.remove(i);
            }
        }
        // Each point becomes an OverlayItem with an empty title and snippet, the shared draggable
        // drawable, and a centred hotspot so the icon sits over the point. For a null or empty
        // list, the overlay is still added with no markers, which clears the fence from view.
        markers = new ArrayList<OverlayItem>();
        if (geoPointList != null && !geoPointList.isEmpty()) {
            for (IGeoPoint geoPoint : geoPointList) {
                item = new OverlayItem("", "", geoPoint);
                item.setMarker(drawable);
                item.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
                markers.add(item);
            }
        } else {
            markers.clear();
        }
        // The overlay gets both the marker items and the raw point list, plus a gesture listener
        // and this activity, and is added last so it draws above the route and polygon.
        marker = new OSMEnclosureMarkerOverlay(markers, geoPointList, new MonitorHistoryMachineGestureListener(MonitorHistoryItemControlActivityMachine.this), this);
        mMapView.getOverlays().add(marker);
        mMapView.invalidate();
    }

    // 点击事件
    private View.OnClickListener onClickListener = new MonitorHistoryMachineClickListener(this);

    private View.OnTouchListener onTouchListener = new MonitorHistoryMachineTouchListener(this);

    /**
     * 定位
     */
    final void showLoaction(){
        // Reads the location again at click time instead of reusing the value from initMap, so a
        // fix that arrived later is used. Without a fix, it only shows a toast and the map stays
        // where it is.
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        if (myLocationPoint != null) {
            mController.animateTo(myLocationPoint);
            mMapView.invalidate();
        } else {
            Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示进度条加载，文本隐藏
     */
    final void showTitleLoading(){
        title_loading.setVisibility(View.VISIBLE);
        title_text.setVisibility(View.GONE);
    }

    /**
     * 隐藏进度条加载，文本显示
     */
    final void showTitleText(){
        title_loading.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled on ACTION_DOWN by finishing the activity. Returning true
        // consumes the event, so the default back handling does not also run. Every other key goes
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
