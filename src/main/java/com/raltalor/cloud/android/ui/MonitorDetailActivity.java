/*
 * Shows a live map of one device's flight route, using the box number and optional start point
 * passed in the launching Intent. onCreate builds the views and the osmdroid map, then posts the
 * route query and starts a 10-second timer. Network results come back through callback objects
 * that hold this activity. Those callbacks and the timer share state with the UI through
 * package-private fields and messages posted to mHander. The lists drive the drawn route, whose
 * newest point moves the map and triggers an address lookup over HTTP, which in turn requests
 * weather for the resolved city.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.init.NetworkManager;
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
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.MonitorUavAirLineListVo;
import com.raltalor.cloud.android.vo.RegeoCodeVo;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;

import okhttp3.OkHttpClient;
import okhttp3.Request;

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

public class MonitorDetailActivity extends AppCompatActivity {
    private static final int DECIMAL_DIGITS = 3;
    Context mContext;
    MapView mMapView;
    IMapController mController;
    boolean isRasterTile = true;
    private LinearLayout monitor_history_detail_back;
    LinearLayout monitor_history_detail_operation;

    private LinearLayout monitor_history_detail_center;
    private LinearLayout activity_monitor_map_source;
    ImageView activity_monitor_map_source_ico;
    private LinearLayout monitor_history_detail_zoomin;
    private LinearLayout monitor_history_detail_zoomout;
    Gson gson = new Gson();
    private OSMMontionerDetailLineOverlay lineOverlay;
    /**
     * Generic Type built once while the instance is constructed, from a token class that is given
     * this activity.
     */
    Type uavNowAirLineType = new MonitorUavAirLineListTypeToken(this).getType();

    /**
     * Two parallel lists of route segments, each an inner list of points, both handed to
     * lineOverlay; showAllLines takes the last point of the last segment of each to find the
     * newest position.
     */
    List<List<MonitorUavAirLineInfo>> mNetUavAirLineList = new ArrayList<>();
    List<List<MonitorUavAirLineInfo>> mNetUavAirLineListNone = new ArrayList<>();
    MonitorNowUavInfo mNetNowUavInfo;
    MonitorUavAirLineListVo monitorUavAirLineListVo;
    /**
     * lastInfo is the newer of lastOKInfo and lastNoneInfo; none of the three is reset in this
     * class, so an earlier value survives a later refresh whose list is empty.
     */
    private MonitorUavAirLineInfo lastInfo;
    private MonitorUavAirLineInfo lastOKInfo;
    private MonitorUavAirLineInfo lastNoneInfo;
    /**
     * Starts true and is not changed in this class; while it is true, refreshNowData posts the
     * missing-data notice and showAllLines skips centring and address lookups.
     */
    boolean mFirstRefreshMap = true;
    private MyLocationNewOverlay myLocationNewOverlay;
    private GeoPoint myLocationPoint;
    IGeoPoint currentGP;
    boolean mEnclosure = false;
    LinearLayout monitor_history_detail_enclosure;
    LinearLayout monitor_history_detail_enclosure_clear;
    LinearLayout monitor_history_detail_points_back;
    LinearLayout monitor_history_detail_mesasure_back;

    private Date dt1;
    private Date dt2;


    private GeoPoint boxPoint;
    private GeoPoint center;

    /**
     * Shared slot for outgoing handler messages; each send builds a fresh Message, because an
     * object already sitting in the queue must not be refilled and sent again.
     */
    Message msg = null;
    private Geocoder coder;
    private List<Address> addresses;
    private Address address;
    private Locale locale = new Locale("zh");
    private boolean isFirstLoadLine = true;
    /**
     * Parses route point flydate strings in showAllLines; text in any other shape throws
     * ParseException, which is caught there and leaves lastInfo as it was.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Counts showAllLines passes once the first refresh is over, so reverse geocoding runs only on
     * every 20th pass.
     */
    private int asycCount = 0;
    String location = "";
    /**
     * Reverse-geocoding endpoint; getRegeoByLL appends "longitude,latitude" in that order.
     */
    private String URL = "http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY&location=";
    RegeoCodeVo regeoCodeVo;
    CommonVO responseVo;
    /**
     * Kept between calls: getWeather leaves city unchanged when an Address has no locality,
     * sub-locality or sub-admin area.
     */
    private String city = "";
    private String urlToday = "";
    RegeoCodeInfo regeoCodeInfo;
    private Request request;
    private OkHttpClient client = new OkHttpClient();
    String json = "";
    WeatherInfo weatherInfo = new WeatherInfo();
    String msgText = "";
    TextView monitor_history_detail_weather;
    FloatingActionButton monitor_history_detail_data_open;
    private ImageView monitor_history_detail_data_close;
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
    TextView monitor_history_detail_voltage;
    TextView monitor_history_detail_local;
    TextView monitor_history_detail_temperature;
    TextView monitor_history_detail_wind_direction;
    TextView monitor_history_detail_wind_power;
    LinearLayout monitor_detail_flow_edit_button;
    LinearLayout monitor_detail_flow_send_button;
    LinearLayout monitor_detail_flow_cancle_button;
    LinearLayout monitor_detail_flow_edit_layout;
    EditText activity_flow_default_data;
    EditText activity_flow_data1;
    EditText activity_flow_data2;
    EditText activity_flow_data3;
    Data data;
    TextView monitor_history_detail_work_hour;
    TextView monitor_history_detail_work_minute;
    TextView monitor_history_detail_work_second;
    private LinearLayout title_loading;
    private TextView title_text;
    String mBoxNum;
    String default_flow_data;
    String flow_data1;
    String flow_data2;
    String flow_data3;
    String[] flyDate;
    String workDate;
    String[] workHour;
    String[] workMinute;
    String[] workSecond;
    int mIndex;
    int downX;
    int downY;
    int moveX;
    int moveY;
    int upX;
    int upY;
    LinearLayout monitor_history_detail_map_logo;
    LinearLayout monitor_history_detail_map_legend;
    Animation toUpAnimation;
    Animation toDownAnimation;
    LinearLayout monitor_history_detail_data_layout;
    View monitor_history_detail_voltage_division;
    LinearLayout monitor_history_detail_voltage_layout;
    String voltage;
    String[] end;
    String[] start;
    String voltageFlag;
    IGeoPoint moveGP;
    StringBuffer sb;
    private String[] split1;
    private String[] split;

    private void initAnimation() {
        toUpAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_top_in);
        toDownAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_bottom_out);
    }

    /**
     * Must run after initView, since every view it touches is looked up there. It shows only the
     * enclosure button at first and routes every button to the one shared click listener.
     */
    private void initData() {
        monitor_history_detail_enclosure.setVisibility(View.VISIBLE);
        monitor_history_detail_mesasure_back.setVisibility(View.GONE);
        monitor_history_detail_enclosure_clear.setVisibility(View.GONE);
        monitor_history_detail_points_back.setVisibility(View.GONE);
        monitor_history_detail_data_close.setOnClickListener(onClickListener);
        monitor_history_detail_back.setOnClickListener(onClickListener);
        monitor_history_detail_center.setOnClickListener(onClickListener);
        activity_monitor_map_source.setOnClickListener(onClickListener);
        monitor_history_detail_enclosure.setOnClickListener(onClickListener);
        monitor_history_detail_enclosure_clear.setOnClickListener(onClickListener);
        monitor_history_detail_mesasure_back.setOnClickListener(onClickListener);
        monitor_history_detail_points_back.setOnClickListener(onClickListener);
        monitor_history_detail_data_open.setOnClickListener(onClickListener);
        monitor_history_detail_zoomin.setOnClickListener(onClickListener);
        monitor_history_detail_zoomout.setOnClickListener(onClickListener);
        mMapView.setOnTouchListener(onTouchListener);

    }

    /**
     * 地图初始化
     */
    private void initMap() {
        // Depends on mMapView from initView. The map opens at its maximum zoom with multi-touch
        // enabled, and the raster flag is set to match the Google tile source.
        mController = mMapView.getController();
        //谷歌地图
        mMapView.setTileSource(new GoogleChinaTileSource());
        isRasterTile = true;
        mMapView.setMultiTouchControls(true);
        mMapView.setEnabled(true);
        mController.setZoom(mMapView.getMaxZoomLevel());
        myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
        mMapView.getOverlays().add(myLocationNewOverlay);
        myLocationNewOverlay.enableMyLocation();
        // Seeds myLocationPoint from the location overlay, but both branches below overwrite it
        // right away.
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        // A start point from the Intent wins: the map opens there and its address is looked up at
        // once, with the lookup counter restarted. Without one, the map falls back to fixed
        // coordinates.
        if (boxPoint != null) {
            myLocationPoint = boxPoint;
            asycCount = 0;
            getRegeoByLL(boxPoint);
        } else {
            myLocationPoint = new GeoPoint(40.0241459587, 116.300918898);
        }

        mMapView.getController().animateTo(myLocationPoint);
        // Added after the location overlay, so osmdroid draws the route above the location marker.
        lineOverlay = new OSMMontionerDetailLineOverlay(this);
        lineOverlay.setEnabled(true);
        mMapView.getOverlays().add(lineOverlay);

        mMapView.addOnLayoutChangeListener(new MapLayoutChangeListener(this));
    }

    /**
     * 初始化控件
     */
    private void initView() {
        monitor_history_detail_back = (LinearLayout) findViewById(R.id.monitor_history_detail_back);
        monitor_history_detail_enclosure = (LinearLayout) findViewById(R.id.monitor_history_detail_enclosure);
        monitor_history_detail_enclosure_clear = (LinearLayout) findViewById(R.id.monitor_history_detail_enclosure_clear);
        monitor_history_detail_points_back = (LinearLayout) findViewById(R.id.monitor_history_detail_points_back);
        monitor_history_detail_mesasure_back = (LinearLayout) findViewById(R.id.monitor_history_detail_mesasure_back);
        monitor_history_detail_operation = (LinearLayout) findViewById(R.id.monitor_history_detail_operation);

        monitor_history_detail_map_logo = (LinearLayout) findViewById(R.id.monitor_history_detail_map_logo);
        monitor_history_detail_map_legend = (LinearLayout) findViewById(R.id.monitor_history_detail_map_legend);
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
        //投入使用的消息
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
        // Shows the box number read from the Intent; onCreate stores mBoxNum before calling
        // initView.
        monitor_history_detail_box_id.setText(mBoxNum);
        monitor_history_detail_work_hour = (TextView) findViewById(R.id.monitor_history_detail_work_hour);
        monitor_history_detail_work_minute = (TextView) findViewById(R.id.monitor_history_detail_work_minute);
        monitor_history_detail_work_second = (TextView) findViewById(R.id.monitor_history_detail_work_second);

        mMapView = (MapView) findViewById(R.id.grid_wark_detail_map);
        monitor_detail_flow_edit_button = (LinearLayout) findViewById(R.id.monitor_detail_flow_edit_button);
        monitor_detail_flow_send_button = (LinearLayout) findViewById(R.id.monitor_detail_flow_send_button);
        monitor_detail_flow_cancle_button = (LinearLayout) findViewById(R.id.monitor_detail_flow_cancle_button);
        monitor_detail_flow_edit_layout = (LinearLayout) findViewById(R.id.monitor_detail_flow_edit_layout);

        activity_flow_default_data = (EditText) findViewById(R.id.activity_flow_default_data);
        // Only the default flow field gets the decimal-limiting watcher; the other three flow
        // fields are left unrestricted.
        setPoint(activity_flow_default_data);
        activity_flow_data1 = (EditText) findViewById(R.id.activity_flow_data1);
        activity_flow_data2 = (EditText) findViewById(R.id.activity_flow_data2);
        activity_flow_data3 = (EditText) findViewById(R.id.activity_flow_data3);

        // Starts the flow editor closed: only the edit button shows, and send, cancel and the edit
        // panel stay hidden.
        monitor_detail_flow_edit_button.setVisibility(View.VISIBLE);
        monitor_detail_flow_cancle_button.setVisibility(View.GONE);
        monitor_detail_flow_send_button.setVisibility(View.GONE);
        monitor_detail_flow_edit_layout.setVisibility(View.GONE);
        monitor_detail_flow_edit_button.setOnClickListener(onClickListener);
        monitor_detail_flow_send_button.setOnClickListener(onClickListener);
        monitor_detail_flow_cancle_button.setOnClickListener(onClickListener);
        //筛选框加载框
        title_loading = (LinearLayout) findViewById(R.id.title_loading);
        title_text = (TextView) findViewById(R.id.title_text);
    }

    /**
     * 限制小数位数
     */
    public static void setPoint(EditText editText) {
        // Each call adds another DecimalTextWatcher, so calling it twice on the same field stacks
        // two watchers.
        editText.addTextChangedListener(new DecimalTextWatcher(editText));
    }

    /**
     * JK查询无人机实时航线
     */
    final void netUavAirLine() {
        // Posts what 1 to the handler before the request goes out; asycData sends the same code
        // before its own POST.
        msg = new Message();
        msg.what = 1;
        mHander.sendMessage(msg);
        // POSTs the box number with the saved user cookie as a header; UavAirLineCallback gets
        // this activity so it can fill the route lists.
        OkHttpUtils
                .post()
                .url("/location/uavJK/queryUavRealRoute.jspx")
                .addParams("boxno", mBoxNum)
                .buildWithHeader(PreferencesUtil.getUserCookie())
                .execute(new UavAirLineCallback(this));
    }

    /**
     * Created during construction, so it is bound to the thread that builds the activity, and
     * every callback and timer path reaches the views through its messages.
     */
    Handler mHander = new MonitorDetailHandler(this);

    final void refreshNowData() {
        // With no current data, the "no data" notice (what 4) is posted only while
        // mFirstRefreshMap is true; later misses post nothing. With data, what 0 is posted, using
        // a pooled message from Message.obtain.
        if (null == mNetNowUavInfo) {
            if (mFirstRefreshMap) {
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

    /**
     * 显示航线图
     */
    final void showAllLines() {
        // Redraws the route first, then picks the newest point to follow.
        lineOverlay.setGeoPointList(mNetUavAirLineList, mNetUavAirLineListNone);
        mMapView.invalidate();
        if (mNetUavAirLineList != null && !mNetUavAirLineList.isEmpty() && mNetUavAirLineList.get(mNetUavAirLineList.size() - 1) != null &&
                !mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).isEmpty()) {
            lastOKInfo = mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).get(mNetUavAirLineList.get(mNetUavAirLineList.size() - 1).size() - 1);
        }
        if (mNetUavAirLineListNone != null && !mNetUavAirLineListNone.isEmpty() && mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1) != null &&
                !mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).isEmpty()) {
            lastNoneInfo = mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).get(mNetUavAirLineListNone.get(mNetUavAirLineListNone.size() - 1).size() - 1);
        }
        // When both lists have a last point, the times decide: the "OK" point wins only if
        // strictly newer, so equal times pick the "none" point. For example, 10:05 against 10:05
        // gives lastNoneInfo. If either flydate is null, lastInfo keeps its previous value.
        if (lastOKInfo == null && lastNoneInfo != null) {
            lastInfo = lastNoneInfo;
        } else if (lastOKInfo != null && lastNoneInfo == null) {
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
        // Lat and lon arrive as strings and are parsed to doubles here. The map jumps to the
        // newest point only once, on the first qualifying pass; after that, only the address
        // lookup repeats.
        if (lastInfo != null && !mFirstRefreshMap) {
            center = new GeoPoint(Double.parseDouble(lastInfo.getLat()), Double.parseDouble(lastInfo.getLon()));
            if (isFirstLoadLine) {
                isFirstLoadLine = false;
                mMapView.getController().animateTo(center);
            }
            // Example: passes 1 to 19 only count, pass 20 looks up the address (20 % 20 == 0), and
            // the next lookup comes at pass 40.
            asycCount++;
            if (asycCount % 20 == 0) {
                getRegeoByLL(center);
            }
        }
    }

    /**
     * 电子围栏标注点
     */
    ArrayList<IGeoPoint> currentGPList = new ArrayList<>();

    private OSMEnclosureMarkerOverlay marker;
    private Drawable drawable;
    List<Overlay> overlayList;
    private ArrayList<OverlayItem> markers;
    private OverlayItem item = null;

    /**
     * 显示电子围栏标注点
     */
    final void showEnclosureMarker(ArrayList<IGeoPoint> geoPointList) {
        // Drops overlays whose class is exactly OSMEnclosureMarkerOverlay before adding a new one,
        // so redrawing doesn't pile up marker layers; subclasses are not matched.
        overlayList = mMapView.getOverlays();
        for (int i = 0; i < overlayList.size(); i++) {
            if (overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                overlayList.remove(i);
            }
        }
        markers = new ArrayList<>();
        // Each point gets the icon_marker drawable loaded in onCreate, anchored at its centre. A
        // null or empty list still yields a marker overlay, just with no items.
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
        // bound to this activity.
        marker = new OSMEnclosureMarkerOverlay(markers, geoPointList, new ItemGestureListener(this), this);
        mMapView.getOverlays().add(marker);
        mMapView.invalidate();
    }


    /**
     * 显示当前位置
     */
    final void showLoaction() {
        // Reads the overlay's current fix again instead of reusing the start point; if no fix has
        // arrived yet, a toast is shown and the map stays put.
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        if (myLocationPoint != null) {
            mController.animateTo(myLocationPoint);
            mMapView.invalidate();
        } else {
            Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据经纬度获取详细地址
     *
     * @param gp
     */
    final void getRegeoByGeocoder(IGeoPoint gp) {
        try {
            if (coder != null) {
                // Asks the zh-locale Geocoder for at most one result. On success, weather is
                // requested for that Address and the formatted location text is posted as what 5.
                // An IOException is only logged.
                addresses = coder.getFromLocation(gp.getLatitude(), gp.getLongitude(), 1);
                if (addresses != null && addresses.size() > 0) {
                    address = addresses.get(0);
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
     * 根据经纬度获取详细地址
     */
    private void getRegeoByLL(IGeoPoint gp) {
        // Clears the previous result before the call, so regeoCodeInfo stays null until
        // RegeoCallback fills it; the callback also gets the queried point.
        String regeoUrl = URL + String.valueOf(gp.getLongitude()) + "," + String.valueOf(gp.getLatitude());
        regeoCodeInfo = null;
        request = new Request.Builder().url(regeoUrl).build();
        client.newCall(request).enqueue(new RegeoCallback(this, gp));
    }

    /**
     * 天气详情
     */
    final void getWeather(Address address, String addressss) {
        // City choice order: locality, then sub-locality, then sub-admin area. When the Address is
        // null, the plain string argument is used instead.
        if (address != null) {
            if (address.getLocality() != null) {
                city = address.getLocality();
            } else if (address.getSubLocality() != null) {
                city = address.getSubLocality();
            } else if (address.getSubAdminArea() != null) {
                city = address.getSubAdminArea();
            }
        } else {
            city = addressss;
        }
        // The city text is appended to the query as it is, and WeatherCallback receives this
        // activity to handle the reply.
        urlToday = "http://wthrcdn.etouch.cn/weather_mini?city=" + city;
        request = new Request.Builder().url(urlToday).build();
        client.newCall(request).enqueue(new WeatherCallback(this));
    }

    private View.OnClickListener onClickListener = new MonitorDetailClickListener(this);

    /**
     * 定时器
     */
    private Timer mTimer;

    private void startTimer() {
        mTimer = new Timer();
        // RefreshTimerTask2 first runs 10000 ms after start and then every 10000 ms, on the
        // Timer's own background thread.
        mTimer.schedule(new RefreshTimerTask2(this), 10000, 10000);
    }

    /**
     * 手势改变了回调
     */
    private View.OnTouchListener onTouchListener = new EnclosureTouchListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_detail);
        // The application context is kept for toasts and the Geocoder, so those don't hold a
        // reference to this activity.
        mContext = getApplicationContext();
        coder = new Geocoder(mContext, locale);
        // Both extras are cast directly; a missing boxPoint gives null, and initMap then uses its
        // fixed fallback position.
        mBoxNum = (String) getIntent().getSerializableExtra("BoxNum");
        boxPoint = (GeoPoint) getIntent().getSerializableExtra("boxPoint");
        drawable = getResources().getDrawable(R.mipmap.icon_marker);
        // Order matters: initView looks up the views, initData and initMap use them, and the first
        // route query and the timer start only once the map and overlays exist.
        initAnimation();
        initView();
        initData();
        initMap();
        netUavAirLine();
        startTimer();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the periodic refresh task, so it doesn't keep firing against a
        // destroyed activity.
        if (null != mTimer) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 拦截系统返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 按下返回键
            case KeyEvent.KEYCODE_BACK:
                // Only ACTION_DOWN of the back key finishes and consumes the event; any other back
                // action has no break and falls through to the default branch and the superclass.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Set by the touch handling to tell a drag apart from a tap.
     */
    boolean mIsMove = false;

    /**
     * 数据上报
     */
    final void asycData(String calibrationF, String boxNos) {
        // Checks connectivity before posting what 1 and the calibration value for the given box.
        // When offline, only a toast is shown and nothing reaches the handler.
        if (NetworkManager.isNetworkConnected()) {
            msg = new Message();
            msg.what = 1;
            mHander.sendMessage(msg);
            OkHttpUtils
                    .post()
                    .url("exptech/assetsTeam/getCalibration.jspx")
                    .addParams("calibration", calibrationF)
                    .addParams("boxNo", boxNos)
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new FlowSubmitCallback(this));
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "未连接网络,无法提交！", Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    /**
     * Second generic Type built during construction from a token class that takes this activity.
     */
    Type type = new CommonVoTypeToken3(this).getType();
    private Message message;


    /**
     * 取方括号中的风力
     *
     * @param fdate
     * @return
     */
    final String getFengLi(String fdate) {
        // Keeps the text between the last "[" and the first "]". For example, "[3-4级]" splits on
        // "]" to "[3-4级", then on "[" to "" and "3-4级", and the last part is returned. Text
        // without "]" comes back unchanged.
        if (fdate.contains("]")) {
            split = fdate.split("]");
            split1 = split[0].split("\\[");
            fdate = split1[split1.length - 1];
        }
        return fdate;
    }

    /**
     * 改变反馈内容
     */
    final void showTitleLoading() {
        // Swaps the title area to its loading indicator; showTitleText below does the reverse, and
        // the two views are never shown at once.
        title_loading.setVisibility(View.VISIBLE);
        title_text.setVisibility(View.GONE);
    }

    /**
     * 改变反馈内容
     */
    final void showTitleText() {
        title_loading.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
    }
}
