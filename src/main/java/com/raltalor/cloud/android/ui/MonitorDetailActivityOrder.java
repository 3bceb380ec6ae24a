/*
 * Shows a live map for one aircraft box number passed in the launching intent: land plots drawn as
 * fence polygons, the flown route split into sprayed and unsprayed segments, and panels for flight
 * data, location and weather. onCreate binds the views, wires one shared click listener and a map
 * touch listener, sets up the map overlays, requests the route once and then starts a timer whose
 * task repeats every ten seconds. Network replies arrive in callback classes built with this
 * activity, and status updates from these methods go out as numbered messages to mHander.
 * showAllLines picks the newest route point, which centers the map once and now and then starts
 * reverse geocoding, whose result feeds a weather query by city name.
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

public class MonitorDetailActivityOrder extends AppCompatActivity {
    //新建一个更加详细的监控到的页面
    Context mContext;

    private LinearLayout title_loading;
    private TextView title_text;

    private LinearLayout monitor_history_detail_back;
    LinearLayout monitor_history_detail_enclosure;
    LinearLayout monitor_history_detail_mesasure_back;
    LinearLayout monitor_history_detail_enclosure_clear;
    LinearLayout monitor_history_detail_points_back;
    LinearLayout monitor_history_detail_operation;
    LinearLayout monitor_history_detail_map_logo;
    ImageView activity_monitor_map_source_ico;
    LinearLayout monitor_history_detail_data_layout;
    private ImageView monitor_history_detail_data_close;
    boolean isRasterTile = true;
    IMapController mController;
    MapView mMapView ;
    private LinearLayout monitor_history_detail_center;
    private LinearLayout activity_monitor_map_source;
    private LinearLayout monitor_history_detail_zoomin;
    private LinearLayout monitor_history_detail_zoomout;
    FloatingActionButton monitor_history_detail_data_open;

    TextView monitor_history_detail_weather;
    TextView monitor_history_detail_local;
    TextView monitor_history_detail_temperature;
    TextView monitor_history_detail_wind_direction;
    TextView monitor_history_detail_wind_power;

    private TextView monitor_history_detail_box_id;
    TextView monitor_history_item_org;
    TextView equip_big_type;
    TextView equip_small_type;
    TextView monitor_history_item_box_name;
    TextView monitor_history_item_machine_name;
    TextView monitor_history_item_fly_user;
    TextView monitor_history_detail_date;
    TextView monitor_history_detail_time_interval;
    TextView monitor_history_detail_area;
    TextView monitor_history_detail_route_area;
    TextView monitor_history_detail_length;
    TextView monitor_history_detail_spray;
    TextView monitor_history_detail_speed_now;
    TextView monitor_history_detail_total;
    TextView monitor_history_detail_average;

    TextView monitor_history_detail_work_hour;
    TextView monitor_history_detail_work_minute;
    TextView monitor_history_detail_work_second;

    LinearLayout monitor_history_detail_voltage_layout;
    TextView monitor_history_detail_voltage;
    View monitor_history_detail_voltage_division;
    String voltage;
    String voltageFlag;

    Animation toUpAnimation;
    Animation toDownAnimation;

    int mIndex;
    private String mBoxNum;
    MonitorNowUavInfo mNetNowUavInfo;//获取服务端的数据
    MonitorUavAirLineListVo monitorUavAirLineListVo;//服务端路线数
    private GeoPoint center;

    /**
     * Parse results for the two candidate flydates compared in showAllLines.
     */
    private Date dt1;
    private Date dt2;
    /**
     * lastOKInfo and lastNoneInfo keep their values between showAllLines calls, so a list that
     * becomes empty still leaves its previous last point in the comparison.
     */
    private MonitorUavAirLineInfo lastInfo;
    private MonitorUavAirLineInfo lastOKInfo;
    private MonitorUavAirLineInfo lastNoneInfo;

    List<List<MonitorUavAirLineInfo>> mNetUavAirLineList = new ArrayList<List<MonitorUavAirLineInfo>>(); //喷洒的点
    List<List<MonitorUavAirLineInfo>> mNetUavAirLineListNone = new ArrayList<List<MonitorUavAirLineInfo>>(); //没喷洒的点
    private OSMMontionerDetailLineOverlay lineOverlay;//添加路线的图层
    private OSMLandsOverlay landsOverlay;//添加放电子围栏的面积的图层
    private OSMEnclosureMarkerOverlay marker;//添加放电子围栏标记的图层

    private boolean isFirstLoadLine = true;  //第一次加载路线
    private MyLocationNewOverlay myLocationNewOverlay;
    private ArrayList<LandInfo> plotList;
    private GeoPoint boxPoint;

    private Geocoder coder;
    private List<Address> addresses;
    private Address address;
    private Drawable drawable;

    private Message message;
    /**
     * Minute resolution: flydate strings must match this pattern, and two points in the same
     * minute compare as equal in showAllLines.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private GeoPoint myLocationPoint;
    /**
     * Counts showAllLines calls that had a point to center on; every 20th call starts reverse
     * geocoding, and initMap resets it to 0 when it geocodes boxPoint.
     */
    private int asycCount = 0;//设置多久重新获取一次地址
    String location = "";
    /**
     * Reverse-geocoding endpoint; getRegeoByLL appends longitude, then a comma, then latitude.
     */
    private String URL = "http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY&location=";
    private String city = "";
    private String urlToday = "";
    private Request request;
    /**
     * One client shared by the reverse-geocoding and weather requests.
     */
    private OkHttpClient client = new OkHttpClient();
    String json = "";
    WeatherInfo weatherInfo = new WeatherInfo();
    Data data;
    RegeoCodeVo regeoCodeVo;
    RegeoCodeInfo regeoCodeInfo;
    private ArrayList<GeoLandList> list = new ArrayList<GeoLandList>();
    ArrayList<IGeoPoint> LandPointList;
    GeoLandList land;
    private OverlayItem item = null;
    private ArrayList<OverlayItem> markers;
    String msgText = "";
    private Timer mTimer;
    List<Overlay> overlayList;
    Message msg = null;
    /**
     * Receives every message built in this class: code 0 when now-data exists, 1 before a route
     * request, 4 with a notice text, and 5 with formatted location text.
     */
    Handler mHander = new UiMessageHandler(this);

    String workDate;
    String[] start;
    String[] end;
    String[] flyDate;
    String[] workHour;
    String[] workMinute;
    String[] workSecond;
    private String[] split;
    private String[] split1;
    StringBuffer sb;
    /**
     * Starts true; while true, refreshNowData reports missing data, and showAllLines leaves the
     * map center and geocoding alone.
     */
    boolean mFirstRefreshMap = true;
    boolean mEnclosure = false;

    /**
     * The first run comes 10 seconds after start, then one every 10 seconds; java.util.Timer runs
     * AirLineRefreshTask on its own background thread, not the UI thread.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new AirLineRefreshTask(this), 10 * 1000, 10 * 1000);//延时10s刷新一次
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further scheduled refresh runs against a destroyed activity; the null
        // check covers destruction before startTimer ran.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Chooses what to report from the latest now-data snapshot: with data it sends code 0 every
     * time; without data it sends code 4 with a notice only while mFirstRefreshMap is true, so
     * later misses stay silent.
     */
    final void refreshNowData(){
        if (mNetNowUavInfo == null) {
            if (mFirstRefreshMap) {
                msg = new Message();
                msg.what = 4;
                msg.obj = "没有获取到飞行数据信息";
                mHander.sendMessage(msg);
            }
        } else {
            message = Message.obtain();
            message.what = 0;
            mHander.sendMessage(message);
        }
    }

    Gson gson = new Gson();
    /**
     * Resolved once at construction from a token object given this activity; field initializers
     * like this one and locale run before onCreate.
     */
    Type uavNowAirLineType = new UavAirLineListTypeToken(this).getType();

    /**
     * Order matters: extras are read first because initView shows mBoxNum, and initView must fill
     * the view fields before initData attaches listeners and initMap uses mMapView. The first
     * route request goes out before the timer, whose first tick is 10 seconds later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_detail_order);

        mContext = getApplicationContext();
        // locale is declared further down, but as a field initializer it is already set here.
        coder = new Geocoder(mContext, locale);
        mBoxNum = (String) getIntent().getSerializableExtra("BoxNum");
        // plotList and boxPoint may be absent; iniLandDatas and initMap treat null as no plots and
        // no known box position.
        plotList = (ArrayList<LandInfo>) getIntent().getSerializableExtra("plotList");
        boxPoint = (GeoPoint) getIntent().getSerializableExtra("boxPoint");
        drawable = getResources().getDrawable(R.mipmap.mark_red);
        initAnimation();
        initView();
        initData();
        initMap();
        netUavAirLine();
        startTimer();
    }

    private void initAnimation() {
        toUpAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_toup);
        toDownAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_todown);
    }
    /**
     * osmdroid draws overlays in list order, so the fence polygons lie under the location marker
     * and the route line added last is drawn on top; the map starts at maximum zoom.
     */
    private void initMap() {
        mController = mMapView.getController();
        mMapView.setTileSource(new GoogleChinaTileSource());
        isRasterTile = true;
        mMapView.setMultiTouchControls(true);
        mMapView.setEnabled(true);
        mController.setZoom(mMapView.getMaxZoomLevel());
        //电子围栏图层
        landsOverlay = new OSMLandsOverlay(mContext);
        landsOverlay.setEnabled(true);
        mMapView.getOverlays().add(landsOverlay);

        //定位图层
        myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
        mMapView.getOverlays().add(myLocationNewOverlay);
        myLocationNewOverlay.enableMyLocation();
        // The device fix read here is replaced either way: boxPoint wins when supplied and is also
        // reverse geocoded at once, so location and weather fill in without waiting for the route;
        // otherwise a fixed default center is used.
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        if (boxPoint != null) {
            myLocationPoint = boxPoint;
            asycCount = 0;
            getRegeoByLL(boxPoint);
        } else {
            //默认中心点
            myLocationPoint = new GeoPoint(40.0241459587,116.300918898);
        }
        mMapView.getController().animateTo(myLocationPoint);

        lineOverlay = new OSMMontionerDetailLineOverlay(this) ;
        lineOverlay.setEnabled(true);
        mMapView.getOverlays().add(lineOverlay);

        // Must follow creating landsOverlay, which receives the converted plots.
        iniLandDatas();
    }
    /**
     * Each plot's geometry is converted to points, tagged with its gId and marked selected; the
     * list is rebuilt from scratch and handed to landsOverlay, while a null or empty plotList
     * leaves the overlay without data from here.
     */
    private void iniLandDatas(){//把地块数据转换成电子围栏图层的点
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
    /**
     * Starts in plain view mode with only the enclosure button showing and its helper buttons
     * hidden; every button shares one click listener, and map touches go to the enclosure touch
     * listener.
     */
    private void initData() {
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
        mMapView.setOnTouchListener(onTouchListener);
    }
    /**
     * Apart from showing the box number, this only looks up views, which is why mBoxNum must be
     * set before it runs.
     */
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
        activity_monitor_map_source_ico = (ImageView) findViewById(R.id.activity_monitor_map_source_ico);

        monitor_history_detail_zoomin = (LinearLayout) findViewById(R.id.monitor_history_detail_zoomin);
        monitor_history_detail_zoomout = (LinearLayout) findViewById(R.id.monitor_history_detail_zoomout);

        monitor_history_detail_weather = (TextView) findViewById(R.id.monitor_history_detail_weather);
        monitor_history_detail_local = (TextView) findViewById(R.id.monitor_history_detail_local);
        monitor_history_detail_temperature = (TextView) findViewById(R.id.monitor_history_detail_temperature);
        monitor_history_detail_wind_direction = (TextView) findViewById(R.id.monitor_history_detail_wind_direction);
        monitor_history_detail_wind_power = (TextView) findViewById(R.id.monitor_history_detail_wind_power);

        monitor_history_detail_data_open =(FloatingActionButton) findViewById(R.id.monitor_history_detail_data_open);
        monitor_history_detail_data_layout =(LinearLayout) findViewById(R.id.monitor_history_detail_data_layout);
        monitor_history_detail_data_close =(ImageView) findViewById(R.id.monitor_history_detail_data_close);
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
        monitor_history_detail_spray = (TextView) findViewById(R.id.monitor_history_detail_spray);
        monitor_history_detail_speed_now = (TextView) findViewById(R.id.monitor_history_detail_speed_now);
        monitor_history_detail_total = (TextView) findViewById(R.id.monitor_history_detail_total);
        monitor_history_detail_average = (TextView) findViewById(R.id.monitor_history_detail_average);
        //电池电压数据初始化
        monitor_history_detail_voltage_division =findViewById(R.id.monitor_history_detail_voltage_division);
        monitor_history_detail_voltage_layout =(LinearLayout) findViewById(R.id.monitor_history_detail_voltage_layout);
        monitor_history_detail_voltage=(TextView) findViewById(R.id.monitor_history_detail_voltage);
        monitor_history_detail_box_id.setText(mBoxNum);

        monitor_history_detail_work_hour=(TextView)findViewById(R.id.monitor_history_detail_work_hour);
        monitor_history_detail_work_minute=(TextView)findViewById(R.id.monitor_history_detail_work_minute);
        monitor_history_detail_work_second=(TextView)findViewById(R.id.monitor_history_detail_work_second);

        mMapView = (MapView) findViewById(R.id.monitor_history_detail_mapview);
        title_loading = (LinearLayout) findViewById(R.id.title_loading);
        title_text = (TextView) findViewById(R.id.title_text);
    }
    private View.OnClickListener onClickListener = new ButtonClickListener(this);
    /**
     * Reads the latest fix from the location overlay on each call; with no fix yet it shows a
     * short toast instead of moving the map.
     */
    final void showLoaction(){
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        if (myLocationPoint != null) {
            mController.animateTo(myLocationPoint);
            mMapView.invalidate();
        } else {
            Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This and showTitleText keep exactly one of the loading indicator and the title text visible.
     */
    final void showTitleLoading() {
        title_loading.setVisibility(View.VISIBLE);
        title_text.setVisibility(View.GONE);
    }

    final void showTitleText() {
        title_loading.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
    }

    final void netUavAirLine() {
        // Message 1 goes out before the request starts. The route reply is handled by
        // AirLineListCallback2.
        msg = new Message();
        msg.what = 1;
        mHander.sendMessage(msg);
        // Sends the box number as boxno, with the saved user cookie in the request headers.
        OkHttpUtils.post().url("/location/uavJK/queryUavRealRoute.jspx").addParams("boxno",mBoxNum).buildWithHeader(PreferencesUtil.getUserCookie()).execute(new AirLineListCallback2(this));
    }
    /**
     * Returns the text after the last '[' that comes before the first ']'; for example "x[3]"
     * splits on ']' into "x[3", then on '[' into "x" and "3", giving "3". Input without ']' comes
     * back unchanged.
     */
    final String getFengLi(String weather) {
        String fengli = weather;

        if (fengli.contains("]")) {
            split = fengli.split("]");
            split1 = split[0].split("\\[");
            return split1[split1.length - 1];
        } else {
            return weather;
        }
    }
    /**
     * Hands both segment lists to the route overlay, then takes the final point of the final
     * sprayed segment and of the final unsprayed segment and keeps the later one as lastInfo.
     */
    final void showAllLines() {
        lineOverlay.setGeoPointList(mNetUavAirLineList, mNetUavAirLineListNone);
        mMapView.invalidate();

        if (mNetUavAirLineList != null && !mNetUavAirLineList.isEmpty()) {
            if (mNetUavAirLineList.get(mNetUavAirLineList.size() - 1) != null && !mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).isEmpty())
                lastOKInfo = mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).get(mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).size() - 1);
        }
        if (mNetUavAirLineListNone != null && !mNetUavAirLineListNone.isEmpty()) {
            if (mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1) != null && !mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).isEmpty())
                lastNoneInfo = mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).get(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).size() - 1);
        }

        // With only one side known that side wins; with both, flydates decide and a tie goes to
        // the unsprayed point, so 10:05 against 10:05 picks unsprayed and 10:06 against 10:05
        // picks sprayed.
        if (lastOKInfo == null && lastNoneInfo != null) {
            lastInfo = lastNoneInfo;
        } else if (lastOKInfo != null && lastNoneInfo == null) {
            lastInfo = lastOKInfo;
        } else if (lastOKInfo != null && lastNoneInfo != null) {
            //监空指针
            try {
                // If either flydate is null or fails to parse, lastInfo keeps what it held from an
                // earlier call.
                if (lastOKInfo.getFlydate()!=null && lastNoneInfo.getFlydate()!=null) {
                    dt1 = df.parse(lastOKInfo.getFlydate()); //将对象解析成date
                    dt2 = df.parse(lastNoneInfo.getFlydate()); //将对象解析成date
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
        // The center only follows the aircraft after the first map refresh; lat and lon arrive as
        // strings and must parse as numbers.
        if (lastInfo != null && !mFirstRefreshMap) {
            center = new GeoPoint(Double.parseDouble(lastInfo.getLat()), Double.parseDouble(lastInfo.getLon()));
            // Only the first usable point pans the map, so later refreshes leave the user's own
            // panning alone.
            if (isFirstLoadLine) {
                isFirstLoadLine = false;
                mMapView.getController().animateTo(center);
            }
            asycCount++;
            // Geocoding runs on calls 20, 40, 60 and so on, which limits address and weather
            // requests.
            if (asycCount % 20 == 0) {
                getRegeoByLL(center);//转换为地址
            }
        }
    }


    /**
     * None of the methods here read or write these touch fields; they are package-private, so
     * other classes in this package that hold this activity can reach them.
     */
    IGeoPoint currentGP;
    IGeoPoint moveGP;
    int upX;
    int upY;
    int downX;
    int downY;
    int moveX;
    int moveY;
    boolean mIsMove = false;
    ArrayList<IGeoPoint> currentGPList = new ArrayList<>();
    private View.OnTouchListener onTouchListener = new OrderEnclosureTouchListener(this);

    /**
     * Chinese locale for the platform Geocoder created in onCreate.
     */
    private Locale locale = new Locale("zh");//转换为中文

    /**
     * Starts an asynchronous reverse-geocoding request for the point. regeoCodeInfo is cleared
     * first so a previous answer is not taken for this one, and the point is passed to the
     * callback along with the reply.
     */
    private void getRegeoByLL(IGeoPoint geoPoint) {
        String regeoUrl = URL + String.valueOf(geoPoint.getLongitude()) + "," + String.valueOf(geoPoint.getLatitude());
        regeoCodeInfo = null;
        request = new Request.Builder().url(regeoUrl).build();
        client.newCall(request).enqueue(new RegeoCallback3(this, geoPoint));
    }

    /**
     * Uses the platform Geocoder, which blocks during the lookup, and asks for at most one
     * address; on a hit it starts the weather query and sends code 5 with the formatted location,
     * and with no result or an IOException nothing is sent.
     */
    final void getRegeoByGeocoder(IGeoPoint geoPoint) {
        try {
            if (coder != null) {
                addresses = coder.getFromLocation(geoPoint.getLatitude(), geoPoint.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    address = addresses.get(0);
                    // Empty httpResult because the city comes from the address on this path.
                    getWeather(address, "");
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
     * The city comes from the address, taking locality first, then sub-locality, then sub-admin
     * area; with no address the caller's text is used. If an address has none of the three, city
     * keeps its value from the previous call.
     */
    final void getWeather(Address address, String httpResult) {
        if (address != null) {

            if (address.getLocality() != null) {
                city = address.getLocality();
            } else if (address.getSubLocality() != null) {
                city = address.getSubLocality();
            } else if (address.getSubAdminArea() != null) {
                city = address.getSubAdminArea();
            }
        } else {
            city = httpResult;
        }

        // The reply is handled by WeatherCallback4; the city is appended to the query as is.
        urlToday = "http://wthrcdn.etouch.cn/weather_mini?city=" + city;
        request = new Request.Builder().url(urlToday).build();
        client.newCall(request).enqueue(new WeatherCallback4(this));
    }

    /**
     * Replaces the marker overlay: it scans the overlay list and removes the
     * OSMEnclosureMarkerOverlay entries it finds, then builds one centered item per point using
     * the drawable loaded in onCreate and adds a new overlay holding both the items and the raw
     * points. A null or empty list still adds an overlay, with no items.
     */
    final void showEnclosureMarker(ArrayList<IGeoPoint> marks){
        overlayList = mMapView.getOverlays();
        for (int i = 0; i < overlayList.size(); i++) {
            if (overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class))
                overlayList.remove(i);
        }
        markers = new ArrayList<OverlayItem>();
        if (marks != null && !marks.isEmpty()) {
            for (IGeoPoint geoPoint : marks) {
                //以标记显示
                item = new OverlayItem("", "", geoPoint);
                item.setMarker(drawable);
                item.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
                markers.add(item);
            }
        } else {
            markers.clear();
        }
        marker = new OSMEnclosureMarkerOverlay(markers, marks,
                new MarkerGestureListener(this), MonitorDetailActivityOrder.this);
        mMapView.getOverlays().add(marker);
        mMapView.invalidate();
    }

    /**
     * A back press closes the screen on key-down and consumes the event; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
