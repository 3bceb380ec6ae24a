/*
 * Shows one box's flight route, latest position, place name and weather on an osmdroid map. The
 * box number and an optional starting point come from the launching intent. onCreate runs
 * initAnimation, initView, initMap, initData and then netUavAirLine in that order, and the later
 * steps depend on views and the map found in initView. Results come back through callback, handler
 * and listener objects built with this activity, which reach its package-private fields and final
 * methods such as showAllLines, getWeather, refreshNowData and showEnclosureMarker. One
 * OkHttpClient and one request field serve both the reverse-geocoding call and the weather call.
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

public class MonitorIdelDetailActivity extends AppCompatActivity {
    /**
     * Set to true in initMap at the same time as the raster tile source is installed.
     */
    boolean isRasterTile = true;
    Context mContext;
    MonitorNowUavInfo mNetNowUavInfo;

    private Geocoder coder;
    /**
     * The result of the last Geocoder lookup, capped at one entry by getRegeoByGeocoder.
     */
    private List<Address> addresses;
    private Address address;
    String[] flyDate;
    String[] workHour;
    String[] workSecond;
    String[] workMinute;
    String[] start;
    String[] end;
    /**
     * The newest point of each route list, kept in fields so that showAllLines can compare them by
     * flydate. When a list is empty on a later call, the value from the earlier call stays in
     * place.
     */
    private MonitorUavAirLineInfo lastNoneInfo;
    private MonitorUavAirLineInfo lastOKInfo;


    private MonitorUavAirLineInfo lastInfo;

    Message message;
    Gson gson = new Gson();
    /**
     * The Gson Type whose shape is declared by MonitorIdelAirLineTypeToken, built once per
     * activity instance.
     */
    Type uavNowAirLineType = new MonitorIdelAirLineTypeToken(this).getType();

    /**
     * Both lists hold segments, and each segment is a list of points. showAllLines hands both
     * lists to lineOverlay and treats the last point of the last segment as the newest point in
     * that list.
     */
    List<List<MonitorUavAirLineInfo>> mNetUavAirLineList = new ArrayList();
    List<List<MonitorUavAirLineInfo>> mNetUavAirLineListNone = new ArrayList();
    /** UI */
    boolean mFirstRefreshMap = true;
    boolean mEnclosure = false;
    TextView monitor_history_detail_local;
    TextView monitor_history_detail_weather;
    TextView monitor_history_detail_temperature;
    TextView monitor_history_detail_wind_direction;
    TextView monitor_history_detail_wind_power;
    FloatingActionButton monitor_history_idel_detail_data_open;
    LinearLayout monitor_history_idel_detail_data_layout;
    private ImageView monitor_history_idel_detail_data_close;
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
    View monitor_history_detail_voltage_division;
    LinearLayout monitor_history_detail_voltage_layout;
    TextView monitor_history_detail_voltage;
    /**
     * 工作时长统计
     */
    TextView monitor_history_detail_work_hour;
    TextView monitor_history_detail_work_minute;
    TextView monitor_history_detail_work_second;
    LinearLayout monitor_history_detail_map_logo;




    private LinearLayout monitor_history_idel_detail_back;
    private LinearLayout monitor_history_idel_detail_center;
    private LinearLayout monitor_history_idel_detail_zoomin;
    private LinearLayout monitor_history_idel_detail_zoomout;
    LinearLayout monitor_history_idel_detail_mesasure_back;
    LinearLayout monitor_history_idel_detail_enclosure;
    LinearLayout monitor_history_idel_detail_enclosure_clear;
    LinearLayout monitor_history_idel_detail_points_back;
    LinearLayout monitor_history_idel_detail_operation;

    private LinearLayout title_loading;
    private TextView title_text;

    IMapController mController;
    MapView mMapView;

    /** 获取地址描述 */
    RegeoCodeInfo regeoCodeInfo;
    RegeoCodeVo regeoCodeVo;
    /**
     * Overwritten by getRegeoByLL and by getWeather, so it only ever holds the most recently built
     * request.
     */
    private Request request;

    int mIndex;
    MonitorUavAirLineListVo monitorUavAirLineListVo;
    private Date dt1;
    private Date dt2;
    private OSMMontionerDetailLineOverlay lineOverlay;
    private MyLocationNewOverlay myLocationNewOverlay;
    private GeoPoint myLocationPoint;

    private String[] split;
    private String[] split1;
    private String mBoxNum;
    private GeoPoint center;
    private LinearLayout activity_monitor_map_source;
    ImageView activity_monitor_map_source_ico;

    String location = "";

    /**
     * getRegeoByLL appends "longitude,latitude" to this prefix.
     */
    private String URL =
            "http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY&location=";

    private OkHttpClient client = new OkHttpClient();
    /**
     * Keeps its last value when getWeather receives an address that has no locality, sub-locality
     * or sub-admin area.
     */
    private String city = "";
    /**
     * Passed to the Geocoder in onCreate, so addresses come back in Chinese where the platform
     * supports it.
     */
    private Locale locale = new Locale("zh");

    /**
     * Minute-precision pattern used to parse flydate strings in showAllLines. A string in any
     * other format throws there, and the exception is caught.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String voltageFlag;
    String voltage;
    /** 天气数据 */
    private String urlToday = "";
    String json = "";
    Data data;
    WeatherInfo weatherInfo = new WeatherInfo();
    String msgText = "";
    /**
     * 0 -->刷新实时数据
     * 1 -->进入界面
     * 5 -->逆地理编码
     */
    Handler mHander = new DetailInfoHandler(this);
    String workDate;
    int upX;
    int upY;
    int moveX;
    int moveY;
    int downX;
    int downY;
    StringBuffer sb;
    Animation toUpAnimation;
    Animation toDownAnimation;
    /**
     * 点击监听
     */
    private View.OnClickListener onClickListener = new DetailViewClickListener(this);
    private GeoPoint boxPoint;

    /**
     * 地图触摸监听
     */
    private View.OnTouchListener onTouchListener = new EnclosureTouchListener3(this);
    boolean mIsMove = false;
    IGeoPoint currentGP;
    IGeoPoint moveGP;
    /**
     * 坐标点集合
     */
    ArrayList<IGeoPoint> currentGPList = new ArrayList<>();



    /**
     * 分析风力大小
     */
    final String getFengLi(String windPower) {

        // The split results are stored in fields and overwritten on each call.
        String windPowerNumber = "";

        // When a closing bracket is present, returns the text after the last "[" that comes before
        // the first "]". For example, "x[3]" splits to "x[3", then to "x" and "3", giving "3".
        // Input without "]" is returned unchanged.
        if (windPower.contains("]")) {
            split = windPower.split("]");
            split1 = split[0].split("\\[");
            windPowerNumber = split1[split1.length - 1];
        }else{
            windPowerNumber = windPower;
        }

        return windPowerNumber;

    }

    /**
     * 获取行政区划
     */
    final void getRegeoByGeocoder(IGeoPoint point) {

        // getFromLocation runs synchronously and asks for at most one address.
        try {
            if (coder != null) {
                addresses = coder.getFromLocation(point.getLatitude(), point.getLongitude(), 1);
                // When the list is empty, nothing further happens, so neither weather nor message
                // 5 is produced.
                if (addresses.size() > 0) {
                    address = addresses.get(0);
                    // Starts the weather request first, then posts the formatted location to the
                    // handler as message 5.
                    getWeather(address,"");
                    message = new Message();
                    message.what = 5;
                    message.obj = MeasureUtil.getLocation(address);

                    mHander.sendMessage(message);
                }
            }

        } catch (IOException e) {
            // An I/O failure is only printed, so no weather request and no message 5 follow.
            e.printStackTrace();
        }
    }
    /**
     * 按经纬度进行逆地理编码
     */
    private void getRegeoByLL(IGeoPoint point) {
        // The longitude comes first, e.g. the default center in initMap gives
        // "116.300918898,40.0241459587".
        String regeoUrl = URL + String.valueOf(point.getLongitude()) + "," + String.valueOf(point.getLatitude());
        // Cleared before the asynchronous call so a result for an earlier point is not left in
        // place while this request is pending.
        regeoCodeInfo = null;
        request = new Request.Builder().url(regeoUrl).build();
        // enqueue returns at once. The callback receives this activity and the queried point.
        client.newCall(request).enqueue(new MonitorIdelRegeoCallback(this, point));
    }

    /**
     * 获取天气信息
     */
    final void getWeather(Address address,String locality) {

       // City priority is locality, then sub-locality, then sub-admin area. When no address is
       // given, the locality argument is used instead.
       if(address!=null){
           if (address.getLocality() != null) {
               city = address.getLocality();
           } else if (address.getSubLocality() != null) {
               city = address.getSubLocality();
           } else if (address.getSubAdminArea() != null) {
               city = address.getSubAdminArea();
           }
       }else {
           city = locality;
       }

        // The city string is appended to the query as it stands.
        urlToday = "http://wthrcdn.etouch.cn/weather_mini?" + "city=" + city;
        request = new Request.Builder().url(urlToday).build();
        // Asynchronous. MonitorIdelWeatherCallback receives this activity to deliver the result.
        client.newCall(request).enqueue(new MonitorIdelWeatherCallback(this));
    }

    /**
     * Loads the bottom-to-top and top-to-bottom animations once, so they are ready before any view
     * uses them.
     */
    private void initAnimation() {
        //从下往上动态效果动画
        toUpAnimation = AnimationUtils.loadAnimation(this, R.anim.ll_went_down_to_up);
        //从上往下动态效果动画
        toDownAnimation = AnimationUtils.loadAnimation(this, R.anim.ll_went_up_to_down);
    }

    /**
     * 初始化按钮
     */
    private void initData() {
        // Starting state: only the enclosure button is visible, and its back, clear and
        // points-back buttons stay hidden.
        monitor_history_idel_detail_enclosure.setVisibility(View.VISIBLE);
        monitor_history_idel_detail_mesasure_back.setVisibility(View.GONE);
        monitor_history_idel_detail_enclosure_clear.setVisibility(View.GONE);
        monitor_history_idel_detail_points_back.setVisibility(View.GONE);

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

        // Touches on the map go to EnclosureTouchListener3, while taps on buttons go to the shared
        // click listener.
        mMapView.setOnTouchListener(onTouchListener);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mController = mMapView.getController();
        mMapView.setTileSource(new GoogleChinaTileSource());

        isRasterTile = true;
        mMapView.setMultiTouchControls(true);
        mMapView.setEnabled(true);
        // Starts at the tile source's deepest zoom level.
        mController.setZoom(mMapView.getMaxZoomLevel());
        myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
        mMapView.getOverlays().add(myLocationNewOverlay);
        myLocationNewOverlay.enableMyLocation();
        // The fix read here is always replaced below, by boxPoint from the intent or by a fixed
        // default. It may still be null at this point because location updates were only just
        // enabled.
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        if (boxPoint != null) {
            myLocationPoint = boxPoint;
        } else {
            // 默认中心点
            GeoPoint defaultCenter = new GeoPoint(40.0241459587, 116.300918898);
            myLocationPoint=defaultCenter;

        }

        // When showAllLines later finds a route point, it moves the map away from this starting
        // center.
        mMapView.getController().animateTo(myLocationPoint);
        lineOverlay = new OSMMontionerDetailLineOverlay(this);
        lineOverlay.setEnabled(true);
        // lineOverlay is added after the location overlay, so osmdroid draws the route above it.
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
        monitor_history_detail_spray = (TextView) findViewById(R.id.monitor_history_detail_spray);
        monitor_history_detail_speed_now = (TextView) findViewById(R.id.monitor_history_detail_speed_now);
        monitor_history_detail_total = (TextView) findViewById(R.id.monitor_history_detail_total);
        monitor_history_detail_average = (TextView) findViewById(R.id.monitor_history_detail_average);
        monitor_history_detail_voltage_division = findViewById(R.id.monitor_history_detail_voltage_division);
        monitor_history_detail_voltage_layout = (LinearLayout) findViewById(R.id.monitor_history_detail_voltage_layout);
        monitor_history_detail_voltage = (TextView) findViewById(R.id.monitor_history_detail_voltage);
        // mBoxNum was read from the intent in onCreate before initView ran, so it is already set
        // here.
        monitor_history_detail_box_id.setText(mBoxNum);
        monitor_history_detail_work_hour = (TextView) findViewById(R.id.monitor_history_detail_work_hour);
        monitor_history_detail_work_minute = (TextView) findViewById(R.id.monitor_history_detail_work_minute);
        monitor_history_detail_work_second = (TextView) findViewById(R.id.monitor_history_detail_work_second);

        mMapView = (MapView) findViewById(R.id.activity_draw_polygon_map);

        title_loading = (LinearLayout) findViewById(R.id.monitor_history_detail_title_loading);
        title_text = (TextView) findViewById(R.id.monitor_history_detail_title_text);
    }

    /**
     * 获取飞机位置信息
     */
    private void netUavAirLine() {
        // Message 1 is posted before the request is sent, so the handler acts before any route
        // data arrives.
        message = new Message();
        message.what = 1;
        mHander.sendMessage(message);
        // Posts the box number with the saved user cookie. MonitorIdelAirLineCallback gets this
        // activity to deliver the route lists.
        OkHttpUtils.post()
                .url("/location/uavJK/queryUavRealRoute.jspx")
                .addParams("boxno", mBoxNum)
                .buildWithHeader(PreferencesUtil.getUserCookie())
                .execute(new MonitorIdelAirLineCallback(this));
    }


    /**
     * 刷新实时状态数据
     */
    final void refreshNowData() {
        // With no live data, the user is only warned while mFirstRefreshMap is true, and otherwise
        // nothing happens.
        if (mNetNowUavInfo == null) {
            if (mFirstRefreshMap) {
                Toast.makeText(mContext, "未获取到作业信息", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Uses a pooled Message, whereas the other senders create new ones.
            message = Message.obtain();
            message.what = 0;
            mHander.sendMessage(message);
        }
    }

    /**
     * 将作业航线标注到地图上
     */
    final void showAllLines() {

        // Passes both route lists to the overlay, then invalidates so the map redraws them.
        lineOverlay.setGeoPointList(mNetUavAirLineList, mNetUavAirLineListNone);

        mMapView.invalidate();

        // Reads the newest point only when the outer list is non-null and non-empty and its last
        // segment is non-null and non-empty, which avoids index errors.
        if (mNetUavAirLineList != null && !mNetUavAirLineList.isEmpty() && mNetUavAirLineList.get(mNetUavAirLineList.size() - 1) != null && !mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).isEmpty()) {
            lastOKInfo = mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).get(mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).size() - 1);
        }

        if (mNetUavAirLineListNone != null && !mNetUavAirLineListNone.isEmpty() && mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1) != null && !mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).isEmpty()) {
            lastNoneInfo = mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).get(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).size() - 1);
        }

        // When only one list has a newest point, that point is used. When both do, the later
        // flydate wins, and equal times go to the None list.
        if (lastOKInfo == null && lastNoneInfo != null) {
            lastInfo = lastNoneInfo;
        } else if (lastOKInfo != null && lastNoneInfo == null) {
            lastInfo = lastOKInfo;
        } else if (lastOKInfo != null && lastNoneInfo != null) {
            // Example: if the None point's flydate is two minutes after the OK point's, dt1 <= dt2
            // and lastNoneInfo is chosen. A null flydate on either side leaves lastInfo unchanged.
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

        if (lastInfo != null) {
            // The latitude and longitude arrive as strings and are parsed here. The map then
            // centers on the newest point, and that point is reverse-geocoded over HTTP rather
            // than with the Geocoder.
            center = new GeoPoint(Double.parseDouble(lastInfo.getLat()), Double.parseDouble(lastInfo.getLon()));
            mMapView.getController().animateTo(center);
            getRegeoByLL(center);

        }
    }

    /**
     * 显示电子围栏
     */
    final void showEnclosureMarker(ArrayList<IGeoPoint> iGeoPoints) {
        // Removes overlays whose class is exactly OSMEnclosureMarkerOverlay before adding a new
        // one. Subclasses would not match.
        List<Overlay> overlays = mMapView.getOverlays();
        for (int i = 0; i < overlays.size(); i++) {
            if (overlays.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                overlays.remove(i);
            }
        }

        ArrayList<OverlayItem> overlayItems = new ArrayList<>();
        // The same marker drawable is shared by every item, and each item is centered on its
        // point.
        Drawable marker = getResources().getDrawable(
                R.drawable.enclosure_marker_icon);

        if (iGeoPoints != null && !iGeoPoints.isEmpty()) {
            for (IGeoPoint iGeoPoint : iGeoPoints) {
                OverlayItem overlayItem = new OverlayItem("", "", iGeoPoint);
                overlayItem.setMarker(marker);
                overlayItem.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
                overlayItems.add(overlayItem);
            }
        } else {
            overlayItems.clear();
        }
        // An overlay is added even for a null or empty list, which leaves the map with no
        // enclosure markers drawn. The gesture listener gets this activity so that dragging or
        // tapping points can call back into it.
        OSMEnclosureMarkerOverlay enclosureMarkerOverlay = new OSMEnclosureMarkerOverlay(overlayItems, iGeoPoints, new EnclosurePointGestureListener(this), this);

        mMapView.getOverlays().add(enclosureMarkerOverlay);
        mMapView.invalidate();
    }

    /**
     * 定位
     */
    final void showLoaction() {
        // Reads the current fix from the location overlay. The fix is null until one arrives,
        // which leads to the toast.
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        if (myLocationPoint != null) {
            mController.animateTo(myLocationPoint);
            mMapView.invalidate();
        } else {
            Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loading indicator and hides the title text. showTitleText reverses this, so
     * exactly one of the two is visible.
     */
    final void showTitleLoading(){
        title_loading.setVisibility(View.VISIBLE);
        title_text.setVisibility(View.GONE);
    }
    final void showTitleText(){
        title_loading.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_idel_detail);
        // The application context is used for toasts and the Geocoder, so neither holds a
        // reference to this activity.
        mContext = getApplicationContext();
        coder = new Geocoder(mContext, locale);
        // Both extras may be absent. A missing boxPoint makes initMap fall back to its default
        // center.
        mBoxNum = (String) getIntent().getSerializableExtra("BoxNum");
        boxPoint = (GeoPoint) getIntent().getSerializableExtra("boxPoint");

        initAnimation();
        initView();
        initMap();
        initData();
        // The route request comes last because its callbacks use lineOverlay and mMapView, which
        // are created in initMap and initView.
        netUavAirLine();
    }

    /**
     * Does nothing beyond the superclass, and outstanding HTTP calls are not cancelled here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown;
        // A back-key press finishes the activity and consumes the event. All other keys get
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            isKeyDown = true;
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }
}
