/*
 * Shows one recorded work session of a machine on a map, together with its details. onCreate reads
 * the session record and its plot list from the intent, then runs initAnimation, initView,
 * initData and initMap in that order: later steps use the views, animations and overlays that
 * earlier steps create. initMap stacks the map overlays, draws the plots, and then posts the track
 * request; the response goes to a callback that is built with this activity. The two segment lists
 * are read by showAllHistory, which draws the track and centres the map on the newest point. The
 * helper listener, handler and callback objects each receive this activity, and several
 * package-visible methods toggle the plot list and the title, redraw the track, and place
 * enclosure markers.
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
import com.raltalor.cloud.android.adapter.MonitorLandListAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.GeoLandList;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLineInfo;
import com.raltalor.cloud.android.model.MonitorUavHistoryAirLinePointInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.overlay.OSMLandsOverlay;
import com.raltalor.cloud.android.overlay.OSMMontionerHistoryLineOverlay;
import com.raltalor.cloud.android.overlay.OSMPologonOverlay;
import com.raltalor.cloud.android.swipe.SwipeMenuListView;
import com.raltalor.cloud.android.util.MeasureUtil;
import com.raltalor.cloud.android.util.OSMdroidUtil;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MonitorUavHistoryAirLinePointListVo;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.PullRightAndLeftLayout;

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
import org.osmdroid.views.overlay.OverlayItem.HotspotPlace;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * 设备详情
 * 1.设备信息，飞手，飞行时间，飞行面积，飞行距离等
 * 2.轨迹点信息显示
 */
public class MonitorHistoryItemActivityMachine extends AppCompatActivity {
    private TextView                                         title_text;
    Context                                                  mContext;
    private List<Overlay>                                    overlayList;
    private OSMEnclosureMarkerOverlay                        marker;
    /**
     * Set in onCreate from the "monitorUavHistoryAirLineInfo" extra. It must be non-null before
     * initData and netUavHistoryAirLine run, because both call its getters without a null check.
     */
    private MonitorUavHistoryAirLineInfo                     mMonitorUavHistoryAirLineInfo;//传递历史记录
    /**
     * Set in onCreate from the "plotList" extra. initView reads its size, so it must be non-null
     * by then. iniLandDatas skips drawing when it is null or empty.
     */
    private ArrayList<LandInfo> plotList;
    /**
     * Tokens of the fly date split on spaces. Only the first token, the part before the first
     * space, is shown.
     */
    private String[]                                         flyDate;
    private StringBuffer sb;                   //时间段

    MapView mMapView;
    IMapController mController;
    boolean mEnclosure = false;//圈地状态
    // 光栅/辐射 地图
    boolean isRasterTile = true;
    // 本机已获得坐标
    private MyLocationNewOverlay myLocationNewOverlay;
    private GeoPoint             myLocationPoint;//当前定位

    Gson gson = new Gson();
    Type mType = new MachineHistoryTypeToken(this).getType();
    /**
     * Segments of track points, each an ordered list. showAllHistory treats the last point of the
     * last segment as the newest point in this list.
     */
    List<List<MonitorUavHistoryAirLinePointInfo>> mNetUavAirLineList = new ArrayList<List<MonitorUavHistoryAirLinePointInfo>>();
    /**
     * Second set of segments, kept apart from mNetUavAirLineList. Both sets are handed to
     * lineOverlay together, and both take part in choosing the newest point.
     */
    List<List<MonitorUavHistoryAirLinePointInfo>> mNetUavAirLineListNone = new ArrayList<List<MonitorUavHistoryAirLinePointInfo>>();
    MonitorUavHistoryAirLinePointListVo          monitorUavHistoryAirLinePointListVo;
    /**
     * Holds the latest message sent to mHander. netUavHistoryAirLine replaces it with a new
     * Message on each call instead of resending an old one.
     */
    Message msg = null;
    /**
     * Built with a reference to this activity. netUavHistoryAirLine sends it a message with what =
     * 1 before the request starts.
     */
    Handler mHander = new HistoryMessageHandler(MonitorHistoryItemActivityMachine.this);

    /**
     * One click listener shared by the start and finish handles of the plot list.
     */
    private View.OnClickListener ClickListener = new MachineOpenCloseClickListener(
            this);

    /**
     * One scroll listener shared by both plot-list handles, registered beside ClickListener in
     * initData.
     */
    private PullRightAndLeftLayout.OnScrollListener ScrollListener = new MachineScrollListener(
            this);
    //设备列表相关-----start
    private MonitorLandListAdapter                         monitorLandListAdapter;
    private SwipeMenuListView                              activity_monitor_lands_list_view;
    private TextView                                       activity_monitor_lands_count;//地块数量
    //设备列表相关-----end
    private LinearLayout monitor_history_item_show_all, // 显示全部
            monitor_history_item_back, // 返回
            activity_monitor_map_source,//地图类型
            monitor_history_item_zoomin, // 地图放大
            monitor_history_item_zoomout,// 地图缩小
            activity_monitor_equipment_list_layout;//地块列表布局
    private PullRightAndLeftLayout activity_monitor_equipment_list_start, // 起始参数设置
            activity_monitor_equipment_list_finish; // 结束参数设置
    LinearLayout monitor_history_item_data_layout, // 数据层
            monitor_history_item_operation, // 操作层
            monitor_history_item_enclosure, // 圈地切换按钮
            monitor_history_item_enclosure_clear, // 圈地清除
            monitor_history_item_mesasure_back,// 圈地撤销按钮
            monitor_history_item_points_back, // 圈地撤销后退按钮
            monitor_history_detail_map_logo; //  悬浮层
    ImageView activity_monitor_map_source_ico; // 显示地图类型
    private ImageView monitor_history_item_data_close; // 数据层关闭按钮
    FloatingActionButton monitor_history_item_data_open; //数据层开启按钮
    int mIndex;//地图皮肤Index
    Animation toUpAnimation, toDownAnimation;
    private Animation toLeftAnimation, toRightAnimation;
    private TextView monitor_history_detail_local,
            monitor_history_detail_weather,
            monitor_history_detail_temperature,
            monitor_history_detail_wind_direction,
            monitor_history_detail_wind_power,
            monitor_history_item_box_id,
            monitor_history_item_org, // 单位
            equip_big_type, // 设备大类型
            equip_small_type, // 设备小类型
            monitor_history_item_box_name,
            monitor_history_item_machine_name,
            monitor_history_item_fly_user,
            monitor_history_item_date,
            monitor_history_item_time_interval, // 开始日期 - 结束日期
            monitor_history_item_area, // 总亩数
            monitor_history_item_route_area,// 作业面积
            monitor_history_item_length,// 飞行距离
            monitor_history_item_frequency, // 飞行架次
            monitor_history_item_speed, // 飞行速度(平均)
            monitor_history_item_work_hour, // 工作时间(小时)
            monitor_history_item_work_minute, // 工作时间(分钟)
            monitor_history_item_work_second, // 工作时间(秒)
            monitor_history_item_rest_hour, // 休息时间(小时)
            monitor_history_item_rest_minute, // 休息时间(分钟)
            monitor_history_item_rest_second; // 休息时间(秒)
    private LinearLayout  monitor_history_item_center; // 返回定位位置

    private String   workDate, restDate; // 工作/休息时间('0时0分0秒')
    private String[] workHour, // 工作时间(小时)
            workMinute, // 工作时间(分钟)
            workSecond, // 工作时间(秒)
            restHour, // 休息时间(小时)
            restMinute, // 休息时间(分钟)
            restSecond; // 休息时间(秒)
    // 获得绘制后的地块
    ArrayList<GeoLandList> list = new ArrayList<GeoLandList>();
    private OSMLandsOverlay landsOverlay; // 绘制地块
    private GeoPoint        center; // 中心点
    /**
     * Parses flydate values when two track points are compared. DateFormat.parse(String) ignores
     * text after the pattern, so trailing seconds are dropped and two points within the same
     * minute compare as equal.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private Date dt1;
    private Date dt2;
    boolean mIsMove = false;
    // 当前地图坐标
    IGeoPoint currentGP;
    IGeoPoint moveGP;
    ArrayList<IGeoPoint> currentGPList = new ArrayList<IGeoPoint>();
    int downX, downY, upX, upY, moveX, moveY;
    // 轨迹正常
    private OSMMontionerHistoryLineOverlay lineOverlay;
    /**
     * Kept across calls to showAllHistory. Each is only ever overwritten there, never reset to
     * null, so a value from an earlier call stays when a list is empty now.
     */
    private MonitorUavHistoryAirLinePointInfo lastInfo,
                                              lastOKInfo,
                                              lastNoneInfo,
                                              firstInfo;

    /**
     * 隐藏列表
     */
    final void closeList() {
        // Acts only when the list is visible, so repeated calls do nothing. It hides the list,
        // plays toLeftAnimation, shows the start handle and hides the finish handle, the reverse
        // of openList.
        if (activity_monitor_equipment_list_layout.getVisibility() == View.VISIBLE) {
            activity_monitor_equipment_list_layout.setVisibility(View.GONE);// 影藏列表
            activity_monitor_equipment_list_layout
                    .startAnimation(toLeftAnimation);
            activity_monitor_equipment_list_start
                    .setVisibility(View.VISIBLE);
            activity_monitor_equipment_list_finish
                    .setVisibility(View.GONE);
        }
    }
    // 设置绘制地块监听器
    private View.OnTouchListener onTouchListener = new MachineEnclosureTouchListener(
            this);
    /**
     * One instance is attached to every map and enclosure button registered in initData, and to
     * the back button and the data open/close buttons.
     */
    private View.OnClickListener onClickListener = new MachineClickListener2 (
            this);
    /**
     * Loaded in onCreate. showEnclosureMarker uses it as the icon of every enclosure marker.
     */
    private      Drawable    drawable;
    private OverlayItem item     = null;

    /**
     * Builds one GeoLandList per plot, converting its geometry with OSMdroidUtil.XYZToGeoPointList
     * and keeping the plot id. It hands the result to landsOverlay, centres on the first plot, and
     * fills the list view. It needs landsOverlay and mController to exist, which is why initMap
     * calls it only after creating them. With a null or empty plotList nothing is drawn, and the
     * map keeps the location centre set earlier.
     */
    private void iniLandDatas() {
        if (plotList != null
                && plotList.size() > 0) {
            // 获取list集合
            list= new ArrayList<GeoLandList>();
            for(int i=0;i<plotList.size();i++){
                // 图形信息
                ArrayList<IGeoPoint> pointList = OSMdroidUtil.XYZToGeoPointList(plotList.get(i).getGeom());
                GeoLandList tmp = new GeoLandList();
                tmp.setLandId(plotList.get(i).getgId());
                // Every plot starts out selected when handed to the overlay.
                tmp.setSelect(true);
                tmp.setPointList(pointList);
                list.add(tmp);//添加到集合中
            }
            // 绘制地块
            landsOverlay.setGeoPointList(list);
            // 地图居中至第一块地的中心点
            IGeoPoint landCenter = MeasureUtil
                    .CalculationCenterPoint(list.get(0).getPointList());
            mController.animateTo(landCenter);
            //刷新地块列表显示
            monitorLandListAdapter = new MonitorLandListAdapter(mContext, plotList);
            activity_monitor_lands_list_view.setAdapter(monitorLandListAdapter);
            activity_monitor_lands_list_view.setDivider(null);
            // The adapter is rebuilt from plotList on each call. Item clicks go to a listener that
            // holds this activity.
            activity_monitor_lands_list_view.setOnItemClickListener(new MachineListItemClickListener(MonitorHistoryItemActivityMachine.this));

        }

    }


    /**
     * 初始化动画
     */
    private void initAnimation() {
        // Must run before openList or closeList, because those start toRightAnimation and
        // toLeftAnimation, which are loaded here.
        toUpAnimation = AnimationUtils.loadAnimation(this,
                R.anim.alpha_top_in);
        toDownAnimation = AnimationUtils.loadAnimation(this,
                R.anim.alpha_bottom_in);
        toRightAnimation = AnimationUtils.loadAnimation(this,
                R.anim.to_right);
        toLeftAnimation = AnimationUtils
                .loadAnimation(this, R.anim.to_left);
    }

    /**
     * 初始化初始数据
     */
    private void initData() {
        // Sets the starting state of the enclosure tools: only the start button is visible, and
        // undo, clear and points-back stay hidden.
        monitor_history_item_enclosure.setVisibility(View.VISIBLE);
        monitor_history_item_mesasure_back.setVisibility(View.GONE);
        monitor_history_item_enclosure_clear.setVisibility(View.GONE);
        monitor_history_item_points_back.setVisibility(View.GONE);

        // 地址
        if (!"".equals(mMonitorUavHistoryAirLineInfo.getAddress())) {
            monitor_history_detail_local
                    .setText(mMonitorUavHistoryAirLineInfo.getAddress());
        }

        // 地区天气状态
        if(!"".equals(mMonitorUavHistoryAirLineInfo.getWeather())){
            monitor_history_detail_weather
                    .setText(mMonitorUavHistoryAirLineInfo.getWeather());
        }
        if(!"".equals(mMonitorUavHistoryAirLineInfo.getTemperature())){
            monitor_history_detail_temperature
                    .setText(mMonitorUavHistoryAirLineInfo.getTemperature());
        }
        if(!"".equals(mMonitorUavHistoryAirLineInfo.getWindDirection())){
            monitor_history_detail_wind_direction
                    .setText(mMonitorUavHistoryAirLineInfo.getWindDirection());
        }
        if(!"".equals(mMonitorUavHistoryAirLineInfo.getWindPower())){
            monitor_history_detail_wind_power
                    .setText(mMonitorUavHistoryAirLineInfo.getWindPower());
        }
        // 设备id/组织/大小分类/设备名称
        monitor_history_item_box_id.setText(mMonitorUavHistoryAirLineInfo
                .getBoxno());

        monitor_history_item_org
                .setText(mMonitorUavHistoryAirLineInfo.getOrganizationname());
        // Both null and empty fall back to the fixed "unclassified" label. The other optional
        // fields below follow the same rule with their own labels.
        if (mMonitorUavHistoryAirLineInfo.getBoxBigType() != null
                && !"".equals(mMonitorUavHistoryAirLineInfo.getBoxBigType())) {
            equip_big_type
                    .setText(mMonitorUavHistoryAirLineInfo.getBoxBigType());

        } else {
            equip_big_type.setText("未分类");
        }
        if (mMonitorUavHistoryAirLineInfo.getBoxtype() != null
                && !"".equals(mMonitorUavHistoryAirLineInfo.getBoxtype())) {
            equip_small_type
                    .setText(mMonitorUavHistoryAirLineInfo.getBoxtype());
        }else{
            equip_small_type.setText("未分类");
        }

        monitor_history_item_box_name
                .setText(mMonitorUavHistoryAirLineInfo.getBoxname());

        if (mMonitorUavHistoryAirLineInfo.getUavnumber() != null
                && !"".equals(mMonitorUavHistoryAirLineInfo.getUavnumber())) {
            monitor_history_item_machine_name
                    .setText(mMonitorUavHistoryAirLineInfo.getUavnumber());
        } else {
            monitor_history_item_machine_name.setText("未指定农机");
        }
        // 飞手
        if (mMonitorUavHistoryAirLineInfo.getUavuser() != null
                && !"".equals(mMonitorUavHistoryAirLineInfo.getUavuser())) {
            monitor_history_item_fly_user.setText(mMonitorUavHistoryAirLineInfo
                    .getUavuser());
        } else {
            monitor_history_item_fly_user.setText("未指定机手");
        }
        // 作业日期
        flyDate = mMonitorUavHistoryAirLineInfo.getFlydate().split(" ");
        monitor_history_item_date.setText(flyDate[0]);
        // 起始时间－结束时间
        sb = new StringBuffer();
        sb.append(mMonitorUavHistoryAirLineInfo.getStartdate()).append(" - ")
                .append(mMonitorUavHistoryAirLineInfo.getEnddate());
        monitor_history_item_time_interval.setText(sb.toString());
        // 总亩数
        monitor_history_item_area.setText(mMonitorUavHistoryAirLineInfo
                .getTotalareay());
        // 作业面积
        monitor_history_item_route_area.setText(mMonitorUavHistoryAirLineInfo
                .getTotalarea());
        // 飞行距离
        monitor_history_item_length.setText(mMonitorUavHistoryAirLineInfo
                .getRoutelength());
        // 飞行架次
        monitor_history_item_frequency.setText(mMonitorUavHistoryAirLineInfo
                .getFlights());
        // 飞行速度
        monitor_history_item_speed.setText(mMonitorUavHistoryAirLineInfo
                .getAveragespeed());
        // 工作时间
        workDate = mMonitorUavHistoryAirLineInfo.getWorkdate();
        // Expects the form in the field comment, such as "2时15分30秒". Splitting on 时 gives
        // ["2","15分30秒"], then on 分 gives ["15","30秒"], then on 秒 gives ["30"], so the fields show
        // 2, 15 and 30. Without both 时 and 分, index 1 does not exist and an
        // ArrayIndexOutOfBoundsException is thrown.
        workHour = workDate.split("时");
        workMinute = workHour[1].split("分");
        workSecond = workMinute[1].split("秒");
        monitor_history_item_work_hour.setText(workHour[0]);
        monitor_history_item_work_minute.setText(workMinute[0]);
        monitor_history_item_work_second.setText(workSecond[0]);
        // 休息时间
        restDate = mMonitorUavHistoryAirLineInfo.getFreetime();
        // Parses freetime the same way, with the same requirement for both 时 and 分 markers.
        restHour = restDate.split("时");
        restMinute = restHour[1].split("分");
        restSecond = restMinute[1].split("秒");
        monitor_history_item_rest_hour.setText(restHour[0]);
        monitor_history_item_rest_minute.setText(restMinute[0]);
        monitor_history_item_rest_second.setText(restSecond[0]);

        // 显示全部、中心方法、地图选择、地图放大、地图缩小
        monitor_history_item_show_all.setOnClickListener(onClickListener);
        monitor_history_item_center.setOnClickListener(onClickListener);
        activity_monitor_map_source.setOnClickListener(onClickListener);
        monitor_history_item_zoomin.setOnClickListener(onClickListener);
        monitor_history_item_zoomout.setOnClickListener(onClickListener);
        // 开始圈地、开始测量
        monitor_history_item_enclosure.setOnClickListener(onClickListener);
        monitor_history_item_mesasure_back.setOnClickListener(onClickListener);
        monitor_history_item_enclosure_clear.setOnClickListener(onClickListener);
        monitor_history_item_points_back.setOnClickListener(onClickListener);
        // 返回
        monitor_history_item_back.setOnClickListener(onClickListener);
        // 打开/关闭数据
        monitor_history_item_data_open.setOnClickListener(onClickListener);
        monitor_history_item_data_close.setOnClickListener(onClickListener);
        // 绘制地块
        mMapView.setOnTouchListener(onTouchListener);
        // Each handle gets both a click and a scroll listener, so either a tap or a drag on it can
        // reach the same listener objects.
        activity_monitor_equipment_list_start.setOnClickListener(ClickListener);
        activity_monitor_equipment_list_start.setOnScrollListener(ScrollListener);

        activity_monitor_equipment_list_finish.setOnClickListener(ClickListener);
        activity_monitor_equipment_list_finish.setOnScrollListener(ScrollListener);

    }

    /**
     * 初始化地图视图
     */
    private void initMap() {
        // Creates the overlays in a fixed stack: plots, my location, track line, then polygon.
        // osmdroid draws overlays in list order, so later ones are painted over earlier ones.
        // Loading plots and requesting the track come last, so everything they draw into already
        // exists.
        mController = mMapView.getController();

        // 设置默认地图源
        mMapView.setTileSource(new GoogleChinaTileSource());
        isRasterTile = true;

        // 开启多点触摸
        mMapView.setMultiTouchControls(true);

        mMapView.setEnabled(true);
        // 设置初始放大等级
        int zoom = mMapView.getMaxZoomLevel();
        // Starts two levels below the maximum zoom; for example, a maximum of 19 gives an initial
        // zoom of 17.
        mController.setZoom(zoom - 2);
        // 初始化绘制地块
        landsOverlay = new OSMLandsOverlay(mContext);
        landsOverlay.setEnabled(true);
        mMapView.getOverlays().add(landsOverlay);
        // 初始化定位
        myLocationNewOverlay =
                new MyLocationNewOverlay(mMapView);
        mMapView.getOverlays().add(myLocationNewOverlay); // 添加个人位置层
        // Location lookup starts here. getMyLocation, called right after, can still return null
        // because no fix may exist yet.
        myLocationNewOverlay.enableMyLocation(); // 开始定位

        // 确定我的位置
        myLocationPoint = myLocationNewOverlay
                .getMyLocation();
        if (myLocationPoint == null) {
            // Fixed fallback point used when no location fix is available yet.
            myLocationPoint = new GeoPoint(40.0241459587, 116.300918898);
        }
        // 地图中心定位到自己位置
        mMapView.getController().animateTo(myLocationPoint);

        // 轨迹线图层
        lineOverlay = new OSMMontionerHistoryLineOverlay(
                this);
        lineOverlay.setEnabled(true);
        mMapView.getOverlays().add(lineOverlay);

        osmPologonOverlay = new OSMPologonOverlay(this);
        osmPologonOverlay.setEnabled(true);
        mMapView.getOverlays().add(osmPologonOverlay);

        // 获取并绘制地块
        iniLandDatas();

        // 请求网络数据
        netUavHistoryAirLine();

    }

    private OSMPologonOverlay osmPologonOverlay;
    /**
     * 初始化控件
     */
    private void initView() {

        // title
        monitor_history_item_back = (LinearLayout) this
                .findViewById(R.id.monitor_history_item_back);

        monitor_history_item_show_all = (LinearLayout) this.findViewById(R.id.monitor_history_item_show_all);

        // map view
        mMapView = (MapView) findViewById(R.id.mMapView);
        // 右侧浮动按钮
        monitor_history_item_operation = (LinearLayout) findViewById(R.id.monitor_history_item_operation);
        // 左侧悬浮层
        monitor_history_detail_map_logo = (LinearLayout) findViewById(R.id.monitor_history_detail_map_logo);
        // 中心点
        monitor_history_item_center = (LinearLayout) findViewById(R.id.monitor_history_item_center);
        // 显示地图类型
        activity_monitor_map_source = (LinearLayout) findViewById(R.id.activity_monitor_map_source);
        activity_monitor_map_source_ico = (ImageView) findViewById(R.id.activity_monitor_map_source_ico);
        // 地图放大缩小
        monitor_history_item_zoomin = (LinearLayout) findViewById(R.id.monitor_history_item_zoomin);
        monitor_history_item_zoomout = (LinearLayout) findViewById(R.id.monitor_history_item_zoomout);
        // 位置及天气数据
        monitor_history_detail_local = (TextView) findViewById(R.id.monitor_history_detail_local);
        monitor_history_detail_weather = (TextView) findViewById(R.id.monitor_history_detail_weather);
        monitor_history_detail_temperature = (TextView) findViewById(R.id.monitor_history_detail_temperature);
        monitor_history_detail_wind_direction = (TextView) findViewById(R.id.monitor_history_detail_wind_direction);
        monitor_history_detail_wind_power = (TextView) findViewById(R.id.monitor_history_detail_wind_power);

        // 功能按钮／弹出侧边栏／收缩侧边栏
        // 撤销
        monitor_history_item_mesasure_back = (LinearLayout) findViewById(R.id.monitor_history_item_mesasure_back);
        // 开始圈地
        monitor_history_item_enclosure = (LinearLayout) findViewById(R.id.monitor_history_item_enclosure);
        // 圈地清除
        monitor_history_item_enclosure_clear = (LinearLayout) findViewById(R.id.monitor_history_item_enclosure_clear);
        // 圈地取消按钮
        monitor_history_item_points_back = (LinearLayout) findViewById(R.id.monitor_history_item_points_back);
        // 开启／关闭数据参数
        monitor_history_item_data_open = (FloatingActionButton) findViewById(R.id.monitor_history_item_data_open);
        monitor_history_item_data_close = (ImageView) findViewById(R.id.monitor_history_item_data_close);
        monitor_history_item_data_layout = (LinearLayout) findViewById(R.id.monitor_history_item_data_layout);

        // data valuable
        monitor_history_item_box_id = (TextView) findViewById(R.id.monitor_history_item_box_id);
        monitor_history_item_org = (TextView) findViewById(R.id.monitor_history_item_org);// 单位信息
        equip_big_type = (TextView) findViewById(R.id.equip_big_type);// 设备大类型
        equip_small_type = (TextView) findViewById(R.id.equip_small_type);// 设备小类型
        monitor_history_item_box_name = (TextView) findViewById(R.id.monitor_history_item_box_name);
        monitor_history_item_machine_name = (TextView) findViewById(R.id.monitor_history_item_machine_name);
        monitor_history_item_fly_user = (TextView) findViewById(R.id.monitor_history_item_fly_user);
        monitor_history_item_date = (TextView) findViewById(R.id.monitor_history_item_date);
        monitor_history_item_time_interval = (TextView) findViewById(R.id.monitor_history_item_time_interval);// 开始日期
                                                                                             // -
                                                                                             // 结束日期
        monitor_history_item_area = (TextView) findViewById(R.id.monitor_history_item_area);// 总亩数/m²
        monitor_history_item_route_area = (TextView) findViewById(R.id.monitor_history_item_route_area);// 作业面积/m²
        monitor_history_item_length = (TextView) findViewById(R.id.monitor_history_item_length);// 飞行距离/km
        monitor_history_item_frequency = (TextView) findViewById(R.id.monitor_history_item_frequency);// 飞行架次
        monitor_history_item_speed = (TextView) findViewById(R.id.monitor_history_item_speed);// 飞行速度(平均)/km/h
        monitor_history_item_work_hour = (TextView) findViewById(R.id.monitor_history_item_work_hour);
        monitor_history_item_work_minute = (TextView) findViewById(R.id.monitor_history_item_work_minute);
        monitor_history_item_work_second = (TextView) findViewById(R.id.monitor_history_item_work_second);
        monitor_history_item_rest_hour = (TextView) findViewById(R.id.monitor_history_item_rest_hour);
        monitor_history_item_rest_minute = (TextView) findViewById(R.id.monitor_history_item_rest_minute);
        monitor_history_item_rest_second = (TextView) findViewById(R.id.monitor_history_item_rest_second);

        /**
         * 设备列表相关
         */

        //控制数据界面的开始按钮
        activity_monitor_equipment_list_start = (PullRightAndLeftLayout) findViewById(R.id.activity_monitor_equipment_list_start);
        //数据界面
        activity_monitor_equipment_list_layout = (LinearLayout) findViewById(R.id.activity_monitor_equipment_list_layout);
        //控制数据界面的关闭按钮
        activity_monitor_equipment_list_finish = (PullRightAndLeftLayout) findViewById(R.id.activity_monitor_equipment_list_finish);
        //地块列表
        activity_monitor_lands_list_view = (SwipeMenuListView) findViewById(R.id.activity_monitor_lands_list_view);
        //地块数量
        activity_monitor_lands_count = (TextView) findViewById(R.id.activity_monitor_lands_count);
        activity_monitor_lands_count.setText("("+plotList.size()+")");// 设置地块个数
        //设备列表------------end-----------------

        title_loading = (LinearLayout) findViewById(R.id.title_loading);
        title_text = (TextView) findViewById(R.id.title_text);
    }

    /**
     * 获取历史轨迹数据
     */
    private void netUavHistoryAirLine() {

        if (NetworkManager.isNetworkConnected()) {
            // A Message that has been queued belongs to the queue, so a new one is created for
            // every send.
            msg = new Message();
            msg.what = 1;
            mHander.sendMessage(msg);
            OkHttpUtils
                    .post()
                    .url("/location/uavJK/gethisrouteNJ.jspx")
                    .addParams(
                            "filePath",
                            mMonitorUavHistoryAirLineInfo.getFilepath())
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new MachineHistoryCallback(this));
        } else {
            ToastUtil.showShort("未连接网络,无法加载数据！");
        }

    }

    /**
     * 展开设备列表
     */
    final void openList() {
        // Acts only when the list is gone. It shows the list with toRightAnimation and swaps the
        // start handle for the finish handle, the reverse of closeList.
        if (activity_monitor_equipment_list_layout.getVisibility() == View.GONE) {
            activity_monitor_equipment_list_layout.setVisibility(View.VISIBLE);// 显示地块列表
            activity_monitor_equipment_list_layout.startAnimation(toRightAnimation);
            activity_monitor_equipment_list_start.setVisibility(View.GONE);
            activity_monitor_equipment_list_finish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands both segment lists to lineOverlay and redraws the map. It then picks the newest point
     * from the two lists and centres the map on it.
     */
    final void showAllHistory() {
        // 绘制轨迹线
        lineOverlay.setGeoPointList(mNetUavAirLineList, mNetUavAirLineListNone);
        // 地图加载点集
        mMapView.invalidate();

        // 比较最后一条数据的时间，使用时间轨迹最新的那条数据
        if (mNetUavAirLineList != null
                && !mNetUavAirLineList.isEmpty()
                && mNetUavAirLineList.get(mNetUavAirLineList.size() - 1) != null
                && !mNetUavAirLineList.get(mNetUavAirLineList.size() - 1)
                        .isEmpty()) {
            lastOKInfo = mNetUavAirLineList.get(
                    mNetUavAirLineList.size() - 1).get(
                    mNetUavAirLineList.get(mNetUavAirLineList.size() - 1)
                            .size() - 1);
        }
        if (mNetUavAirLineListNone != null
                && !mNetUavAirLineListNone.isEmpty()
                && mNetUavAirLineListNone
                        .get(mNetUavAirLineListNone.size() - 1) != null && !mNetUavAirLineListNone
                .get(mNetUavAirLineListNone.size() - 1).isEmpty()) {
            lastNoneInfo = mNetUavAirLineListNone.get(
                    mNetUavAirLineListNone.size() - 1).get(
                    mNetUavAirLineListNone.get(
                            mNetUavAirLineListNone.size() - 1).size() - 1);
        }
        // 比对存在于有效和无效数据中最新的那条数据
        if (lastOKInfo == null && lastNoneInfo != null) {
            lastInfo = lastNoneInfo;
        } else if (lastOKInfo != null && lastNoneInfo == null) {
            lastInfo = lastOKInfo;
        } else if (lastOKInfo != null && lastNoneInfo != null) {
            try {
                // If either flydate is null, lastInfo is left unchanged. A ParseException goes to
                // the catch below, which also leaves lastInfo unchanged.
                if (lastOKInfo.getFlydate() != null
                        && lastNoneInfo.getFlydate() != null) {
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
        // Lat and lon are strings parsed with Double.parseDouble, and GeoPoint takes latitude
        // first.
        if (lastInfo != null) {
            // 地图中心点
            center = new GeoPoint(Double.parseDouble(lastInfo
                    .getLat()), Double.parseDouble(lastInfo.getLon()));
            mMapView.getController().animateTo(center);
        }

    }

    private ArrayList<OverlayItem> markers;

    /**
     * 添加圈地标记点
     */
    final void showEnclosureMarker(ArrayList<IGeoPoint> geoPointList){
        overlayList = mMapView.getOverlays();// 获取全部的图层
        for (int i = 0; i < overlayList.size(); i++) {// 清除OSMEnclosureMarkerOverlay
            if (overlayList.get(i).getClass()
                    .equals(OSMEnclosureMarkerOverlay.class)) {
                overlayList.remove(i);
            }
        }
        // 绘制Marker
        markers = new ArrayList<OverlayItem>();

        if (geoPointList == null || geoPointList.isEmpty()) {
            markers.clear();
        } else {
            // 将geoPointList里的点转成OverlayItem
            for (IGeoPoint temp : geoPointList) {
                // Markers carry empty title and description. Only the position and the icon matter
                // here.
                item = new OverlayItem("", "", temp);
                item.setMarker(drawable);// 设置item的图片
                // The CENTER hotspot places the middle of the icon on the point instead of its
                // bottom edge.
                item.setMarkerHotspot(HotspotPlace.CENTER);
                markers.add(item);
            }
        }
        marker = new OSMEnclosureMarkerOverlay(
                markers, geoPointList, new MachineItemGestureListener(this), this);
        // 地图添加Marker层
        mMapView.getOverlays().add(marker);
        // 地图加载点集
        mMapView.invalidate();
    }

    /**
     * Asks the location overlay again instead of using the fallback from initMap, so it recentres
     * only on a real fix and shows a toast otherwise.
     */
    final void showLoaction() {
        // 获取定位位置
        myLocationPoint = myLocationNewOverlay
                .getMyLocation();
        if (myLocationPoint != null) {
            // 地图中心定位到指定地点
            mController.animateTo(myLocationPoint);
            mMapView.invalidate();
        } else {
            Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
        }
    }

    private LinearLayout title_loading;


    /**
     * Shows the loading view in place of the title text. showTitleText reverses this.
     */
    final void showTitleLoading() {
        title_loading.setVisibility(View.VISIBLE);
        title_text.setVisibility(View.GONE);
    }

    final void showTitleText() {
        title_loading.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_his_detail_info_fragment);
        // The application context is stored and used for the land overlay, the list adapter and
        // the location toast.
        mContext = this.getApplicationContext();
        drawable = getResources().getDrawable(R.drawable.marker_item_red);
        // 获取当前无人机信息
        mMonitorUavHistoryAirLineInfo = (MonitorUavHistoryAirLineInfo) getIntent()
                .getSerializableExtra("monitorUavHistoryAirLineInfo");
        // Unchecked cast of the serializable extra. initView needs the resulting list to be
        // non-null.
        plotList = (ArrayList<LandInfo>) getIntent().getSerializableExtra("plotList");
        initAnimation();// 动画初始化
        initView();// 控件初始化
        initData();// 数据初始化
        initMap();// 地图初始化
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点击返回键关闭当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key on ACTION_DOWN finishes the activity and consumes the event. Every
        // other key or action goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



}
