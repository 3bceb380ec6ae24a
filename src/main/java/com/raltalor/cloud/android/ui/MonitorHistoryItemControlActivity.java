/*
 * Shows a read-only replay of one recorded flight track on an osmdroid map, alongside a panel of
 * that flight's details. onCreate reads a serialized MonitorUavHistoryAirLineInfo from the
 * launching intent, then runs initAnimation, initView, initData and initMap in that order: views
 * must be found before initData fills them, and initMap ends by requesting the track points for
 * the record's file path. The handler, HTTP callback, click, touch and gesture listeners are
 * separate objects built with this activity. Fields and methods such as showAllHistory are
 * package-visible so those objects can fill mNetUavAirLineList and mNetUavAirLineListNone, then
 * trigger drawing and re-centering.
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

/**
 * 飞行轨迹回放 历史机械空中航迹回放
 */
public class MonitorHistoryItemControlActivity extends AppCompatActivity
{
	// ============================================================================
	// Fields
	// ============================================================================

	boolean mEnclosure = false;

	/**
	 * Set to true in initMap right after the Google China tile source is applied.
	 */
	boolean isRasterTile = true;

	/**
	 * Application context taken in onCreate; showLoaction uses it for its Toast.
	 */
	Context mContext;

	// ============承载地图基础数据和控件============
	// 首次地图进入定位
	private MyLocationNewOverlay myLocationNewOverlay;

	/**
	 * Starts as the location overlay's first fix, or the fixed fallback point in initMap;
	 * showLoaction overwrites it on each call.
	 */
	private GeoPoint myLocationPoint;

	// 前一次移动设备大概经纬度
	IGeoPoint currentGP;

	// 当前移动设备大概经纬度
	IGeoPoint moveGP;

	// 覆盖当中几何图形
	private OSMEnclosureMarkerOverlay marker;

	// 覆盖物标
	private OverlayItem item = null;

	/**
	 * Rebuilt from scratch on every showEnclosureMarker call, so it only ever holds the items of
	 * the latest point list.
	 */
	private ArrayList<OverlayItem> markers;

	// 覆盖物面
	private OSMPologonOverlay osmPologonOverlay;

	/**
	 * Found in initView; every map method here dereferences it, so none may run before initView.
	 */
	MapView mMapView;

	/**
	 * Controller of mMapView, taken at the start of initMap; showLoaction uses it to pan.
	 */
	IMapController mController;

	// 覆盖物所有
	List<Overlay> overlayList;

	// 点类型判断按下地点
	int downX, downY;

	// 点类型判断移动地点
	int moveX, moveY;

	// 点类型判断抬起地点
	int upX, upY;

	// 用以判断是否进行拖动，否进行点击按钮效果
	int mIndex;

	// 中心点
	private GeoPoint center;

	/**
	 * netUavHistoryAirLine replaces it with a new Message on every request rather than reusing it.
	 */
	Message msg = null;

	/**
	 * Built during construction with this activity; netUavHistoryAirLine sends it the what = 1
	 * message before each request.
	 */
	Handler mHander = new MonitorHistoryItemHandler(this);

	/**
	 * Tappable layer button; like the other buttons it is routed to the shared onClickListener.
	 */
	private LinearLayout activity_monitor_map_source;// 图层
	// 图层图标
	ImageView activity_monitor_map_source_ico;

	// 设备编号
	private TextView monitor_history_item_box_id;

	// 动画
	Animation toUpAnimation, toDownAnimation;

	// 测量
	LinearLayout monitor_history_item_mesasure_back, monitor_history_item_enclosure, monitor_history_item_enclosure_clear,
			monitor_history_item_points_back, monitor_history_item_operation,
			monitor_history_detail_map_logo, monitor_history_item_data_layout;

	/**
	 * Back and re-center buttons, wired to onClickListener in initData.
	 */
	private LinearLayout monitor_history_item_back, monitor_history_item_center;

	// 显示全部
	private LinearLayout monitor_history_item_show_all;

	// 缩放
	private LinearLayout monitor_history_item_zoomin, monitor_history_item_zoomout;

	// 转菊花
	private LinearLayout title_loading;

	// 显示文件
	private TextView title_text;

	// 天气
	private TextView monitor_history_detail_local, monitor_history_detail_weather;

	// 温度
	private TextView monitor_history_detail_temperature;

	// 风向 空中
	private TextView monitor_history_detail_wind_direction;

	// 风力 空中
	private TextView monitor_history_detail_wind_power;

	// 机构名称
	private TextView monitor_history_item_org;

	// 设备类型(大 )
	private TextView equip_big_type;

	// 设备类型（小）
	private TextView equip_small_type;

	// 设备名称
	private TextView monitor_history_item_box_name;

	// 机组名称
	private TextView monitor_history_item_machine_name;

	// 飞手姓名
	private TextView monitor_history_item_fly_user;

	// 飞行时间
	private TextView monitor_history_item_date;

	// 飞行区间
	private TextView monitor_history_item_time_interval;

	// 作业面积 航线名称 航线长度 飞行次数 喷洒 总流量 平均亩流量
	private TextView monitor_history_item_area, monitor_history_item_route_area, monitor_history_item_length,
			monitor_history_item_frequency, monitor_history_item_spray, monitor_history_item_total, monitor_history_item_average;

	// 工作时长
	private TextView monitor_history_item_work_hour;

	// 工作时长
	private TextView monitor_history_item_work_minute;

	// 工作时长
	private TextView monitor_history_item_work_second;

	// 休息时长
	private TextView monitor_history_item_rest_hour;

	// 休息时长
	private TextView monitor_history_item_rest_minute;

	// 休息时长
	private TextView monitor_history_item_rest_second;

	/**
	 * Close icon of the data panel; paired with the FAB open button below.
	 */
	private ImageView monitor_history_item_data_close;

	// FAB按钮
	FloatingActionButton monitor_history_item_data_open;

	// 上一界面传入的实体类 存储全部数据
	private MonitorUavHistoryAirLineInfo mMonitorUavHistoryAirLineInfo;

	private MonitorUavHistoryAirLinePointInfo firstInfo;

	// 最后一个点的实体类
	private MonitorUavHistoryAirLinePointInfo lastInfo;

	// 各个实体类承载服务端历史航迹数据点集合数据
	MonitorUavHistoryAirLinePointListVo monitorUavHistoryAirLinePointListVo;

	// 服务端历史航迹数据点集合
	List<List<MonitorUavHistoryAirLinePointInfo>> mNetUavAirLineList = new ArrayList<List<MonitorUavHistoryAirLinePointInfo>>();

	// 使用Gson将服务端返回的json转换成java对象
	Gson gson = new Gson();

	// gson所使用的类型token
	Type mType = new ControlHistoryTypeToken(this).getType();

	/**
	 * Loaded once in onCreate; showEnclosureMarker assigns this same instance as the icon of every
	 * enclosure item.
	 */
	private Drawable drawable;

	// mNetUavAirLineList里包含多个子航迹轨迹点集合 当前集合最后一条数据
	private MonitorUavHistoryAirLinePointInfo lastOKInfo;

	/**
	 * Last point of the last non-empty-checked sublist of mNetUavAirLineListNone; like lastOKInfo
	 * it is a field, so it keeps an earlier value if a later call finds the list empty.
	 */
	private MonitorUavHistoryAirLinePointInfo lastNoneInfo;

	/**
	 * Created in initMap; showAllHistory hands it both the normal and the invalid track lists.
	 */
	private OSMMontionerHistoryLineOverlay lineOverlay;

	// 日期
	private String[] flyDate;

	// 飞机飞行总作业时长
	private String[] workHour, workMinute, workSecond;

	// 飞机休息总时间
	private String[] restHour, restMinute, restSecond;

	/**
	 * Raw work-duration string from the record, split into hours, minutes and seconds in initData.
	 */
	private String workDate;

	/**
	 * Raw rest-duration string from getFreetime, split the same way as workDate.
	 */
	private String restDate;

	// 正常航迹最后一点的时间
	private Date dt1;

	// 无效航迹最后一点的时间
	private Date dt2;

	/**
	 * Pattern that point flight dates must match for showAllHistory to compare them; a mismatch
	 * throws ParseException, which that method catches.
	 */
	private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	// 是否移动了地图
	boolean mIsMove = false;

	ArrayList<IGeoPoint> currentGPList = new ArrayList<>();

	// 4. StringBuffer
	private StringBuffer sb;

	// 5.======================历史记录所选集合数据=======================
	List<List<MonitorUavHistoryAirLinePointInfo>> mNetUavAirLineListNone = new ArrayList<List<MonitorUavHistoryAirLinePointInfo>>();

	// ============================================================================
	// * Methods
	// ============================================================================

	private void initAnimation()
	{
		// Both animations are loaded from resources first in onCreate, before any view exists.
		toUpAnimation = AnimationUtils.loadAnimation(this, R.anim.control_tab_to_up_enter);
		toDownAnimation = AnimationUtils.loadAnimation(this, R.anim.control_tab_to_down_exit);
	}

	/**
	 * Must run after initView and after mMonitorUavHistoryAirLineInfo is set, since every line
	 * dereferences views or that record.
	 */
	private void initData()
	{
		// 电子围栏
		monitor_history_item_enclosure.setVisibility(View.VISIBLE);
		// Start state: only the enclosure button is shown; the back, clear and undo-point controls
		// stay hidden.
		monitor_history_item_mesasure_back.setVisibility(View.GONE);
		monitor_history_item_enclosure_clear.setVisibility(View.GONE);
		monitor_history_item_points_back.setVisibility(View.GONE);

		// 地点
		if (!"".equals((mMonitorUavHistoryAirLineInfo.getAddress())))
		{
			// A non-empty address replaces the layout's text; an empty one leaves the layout
			// default. Null is not filtered here, unlike the type fields below.
			monitor_history_detail_local.setText(mMonitorUavHistoryAirLineInfo.getAddress());
		}

		// 天气
		if (!"".equals((mMonitorUavHistoryAirLineInfo.getWeather())))
		{
			monitor_history_detail_weather.setText(mMonitorUavHistoryAirLineInfo.getWeather());
		}

		// 温度
		if (!"".equals(mMonitorUavHistoryAirLineInfo.getTemperature()))
		{
			monitor_history_detail_temperature.setText(mMonitorUavHistoryAirLineInfo.getTemperature());
		}

		// 风向
		if (!"".equals(mMonitorUavHistoryAirLineInfo.getWindDirection()))
		{
			monitor_history_detail_wind_direction.setText(mMonitorUavHistoryAirLineInfo.getWindDirection());
		}

		// 风力
		if (!"".equals(mMonitorUavHistoryAirLineInfo.getWindPower()))
		{
			monitor_history_detail_wind_power.setText(mMonitorUavHistoryAirLineInfo.getWindPower());
		}

		// Box number and organization are set unconditionally, with no empty check.
		monitor_history_item_box_id.setText(mMonitorUavHistoryAirLineInfo.getBoxno());
		monitor_history_item_org.setText(mMonitorUavHistoryAirLineInfo.getOrganizationname());

		// 大类型
		if (mMonitorUavHistoryAirLineInfo.getBoxBigType() != null && !"".equals(mMonitorUavHistoryAirLineInfo.getBoxBigType()))
		{
			// Null and empty both fall through to the placeholder label in the else branch.
			equip_big_type.setText(mMonitorUavHistoryAirLineInfo.getBoxBigType());
		}
		else
		{
			equip_big_type.setText("未分类");
		}

		// 小类型
		if (mMonitorUavHistoryAirLineInfo.getBoxtype() != null && !"".equals(mMonitorUavHistoryAirLineInfo.getBoxtype()))
		{
			equip_small_type.setText(mMonitorUavHistoryAirLineInfo.getBoxtype());
		}
		else
		{
			equip_small_type.setText("未分类");
		}

		monitor_history_item_box_name.setText(mMonitorUavHistoryAirLineInfo.getBoxname());

		// 机械名称
		if (mMonitorUavHistoryAirLineInfo.getUavnumber() != null && !"".equals(mMonitorUavHistoryAirLineInfo.getUavnumber()))
		{
			// Same null-or-empty rule as the type fields, with its own placeholder text.
			monitor_history_item_machine_name.setText(mMonitorUavHistoryAirLineInfo.getUavnumber());
		}
		else
		{
			monitor_history_item_machine_name.setText("未指定农机");
		}

		// 作业人
		if (mMonitorUavHistoryAirLineInfo.getUavuser() != null && !"".equals(mMonitorUavHistoryAirLineInfo.getUavuser()))
		{
			monitor_history_item_fly_user.setText(mMonitorUavHistoryAirLineInfo.getUavuser());
		}
		else
		{
			monitor_history_item_fly_user.setText("未指定机手");
		}

		// getFlydate must be non-null. split(" ") keeps the part before the first space, so a
		// "yyyy-MM-dd HH:mm" value shows only its date; a value with no space is shown whole.
		flyDate = mMonitorUavHistoryAirLineInfo.getFlydate().split(" ");

		monitor_history_item_date.setText(flyDate[0]);

		sb = new StringBuffer();
		// Builds "start - end"; a null start or end is appended as the text "null" by
		// StringBuffer.
		sb.append(mMonitorUavHistoryAirLineInfo.getStartdate()).append(" - ").append(mMonitorUavHistoryAirLineInfo.getEnddate());

		monitor_history_item_time_interval.setText(sb.toString());
		monitor_history_item_area.setText(mMonitorUavHistoryAirLineInfo.getTotalareay());
		monitor_history_item_route_area.setText(mMonitorUavHistoryAirLineInfo.getTotalarea());
		monitor_history_item_length.setText(mMonitorUavHistoryAirLineInfo.getRoutelength());
		monitor_history_item_frequency.setText(mMonitorUavHistoryAirLineInfo.getFlights());
		monitor_history_item_spray.setText(mMonitorUavHistoryAirLineInfo.getSpray());
		monitor_history_item_total.setText(mMonitorUavHistoryAirLineInfo.getTotaltraffic());
		monitor_history_item_average.setText(mMonitorUavHistoryAirLineInfo.getAreaspray());

		// 格式：0时2分18秒
		workDate = mMonitorUavHistoryAirLineInfo.getWorkdate();
		// Expects the "N时N分N秒" form. For "0时2分18秒": splitting on 时 gives ["0", "2分18秒"], on 分
		// gives ["2", "18秒"], and on 秒 gives ["18"] because trailing empty strings are dropped. So
		// hours=0, minutes=2, seconds=18. A string missing 时 or 分 has no index 1 and throws
		// ArrayIndexOutOfBoundsException.
		workHour = workDate.split("时");
		workMinute = workHour[1].split("分");
		workSecond = workMinute[1].split("秒");

		// Index 0 of each split is the number before its unit character.
		monitor_history_item_work_hour.setText(workHour[0]);
		monitor_history_item_work_minute.setText(workMinute[0]);
		monitor_history_item_work_second.setText(workSecond[0]);

		// 格式：0时20分29秒
		restDate = mMonitorUavHistoryAirLineInfo.getFreetime();
		// Same three-step split as the work duration; for "0时20分29秒" it yields 0, 20 and 29.
		restHour = restDate.split("时");
		restMinute = restHour[1].split("分");
		restSecond = restMinute[1].split("秒");

		monitor_history_item_rest_hour.setText(restHour[0]);
		monitor_history_item_rest_minute.setText(restMinute[0]);
		monitor_history_item_rest_second.setText(restSecond[0]);

		// Every button below shares the one onClickListener. Field initializers run at
		// construction, before onCreate, so that listener is already non-null even though it is
		// declared at the end of the class.
		monitor_history_item_show_all.setOnClickListener(onClickListener);

		monitor_history_item_center.setOnClickListener(onClickListener);
		activity_monitor_map_source.setOnClickListener(onClickListener);

		monitor_history_item_zoomin.setOnClickListener(onClickListener);
		monitor_history_item_zoomout.setOnClickListener(onClickListener);

		// 电子围栏
		monitor_history_item_enclosure.setOnClickListener(onClickListener);
		// The three enclosure-editing controls get the listener now, although they start hidden.
		monitor_history_item_mesasure_back.setOnClickListener(onClickListener);
		monitor_history_item_enclosure_clear.setOnClickListener(onClickListener);
		monitor_history_item_points_back.setOnClickListener(onClickListener);

		monitor_history_item_back.setOnClickListener(onClickListener);

		// The FAB open button and the close icon both go to the shared listener.
		monitor_history_item_data_open.setOnClickListener(onClickListener);
		monitor_history_item_data_close.setOnClickListener(onClickListener);

		// 移动界面用
		mMapView.setOnTouchListener(onTouchListener);
	}

	/**
	 * Needs mMapView from initView and the record from onCreate, because its last step issues the
	 * network request.
	 */
	private void initMap()
	{
		
		//自定义修改地图
		mController = mMapView.getController();
		
		// Replaces the default tile source before zooming, so the first tiles loaded come from
		// this source.
		mMapView.setTileSource(new GoogleChinaTileSource());
		isRasterTile = true;

		// Pinch-zoom is enabled. The start zoom is two levels below the source maximum, e.g. a
		// maximum of 19 gives 17.
		mMapView.setMultiTouchControls(true);
		// 设置地图是否可以交互 true可以与用户互动
		mMapView.setEnabled(true);
		// 设置地图默认级别
		mController.setZoom(mMapView.getMaxZoomLevel() - 2);

		// 设置地图默认定位 将地图定位到我的当前位置
		// 定位放置控件
		myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
		// The overlay list is drawn in order: location first, then the track line, then the
		// polygon. Later overlays paint on top.
		mMapView.getOverlays().add(myLocationNewOverlay);

		// 启动当前位置定位追踪
		myLocationNewOverlay.enableMyLocation();

		// 设置地图对地图当前定位
		myLocationPoint = myLocationNewOverlay.getMyLocation();
		// Right after enableMyLocation there may be no fix yet, so getMyLocation can return null.
		if (myLocationPoint == null)
		{
			// Fixed fallback point so the map always has somewhere to center.
			myLocationPoint = new GeoPoint(40.0241459587, 116.300918898);
		}
		// Only an initial view; showAllHistory later re-centers on the last track point once data
		// arrives.
		mMapView.getController().animateTo(myLocationPoint);
		
		// 航迹(当前)
		lineOverlay = new OSMMontionerHistoryLineOverlay(this);
		// Added empty here; it draws nothing until showAllHistory supplies point lists.
		lineOverlay.setEnabled(true);
		mMapView.getOverlays().add(lineOverlay);
		

		// 电子围栏(面)
		osmPologonOverlay = new OSMPologonOverlay(this);
		// Polygon overlay for the electronic fence, stacked above the track line.
		osmPologonOverlay.setEnabled(true);
		mMapView.getOverlays().add(osmPologonOverlay);

		// 调用netUavHistoryAirLine()方法
		netUavHistoryAirLine();

	}

	/**
	 * Only resolves view references; R.id values must exist in the layout set in onCreate, or the
	 * casts get null and later calls fail.
	 */
	private void initView()
	{

		monitor_history_item_back = (LinearLayout) findViewById(R.id.monitor_history_item_back);
		monitor_history_item_show_all = (LinearLayout) findViewById(R.id.monitor_history_item_show_all);

		mMapView = (MapView) findViewById(R.id.mapview);
		monitor_history_item_operation = (LinearLayout) findViewById(R.id.monitor_history_item_operation);
		monitor_history_detail_map_logo = (LinearLayout) findViewById(R.id.monitor_history_detail_map_logo);

		monitor_history_item_center = (LinearLayout) findViewById(R.id.monitor_history_item_center);
		activity_monitor_map_source = (LinearLayout) findViewById(R.id.activity_monitor_map_source);
		activity_monitor_map_source_ico = (ImageView) findViewById(R.id.activity_monitor_map_source_ico);

		monitor_history_item_zoomin = (LinearLayout) findViewById(R.id.monitor_history_item_zoomin);
		monitor_history_item_zoomout = (LinearLayout) findViewById(R.id.monitor_history_item_zoomout);

		// 天气
		monitor_history_detail_local = (TextView) findViewById(R.id.monitor_history_detail_local);
		monitor_history_detail_weather = (TextView) findViewById(R.id.monitor_history_detail_weather);

		// 温度 风向 风力
		monitor_history_detail_temperature = (TextView) findViewById(R.id.monitor_history_detail_temperature);
		monitor_history_detail_wind_direction = (TextView) findViewById(R.id.monitor_history_detail_wind_direction);
		monitor_history_detail_wind_power = (TextView) findViewById(R.id.monitor_history_detail_wind_power);

		// 电子围栏
		monitor_history_item_mesasure_back = (LinearLayout) findViewById(R.id.monitor_history_item_mesasure_back);
		monitor_history_item_enclosure = (LinearLayout) findViewById(R.id.monitor_history_item_enclosure);
		monitor_history_item_enclosure_clear = (LinearLayout) findViewById(R.id.monitor_history_item_enclosure_clear);
		monitor_history_item_points_back = (LinearLayout) findViewById(R.id.monitor_history_item_points_back);

		// 打开与关闭按钮
		monitor_history_item_data_open = (FloatingActionButton) findViewById(R.id.monitor_history_item_data_open);
		monitor_history_item_data_close = (ImageView) findViewById(R.id.monitor_history_item_data_close);

		// 数据面板
		monitor_history_item_data_layout = (LinearLayout) findViewById(R.id.monitor_history_item_data_layout);

		// 设备编号
		monitor_history_item_box_id = (TextView) findViewById(R.id.monitor_history_item_box_id);

		// 机构名称 设备类型（大 小） 设备名称
		monitor_history_item_org = (TextView) findViewById(R.id.monitor_history_item_org);
		equip_big_type = (TextView) findViewById(R.id.equip_big_type);
		equip_small_type = (TextView) findViewById(R.id.equip_small_type);

		monitor_history_item_box_name = (TextView) findViewById(R.id.monitor_history_item_box_name);

		// 机组名称 机手姓名 飞行日期 飞行区间
		monitor_history_item_machine_name = (TextView) findViewById(R.id.monitor_history_item_machine_name);
		monitor_history_item_fly_user = (TextView) findViewById(R.id.monitor_history_item_fly_user);

		monitor_history_item_date = (TextView) findViewById(R.id.monitor_history_item_date);
		monitor_history_item_time_interval = (TextView) findViewById(R.id.monitor_history_item_time_interval);

		// 作业面积 航线名称 航线长度 飞行次数 总流量 亩流量
		monitor_history_item_area = (TextView) findViewById(R.id.monitor_history_item_area);
		monitor_history_item_route_area = (TextView) findViewById(R.id.monitor_history_item_route_area);
		monitor_history_item_length = (TextView) findViewById(R.id.monitor_history_item_length);
		monitor_history_item_frequency = (TextView) findViewById(R.id.monitor_history_item_frequency);
		monitor_history_item_spray = (TextView) findViewById(R.id.monitor_history_item_spray);
		monitor_history_item_total = (TextView) findViewById(R.id.monitor_history_item_total);
		monitor_history_item_average = (TextView) findViewById(R.id.monitor_history_item_average);

		// 工作时长
		monitor_history_item_work_hour = (TextView) findViewById(R.id.monitor_history_item_work_hour);
		monitor_history_item_work_minute = (TextView) findViewById(R.id.monitor_history_item_work_minute);
		monitor_history_item_work_second = (TextView) findViewById(R.id.monitor_history_item_work_second);

		// 休息时长
		monitor_history_item_rest_hour = (TextView) findViewById(R.id.monitor_history_item_rest_hour);
		monitor_history_item_rest_minute = (TextView) findViewById(R.id.monitor_history_item_rest_minute);
		monitor_history_item_rest_second = (TextView) findViewById(R.id.monitor_history_item_rest_second);

		// 转菊花
		title_loading = (LinearLayout) findViewById(R.id.title_loading);
		title_text = (TextView) findViewById(R.id.title_text);

	}

	// ================================下载历史线路=====================================
	// 下载服务器数据
	private void netUavHistoryAirLine()
	{

		// 对网络进行判断 有网络
		if (NetworkManager.isNetworkConnected())
		{
			// 标题转盘
			msg = new Message();
			// what = 1 is the code sent to mHander before the request starts.
			msg.what = 1;
			// When online, the record's file path is posted to a relative endpoint with the stored
			// user cookie, and the reply goes to a ControlHistoryCallback built with this
			// activity. When offline, only a toast is shown: no message and no request.
			mHander.sendMessage(msg);

			// 2.========================开启HTTP请求网络数据========================
			OkHttpUtils.post().url("/location/uavJK/gethisroute.jspx").addParams("filePath", mMonitorUavHistoryAirLineInfo.getFilepath()).buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new ControlHistoryCallback(this));// 子任务实现
		}

		// 网络 无网络
		else
		{
			// 无网络加载数据 取消掉 请连接网络
			ToastUtil.showShort("未连接网络,无法加载数据！");
		}
	}

	// =================================总体 显示在地图上(航迹)====================================
	final void showAllHistory()
	{

		// 1.航迹数据赋值
		lineOverlay.setGeoPointList(mNetUavAirLineList, mNetUavAirLineListNone);
		// Redraw at once with the new lists, before the re-centering below.
		mMapView.invalidate();

		// 2.取各集合最后一条航迹的最后一个点
		if (mNetUavAirLineList != null && !mNetUavAirLineList.isEmpty())
		{
			// 最后一条航迹 正常航迹不为null
			if (mNetUavAirLineList.get(mNetUavAirLineList.size() - 1) != null && !mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).isEmpty())
			{
				// Last point of the last normal sublist. With 3 sublists whose last holds 5
				// points, this is element 4 of sublist 2.
				lastOKInfo = mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).get(mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).size() - 1);
			}
		}

		// The same extraction for the invalid track list.
		if (mNetUavAirLineListNone != null && !mNetUavAirLineListNone.isEmpty())
		{
			// 最后一条无效航迹 出错航迹 不为null
			if (mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1) != null && !mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).isEmpty())
			{
				lastNoneInfo = mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).get(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).size() - 1);
			}
		}

		// 判定来自正常集合还是错误集合
		// 只有无效航迹有最后一个点
		if (lastOKInfo == null && lastNoneInfo != null)
		{
			// When only one list yields a last point, that point wins; if neither does, lastInfo
			// keeps whatever it held before.
			lastInfo = lastNoneInfo;
		}

		// 只有有效航迹有最后一个点
		else if (lastOKInfo != null && lastNoneInfo == null)
		{
			lastInfo = lastOKInfo;
		}

		// 3.比较lastOKInfo和lastNoneInfo哪个时间更大，判断 lastInfo 取具体哪一个

		else if (lastOKInfo != null && lastNoneInfo != null)
		{
			// Both points exist, so their flight times decide which one is latest.
			try
			{
				// 正常 历史数据 正常时间
				if (lastOKInfo.getFlydate() != null && lastNoneInfo.getFlydate() != null)
				{
					// Both dates must match df's "yyyy-MM-dd HH:mm"; a parse failure skips the
					// choice and leaves lastInfo unchanged.
					dt1 = df.parse(lastOKInfo.getFlydate());
					dt2 = df.parse(lastNoneInfo.getFlydate());

					// 正常时间 大于错误时间 正常数据最后一笔
					if (dt1.getTime() > dt2.getTime())
					{
						lastInfo = lastOKInfo;
					}

					// 正常时间 不大于错误时间 错误数据最后一笔
					else if (dt1.getTime() <= dt2.getTime())
					{
						// Equal times resolve to the invalid-track point, because the first branch
						// needs the normal time to be strictly greater.
						lastInfo = lastNoneInfo;
					}
				}
			}
			catch (Exception e)
			{
				// Parse errors are only printed, so the map still re-centers on any previous
				// lastInfo.
				e.printStackTrace();
			}
		}

		// 4.地图移动到最后一个点
		if (lastInfo != null)
		{
			// 确定了经纬度
			center = new GeoPoint(Double.parseDouble(lastInfo.getLat()), Double.parseDouble(lastInfo.getLon()));

			// Lat and lon are strings parsed with Double.parseDouble; a non-numeric value throws
			// NumberFormatException, which is not caught here.
			mMapView.getController().animateTo(center);
		}

	}

	// =================================电子围栏====================================

	// 覆盖物标
	final void showEnclosureMarker(ArrayList<IGeoPoint> enclosurePoint)
	{

		// 1.移除之前所有覆盖物图标
		overlayList = mMapView.getOverlays();
		// Drops previous enclosure-marker overlays so only one marker overlay is built per call.
		for (int k = 0; k < overlayList.size(); k++)
		{
			// Matches the exact class only, so subclasses of OSMEnclosureMarkerOverlay are not
			// removed.
			if (overlayList.get(k).getClass().equals(OSMEnclosureMarkerOverlay.class))
			{
				overlayList.remove(k);
			}
		}

		markers = new ArrayList<OverlayItem>();

		// A null or empty point list leaves markers empty; the overlay below is still created and
		// added with it.
		if (null == enclosurePoint || enclosurePoint.isEmpty())
		{
			markers.clear();
		}

		else
		{
			for (IGeoPoint enclosureIGP : enclosurePoint)
			{

				// Items carry an empty title and snippet and are placed only by their point.
				item = new OverlayItem("", "", enclosureIGP);
				// Centering the hotspot anchors the icon's middle, not its bottom edge, on the
				// point.
				item.setMarker(drawable);
				// 用来确定点击图标的位置 中心点和四个角
				item.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
				// 4.添加所有点
				markers.add(item);
			}
		}

		// The overlay gets both the built items and the raw point list, plus a gesture listener
		// bound to this activity.
		marker = new OSMEnclosureMarkerOverlay(markers, enclosurePoint, new MonitorHistoryItemGestureListener(this), this);
		mMapView.getOverlays().add(marker);

		// Redraw so the new marker overlay appears at once.
		mMapView.invalidate();

	}

	// ======================地图上显示当前定位位置=================

	final void showLoaction()
	{

		// 启动定位 获取定位
		myLocationPoint = myLocationNewOverlay.getMyLocation();

		// 取出当前定位 并将中心点移到当前定位地址
		if (myLocationPoint != null)
		{

			// 中心点移到当前我的位置
			mController.animateTo(myLocationPoint);
			// Panning and redrawing happen only with a fix; otherwise only the toast below is
			// shown.
			mMapView.invalidate();
		}
		else
		{
			// Uses the application context stored in onCreate.
			Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
		}

	}

	// ====================================标题转盘=======================================

	// 带转盘的title 和 纯内容title
	final void showTitleLoading()
	{

		// 带转盘的title 隐藏内容的title
		title_loading.setVisibility(View.VISIBLE);
		// The spinner title and the text title are exclusive: exactly one is visible after either
		// method.
		title_text.setVisibility(View.GONE);
	}

	// 去掉转盘 使用内容title
	final void showTitleText()
	{

		// 隐藏转盘 显示内容的title
		title_loading.setVisibility(View.GONE);
		title_text.setVisibility(View.VISIBLE);
	}

	// ============================================================================
	// System Methods
	// ============================================================================

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The layout must be set before initView calls findViewById.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_map_map_history_item_control);
		// Application context, kept for the Toast in showLoaction.
		mContext = this.getApplicationContext();

		// 初始值
		// 本地集合资源id
		drawable = getResources().getDrawable(R.drawable.bootmap_ic_location_addpoint);

		// 获取航迹
		mMonitorUavHistoryAirLineInfo = (MonitorUavHistoryAirLineInfo) getIntent().getSerializableExtra("monitorUavHistoryAirLineInfo");

		// Fixed order: animations, view lookup, data fill that needs the views, then map setup
		// that needs views and the record and starts the download.
		initAnimation();

		initView();

		initData();

		// 显示数据
		initMap();
	}

	/**
	 * Adds no cleanup beyond the superclass; the location overlay enabled in initMap is not
	 * disabled here.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		// Only the press (ACTION_DOWN) of Back closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			finish();
			// Returning true consumes the Back press so the default handling does not run as well.
			return true;
		}

		// Every other key goes to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	// ============OnTouchListener===========================

	private View.OnTouchListener onTouchListener = new MonitorHistoryItemTouchListener(this);

	// ============OnClickListener===========================
	// 点击按钮逻辑实现
	private View.OnClickListener onClickListener = new MonitorHistoryItemClickListener(this);
}
