/*
 * Shows the live flight track of one box, named by the "BoxNum" intent extra, on an osmdroid map.
 * The map has raster tiles, a lands layer built from the "plotList" extra, a my-location layer and
 * a track-line layer. onCreate looks up the views, sets up listeners and the map, posts the first
 * track request, then starts a 10-second repeating task. Network callbacks and the timer task get
 * this activity and report through mHander with small integer codes. showAllLines draws both track
 * lists, picks the newest point and centres on it once. On every 20th call it asks for reverse
 * geocoding of that point, and that result leads to a weather request by city.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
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
import com.raltalor.cloud.android.model.GeoLandList;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.MonitorNowUavInfo;
import com.raltalor.cloud.android.model.MonitorUavAirLineInfo;
import com.raltalor.cloud.android.model.RegeoCodeInfo;
import com.raltalor.cloud.android.model.weather.Data;
import com.raltalor.cloud.android.model.weather.WeatherInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.overlay.OSMLandsOverlay;
import com.raltalor.cloud.android.overlay.OSMMontionerDetailLineOverlay;
import com.raltalor.cloud.android.util.MeasureUtil;
import com.raltalor.cloud.android.util.OSMdroidUtil;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;
import com.raltalor.cloud.android.vo.RegeoCodeVo;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 实时监控地图
 */
public class MonitorDetailActivityMachineOrder extends AppCompatActivity {
	// 逆地址编码请求地址
	private static final String REGEO_URL = "http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY&location=";

	MapView mMapView;
	ImageView activity_monitor_map_source_ico;
	private LinearLayout activity_monitor_map_source;
	boolean isRasterTile = true;
	IMapController mController;
	Context mContext;
	/* 返回界面 */
	private LinearLayout monitor_history_detail_back;
	/* 标题小圆圈 */
	private LinearLayout title_loading;
	private TextView title_text;
	/* 中心位置 */
	private LinearLayout monitor_history_detail_center;
	/* 放大缩小 */
	private LinearLayout monitor_history_detail_zoomin, monitor_history_detail_zoomout;

	/* 测量 */
	LinearLayout monitor_history_detail_mesasure_back, monitor_history_detail_enclosure
	, monitor_history_detail_enclosure_clear,monitor_history_detail_points_back;

	/* 操作栏 */
	LinearLayout monitor_history_detail_operation, monitor_history_detail_map_logo;

	TextView monitor_history_item_machine_name, monitor_history_item_fly_user, monitor_history_item_box_name,
			monitor_history_item_org;
	private TextView monitor_history_detail_box_id;

	TextView equip_big_type, equip_small_type, monitor_history_detail_time_interval, monitor_history_detail_date
			, monitor_history_detail_area, monitor_history_detail_route_area;
	TextView monitor_history_detail_voltage, monitor_history_detail_length, monitor_history_detail_height
			, monitor_history_detail_speed, monitor_history_detail_speed_now
			, monitor_history_detail_weather, monitor_history_detail_local, monitor_history_detail_temperature
			, monitor_history_detail_wind_direction, monitor_history_detail_wind_power;

	TextView monitor_history_detail_work_hour, monitor_history_detail_work_minute, monitor_history_detail_work_second;

	FloatingActionButton monitor_history_detail_data_open;

	LinearLayout monitor_history_detail_data_layout;

	private ImageView monitor_history_detail_data_close;

	LinearLayout monitor_history_detail_voltage_layout;
	View monitor_history_detail_voltage_division;

	Animation toUpAnimation, toDownAnimation;

	/**
	 * Set from the intent in onCreate before initView runs; it is both shown in the box id view
	 * and sent as the "boxno" parameter.
	 */
	private String mBoxNum;

	/**
	 * Built once when the activity object is constructed, from a token given this activity; it is
	 * package-visible, so code outside this class can reuse it.
	 */
	Type uavNowAirLineType = new AirLineListTypeToken(MonitorDetailActivityMachineOrder.this).getType();

	/** 无人机本次任务轨迹 */
	List<List<MonitorUavAirLineInfo>> mNetUavAirLineList = new ArrayList<List<MonitorUavAirLineInfo>>();
	/**
	 * Second set of track segments, passed to lineOverlay together with mNetUavAirLineList; the
	 * last point of each list competes in showAllLines for the newest position.
	 */
	List<List<MonitorUavAirLineInfo>> mNetUavAirLineListNone = new ArrayList<List<MonitorUavAirLineInfo>>();
	/** 无人机当前轨迹点信息 */
	MonitorUavAirLineListVo monitorUavAirLineListVo;

	/**
	 * When null, refreshNowData reports code 4 only while mFirstRefreshMap is still true.
	 */
	MonitorNowUavInfo mNetNowUavInfo;

	/** 是否首次启动时刷新地图标志位 */
	boolean mFirstRefreshMap = true;

	boolean mEnclosure = false;

	private OSMMontionerDetailLineOverlay lineOverlay;

	/** 更新定时器 */
	private Timer mTimer;

	/**
	 * Shared by several methods, each of which creates a new Message before sending, because a
	 * Message handed to a Handler must not be changed or sent again.
	 */
	Message msg = null;
	/**
	 * Passed to the Geocoder so that addresses come back in Chinese.
	 */
	private Locale locale = new Locale("zh");

	/* 地块 */
	private ArrayList<GeoLandList> list = new ArrayList<GeoLandList>();

	// 时间格式化
	private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private OSMEnclosureMarkerOverlay marker;

	/* 地块图层列表 */
	private OSMLandsOverlay landsOverlay;
	/**
	 * Comes from the "plotList" intent extra; if it is null or empty, iniLandDatas leaves the
	 * lands layer unchanged.
	 */
	private ArrayList<LandInfo> plotList;
	/* 地块 */
	ArrayList<IGeoPoint> LandPointList;
	GeoLandList land;

	// 是否首次加载航迹线
	private boolean isFirstLoadLine = true;

	// 重新定位
	private MyLocationNewOverlay myLocationNewOverlay;

	// 中心点
	private GeoPoint center;
	// 基站
	private GeoPoint boxPoint;
	// 我的位置
	private GeoPoint myLocationPoint;
	// 逆地址刷新计数
	private int asycCount = 0;
	// 定位
	private Address address;
	/**
	 * Created in onCreate; getRegeoByGeocoder does nothing while it is null.
	 */
	private Geocoder coder;
	private List<Address> addresses;
	String location = "";
	// 逆地址编码
	private String URL = REGEO_URL;
	// 定位地址
	private String city = "";
	private String urlToday = "";
	RegeoCodeInfo regeoCodeInfo;
	/**
	 * One client serves both the reverse-geocode and the weather calls; request only holds
	 * whichever was built last.
	 */
	private Request request;
	private OkHttpClient client = new OkHttpClient();
	String json = "";
	// 逆地址编码解析
	Gson gson = new Gson();
	RegeoCodeVo regeoCodeVo;
	// 今日天气
	Data data;
	// 天气
	WeatherInfo weatherInfo = new WeatherInfo();

	private OverlayItem item = null;

	private Message message;

	/**
	 * Both values persist across refreshes, so a response whose last segment is empty keeps the
	 * earlier point for that list.
	 */
	private MonitorUavAirLineInfo lastNoneInfo;
	private MonitorUavAirLineInfo lastOKInfo;
	/** 上一次请求最终实例点 */
	private MonitorUavAirLineInfo lastInfo;
	private Date dt1;
	private Date dt2;
	String voltage;
	String voltageFlag;
	String workDate;
	private String[] split;
	private String[] split1;
	String[] flyDate;
	String[] workHour;
	String[] workMinute;
	String[] workSecond;
	/** 本次作业开始与结束坐标 */
	String[] start, end;
	String msgText = "";
	StringBuffer sb;
	private Drawable drawable;
	List<Overlay> overlayList;

	// 界面消息处理
	Handler mHander = new MonitorMessageHandler(this);
	/**
	 * One listener instance, built with this activity during field setup, serves every button
	 * wired in initData.
	 */
	private View.OnClickListener onClickListener = new MonitorMapClickListener2(this);

	private View.OnTouchListener onTouchListener = new MachineOrderEnclosureTouchListener(this);

	/**
	 * Package-visible touch state that this class's own methods never change; the listeners built
	 * with this activity can reach it.
	 */
	boolean mIsMove = false;
	IGeoPoint moveGP;
	ArrayList<IGeoPoint> currentGPList = new ArrayList<IGeoPoint>();
	IGeoPoint currentGP;
	private ArrayList<OverlayItem> markers;
	int downX = 0;
	int downY = 0;
	int upX = 0;
	int upY = 0;
	int moveX = 0;
	int moveY = 0;
	int mIndex = 0;

	/**
	 * Returns the text between the last '[' before the first ']' and that ']'. Example: "x[y[3]]"
	 * splits on ']' into "x[y[3", then on '[' into x, y, 3, and returns "3". Input with no ']' is
	 * returned unchanged.
	 */
	String getFengLi(String fengLi) {
		if (fengLi.contains("]")) {
			split = fengLi.split("]");
			split1 = split[0].split("\\[");
			return split1[split1.length - 1];
		} else {
			return fengLi;
		}
	}

	/**
	 * 获取定位地址
	 */
	void getRegeoByGeocoder(IGeoPoint p) {
		// Geocoder.getFromLocation blocks until it answers; only the first of at most one address
		// is used, and an empty result sends nothing.
		try {
			if (coder != null) {
				addresses = coder.getFromLocation(p.getLatitude(), p.getLongitude(), 1);
				if (addresses.size() > 0) {
					address = addresses.get(0);
					// 获取天气
					getWeather(address, "");

					// Code 5 carries the formatted location text to the handler, so the view is
					// updated on the handler's thread instead of here.
					msg = new Message();
					msg.what = 5;
					msg.obj = MeasureUtil.getLocation(address);
					mHander.sendMessage(msg);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取定位地址
	 */
	private void getRegeoByLL(IGeoPoint p) {
		// The location query parameter is written as longitude then latitude; for lat 40.0 and lon
		// 116.3 the URL ends "location=116.3,40.0".
		URL = REGEO_URL + String.valueOf(p.getLongitude()) + "," + String.valueOf(p.getLatitude());
		// Cleared before the request, so no earlier result stays in the field while the new call
		// is pending.
		regeoCodeInfo = null;

		request = new Request.Builder().url(URL).build();
		// Sent asynchronously; the callback gets this activity and the queried point.
		client.newCall(request).enqueue(new RegeoCodeCallback(MonitorDetailActivityMachineOrder.this, p));
	}

	/**
	 * Chooses the city from locality, then sub-locality, then sub-admin area. Example: a null
	 * locality with sub-locality "X" gives city "X". If all three are null, city keeps its
	 * previous value. A null address uses district instead.
	 */
	void getWeather(Address address, String district) {
		if (address != null) {
			// 获取城市
			if (address.getLocality() != null) {
				city = address.getLocality();
			} else if (address.getSubLocality() != null) {
				city = address.getSubLocality();
			} else if (address.getSubAdminArea() != null) {
				city = address.getSubAdminArea();
			}
		} else {
			city = district;
		}
		// 获取今日天气数据
		urlToday = "http://wthrcdn.etouch.cn/weather_mini?city=" + city;
		// The weather request is also asynchronous; WeatherCallback3 receives this activity to
		// deliver the result.
		request = new Request.Builder().url(urlToday).build();
		client.newCall(request).enqueue(new WeatherCallback3(MonitorDetailActivityMachineOrder.this));
	}

	/**
	 * 初始化地块信息
	 */
	private void iniLandDatas() {
		// Rebuilds the land list from scratch on every call, converting each plot's geometry into
		// points and marking every land selected. It must run after landsOverlay exists, which is
		// why initMap calls it last.
		if (plotList != null && plotList.size() > 0) {
			list = new ArrayList<GeoLandList>();
			for (int i = 0; i < plotList.size(); i++) {
				LandPointList = OSMdroidUtil.XYZToGeoPointList(plotList.get(i).getGeom());
				land = new GeoLandList();
				land.setLandId(plotList.get(i).getgId());
				land.setSelect(true);
				land.setPointList(LandPointList);
				list.add(land);
			}
			landsOverlay.setGeoPointList(list);
		}

	}

	private void initAnimation() {
		// Loaded by raw resource id before any view exists; the package-visible fields let other
		// code run them.
		toUpAnimation = AnimationUtils.loadAnimation(this, 2131034132);
		toDownAnimation = AnimationUtils.loadAnimation(this, 2131034133);
	}

	private void initData() {

		// Initial measuring toolbar state: only the enclosure button is visible, and its back,
		// clear and points-back buttons stay hidden.
		monitor_history_detail_enclosure.setVisibility(View.VISIBLE);
		monitor_history_detail_mesasure_back.setVisibility(View.GONE);
		monitor_history_detail_enclosure_clear.setVisibility(View.GONE);
		monitor_history_detail_points_back.setVisibility(View.GONE);
		/* 点击监听事件 */
		monitor_history_detail_back.setOnClickListener(onClickListener);
		monitor_history_detail_center.setOnClickListener(onClickListener);
		activity_monitor_map_source.setOnClickListener(onClickListener);
		monitor_history_detail_zoomin.setOnClickListener(onClickListener);
		monitor_history_detail_zoomout.setOnClickListener(onClickListener);
		/* 测量 */
		monitor_history_detail_enclosure.setOnClickListener(onClickListener);
		monitor_history_detail_enclosure_clear.setOnClickListener(onClickListener);

		monitor_history_detail_mesasure_back.setOnClickListener(onClickListener);
		monitor_history_detail_points_back.setOnClickListener(onClickListener);
		monitor_history_detail_data_open.setOnClickListener(onClickListener);
		monitor_history_detail_data_close.setOnClickListener(onClickListener);
		// Map touches go to the enclosure touch listener, which also receives this activity.
		mMapView.setOnTouchListener(onTouchListener);

	}

	/**
	 * 初始化地图
	 */
	private void initMap() {
		// Requires mMapView from initView. The map opens at maximum zoom on raster tiles with
		// multi-touch enabled.
		mController = mMapView.getController();
		mMapView.setTileSource(new GoogleChinaTileSource());
		isRasterTile = true;
		mMapView.setMultiTouchControls(true);
		mMapView.setEnabled(true);
		mController.setZoom(mMapView.getMaxZoomLevel());
		/* 地块图层 */
		landsOverlay = new OSMLandsOverlay(mContext);
		landsOverlay.setEnabled(true);
		mMapView.getOverlays().add(landsOverlay);
		// 重新定位图层
		myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
		mMapView.getOverlays().add(myLocationNewOverlay);
		myLocationNewOverlay.enableMyLocation();
		// A fix is often not yet available right after enabling location, and the value is
		// overwritten just below in either case.
		myLocationPoint = myLocationNewOverlay.getMyLocation();
		// 判断是否有基站
		if (boxPoint != null) {
			myLocationPoint = boxPoint;
			asycCount = 0;
			getRegeoByLL(boxPoint);
		} else {
			myLocationPoint = new GeoPoint(40.0241459587, 116.300918898);
		}
		mMapView.getController().animateTo(myLocationPoint);
		lineOverlay = new OSMMontionerDetailLineOverlay(MonitorDetailActivityMachineOrder.this);
		lineOverlay.setEnabled(true);
		mMapView.getOverlays().add(lineOverlay);
		iniLandDatas();
	}

	private void initView() {

		monitor_history_detail_back = (LinearLayout) findViewById(R.id.monitor_history_detail_back);
		monitor_history_detail_enclosure = (LinearLayout) findViewById(R.id.monitor_history_detail_enclosure);
		monitor_history_detail_enclosure_clear = (LinearLayout) findViewById(R.id.monitor_history_detail_enclosure_clear);
		monitor_history_detail_points_back = (LinearLayout) findViewById(R.id.monitor_history_detail_points_back);
		monitor_history_detail_mesasure_back = (LinearLayout) findViewById(R.id.monitor_history_detail_mesasure_back);
		monitor_history_detail_operation = (LinearLayout) findViewById(R.id.monitor_history_detail_operation);
		monitor_history_detail_map_logo = (LinearLayout) findViewById(R.id.monitor_history_detail_map_logo);
		monitor_history_detail_center = (LinearLayout) findViewById(R.id.monitor_history_detail_center);
		activity_monitor_map_source = (LinearLayout) findViewById(R.id.activity_monitor_map_source);
		activity_monitor_map_source_ico = (ImageView) findViewById(R.id.activity_monitor_map_ico);
		monitor_history_detail_zoomin = (LinearLayout) findViewById(R.id.monitor_history_detail_zoomin);
		monitor_history_detail_zoomout = (LinearLayout) findViewById(R.id.monitor_history_detail_zoomout);

		monitor_history_detail_weather = (TextView) findViewById(R.id.monitor_history_detail_weather);
		monitor_history_detail_local = (TextView) findViewById(R.id.monitor_history_detail_local);
		monitor_history_detail_temperature = (TextView) findViewById(R.id.monitor_history_detail_temperature);
		monitor_history_detail_wind_direction = (TextView) findViewById(R.id.monitor_history_detail_wind_direction);
		monitor_history_detail_wind_power = (TextView) findViewById(R.id.monitor_history_detail_wind_power);
		monitor_history_detail_data_open = (FloatingActionButton) findViewById(R.id.monitor_history_detail_data_open);
		monitor_history_detail_data_layout = (LinearLayout) findViewById(R.id.monitor_history_detail_data_layout);
		monitor_history_detail_data_close = (ImageView) findViewById(R.id.monitor_history_detail_data_close);

		monitor_history_detail_box_id = (TextView) findViewById(R.id.monitor_history_detail_box_id);
		monitor_history_item_org = (TextView) findViewById(R.id.monitor_history_item_org);
		equip_big_type = (TextView) findViewById(R.id.equip_big_type);
		equip_small_type = (TextView) findViewById(R.id.equip_small_type);
		monitor_history_item_box_name = (TextView) findViewById(R.id.monitor_history_item_box_name);
		monitor_history_item_machine_name = (TextView) findViewById(R.id.monitor_history_item_machine_name);
		monitor_history_item_fly_user = (TextView) findViewById(R.id.monitor_history_item_fly_user);
		monitor_history_detail_date = (TextView) findViewById(R.id.monitor_history_detail_date);
		monitor_history_detail_time_interval = (TextView) findViewById(R.id.monitor_history_detail_time_interval);
		monitor_history_detail_area = (TextView) findViewById(R.id.monitor_history_detail_area);
		monitor_history_detail_route_area = (TextView) findViewById(R.id.monitor_history_detail_route_area);
		monitor_history_detail_length = (TextView) findViewById(R.id.monitor_history_detail_length);
		monitor_history_detail_height = (TextView) findViewById(R.id.monitor_history_detail_height);
		monitor_history_detail_speed = (TextView) findViewById(R.id.monitor_history_detail_speed);
		monitor_history_detail_speed_now = (TextView) findViewById(R.id.monitor_history_detail_speed_now);
		monitor_history_detail_voltage_division = (View) findViewById(R.id.monitor_history_detail_voltage_division);
		monitor_history_detail_voltage_layout = (LinearLayout) findViewById(R.id.monitor_history_detail_voltage_layout);
		monitor_history_detail_voltage = (TextView) findViewById(R.id.monitor_history_detail_voltage);

		// mBoxNum must already be read from the intent, which onCreate does before calling
		// initView.
		monitor_history_detail_box_id.setText(mBoxNum);

		monitor_history_detail_work_hour = (TextView) findViewById(R.id.monitor_history_detail_work_hour);
		monitor_history_detail_work_minute = (TextView) findViewById(R.id.monitor_history_detail_work_minute);
		monitor_history_detail_work_second = (TextView) findViewById(R.id.monitor_history_detail_work_second);

		// initMap depends on this lookup, so initView has to run before initMap.
		mMapView = (MapView) findViewById(R.id.monitor_history_detail_mapview);
		title_loading = (LinearLayout) findViewById(R.id.title_loading);
		title_text = (TextView) findViewById(R.id.title_text);

	}

	/**
	 * 从服务器加载无人机对应轨迹
	 */
	void netUavAirLine() {
		// Code 1 goes to the handler before the request is posted; the request carries the box
		// number and the saved user cookie as a header.
		msg = new Message();
		msg.what = 1;
		mHander.sendMessage(msg);
		OkHttpUtils.post().url("location/uavJK/queryUavRealRouteNJ.jspx").addParams("boxno", mBoxNum)
				.buildWithHeader(PreferencesUtil.getUserCookie())
				.execute(new AirLineResponseCallback(MonitorDetailActivityMachineOrder.this));
	}

	/**
	 * 更新当前数据
	 */
	void refreshNowData() {
		// With no current data, code 4 and its message are sent only on the first refresh; later
		// refreshes stay silent. Otherwise a pooled Message with code 0 is sent.
		if (mNetNowUavInfo == null) {
			if (mFirstRefreshMap) {
				msg = new Message();
				msg.what = 4;
				msg.obj = "没有获取到飞行数据信息";
				mHander.sendMessage(msg);
				return;
			}

		} else {
			message = Message.obtain();
			message.what = 0;
			mHander.sendMessage(message);
		}

	}

	/**
	 * 显示航迹线并更新最后位置
	 */
	void showAllLines() {
		// Both lists are handed to the line overlay and the map is redrawn before the newest point
		// is chosen.
		lineOverlay.setGeoPointList(mNetUavAirLineList, mNetUavAirLineListNone);
		mMapView.invalidate();
		// The last point of the last segment of each list becomes that list's candidate; a null or
		// empty last segment leaves the earlier candidate in place.
		if (mNetUavAirLineList != null && !mNetUavAirLineList.isEmpty()) {
			if (mNetUavAirLineList.get(mNetUavAirLineList.size() - 1) != null
					&& !mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).isEmpty()) {
				lastOKInfo = mNetUavAirLineList.get(mNetUavAirLineList.size() - 1)
						.get(mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).size() - 1);
			}
		}
		if (mNetUavAirLineListNone != null && !mNetUavAirLineListNone.isEmpty()) {
			if (mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1) != null
					&& !mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).isEmpty()) {
				lastNoneInfo = mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1)
						.get(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).size() - 1);
			}
		}
		// If only one list has a candidate, it wins. If both do, their flydate strings are
		// compared at minute precision.
		if (lastOKInfo == null && lastNoneInfo != null) {
			lastInfo = lastNoneInfo;
		} else if (lastOKInfo != null && lastNoneInfo == null) {
			lastInfo = lastOKInfo;
		} else if (lastOKInfo != null && lastNoneInfo != null) {
			try {
				if (lastOKInfo.getFlydate() != null && lastNoneInfo.getFlydate() != null) {
					dt1 = df.parse(lastOKInfo.getFlydate());
					dt2 = df.parse(lastNoneInfo.getFlydate());
					// Ties go to the other list: two points stamped in the same minute select
					// lastNoneInfo, and an ok point one minute later selects lastOKInfo.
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

		// Nothing is centred or geocoded while mFirstRefreshMap is still true; latitude and
		// longitude are parsed from strings.
		if (lastInfo != null && !mFirstRefreshMap) {
			center = new GeoPoint(Double.parseDouble(lastInfo.getLat()), Double.parseDouble(lastInfo.getLon()));
			// The map is moved only the first time, so later refreshes do not override the user's
			// panning.
			if (isFirstLoadLine) {
				isFirstLoadLine = false;
				mMapView.getController().animateTo(center);
			}
			// The counter goes up once per refresh, and a lookup is sent on the 20th, 40th and
			// later calls. The counter is reset to 0 in initMap when a box point exists.
			asycCount++;
			// 判断是否需要刷新逆地址
			if (asycCount % 20 == 0) {
				// 查询逆地址编码
				getRegeoByLL(center);
			}
		}

	}

	/**
	 * Removes overlays whose class is exactly OSMEnclosureMarkerOverlay, so subclasses are left in
	 * place. It then builds one centred marker per point, all sharing drawable. A new overlay is
	 * added holding the items, the point list and ItemGestureListener2; a null or empty list gives
	 * an overlay with no items.
	 */
	void showEnclosureMarker(ArrayList<IGeoPoint> list) {
			/* 删除标注 */
			overlayList = mMapView.getOverlays();
			for (int i = 0; i < overlayList.size(); i++) {
				if (overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
					overlayList.remove(i);
				}
			}
			markers = new ArrayList<OverlayItem>();
			if (list != null && !list.isEmpty()) {
				for (IGeoPoint p :
						list) {
					item = new OverlayItem("", "", p);
					item.setMarker(drawable);
					item.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
					markers.add(item);
				}
			} else {
				markers.clear();
			}
			marker = new OSMEnclosureMarkerOverlay(markers, list, new ItemGestureListener2(MonitorDetailActivityMachineOrder.this), MonitorDetailActivityMachineOrder.this);  //创建标注图层
			mMapView.getOverlays().add(marker);
			mMapView.invalidate();
	}

	/**
	 * 定位
	 */
	void showLoaction() {
		// Reads the latest fix each time; with no fix yet, a short toast is shown and the map does
		// not move.
		myLocationPoint = myLocationNewOverlay.getMyLocation();
		if (myLocationPoint != null) {
			mController.animateTo(myLocationPoint);
			mMapView.invalidate();
		} else {
			Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Swaps the title between its loading indicator and its text; exactly one of the two is
	 * visible after either call.
	 */
	void showTitleLoading() {
		title_loading.setVisibility(View.VISIBLE);
		title_text.setVisibility(View.GONE);
	}

	void showTitleText() {
		title_loading.setVisibility(View.GONE);
		title_text.setVisibility(View.VISIBLE);
	}

	/**
	 * 开启定时器
	 */
	private void startTimer() {
		// 定时请求定位实体对象
		mTimer = new Timer();
		// The task is built with this activity, which it can use to reach the track and refresh
		// methods.
		NetRefreshTask mRequestTask = new NetRefreshTask(MonitorDetailActivityMachineOrder.this);
		// The first run comes 10 s after start, then every 10 s. TimerTask code runs on the
		// Timer's own thread, not the UI thread.
		mTimer.schedule(mRequestTask, 10000L, 10000L);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout and the marker drawable are taken by raw resource id.
		setContentView(2130968633);

		mContext = getApplicationContext();

		coder = new Geocoder(mContext, locale);

		// Extras are read before the init calls, because initView shows mBoxNum and initMap uses
		// boxPoint and plotList.
		mBoxNum = (String) this.getIntent().getSerializableExtra("BoxNum");

		plotList = (ArrayList<LandInfo>) this.getIntent().getSerializableExtra("plotList");
		boxPoint = (GeoPoint) this.getIntent().getSerializableExtra("boxPoint");
		// Fetched once and reused as the marker image for every enclosure point.
		drawable = this.getResources().getDrawable(2130837693);

		// Order matters: views before listeners and map, and the map before the first track
		// request. The timer starts last, so the first repeat comes 10 s after that request.
		initAnimation();
		initView();
		initData();
		initMap();
		netUavAirLine();
		startTimer();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops later runs of the refresh task once the activity is destroyed.
		if (mTimer != null) {
			mTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back key-down closes the activity and consumes the event; all other keys get default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
