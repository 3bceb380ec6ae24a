/*
 * Shows one stored flight record: the record and its land plots arrive as Intent extras, their
 * fields fill the detail panel, and an osmdroid map gets land, my-location, track-line and polygon
 * overlays. After the map is set up, the route points are requested over HTTP, and a handler
 * message is posted first. Touch, button, land-list and pull-scroll events go to helper objects
 * that are built with this activity. The package-private methods such as openList, closeList,
 * showAllHistory, showEnclosureMarker, showLoaction and the title toggles give code outside this
 * class access to the list, track, marker and title operations. onCreate has to run initAnimation,
 * initView, initData and initMap in that order, because each step uses fields set by the one
 * before it.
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
import com.google.gson.reflect.TypeToken;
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
 * Needs the Intent extras "monitorUavHistoryAirLineInfo" and "plotList" before onCreate runs,
 * because both are dereferenced while the screen is built.
 */
public class MonitorHistoryItemActivity extends AppCompatActivity {

	/**
	 * Holds the application context, not the activity. It is set in onCreate and passed to the
	 * lands overlay, the land adapter and the location toast.
	 */
	Context mContext;
	LinearLayout monitor_history_item_data_layout;// 数据界面
	private LinearLayout monitor_history_item_back;// 返回按钮
	private LinearLayout monitor_history_item_show_all;// 查看全部历史轨迹按钮
	MapView mMapView;// 地图容器
	LinearLayout monitor_history_item_operation;// 地图操作布局
	LinearLayout monitor_history_detail_map_logo;// 地图logo显示的位置
	private LinearLayout monitor_history_item_center;// 定位按钮
	private LinearLayout activity_monitor_map_source;// 地图源切换按钮
	ImageView activity_monitor_map_source_ico;// 地图源切换按钮图片
	private LinearLayout monitor_history_item_zoomin;// 地图放大按钮
	private LinearLayout monitor_history_item_zoomout;// 地图缩小按钮
	private ImageView monitor_history_item_data_close;// 数据关闭按钮
	FloatingActionButton monitor_history_item_data_open;// 数据开启按钮
	Animation toUpAnimation;// 向上平移动画
	Animation toDownAnimation;// 向下平移动画

	IMapController mController;// 地图控制器

	private TextView monitor_history_detail_local; // 地址

	private TextView monitor_history_detail_weather; // 气象
	private TextView monitor_history_detail_temperature; // 温度
	private TextView monitor_history_detail_wind_direction; // 风向
	private TextView monitor_history_detail_wind_power; // 风力

	private TextView monitor_history_item_box_id; // 装备盒编号
	private TextView monitor_history_item_org; // 组织机构
	private TextView equip_big_type;// 装备盒大类型
	private TextView equip_small_type;// 装备盒小类型
	private TextView monitor_history_item_box_name; // 装备盒名称
	private TextView monitor_history_item_machine_name; // 农机名称
	private TextView monitor_history_item_fly_user; // 飞手名称

	private TextView monitor_history_item_date; // 作业日期
	private TextView monitor_history_item_time_interval; // 时间区间
	private TextView monitor_history_item_area; // 总作业面积
	private TextView monitor_history_item_route_area; // 总航线面积
	private TextView monitor_history_item_length; // 总作业里程
	private TextView monitor_history_item_frequency; // 作业架次
	private TextView monitor_history_item_spray; // 亩喷洒量
	private TextView monitor_history_item_total; // 总喷洒量
	private TextView monitor_history_item_average; // 平均喷洒量
	private TextView monitor_history_item_work_hour; // 作业时长时
	private TextView monitor_history_item_work_minute; // 作业时长分
	private TextView monitor_history_item_work_second; // 作业时长秒
	private TextView monitor_history_item_rest_hour; // 充电时长时
	private TextView monitor_history_item_rest_minute; // 充电时长分
	private TextView monitor_history_item_rest_second; // 充电时长秒

	/**
	 * Working values from initData: the flight date split on a space, and the work and rest
	 * durations split on their unit characters.
	 */
	private StringBuffer sb;
	private String[] flyDate;
	private String workDate;
	private String[] workHour;
	private String[] workMinute;
	private String[] workSecond;
	private String restDate;
	private String[] restHour;
	private String[] restMinute;
	private String[] restSecond;
	/**
	 * Read from the Intent in onCreate. Both initData and netUavHistoryAirLine dereference it, so
	 * it must not be null.
	 */
	private MonitorUavHistoryAirLineInfo mMonitorUavHistoryAirLineInfo;// 离线文件信息实体
	private PullRightAndLeftLayout activity_monitor_equipment_list_start;// 显示列表按钮
	private LinearLayout activity_monitor_equipment_list_layout;// 设备列表所在布局
	private PullRightAndLeftLayout activity_monitor_equipment_list_finish;// 关闭列表按钮
	private SwipeMenuListView activity_monitor_lands_list_view;// 地块列表
	private TextView activity_monitor_lands_count;// 地块数量

	/**
	 * Starts false and is not changed by any method in this class.
	 */
	boolean mEnclosure = false;// 标记是否为测面积模式
	LinearLayout monitor_history_item_enclosure;// 测面积按钮
	LinearLayout monitor_history_item_mesasure_back;// 测面积回退按钮
	LinearLayout monitor_history_item_enclosure_clear;// 测面积清除按钮
	LinearLayout monitor_history_item_points_back;// 查看线上打点按钮
	/**
	 * Set to true again in initMap, right after the tile source is chosen, so it matches the
	 * source in use.
	 */
	boolean isRasterTile = true;// 是否为栅格地图源
	int mIndex;

	Gson gson = new Gson();
	/**
	 * The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson can
	 * deserialize into MonitorUavHistoryAirLinePointListVo despite erasure.
	 */
	Type mType = new TypeToken<MonitorUavHistoryAirLinePointListVo>() {
	}.getType();
	MonitorUavHistoryAirLinePointListVo monitorUavHistoryAirLinePointListVo;
	/**
	 * Route points grouped as a list of segments. showAllHistory passes this list together with
	 * the one below to the line overlay and compares the last point of each.
	 */
	List<List<MonitorUavHistoryAirLinePointInfo>> mNetUavAirLineList = new ArrayList<List<MonitorUavHistoryAirLinePointInfo>>();
	List<List<MonitorUavHistoryAirLinePointInfo>> mNetUavAirLineListNone = new ArrayList<List<MonitorUavHistoryAirLinePointInfo>>();
	// 自定义线图层
	private OSMMontionerHistoryLineOverlay lineOverlay;
	/**
	 * A new Message is built for each request, because a Message cannot be sent twice.
	 */
	Message msg = null;

	/**
	 * Built with this activity. It receives the what=1 message that netUavHistoryAirLine posts
	 * before the HTTP call starts.
	 */
	Handler mHander = new MonitorHistoryHandler(this);

	/**
	 * One instance is shared by the start and finish pull layouts, so it has to tell the two views
	 * apart.
	 */
	private View.OnClickListener ClickListener = new LandListOpenCloseClickListener(this);

	private PullRightAndLeftLayout.OnScrollListener ScrollListener = new MonitorHistoryScrollListener(this);

	private MonitorLandListAdapter monitorLandListAdapter;// 地块列表适配器
	// 多边形图层(画面)
	private OSMPologonOverlay osmPologonOverlay;
	// 地块图层(画地块)
	private OSMLandsOverlay landsOverlay;
	// 打点数据List
	private ArrayList<OverlayItem> markers;
	/**
	 * Loaded once in onCreate. Every measuring marker built in showEnclosureMarker reuses it.
	 */
	private Drawable drawable;// 测面积打点图标
	// 设置地图中心点位置
	private GeoPoint center;
	// 设置我的位置位置经纬度
	private GeoPoint myLocationPoint;
	private MyLocationNewOverlay myLocationNewOverlay;
	// 打点图层
	private OSMEnclosureMarkerOverlay marker;
	// 地块数据List
	private ArrayList<LandInfo> plotList;
	// 地图图层列表
	private List<Overlay> overlayList;
	/**
	 * Replaced with a new list in iniLandDatas, and that same list is handed to landsOverlay.
	 */
	ArrayList<GeoLandList> list = new ArrayList<GeoLandList>();

	/**
	 * This pattern is used to compare the flydate of the last track points. "HH" is the 0–23 hour
	 * of the day.
	 */
	private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private Date dt1;
	private Date dt2;
	/**
	 * Filled by showAllHistory with the last point of each segment list. lastInfo ends up holding
	 * whichever of the two is chosen.
	 */
	private MonitorUavHistoryAirLinePointInfo lastOKInfo;
	private MonitorUavHistoryAirLinePointInfo lastNoneInfo;
	private MonitorUavHistoryAirLinePointInfo lastInfo;
	private MonitorUavHistoryAirLinePointInfo firstInfo;

	// 地图触摸监听使用的状态
	int downX;// 按下时的X坐标
	int downY;// 按下时的Y坐标
	int upX;// 抬起时的X时的坐标
	int upY;// 抬起时的Y时的坐标
	int moveX;
	int moveY;
	boolean mIsMove = false;
	IGeoPoint currentGP;
	ArrayList<IGeoPoint> currentGPList = new ArrayList<IGeoPoint>();
	IGeoPoint moveGP;// 添加打点的点的坐标

	/**
	 * 整个地图的触摸监听
	 */
	private View.OnTouchListener onTouchListener = new MonitorHistoryTouchListener(this);

	/**
	 * 控件的监听
	 */
	private View.OnClickListener onClickListener = new MonitorHistoryButtonListener(this);

	private OverlayItem item = null;

	/**
	 * 关闭地块列表
	 */
	final void closeList() {
		// Acts only while the list is visible, so repeated calls do nothing. The layout is hidden,
		// the slide_left animation plays on it, and the start and finish handles swap visibility.
		if (activity_monitor_equipment_list_layout.getVisibility() == View.VISIBLE) {
			activity_monitor_equipment_list_layout.setVisibility(View.GONE);
			activity_monitor_equipment_list_layout.startAnimation(toLeftAnimation);
			activity_monitor_equipment_list_start.setVisibility(View.VISIBLE);
			activity_monitor_equipment_list_finish.setVisibility(View.GONE);
		}
	}

	/**
	 * 地块列表数据
	 */
	private void iniLandDatas() {
		// With a null or empty plotList, everything here is skipped: the overlay gets no lands,
		// the map stays on the location chosen in initMap, and the list view gets no adapter.
		if (plotList != null && plotList.size() > 0) {
			list = new ArrayList<GeoLandList>();
			for (int i = 0; i < plotList.size(); i++) {
				// Converts each land's geometry into map points. Its gId becomes the landId, so an
				// overlay entry can be matched to its LandInfo.
				ArrayList<IGeoPoint> list2 = OSMdroidUtil.XYZToGeoPointList(plotList.get(i).getGeom());
				GeoLandList landList = new GeoLandList();
				landList.setLandId(plotList.get(i).getgId());
				// Each land starts out selected.
				landList.setSelect(true);
				landList.setPointList(list2);
				list.add(landList);
			}
			landsOverlay.setGeoPointList(list);

			// 计算地块数据点集合中的中心点
			IGeoPoint geoPoint = MeasureUtil.CalculationCenterPoint(list.get(0).getPointList());
			mController.animateTo(geoPoint);
			// 设置地块列表数据
			monitorLandListAdapter = new MonitorLandListAdapter(mContext, plotList);
			activity_monitor_lands_list_view.setAdapter(monitorLandListAdapter);
			activity_monitor_lands_list_view.setDivider(null);
			activity_monitor_lands_list_view.setOnItemClickListener(new LandListItemClickListener(this));
		}
	}

	/**
	 * 加载动画
	 */
	private void initAnimation() {
		// All four animations must be loaded before openList or closeList runs, because those
		// methods start the slide animations without any null check.
		toUpAnimation = AnimationUtils.loadAnimation(this, R.anim.to_up);
		toDownAnimation = AnimationUtils.loadAnimation(this, R.anim.to_down);

		toRightAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_right);
		toLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
	}

	private void initData() {
		// 初始化图标显示
		monitor_history_item_enclosure.setVisibility(View.VISIBLE);
		monitor_history_item_mesasure_back.setVisibility(View.GONE);
		monitor_history_item_enclosure_clear.setVisibility(View.GONE);
		monitor_history_item_points_back.setVisibility(View.GONE);

		// A value equal to "" leaves the text from the layout in place. null is not equal to "",
		// so a null value still reaches setText.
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
		// 初始化数据显示
		monitor_history_item_box_id.setText(mMonitorUavHistoryAirLineInfo.getBoxno());
		monitor_history_item_org.setText(mMonitorUavHistoryAirLineInfo.getOrganizationname());
		// 装备盒大类型
		if (mMonitorUavHistoryAirLineInfo.getBoxBigType() == null
				|| "".equals(mMonitorUavHistoryAirLineInfo.getBoxBigType())) {
			equip_big_type.setText("未分类");
		} else {
			equip_big_type.setText(mMonitorUavHistoryAirLineInfo.getBoxBigType());
		}
		// 装备盒小类型
		if (mMonitorUavHistoryAirLineInfo.getBoxtype() == null || "".equals(mMonitorUavHistoryAirLineInfo.getBoxtype())) {
			equip_small_type.setText("未分类");
		} else {
			equip_small_type.setText(mMonitorUavHistoryAirLineInfo.getBoxtype());
		}
		monitor_history_item_box_name.setText(mMonitorUavHistoryAirLineInfo.getBoxname());
		if (mMonitorUavHistoryAirLineInfo.getUavnumber() == null
				|| "".equals(mMonitorUavHistoryAirLineInfo.getUavnumber())) {
			monitor_history_item_machine_name.setText("未指定农机");
		} else {
			monitor_history_item_machine_name.setText(mMonitorUavHistoryAirLineInfo.getUavnumber());
		}
		if (mMonitorUavHistoryAirLineInfo.getUavuser() == null || "".equals(mMonitorUavHistoryAirLineInfo.getUavuser())) {
			monitor_history_item_fly_user.setText("未指定机手");
		} else {
			monitor_history_item_fly_user.setText(mMonitorUavHistoryAirLineInfo.getUavuser());
		}
		// Only the part before the first space is shown, so a date-time string displays just its
		// date. getFlydate must not be null.
		flyDate = mMonitorUavHistoryAirLineInfo.getFlydate().split(" ");
		monitor_history_item_date.setText(flyDate[0]);
		// Builds the interval label as "start - end" from the two values exactly as the record
		// gives them.
		sb = new StringBuffer();
		sb.append(mMonitorUavHistoryAirLineInfo.getStartdate()).append(" - ")
				.append(mMonitorUavHistoryAirLineInfo.getEnddate());
		monitor_history_item_time_interval.setText(sb.toString());
		monitor_history_item_area.setText(mMonitorUavHistoryAirLineInfo.getTotalareay());
		monitor_history_item_route_area.setText(mMonitorUavHistoryAirLineInfo.getTotalarea());
		monitor_history_item_length.setText(mMonitorUavHistoryAirLineInfo.getRoutelength());
		monitor_history_item_frequency.setText(mMonitorUavHistoryAirLineInfo.getFlights());
		monitor_history_item_spray.setText(mMonitorUavHistoryAirLineInfo.getSpray());
		monitor_history_item_total.setText(mMonitorUavHistoryAirLineInfo.getTotaltraffic());
		monitor_history_item_average.setText(mMonitorUavHistoryAirLineInfo.getAreaspray());
		// Expects the form hours 时 minutes 分 seconds 秒. For example, "2时05分30秒" splits on 时 into
		// ["2","05分30秒"], on 分 into ["05","30秒"] and on 秒 into ["30"], which shows 2, 05 and 30. A
		// string without 时 or 分 has no element [1], so indexing it throws.
		workDate = mMonitorUavHistoryAirLineInfo.getWorkdate();
		workHour = workDate.split("时");
		workMinute = workHour[1].split("分");
		workSecond = workMinute[1].split("秒");
		monitor_history_item_work_hour.setText(workHour[0]);
		monitor_history_item_work_minute.setText(workMinute[0]);
		monitor_history_item_work_second.setText(workSecond[0]);
		// The rest time is split the same way, with the same required format.
		restDate = mMonitorUavHistoryAirLineInfo.getFreetime();
		restHour = restDate.split("时");
		restMinute = restHour[1].split("分");
		restSecond = restMinute[1].split("秒");

		monitor_history_item_rest_hour.setText(restHour[0]);
		monitor_history_item_rest_minute.setText(restMinute[0]);
		monitor_history_item_rest_second.setText(restSecond[0]);

		// 监听
		monitor_history_item_show_all.setOnClickListener(onClickListener);
		monitor_history_item_center.setOnClickListener(onClickListener);
		activity_monitor_map_source.setOnClickListener(onClickListener);
		monitor_history_item_zoomin.setOnClickListener(onClickListener);
		monitor_history_item_zoomout.setOnClickListener(onClickListener);
		monitor_history_item_enclosure.setOnClickListener(onClickListener);// 测面积
		monitor_history_item_mesasure_back.setOnClickListener(onClickListener);// 测面积返回
		monitor_history_item_enclosure_clear.setOnClickListener(onClickListener);// 测面积清除按钮
		monitor_history_item_points_back.setOnClickListener(onClickListener);// 查看打点按钮
		monitor_history_item_back.setOnClickListener(onClickListener);
		monitor_history_item_data_open.setOnClickListener(onClickListener);
		monitor_history_item_data_close.setOnClickListener(onClickListener);
		// The whole map view sends its raw touch events to one listener, which is built with this
		// activity.
		mMapView.setOnTouchListener(onTouchListener);

		// 设备列表打开关闭
		activity_monitor_equipment_list_start.setOnClickListener(ClickListener);
		activity_monitor_equipment_list_start.setOnScrollListener(ScrollListener);
		activity_monitor_equipment_list_finish.setOnClickListener(ClickListener);
		activity_monitor_equipment_list_finish.setOnScrollListener(ScrollListener);

	}

	/**
	 * 地图初始化
	 */
	private void initMap() {
		// 获取地图控制器
		mController = mMapView.getController();
		// 设置地图源为Google地图
		mMapView.setTileSource(new GoogleChinaTileSource());
		isRasterTile = true;

		// 开启多点触控缩放
		mMapView.setMultiTouchControls(true);
		mMapView.setEnabled(true);
		// Sets the zoom two levels under the source's maximum. For example, a maximum of 20 gives
		// a zoom of 18.
		mController.setZoom(mMapView.getMaxZoomLevel() - 2);// 缩放级别

		// 画地块开始
		landsOverlay = new OSMLandsOverlay(mContext);
		landsOverlay.setEnabled(true);
		mMapView.getOverlays().add(landsOverlay);
		// 画地块结束

		// 当前位置开始
		myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
		mMapView.getOverlays().add(myLocationNewOverlay);
		// Location updates start here, but getMyLocation may still return null right after
		// enabling, which is why the fixed fallback point below exists.
		myLocationNewOverlay.enableMyLocation();
		myLocationPoint = myLocationNewOverlay.getMyLocation();
		if (myLocationPoint == null) {
			// A fixed fallback point, given in the order latitude then longitude as GeoPoint
			// expects.
			myLocationPoint = new GeoPoint(40.0241459587d, 116.300918898d);
		}
		mMapView.getController().animateTo(myLocationPoint);
		// 当前位置结束

		// 画线开始
		lineOverlay = new OSMMontionerHistoryLineOverlay(this);
		lineOverlay.setEnabled(true);
		mMapView.getOverlays().add(lineOverlay);
		// 画线结束

		// 画面开始
		osmPologonOverlay = new OSMPologonOverlay(this);
		osmPologonOverlay.setEnabled(true);
		mMapView.getOverlays().add(osmPologonOverlay);
		// 画面结束

		// 获取地块信息
		iniLandDatas();
		// 请求网络获取历史轨迹点信息
		netUavHistoryAirLine();

	}

	/**
	 * Binds every view by id. Some fields are bound to ids with other names, for example the org
	 * field to R.id.equip_id_result and the box name to R.id.equip_name_result.
	 */
	private void initView() {

		monitor_history_item_back = (LinearLayout) findViewById(R.id.monitor_history_item_back);
		monitor_history_item_show_all = (LinearLayout) findViewById(R.id.monitor_history_item_show_all);
		mMapView = (MapView) findViewById(R.id.monitor_history_item_osmmapview);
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
		monitor_history_item_org = (TextView) findViewById(R.id.equip_id_result);
		equip_big_type = (TextView) findViewById(R.id.equip_big_type_result);
		equip_small_type = (TextView) findViewById(R.id.equip_small_type_result);
		monitor_history_item_box_name = (TextView) findViewById(R.id.equip_name_result);
		monitor_history_item_machine_name = (TextView) findViewById(R.id.machine_name_result);
		monitor_history_item_fly_user = (TextView) findViewById(R.id.fly_user_result);
		monitor_history_item_date = (TextView) findViewById(R.id.monitor_history_item_detail_date_result);
		monitor_history_item_time_interval = (TextView) findViewById(R.id.monitor_history_item_time_interval_result);
		monitor_history_item_area = (TextView) findViewById(R.id.monitor_history_item_zone_result);
		monitor_history_item_route_area = (TextView) findViewById(R.id.monitor_history_item_route_zone_result);
		monitor_history_item_length = (TextView) findViewById(R.id.monitor_history_item_during_result);
		monitor_history_item_frequency = (TextView) findViewById(R.id.monitor_history_item_frequency_result);
		monitor_history_item_spray = (TextView) findViewById(R.id.monitor_history_item_spray_result);
		monitor_history_item_total = (TextView) findViewById(R.id.monitor_history_item_spray_total_result);
		monitor_history_item_average = (TextView) findViewById(R.id.monitor_history_item_spray_average_result);
		monitor_history_item_work_hour = (TextView) findViewById(R.id.monitor_history_item_work_hour);
		monitor_history_item_work_minute = (TextView) findViewById(R.id.monitor_history_item_work_minute);
		monitor_history_item_work_second = (TextView) findViewById(R.id.monitor_history_item_work_second);
		monitor_history_item_rest_hour = (TextView) findViewById(R.id.monitor_history_item_rest_hour);
		monitor_history_item_rest_minute = (TextView) findViewById(R.id.monitor_history_item_rest_minute);
		monitor_history_item_rest_second = (TextView) findViewById(R.id.monitor_history_item_rest_second);
		activity_monitor_equipment_list_start = (PullRightAndLeftLayout) findViewById(R.id.activity_monitor_equipment_list_start);
		activity_monitor_equipment_list_layout = (LinearLayout) findViewById(R.id.activity_monitor_equipment_list_layout);
		activity_monitor_equipment_list_finish = (PullRightAndLeftLayout) findViewById(R.id.activity_monitor_equipment_list_finish);
		activity_monitor_lands_list_view = (SwipeMenuListView) findViewById(R.id.activity_monitor_lands_list_view);
		activity_monitor_lands_count = (TextView) findViewById(R.id.activity_monitor_lands_count);
		// Dereferences plotList, so the Intent extras must already have been read. onCreate does
		// this before calling initView.
		activity_monitor_lands_count.setText("(" + plotList.size() + ")");

		// The title views are bound here. showTitleLoading and showTitleText use them without null
		// checks, so both need initView to have run first.
		title_loading = (LinearLayout) findViewById(R.id.child_title_loading);
		title_text = (TextView) findViewById(R.id.child_title_text);
	}

	/**
	 * 请求网络获取历史轨迹点信息
	 */
	private void netUavHistoryAirLine() {
		// 网络判断
		if (NetworkManager.isNetworkConnected()) {
			msg = new Message();
			msg.what = 1;
			mHander.sendMessage(msg);
			// POSTs the record's file path to a relative URL, with the stored user cookie as a
			// header. The response goes to a callback built with this activity.
			OkHttpUtils.post().url("/location/uavJK/gethisroute.jspx")
					.addParams("filePath", mMonitorUavHistoryAirLineInfo.getFilepath())
					.buildWithHeader(PreferencesUtil.getUserCookie()).execute(new HistoryRouteCallback(this));
		} else {
			ToastUtil.showShort("未连接网络,无法加载数据！");
		}
	}

	/**
	 * 打开地块列表
	 */
	final void openList() {
		// Mirrors closeList: it acts only while the list is GONE, plays slide_right, and swaps the
		// handles.
		if (activity_monitor_equipment_list_layout.getVisibility() == View.GONE) {
			activity_monitor_equipment_list_layout.setVisibility(View.VISIBLE);
			activity_monitor_equipment_list_layout.startAnimation(toRightAnimation);
			activity_monitor_equipment_list_start.setVisibility(View.GONE);
			activity_monitor_equipment_list_finish.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 展示全部历史轨迹
	 */
	final void showAllHistory() {
		// Both segment lists go to the overlay together, and invalidate redraws the map with them.
		lineOverlay.setGeoPointList(mNetUavAirLineList, mNetUavAirLineListNone);
		mMapView.invalidate();

		// Takes the last point of the last segment, but only if the outer list is non-empty and
		// that final segment is neither null nor empty. The none list below uses the same guard.
		if (mNetUavAirLineList != null && !mNetUavAirLineList.isEmpty()
				&& mNetUavAirLineList.get(mNetUavAirLineList.size() - 1) != null
				&& !mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).isEmpty()) {
			lastOKInfo = mNetUavAirLineList.get(mNetUavAirLineList.size() - 1)
					.get(mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).size() - 1);
		}
		if (mNetUavAirLineListNone != null && !mNetUavAirLineListNone.isEmpty()
				&& mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1) != null
				&& !mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).isEmpty()) {
			lastNoneInfo = mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1)
					.get(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).size() - 1);
		}
		// If only one list gave a point, that point is used. If both did, their flydates are
		// compared, and a tie (the same minute, for example) picks the point from the none list.
		// If neither did, lastInfo is left unchanged.
		if (lastOKInfo == null && lastNoneInfo != null) {
			lastInfo = lastNoneInfo;
		} else if (lastOKInfo != null && lastNoneInfo == null) {
			lastInfo = lastOKInfo;
		} else if (lastOKInfo != null && lastNoneInfo != null) {
			// Both flydates must be non-null to be compared. A parse error is printed and lastInfo
			// keeps its earlier value.
			try {
				if (lastOKInfo.getFlydate() != null && lastNoneInfo.getFlydate() != null) {
					dt1 = df.parse(lastOKInfo.getFlydate());
					dt2 = df.parse(lastNoneInfo.getFlydate());

					if (dt1.getTime() > dt2.getTime()) { // dt1在dt2后
						lastInfo = lastOKInfo;
					} else if (dt1.getTime() <= dt2.getTime()) { // dt1不晚于dt2
						lastInfo = lastNoneInfo;
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}

		}

		if (lastInfo != null) {
			// The point's lat and lon strings must be numeric, because Double.parseDouble throws
			// on anything else, and no handler here catches it.
			center = new GeoPoint(Double.parseDouble(lastInfo.getLat()), Double.parseDouble(lastInfo.getLon()));
			mMapView.getController().animateTo(center);
		}
	}

	/**
	 * 展示测面积的打点
	 */
	final void showEnclosureMarker(ArrayList<IGeoPoint> geoPointList) {

		// Removes earlier marker overlays by exact class match before adding a new one, so a
		// subclass of OSMEnclosureMarkerOverlay would not be removed.
		overlayList = mMapView.getOverlays();
		for (int i = 0; i < overlayList.size(); i++) {
			if (overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
				overlayList.remove(i);
			}
		}

		// 显示打点
		markers = new ArrayList<OverlayItem>();

		// Each point becomes an untitled OverlayItem that uses the shared marker icon, centred on
		// the point. A null or empty point list leaves markers empty, yet an overlay is still
		// added, built with that same null or empty list.
		if (geoPointList != null && !geoPointList.isEmpty()) {
			for (IGeoPoint geo : geoPointList) {
				item = new OverlayItem("", "", geo);
				item.setMarker(drawable);
				item.setMarkerHotspot(HotspotPlace.CENTER);
				markers.add(item);
			}
		} else {
			markers.clear();
		}

		// Gets a listener built with this activity, and the new overlay is added after the removal
		// loop, so it ends up on top of the other overlays.
		marker = new OSMEnclosureMarkerOverlay(markers, geoPointList,
				new EnclosureMarkerListener2(MonitorHistoryItemActivity.this), this);
		mMapView.getOverlays().add(marker);
		mMapView.invalidate();
	}

	/**
	 * 展示我的位置
	 */
	final void showLoaction() {

		// 设置我的位置位置经纬度
		myLocationPoint = myLocationNewOverlay.getMyLocation();
		if (myLocationPoint != null)

		{
			mController.animateTo(myLocationPoint);
			mMapView.invalidate();
		} else {
			Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
		}

	}


    /**
     * Bound at the end of initView.
     */
    private LinearLayout title_loading;
    private TextView title_text;
    /**
     * 显示加载中标题
     */
    final void showTitleLoading() {
        title_loading.setVisibility(View.VISIBLE);
        title_text.setVisibility(View.GONE);
    }

    /**
     * 显示文字标题
     */
    final void showTitleText() {
        title_loading.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
    }

	/**
	 * Loaded in initAnimation. closeList plays toLeftAnimation and openList plays
	 * toRightAnimation.
	 */
	private Animation toLeftAnimation;
	private Animation toRightAnimation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_golf_monitor_history_item);
		// Uses the application context rather than the activity, and the overlays, the adapter and
		// the toast receive this object.
		mContext = getApplicationContext();

		drawable = getResources().getDrawable(R.drawable.corner_green);

		// 获取要解析的文件信息
		mMonitorUavHistoryAirLineInfo = (MonitorUavHistoryAirLineInfo) getIntent()
				.getSerializableExtra("monitorUavHistoryAirLineInfo");
		// An unchecked cast: the extra must be an ArrayList of LandInfo, and initView needs it to
		// be non-null.
		plotList = (ArrayList<LandInfo>) getIntent().getSerializableExtra("plotList");
		// 设置动画
		initAnimation();
		initView();
		// 初始化用户数据
		initData();
		// 初始化地图
		initMap();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back-key press finishes the activity at ACTION_DOWN and returns true to consume the
		// event. Every other key goes to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
