/*
 * Shows one device's flight track on an osmdroid map, using the box number and start point passed
 * in the launching intent. onCreate binds the views, sets up the map with a location overlay and a
 * track-line overlay, wires the click and touch listeners, then requests the track for the box.
 * showAllLines draws the two track lists, centers on the newest point and starts a chain of
 * asynchronous HTTP lookups: an address for that point, then the weather for its city. Progress
 * and results reach the UI as numbered messages sent to mHander.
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
 * Fields without private are reachable from the listener, callback and handler objects used here.
 * Each of those is constructed with this activity and resolved from the same package.
 */
public class MonitorIdelDetailActivityMachine extends AppCompatActivity  {
    /**
     * true:使用谷歌国内地图
     */
    boolean isRasterTile=true;
    IGeoPoint currentGP;

    TextView monitor_history_item_box_name;
    TextView monitor_history_item_machine_name;
    TextView monitor_history_item_fly_user;
    TextView monitor_history_item_org;
    TextView equip_big_type;
    TextView equip_small_type;
    String[] end;
    private String mBoxNum;
    private LinearLayout monitor_history_idel_detail_back;
    private TextView monitor_history_detail_box_id;
    String[] start;
    /**
     * Newest track point found by showAllLines. The map is centered on it and its address is
     * looked up.
     */
    private GeoPoint center;
    MapView mMapView;
    IMapController mController;
    /**
     * Set first to boxPoint or a fixed fallback point. showLoaction later replaces it with the
     * overlay's current fix.
     */
    private GeoPoint myLocationPoint;
    private MyLocationNewOverlay myLocationNewOverlay;
    /**
     * Created in onCreate with the zh locale, so returned addresses use that language.
     * getRegeoByGeocoder does nothing while this is null.
     */
    private Geocoder coder;
    private List<Address> addresses;
    private Address address;
    LinearLayout monitor_history_idel_detail_enclosure;
    LinearLayout monitor_history_idel_detail_mesasure_back;
    private LinearLayout activity_monitor_map_source;
    ImageView activity_monitor_map_source_ico;
    LinearLayout monitor_history_idel_detail_enclosure_clear;
    LinearLayout monitor_history_idel_detail_points_back;
    LinearLayout monitor_history_idel_detail_operation;
    LinearLayout monitor_history_detail_map_logo;
    private LinearLayout monitor_history_idel_detail_center;
    private LinearLayout monitor_history_idel_detail_zoomin;
    private LinearLayout monitor_history_idel_detail_zoomout;
    private LinearLayout title_loading;
    private TextView title_text;
    Context mContext;
    Gson gson = new Gson();
    Type uavNowAirLineType = new AirLineListTypeToken2(this).getType();
    /**
     * Track segments, each an ordered list of points. showAllLines takes the last point of the
     * last segment as this list's newest point.
     */
    List<List<MonitorUavAirLineInfo>> mNetUavAirLineList = new ArrayList<>();
    MonitorUavAirLineListVo monitorUavAirLineListVo;
    /**
     * Second set of segments, passed with the first to the line overlay. Its newest point competes
     * with the first list's by flydate.
     */
    List<List<MonitorUavAirLineInfo>> mNetUavAirLineListNone = new ArrayList<>();
    private OSMMontionerDetailLineOverlay lineOverlay;
    MonitorNowUavInfo mNetNowUavInfo;
    Message message;
    int mIndex;
    /**
     * 是否首次刷新地图
     */
    boolean mFirstRefreshMap = true;
    boolean mEnclosure = false;
    private Locale locale = new Locale("zh");
    /**
     * Kept across calls. An empty list on a later refresh leaves the previous value in place.
     */
    private MonitorUavAirLineInfo lastOKInfo;
    private MonitorUavAirLineInfo lastNoneInfo;
    /**
     * Must match the flydate strings compared in showAllLines. A string in another shape throws a
     * ParseException, which is caught there.
     */
    private DateFormat df = new java.text.SimpleDateFormat(
            "yyyy-MM-dd HH:mm");
    private Date dt1;
    private Date dt2;
    /**
     * Whichever of lastOKInfo and lastNoneInfo is newer. It is null until a track arrives.
     */
    private MonitorUavAirLineInfo lastInfo;

    String location = "";
    /**
     * Reverse-geocode endpoint. getRegeoByLL appends "longitude,latitude" in that order.
     */
    private String URL = "http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY&location=";
    RegeoCodeInfo regeoCodeInfo;
    RegeoCodeVo regeoCodeVo;
    /**
     * Shared by both lookups and overwritten by each. It is only read to build the call right
     * after it is set.
     */
    private Request request;
    /**
     * Keeps its last value when a new address carries no locality, sub-locality or sub-admin area.
     */
    private String city = "";
    private String urlToday = "";
    Data data;
    /**
     * One client serves both the address and the weather requests.
     */
    private OkHttpClient client = new OkHttpClient();
    String voltage;
    StringBuffer sb;
    String workDate;
    String[] workHour;
    String[] workMinute;
    String[] workSecond;
    String[] flyDate;
    TextView monitor_history_detail_date;
    TextView monitor_history_detail_time_interval;
    TextView monitor_history_detail_area;
    TextView monitor_history_detail_route_area;
    TextView monitor_history_detail_length;
    TextView monitor_history_detail_height;
    TextView monitor_history_detail_speed;
    TextView monitor_history_detail_speed_now;
    View monitor_history_detail_voltage_division;
    LinearLayout monitor_history_detail_voltage_layout;
    TextView monitor_history_detail_voltage;
    TextView monitor_history_detail_work_hour;
    TextView monitor_history_detail_work_minute;
    TextView monitor_history_detail_work_second;
    String json = "";
    TextView monitor_history_detail_local;
    TextView monitor_history_detail_weather;
    TextView monitor_history_detail_temperature;
    TextView monitor_history_detail_wind_direction;
    TextView monitor_history_detail_wind_power;
    WeatherInfo weatherInfo = new WeatherInfo();

    String msgText = "";
    String voltageFlag;
    /**
     * Receives what 1 before the track request, what 0 from refreshNowData, and what 5 with a
     * location string from getRegeoByGeocoder.
     */
    Handler mHander = new MachineMessageHandler(this);
    FloatingActionButton monitor_history_idel_detail_data_open;
    LinearLayout monitor_history_idel_detail_data_layout;
    private ImageView monitor_history_idel_detail_data_close;

    private String[] split;
    private String[] split1;

    /**
     * 取出最后一对方括号中的内容，无方括号时原样返回
     */
    final String getFengLi(String flylog) {
        // Without a closing bracket the input is returned unchanged.
        if (flylog.contains("]")) {
            // Example: "x[1]y[2]" splits on "]" into "x[1" and "y[2". The first piece splits on
            // "[" into "x" and "1", so the result is "1".
            split = flylog.split("]");
            split1 = split[0].split("\\[");
            // Takes the text after the last "[" that comes before the first "]".
            flylog = split1[split1.length - 1];

        }

        return flylog;
    }

    final void getRegeoByGeocoder(IGeoPoint geoPoint) {
        try {
            if (coder != null) {
                // Asks for at most one result. The call blocks on I/O, and an IOException is
                // printed with nothing sent.
                addresses = coder.getFromLocation(geoPoint.getLatitude(), geoPoint.getLongitude(), 1);
                if (addresses.size() > 0) {
                    address = addresses.get(0);
                    // The address is non-null here, so getWeather picks the city from it and
                    // ignores the empty fallback.
                    getWeather(address, "");
                    // A fresh Message is needed for each send, because a queued Message may not be
                    // sent again.
                    message = new Message();
                    message.what = 5;
                    // The location text is built from the address by MeasureUtil and delivered to
                    // the handler as what 5.
                    message.obj = MeasureUtil.getLocation(address);
                    mHander.sendMessage(message);

                }
            }
        } catch (IOException e) {

            e.printStackTrace();
        }

    }

    private void getRegeoByLL(IGeoPoint geoPoint) {

        // Example: longitude 10.5 and latitude 20.25 give a URL ending "location=10.5,20.25".
        String regeoUrl = URL + String.valueOf(geoPoint.getLongitude()) + "," + String.valueOf(geoPoint.getLatitude());
        // Cleared so that no result from an earlier point stays in the field while this request is
        // pending.
        regeoCodeInfo = null;
        request = new Request.Builder()
                .url(regeoUrl)
                .build();
        // enqueue returns at once. OkHttp runs the callback on a background thread, and the
        // callback receives the queried point along with the activity.
        client.newCall(request).enqueue(new RegeoCodeCallback2(this, geoPoint));
    }

    /**
     * 根据地址信息获取天气
     */
    final void getWeather(Address address, String str) {
        // City precedence is locality, then sub-locality, then sub-admin area. If all three are
        // null, city keeps the previous value.
        if (address != null) {
            if (address.getLocality() != null) {
                city = address.getLocality();
            } else if (address.getSubLocality() != null) {
                city = address.getSubLocality();
            } else if (address.getSubAdminArea() != null) {
                city = address.getSubAdminArea();
            }

        } else {
            // Only with a null address is the caller's string used as the city.
            city = str;
        }
        urlToday = "http://wthrcdn.etouch.cn/weather_mini?city=" + city;
        request = new Request.Builder()
                .url(urlToday)
                .build();
        // Asynchronous, like the address lookup. The response goes to WeatherCallback5.
        client.newCall(request).enqueue(new WeatherCallback5(this));
    }

    Animation toUpAnimation;
    Animation toDownAnimation;

    private void initAnimation() {
        // Loaded once here so the same slide-in and slide-out animations can be reused.
        toUpAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        toDownAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);

    }

    private void initData() {
        // Initial toolbar state: only the enclosure button shows. Clear, measure-back and
        // points-back stay hidden.
        monitor_history_idel_detail_enclosure.setVisibility(View.VISIBLE);
        monitor_history_idel_detail_mesasure_back.setVisibility(View.GONE);
        monitor_history_idel_detail_enclosure_clear.setVisibility(View.GONE);
        monitor_history_idel_detail_points_back.setVisibility(View.GONE);

        // A single click listener serves every button and tells them apart by the clicked view.
        monitor_history_idel_detail_back.setOnClickListener(onClickListener);
        monitor_history_idel_detail_center.setOnClickListener(onClickListener);
        activity_monitor_map_source.setOnClickListener(onClickListener);
        monitor_history_idel_detail_zoomin.setOnClickListener(onClickListener);
        monitor_history_idel_detail_zoomout.setOnClickListener(onClickListener);
        monitor_history_idel_detail_enclosure.setOnClickListener(onClickListener);
        monitor_history_idel_detail_enclosure_clear.setOnClickListener(onClickListener);
        monitor_history_idel_detail_mesasure_back.setOnClickListener(onClickListener);
        monitor_history_idel_detail_points_back.setOnClickListener(onClickListener);
        monitor_history_idel_detail_data_open.setOnClickListener(onClickListener);
        monitor_history_idel_detail_data_close.setOnClickListener(onClickListener);
        // Needs mMapView, so initData must run after initView.
        mMapView.setOnTouchListener(onTouchListener);

    }

    private void initMap() {

        mController = mMapView.getController();
        // isRasterTile is reset to match the tile source chosen here.
        mMapView.setTileSource(new GoogleChinaTileSource());
        isRasterTile=true;
        mMapView.setMultiTouchControls(true);
        mMapView.setEnabled(true);
        // 最大缩放级别
        mController.setZoom(mMapView.getMaxZoomLevel());

        //添加显示定位小蓝点
        myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
        mMapView.getOverlays().add(myLocationNewOverlay);
        // getMyLocation returns null until a first fix arrives. The value is overwritten just
        // below anyway.
        myLocationNewOverlay.enableMyLocation();
        myLocationPoint = myLocationNewOverlay.getMyLocation();

        // The intent's boxPoint wins. A fixed point is used when it is absent.
        if (boxPoint != null) {
            myLocationPoint = boxPoint;

        } else {
            myLocationPoint = new GeoPoint(40.0241459587, 116.300918898);
        }

        mMapView.getController().animateTo(myLocationPoint);

        // Added after the location overlay, and osmdroid draws overlays in list order, so the
        // track lines paint above the location dot.
        lineOverlay = new OSMMontionerDetailLineOverlay(MonitorIdelDetailActivityMachine.this);
        lineOverlay.setEnabled(true);
        mMapView.getOverlays().add(lineOverlay);

    }

    private void initView() {
        monitor_history_idel_detail_back = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_back);
        monitor_history_idel_detail_enclosure = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_enclosure);
        monitor_history_idel_detail_enclosure_clear = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_enclosure_clear);
        monitor_history_idel_detail_points_back = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_points_back);
        monitor_history_idel_detail_mesasure_back = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_mesasure_back);
        monitor_history_idel_detail_operation = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_operation);
        monitor_history_detail_map_logo = (LinearLayout) findViewById(R.id.monitor_history_detail_map_logo);
        monitor_history_idel_detail_center = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_center);
        activity_monitor_map_source = (LinearLayout) findViewById(R.id.activity_monitor_map_source);
        activity_monitor_map_source_ico = (ImageView) findViewById(R.id.activity_monitor_map_source_ico);
        monitor_history_idel_detail_zoomin = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_zoomin);
        monitor_history_idel_detail_zoomout = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_zoomout);
        monitor_history_detail_local = (TextView) findViewById(R.id.monitor_history_detail_local);
        monitor_history_detail_weather = (TextView) findViewById(R.id.monitor_history_detail_weather);
        monitor_history_detail_temperature = (TextView) findViewById(R.id.monitor_history_detail_temperature);
        monitor_history_detail_wind_direction = (TextView) findViewById(R.id.monitor_history_detail_wind_direction);
        monitor_history_detail_wind_power = (TextView) findViewById(R.id.monitor_history_detail_wind_power);
        monitor_history_idel_detail_data_open = (FloatingActionButton) findViewById(R.id.monitor_history_idel_detail_data_open);
        monitor_history_idel_detail_data_layout = (LinearLayout) findViewById(R.id.monitor_history_idel_detail_data_layout);
        monitor_history_idel_detail_data_close = (ImageView) findViewById(R.id.monitor_history_idel_detail_data_close);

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


        // mBoxNum must already be read from the intent; onCreate does this before calling
        // initView.
        monitor_history_detail_box_id.setText(mBoxNum);
        monitor_history_detail_work_hour = (TextView) findViewById(R.id.monitor_history_detail_work_hour);
        monitor_history_detail_work_minute = (TextView) findViewById(R.id.monitor_history_detail_work_minute);
        monitor_history_detail_work_second = (TextView) findViewById(R.id.monitor_history_detail_work_second);
        // mMapView is found here, so initView must precede initMap.
        mMapView = (MapView) findViewById(R.id.monitor_history_idel_detail_showmapview);
        title_loading = (LinearLayout) findViewById(R.id.title_loading);
        title_text = (TextView) findViewById(R.id.title_text);
    }

    /**
     * A field initializer, so it runs before onCreate and is ready when initData attaches it.
     */
    private View.OnClickListener onClickListener = new MonitorIdelDetailClickListener(this);


    /**
     * Serializable extra from the intent. It is null when the caller passed none.
     */
    private GeoPoint boxPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_history_machine);
        mContext = getApplicationContext();
        coder = new Geocoder(mContext, locale);
        // A missing extra gives null here, and that null is also sent as the boxno parameter.
        mBoxNum = (String) getIntent().getSerializableExtra("BoxNum");
        boxPoint = (GeoPoint) getIntent().getSerializableExtra("boxPoint");

        // Order matters: views first, then the map (needs mMapView), then listeners, then the
        // network request.
        initAnimation();
        initView();
        initMap();
        initData();
        netUavAirLine();

    }

    private void netUavAirLine() {
        message = new Message();
        // Posted before the request starts.
        message.what = 1;
        mHander.sendMessage(message);

        OkHttpUtils
                .post()
                .url("/location/uavJK/queryUavRealRouteNJ.jspx")
                .addParams("boxno", mBoxNum)
                .buildWithHeader(PreferencesUtil.getUserCookie())
                .execute(new AirLineListCallback3(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }


    /**
     * 通知刷新当前作业数据
     */
    final void refreshNowData() {
        // With no current data, the toast appears only while mFirstRefreshMap is still true.
        if (mNetNowUavInfo == null) {
            if (mFirstRefreshMap) {
                Toast.makeText(mContext, "未获取到作业信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Message.obtain reuses a pooled message; what 0 asks the handler to refresh.
            message = Message.obtain();
            message.what = 0;
            mHander.sendMessage(message);

        }

    }

    /**
     * 显示地图上的所有线
     */

    final void showAllLines() {
        // Both lists are handed over before they are inspected. The overlay receives them even
        // when they are empty.
        lineOverlay.setGeoPointList(mNetUavAirLineList, mNetUavAirLineListNone);
        mMapView.invalidate();

        // Each guard (non-null list, non-empty list, non-null and non-empty last segment) protects
        // the nested get below from failing.
        if (mNetUavAirLineList != null && !mNetUavAirLineList.isEmpty()
                && mNetUavAirLineList.get(mNetUavAirLineList.size() - 1) != null && !mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).isEmpty()) {
            lastOKInfo = mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).get(mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).size() - 1);

        }

        if (mNetUavAirLineListNone != null && !mNetUavAirLineListNone.isEmpty() && mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1) != null && !mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).isEmpty()) {
            lastNoneInfo = mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).get(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).size() - 1);
        }

        // With only one newest point present, it is used directly.
        if (lastOKInfo == null && lastNoneInfo != null) {
            lastInfo = lastNoneInfo;
        } else if (lastOKInfo != null && lastNoneInfo == null) {
            lastInfo = lastOKInfo;
        } else if (lastOKInfo != null && lastNoneInfo != null) {


            try {

                // If either flydate is null, lastInfo keeps its previous value.
                if (lastOKInfo.getFlydate() != null && lastNoneInfo.getFlydate() != null) {
                    dt1 = df.parse(lastOKInfo.getFlydate());
                    dt2 = df.parse(lastNoneInfo.getFlydate());

                    // Example: OK at 10:06 and None at 10:05 pick the OK point. Equal times pick
                    // the None point.
                    if (dt1.getTime() > dt2.getTime()) {
                        lastInfo = lastOKInfo;
                    } else if (dt1.getTime() <= dt2.getTime()) {
                        lastInfo = lastNoneInfo;
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        if (lastInfo != null) {
            // lat and lon are strings and are parsed here. A non-numeric value throws.
            center = new GeoPoint(Double.parseDouble(lastInfo.getLat()), Double.parseDouble(lastInfo.getLon()));
            mMapView.getController().animateTo(center);

            // Starts the address lookup for the centered point, which in turn leads to the weather
            // lookup.
            getRegeoByLL(center);
        }

    }

    IGeoPoint moveGP;

    /**
     * 显示地图围栏标记
     */

    final void showEnclosureMarker(ArrayList<IGeoPoint> geoPointList) {
        // Any enclosure marker overlays are taken off the map before a new one is added.
        List<Overlay> markerSet = mMapView.getOverlays();
        for (int i = 0; i < markerSet.size(); i++) {
            if (markerSet.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                markerSet.remove(i);
            }
        }

        ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

        // One drawable is shared by every marker.
        Drawable dw = this.getResources().getDrawable(R.drawable.move);


        if (geoPointList != null && !geoPointList.isEmpty()) {
            for (IGeoPoint geoPoint : geoPointList) {
                OverlayItem item = new OverlayItem("", "", geoPoint);
                item.setMarker(dw);
                // Markers are centered on their points rather than anchored at the bottom.
                item.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);

                items.add(item);
            }
        } else {
            items.clear();
        }

        // The overlay gets both the items and the raw point list, plus a gesture listener bound to
        // this activity.
        OSMEnclosureMarkerOverlay enclosureMarkerOverlay = new OSMEnclosureMarkerOverlay(items, geoPointList, new MonitorIdelDetailMachineGestureListener(this), MonitorIdelDetailActivityMachine.this);
        mMapView.getOverlays().add(enclosureMarkerOverlay);

        mMapView.invalidate();

    }

    int downX;
    int downY;
    int upX;
    int upY;
    int moveX;
    int moveY;
    boolean mIsMove = false;

    ArrayList<IGeoPoint> currentGPList = new ArrayList<>();

    private View.OnTouchListener onTouchListener = new MonitorIdelDetailTouchListener(this);

    /**
     * 在地图上显示当前位置
     */
    final void showLoaction() {
        // Reads the overlay's latest fix, which is null until the device reports a location.
        myLocationPoint = myLocationNewOverlay.getMyLocation();

        if (myLocationPoint != null) {
            mController.animateTo(myLocationPoint);
            mMapView.invalidate();
        } else {
            Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();

        }
    }

    final void showTitleLoading() {
        // Swaps the title text for the loading indicator. showTitleText below swaps them back.
        title_loading.setVisibility(View.VISIBLE);
        title_text.setVisibility(View.GONE);
    }

    final void showTitleText() {
        title_loading.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is acted on at key-down: the activity finishes and the event is consumed. Other
        // keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

}
