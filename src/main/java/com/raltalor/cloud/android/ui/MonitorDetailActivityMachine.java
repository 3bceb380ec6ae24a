/*
 * Shows one device's live flight route on an osmdroid map, with place, weather and work figures
 * around it. onCreate reads a box number and an optional box point from the intent. It then binds
 * views and listeners, builds the map with a my-location overlay and a route line overlay, posts
 * the route query for that box number, and starts a repeating timer. The route-list fields and the
 * final methods such as showAllLines, refreshNowData and getWeather are package-visible, so the
 * callback, listener and handler classes built with this activity can reach them. Screen changes
 * are requested by sending numbered messages to mHander.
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
import com.raltalor.cloud.android.model.MonitorNowUavInfo;
import com.raltalor.cloud.android.model.MonitorUavAirLineInfo;
import com.raltalor.cloud.android.model.RegeoCodeInfo;
import com.raltalor.cloud.android.model.weather.Data;
import com.raltalor.cloud.android.model.weather.WeatherInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.overlay.OSMMontionerDetailLineOverlay;
import com.raltalor.cloud.android.util.MeasureUtil;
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

public class MonitorDetailActivityMachine extends AppCompatActivity{
	TextView monitor_history_detail_area,monitor_history_detail_route_area,equip_big_type,equip_small_type,monitor_history_item_box_name,monitor_history_item_machine_name,monitor_history_item_org,monitor_history_item_fly_user,monitor_history_detail_length,monitor_history_detail_speed,monitor_history_detail_speed_now;
	LinearLayout monitor_history_detail_enclosure,monitor_history_detail_mesasure_back,monitor_history_detail_enclosure_clear,monitor_history_detail_points_back, monitor_history_detail_operation;
	TextView monitor_history_detail_height, monitor_history_detail_weather, monitor_history_detail_wind_direction, monitor_history_detail_voltage,
			monitor_history_detail_wind_power, monitor_history_detail_temperature,monitor_history_detail_local,monitor_history_detail_date,monitor_history_detail_time_interval;
	/**
	 * Filled with mBoxNum in initView, right after the view is looked up.
	 */
	private TextView monitor_history_detail_box_id;
	TextView monitor_history_detail_work_hour,monitor_history_detail_work_minute,monitor_history_detail_work_second;
	View monitor_history_detail_voltage_division;
	LinearLayout monitor_history_detail_voltage_layout;
	FloatingActionButton monitor_history_detail_data_open;
	LinearLayout monitor_history_detail_data_layout;
	private ImageView monitor_history_detail_data_close;
	private Drawable drawable;
	/**
	 * Serializable GeoPoint taken from the intent extra "boxPoint"; it may be null, and initMap
	 * falls back to a fixed coordinate when it is.
	 */
	private GeoPoint boxPoint;	
	/**
	 * Box number from the intent extra "BoxNum"; it is sent as the "boxno" parameter of the route
	 * query.
	 */
	private String mBoxNum;
	private LinearLayout monitor_history_detail_back;
	LinearLayout monitor_history_detail_map_logo;
	private LinearLayout monitor_history_detail_center;
	private LinearLayout monitor_history_detail_zoomin;
	private LinearLayout monitor_history_detail_zoomout;
	MapView mMapView;
	IMapController mController;
	private MyLocationNewOverlay myLocationNewOverlay;
	private GeoPoint myLocationPoint;
	List<Overlay> overlayList;
	private OSMEnclosureMarkerOverlay marker;
	private ArrayList<OverlayItem> markers;
	private OverlayItem item = null;
	/**
	 * Draws both route lists that showAllLines passes in; it is added to the overlays after the
	 * my-location overlay.
	 */
	private OSMMontionerDetailLineOverlay lineOverlay;

	private Date dt1,dt2;
	/**
	 * The newest point of the last segment in each route list, and whichever of the two is later.
	 * These are fields, so when a later refresh brings an empty list, the value from an earlier
	 * call is kept.
	 */
	private MonitorUavAirLineInfo lastInfo, lastOKInfo,lastNoneInfo;

	private Message message;

	private LinearLayout activity_monitor_map_source;
	ImageView activity_monitor_map_source_ico;
	boolean isRasterTile = true;
	private LinearLayout title_loading;
	private TextView title_text;
	Context mContext;
	MonitorUavAirLineListVo monitorUavAirLineListVo;
	Gson gson = new Gson();

	/**
	 * Reflective Type built once per instance through MonitorUavAirLineListTypeToken2 for use with
	 * the Gson instance above.
	 */
	Type uavNowAirLineType = new MonitorUavAirLineListTypeToken2(this).getType();
	Animation toDownAnimation,toUpAnimation;
	String voltage,voltageFlag;
	String workDate;
	MonitorNowUavInfo mNetNowUavInfo;
	/**
	 * Route points grouped into segments, one inner list per segment. This list and the "None"
	 * list below are passed together to the line overlay.
	 */
	List<List<MonitorUavAirLineInfo>> mNetUavAirLineList = new ArrayList<List<MonitorUavAirLineInfo>>();
	List<List<MonitorUavAirLineInfo>> mNetUavAirLineListNone = new ArrayList<List<MonitorUavAirLineInfo>>();
	/**
	 * mFirstRefreshMap controls two things: refreshNowData only reports a missing record while it
	 * is true, and showAllLines only recentres and counts while it is false.
	 */
	boolean mFirstRefreshMap = true,mEnclosure = false;

	Message msg = null;
	int mIndex;
	private Locale locale = new Locale("zh");
	/**
	 * Pattern the Flydate strings are parsed with when the two lists' latest points are compared.
	 */
	private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private boolean isFirstLoadLine = true;
	/**
	 * Counts showAllLines passes after the first refresh. Every 20th pass triggers a reverse
	 * geocode of the newest point. initMap resets it to 0.
	 */
	private int asycCount = 0;
	String location = "",workHour[],workMinute[],workSecond[];
	/**
	 * Reverse-geocode endpoint. The point is appended as "longitude,latitude", in that order.
	 */
	private String URL = "http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY&location=";

	private Request request;

	private Geocoder coder; // 逆地理编码类
	private List<Address> addresses;
	private Address address;
	private String city = "";
	private Timer mTimer;
	
	private String urlToday = "";
	private OkHttpClient client = new OkHttpClient();
	String json = "",end[],start[],flyDate[];
	WeatherInfo weatherInfo = new WeatherInfo();
	Data data;
	RegeoCodeInfo regeoCodeInfo;
	private String[] split;
	private String[] split1;
	RegeoCodeVo regeoCodeVo ;
	StringBuffer sb;

    /*************************************************
     * 从风力字符串中取出最后一对方括号内的内容
     **************************************************/
    final String getFengLi(String fengli){
		if(fengli.contains("]")){
			split = fengli.split("]");
			split1 = split[0].split("\\[");
			fengli = split1[split1.length - 1];
		}
		return fengli;
	}
	
    /*************************************************
     * 通过系统Geocoder反地理编码
     **************************************************/
    final void getRegeoByGeocoder(IGeoPoint currentGeo){
    	try {
			if(coder != null){
				addresses = coder.getFromLocation(currentGeo.getLatitude(), currentGeo.getLongitude(), 1);
				if(addresses.size() > 0){
					address = addresses.get(0);
					getWeather(address,"");
					msg = new Message();
					msg.what = 5;
					// Message code 5 carries the place text built by MeasureUtil from the address.
					msg.obj =  MeasureUtil.getLocation(address);
					mHander.sendMessage(msg);
				}
			}
		} catch (IOException e) {
			// An IOException from the lookup is only printed, so neither the weather request nor
			// message 5 is sent.
			e.printStackTrace();
		}
    }
    
    /*************************************************
     * 反地理编码请求（高德）
     **************************************************/
    private void getRegeoByLL(IGeoPoint lastPoint){
		String url = URL + String.valueOf(lastPoint.getLongitude()) +","+ String.valueOf(lastPoint.getLatitude());
    	// Clears the previous reverse-geocode result before the new request goes out. The callback
    	// is given the queried point so it can tie its reply to that point.
    	regeoCodeInfo = null;
    	request = new Request.Builder().url(url).build();
    	// The request runs asynchronously on OkHttp's dispatcher, so this returns at once; the
    	// reply reaches RegeoCallback2, not this method.
    	client.newCall(request).enqueue(new RegeoCallback2(MonitorDetailActivityMachine.this,lastPoint));
    }
   
    /*************************************************
     * 通过城市名请求天气
     **************************************************/
    final void getWeather(Address address,String city){
    	if(address!=null){
			if(address.getLocality()!=null){
				this.city = address.getLocality();
			}else if(address.getSubLocality()!=null){
				this.city =address.getSubLocality();
			}else if(address.getSubAdminArea()!=null){
				this.city = address.getSubAdminArea();
			}
		}else{
			this.city = city;
		}
    	// The city name is appended to the query string exactly as stored.
    	urlToday = "http://wthrcdn.etouch.cn/weather_mini?city="+this.city;
    	request = new Request.Builder().url(urlToday).build();
    	// The weather reply is handled asynchronously by WeatherCallback2.
    	client.newCall(request).enqueue(new WeatherCallback2(MonitorDetailActivityMachine.this));
    }

    private void initAnimation() {
        toUpAnimation = AnimationUtils.loadAnimation(this,R.anim.to_top_alpha);
        toDownAnimation = AnimationUtils.loadAnimation(this,R.anim.to_down_alpha);
    }

    /* ####################### 初始化控件状态与监听 ############################# */
	private void initData(){
		monitor_history_detail_enclosure.setVisibility(View.VISIBLE);
		monitor_history_detail_mesasure_back.setVisibility(View.GONE);
		monitor_history_detail_enclosure_clear.setVisibility(View.GONE);
		monitor_history_detail_points_back.setVisibility(View.GONE);
		monitor_history_detail_back.setOnClickListener(onClickListener);
		monitor_history_detail_center.setOnClickListener(onClickListener);
		activity_monitor_map_source.setOnClickListener(onClickListener);
		monitor_history_detail_zoomin.setOnClickListener(onClickListener);
		monitor_history_detail_zoomout.setOnClickListener(onClickListener);
		monitor_history_detail_enclosure.setOnClickListener(onClickListener);
		monitor_history_detail_enclosure_clear.setOnClickListener(onClickListener);
		monitor_history_detail_mesasure_back.setOnClickListener(onClickListener);
		monitor_history_detail_points_back.setOnClickListener(onClickListener);
		monitor_history_detail_data_open.setOnClickListener(onClickListener);
		monitor_history_detail_data_close.setOnClickListener(onClickListener);
		// Map touches go to EnclosureTouchListener2, which is built with this activity and can
		// read or write the shared touch fields below.
		mMapView.setOnTouchListener(onTouchListener);
	}
	
	/* ####################### 初始化地图数据 ############################# */
	private void initMap(){
		mController = mMapView.getController();
		mMapView.setTileSource(new GoogleChinaTileSource());
		isRasterTile = true;
		mMapView.setMultiTouchControls(true);
		mMapView.setEnabled(true);
		// Starts at the tile source's maximum zoom level.
		mController.setZoom(mMapView.getMaxZoomLevel());
		
		/* ************************** 设置定位监听 ************************* */
		myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
		mMapView.getOverlays().add(myLocationNewOverlay);
		myLocationNewOverlay.enableMyLocation();
		myLocationPoint = myLocationNewOverlay.getMyLocation();
		//根据传入的盒子位置显示，没有则使用默认位置
		if(boxPoint!=null){
			myLocationPoint = boxPoint;
			// With a box point, the counter restarts and the box position is reverse-geocoded
			// right away, without waiting for the twentieth route refresh.
			asycCount = 0;
			getRegeoByLL(boxPoint);
		}else{
			myLocationPoint = new GeoPoint(40.0241459587, 116.300918898);
		}
		mMapView.getController().animateTo(myLocationPoint);
		/* ########################## 设置飞行轨迹显示 ############################# */
		lineOverlay = new OSMMontionerDetailLineOverlay(MonitorDetailActivityMachine.this);
		lineOverlay.setEnabled(true);
		mMapView.getOverlays().add(lineOverlay);
		// MapLayoutChangeListener is attached last, after both overlays are in place.
		mMapView.addOnLayoutChangeListener(new MapLayoutChangeListener(this));
	}
	
	/* ######################## 初始化UI数据 ############################ */
	private void initView(){
		monitor_history_detail_back = (LinearLayout) findViewById(R.id.monitor_history_detail_back);
		monitor_history_detail_enclosure = (LinearLayout) findViewById(R.id.monitor_history_detail_enclosure);
		monitor_history_detail_enclosure_clear = (LinearLayout) findViewById(R.id.monitor_history_detail_enclosure_clear);
		monitor_history_detail_points_back = (LinearLayout) findViewById(R.id.monitor_history_detail_points_back);
		monitor_history_detail_mesasure_back = (LinearLayout) findViewById(R.id.monitor_history_detail_mesasure_back);
		monitor_history_detail_operation = (LinearLayout) findViewById(R.id.monitor_history_detail_operation);
		monitor_history_detail_map_logo = (LinearLayout) findViewById(R.id.monitor_history_detail_map_logo);
		monitor_history_detail_center = (LinearLayout) findViewById(R.id.monitor_history_detail_center);
		activity_monitor_map_source = (LinearLayout) findViewById(R.id.activity_monitor_map_source);
		activity_monitor_map_source_ico = (ImageView) findViewById(R.id.activity_monitor_map_source_ico);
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
		monitor_history_detail_voltage_division = findViewById(R.id.monitor_history_detail_voltage_division);
		monitor_history_detail_voltage_layout = (LinearLayout) findViewById(R.id.monitor_history_detail_voltage_layout);
		monitor_history_detail_voltage = (TextView) findViewById(R.id.monitor_history_detail_voltage);
		monitor_history_detail_box_id.setText(mBoxNum);
		monitor_history_detail_work_hour = (TextView) findViewById(R.id.monitor_history_detail_work_hour);
		monitor_history_detail_work_minute = (TextView) findViewById(R.id.monitor_history_detail_work_minute);
		monitor_history_detail_work_second = (TextView) findViewById(R.id.monitor_history_detail_work_second);
		mMapView = (MapView) findViewById(R.id.grid_wark_detail_map);
		title_loading = (LinearLayout) findViewById(R.id.title_loading);
		title_text = (TextView) findViewById(R.id.title_text);
	}
	
	/*********************************
	 * 查询网络所有航线
	 **********************************/
	final void netUavAirLine() {
		msg = new Message();
		msg.what = 1;
		mHander.sendMessage(msg);
		OkHttpUtils.post().url("/location/uavJK/queryUavRealRouteNJ.jspx").addParams("boxno", mBoxNum).buildWithHeader(PreferencesUtil.getUserCookie())
				.execute(new UavAirLineCallback2(MonitorDetailActivityMachine.this));
	}

	/********************************************
	 * 回传实时数据
	 *********************************************/
	final void refreshNowData(){
		if(mNetNowUavInfo == null) {
			if(mFirstRefreshMap){
				msg = new Message();
				msg.what = 4;
				msg.obj = "未获取到作业数据";
				mHander.sendMessage(msg);
			}
		} else {
			message = Message.obtain();
			message.what = 0;
			mHander.sendMessage(message);
		}
	}
	
	String msgText = "";
	/**
	 * All message codes sent in this class (0, 1, 4, 5) go to this one handler.
	 */
	Handler mHander = new MonitorDetailMachineHandler(MonitorDetailActivityMachine.this);
	private View.OnClickListener onClickListener = new MonitorMapClickListener(MonitorDetailActivityMachine.this);
	boolean mIsMove = false;
	ArrayList<IGeoPoint> currentGPList = new ArrayList<IGeoPoint>();
	private View.OnTouchListener onTouchListener = new EnclosureTouchListener2(MonitorDetailActivityMachine.this);
	/**
	 * Screen coordinates and map points for the touch listener, kept as fields so each touch event
	 * can see what the one before it recorded.
	 */
	int downX, downY,upX, upY,moveX, moveY;
	IGeoPoint currentGP,moveGP;
	
	
	/*******************************
	 * 显示所有能显示的航线
	 *******************************/
	final void showAllLines(){
		lineOverlay.setGeoPointList(mNetUavAirLineList,mNetUavAirLineListNone);
		mMapView.invalidate();

		if(mNetUavAirLineList != null&&!mNetUavAirLineList.isEmpty()){
			if(mNetUavAirLineList.get(mNetUavAirLineList.size()-1) != null&&!mNetUavAirLineList.get(mNetUavAirLineList.size()-1).isEmpty()){
				lastOKInfo = mNetUavAirLineList.get(mNetUavAirLineList.size()-1).get(mNetUavAirLineList.get(mNetUavAirLineList.size()-1).size()-1);
			}
		}

		if(mNetUavAirLineListNone != null&&!mNetUavAirLineListNone.isEmpty()){

			if(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size()-1) != null&&!mNetUavAirLineListNone.get(mNetUavAirLineListNone.size()-1).isEmpty()){
				lastNoneInfo = mNetUavAirLineListNone.get(mNetUavAirLineListNone.size()-1).get(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size()-1).size()-1);
			}
		}


		// When only one list has a newest point, that point is used. When both do, their Flydate
		// values decide. When neither does, lastInfo keeps whatever it held before.
		if(lastOKInfo == null&&lastNoneInfo !=null) {
			lastInfo = lastNoneInfo;
		}else if(lastOKInfo != null&&lastNoneInfo ==null){
			lastInfo = lastOKInfo;
		} else if(lastOKInfo != null&&lastNoneInfo !=null) {

			try {
				if (lastOKInfo.getFlydate() != null&&lastNoneInfo.getFlydate() != null) {
					// Flydate strings must match df's "yyyy-MM-dd HH:mm" pattern; otherwise parse
					// throws and the catch below leaves lastInfo unchanged.
					dt1 = df.parse(lastOKInfo.getFlydate());
					dt2 = df.parse(lastNoneInfo.getFlydate());

					// Ties go to the "None" list. For example, both dated "2020-01-01 10:00" gives
					// dt1 equal to dt2, so lastNoneInfo is chosen.
					if (dt1.getTime() > dt2.getTime()){
						lastInfo = lastOKInfo;
					}else if(dt1.getTime() <= dt2.getTime()){
						lastInfo = lastNoneInfo;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Lat and lon arrive as strings; a value that is not a number makes parseDouble throw
		// here.
		if(lastInfo != null&&!mFirstRefreshMap){
			center = new GeoPoint(Double.parseDouble(lastInfo.getLat()),Double.parseDouble(lastInfo.getLon()));
			// The map pans to the newest point only once; later refreshes leave the view where the
			// user moved it.
			if(isFirstLoadLine){
				isFirstLoadLine = false;
				mMapView.getController().animateTo(center);
			}
			asycCount ++;
			
			// The counter is increased before the check. Passes 1 to 19 skip the lookup, pass 20
			// runs it, then pass 40, and so on.
			if(asycCount%20 == 0)
				getRegeoByLL(center);
		}
	}
	private GeoPoint center;
	
	/*******************************
	 * 绑定电子围栏数据
	 *******************************/
	final void showEnclosureMarker(ArrayList<IGeoPoint> pointsTemp) {
		overlayList = mMapView.getOverlays();
		for(int i=0;i<overlayList.size();i++){
			if(overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)){
				overlayList.remove(i);
			}
		}
		markers = new ArrayList<OverlayItem>();
		if(pointsTemp!=null&&!pointsTemp.isEmpty()){
			for(IGeoPoint point:pointsTemp){
				item = new OverlayItem("", "", point);
				item.setMarker(drawable);
				item.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
				markers.add(item);
			}
		}else{
			markers.clear();
		}
		// The raw point list is passed along with the marker items. The OverlayGestureListener
		// built here receives gestures on those markers.
		marker = new OSMEnclosureMarkerOverlay(markers,pointsTemp,new OverlayGestureListener(this), this);
		mMapView.getOverlays().add(marker);
		mMapView.invalidate();
		
	}

	/*******************************
	 * 移动到当前定位位置
	 *******************************/
	final void showLoaction() {
		// Reads a fresh fix every time. getMyLocation returns null until the overlay has a
		// location, which is when the toast is shown.
		myLocationPoint  = myLocationNewOverlay.getMyLocation();
		if(myLocationPoint!=null){
			mController.animateTo(myLocationPoint);
			mMapView.invalidate();
		}else{
			Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
		}

	}
	
	/**
	 * Shows the loading indicator in the title bar in place of the title text.
	 */
	final void showTitleLoading(){
		title_loading.setVisibility(View.VISIBLE);
		title_text.setVisibility(View.GONE);
	}
	
	/**
	 * The reverse of showTitleLoading: hides the loading indicator and shows the title text again.
	 */
	final void showTitleText(){
		title_loading.setVisibility(View.GONE);
		title_text.setVisibility(View.VISIBLE);
	}
	
	/***********************************
	 * 定时任务
	 * ********************************/
	private void startTimer(){
	    mTimer = new Timer();
	    // The first refresh runs after 10 s and then every 10 s on the Timer's own background
	    // thread, so RefreshTimerTask3 must not touch views directly; UI changes have to go through
	    // mHander.
	    mTimer.schedule(new RefreshTimerTask3(MonitorDetailActivityMachine.this),10000,10000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_detail);
		// The application context is kept in mContext; showLoaction later uses it for its toast.
		mContext = getApplicationContext();
		// The Geocoder is created with a "zh" locale, which affects the language of the addresses
		// it returns.
		coder = new Geocoder(mContext, locale);

		mBoxNum = (String) getIntent().getSerializableExtra("BoxNum");
		boxPoint = (GeoPoint) getIntent().getSerializableExtra("boxPoint");
		// Loaded before any enclosure markers are built, since showEnclosureMarker sets this
		// drawable on every item.
		drawable = getResources().getDrawable(R.drawable.circle_red);
		initAnimation();
		// Order matters here: views are bound, then listeners set, then the map built, and only
		// then is the first route query posted and the timer started.
		initView();
		initData();
		initMap();
		netUavAirLine();
		startTimer();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further RefreshTimerTask3 runs once the activity is destroyed.
		if (mTimer != null){
			mTimer.cancel();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key-down ends the activity directly. Other keys, and back key-up, go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
