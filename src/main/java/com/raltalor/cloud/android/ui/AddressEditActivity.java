/*
 * Shows a map where the user picks a point, then lists PoiInfo entries fetched for that point from
 * a web service using its longitude and latitude. initMap sets the tile source, the zoom and a
 * location overlay, and centers the map on the device fix or on a fixed fallback point. onCreate
 * then wires up the controls and schedules a message to AddressEditLocationHandler one second
 * later. A short tap on the map, or showLoaction, calls getPois, which clears the previous results
 * and enqueues an OkHttp request handled by PoiCallback. showPoiData moves the display step onto
 * the UI thread, and iniPoiListAdapter binds pois to the list. Coming back from the location
 * settings screen rebuilds the overlay and schedules the handler message again.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.AddressPoiListAdapter;
import com.raltalor.cloud.android.model.PoiInfo;
import com.raltalor.cloud.android.model.RegeoCodeFullBaseInfo;
import com.raltalor.cloud.android.model.RegeoCodeFullInfo;
import com.raltalor.cloud.android.vo.RegeoFullBaseCodeVo;
import com.raltalor.cloud.android.vo.RegeoFullCodeVo;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;
import com.raltalor.cloud.android.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AddressEditActivity extends Activity {

    LinearLayout tip_layout;
    private ListView poi_listview;

    Context mContext;

    MapView mMapView;

    private LinearLayout activity_back;

    private LinearLayout activity_monitor_map_center;

    private LinearLayout activity_monitor_map_source;

    ImageView activity_monitor_map_source_ico;

    private LinearLayout activity_monitor_map_zoomin;

    private LinearLayout activity_monitor_map_zoomout;

    IMapController mController;

    private AddressPoiListAdapter addressPoiListAdapter;

    RegeoFullCodeVo regeoFullCodeVo;

    RegeoCodeFullInfo regeoCodeFullInfo;

    RegeoFullBaseCodeVo regeoFullBaseCodeVo;

    RegeoCodeFullBaseInfo regeoCodeFullBaseInfo;

    LoadingView loadingDialog;

    GeoPoint myLocationPoint;

    protected LayoutInflater mInflater;

    PopupWindow mPopupWindow;

    /**
     * Tracks which tile source is active; initMap sets the vector source and so leaves this false.
     */
    boolean isRasterTile = true;

    private Handler handler = new AddressEditLocationHandler(this);

    private static final int OPENGPS = 1;  //打开定位设置的请求码

    /**
     * Touch positions in view pixels from ACTION_DOWN and ACTION_UP, compared to tell a tap from a
     * drag.
     */
    int downX;

    int downY;

    int upX;

    int upY;

    MyLocationNewOverlay myLocationNewOverlay;

    private LinearLayout open_gps;

    private View.OnClickListener PopupWindowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.open_gps:
                    // Dismisses the popup before opening the system settings.
                    if(mPopupWindow!=null){
                        mPopupWindow.dismiss();
                        openGPS();
                    }
                    break;
            }
        }
    };

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    downX = (int)event.getX();
                    downY = (int)event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    upX = (int)event.getX();
                    upY = (int)event.getY();
                    // A tap is an up event within 20 pixels of the down event on both axes. Down
                    // (100,100) and up (110,115) fetch for the up point; up (130,100) counts as a
                    // drag and fetches nothing.
                    if(Math.abs(downX-upX)<20&&Math.abs(downY-upY)<20){
                        // fromPixels turns the touch position in the view into a geo point.
                        getPois(mMapView.getProjection().fromPixels(upX, upY));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    break;
            }
            // Returning false leaves the event to the MapView, so panning and pinch zoom still
            // work.
            return false;
        }
    };

    /**
     * Area parts for the picked point; getPois clears the first three before each request, but
     * addressDetail is not reset there.
     */
    String province="";

    String city="";

    String contry = "";

    String addressDetail ="";

    /**
     * One client, reused for every request.
     */
    private OkHttpClient client = new OkHttpClient();

    Gson gson = new Gson();

    /**
     * Replaced with a new list on every getPois call, so an adapter built earlier still holds the
     * old list; iniPoiListAdapter therefore builds a fresh adapter each time.
     */
    List<PoiInfo> pois = new ArrayList<PoiInfo>();

    private Request request;

    String json = "";

    private String URL = "";

    /**
     * The point's longitude and then its latitude are appended to this base, separated by a comma.
     */
    private String BaseUrl = "http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY&radius=1000&extensions=all&location=";

    final void createOpenGPSWindow(){
        @SuppressWarnings("deprecation")
        View view = View.inflate(mContext, com.raltalor.cloud.android.R.layout.popupwindow_open_gps_address, null);
        // Only one popup exists at a time: any earlier one is dismissed and dropped first.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen, focusable and not closed by outside touches, so the open_gps button is how
        // the user moves on.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_monitor_map_layout),
                Gravity.CENTER, 0, 0);
        open_gps = (LinearLayout) view.findViewById(R.id.open_gps);
        open_gps.setOnClickListener(PopupWindowClickListener);
    }

    final void getPois(IGeoPoint igPoint){
        // Example: longitude 116.3 and latitude 40.02 append "116.3,40.02".
        URL = BaseUrl + String.valueOf(igPoint.getLongitude())+","+String.valueOf(igPoint.getLatitude());
        regeoFullCodeVo = null;
        regeoFullBaseCodeVo = null;
        regeoCodeFullInfo = null;
        regeoCodeFullBaseInfo = null;
        request = new Request.Builder().url(URL).build();
        loadingDialog.show("正在加载...");
        pois = new ArrayList<PoiInfo>();
        province = "";
        city = "";
        contry = "";
        // enqueue returns at once and delivers the result to PoiCallback on an OkHttp background
        // thread, not on the UI thread.
        client.newCall(request).enqueue(new PoiCallback(this));
    }

    final void iniPoiListAdapter(){
        // Builds a new adapter over the current pois list and a row click listener given this
        // activity; it must run on the UI thread because it changes the ListView.
        addressPoiListAdapter = new AddressEditPoiListAdapter(this,mContext,pois);
        poi_listview.setAdapter(addressPoiListAdapter);
        poi_listview.setDivider(null);
        poi_listview.setOnItemClickListener(new AddressPoiClickListener(this));
    }

    private View.OnClickListener ClickListener = new AddressEditClickListener2(this);

    /**
     * Uses views found in initViews, so it must run after initViews.
     */
    private void initData(){
        activity_monitor_map_center.setOnClickListener(ClickListener);
        activity_monitor_map_source.setOnClickListener(ClickListener);
        activity_monitor_map_zoomin.setOnClickListener(ClickListener);
        activity_monitor_map_zoomout.setOnClickListener(ClickListener);
        mMapView.setOnTouchListener(onTouchListener);
    }

    private void initMap(){
        mController = mMapView.getController();
        // Switches to the vector source, so isRasterTile is set to false to match.
        mMapView.setTileSource(new GoogleChinaVectorSource());
        isRasterTile = false;
        mMapView.setMultiTouchControls(true);
        mMapView.setEnabled(true);
        // Two levels below the source's maximum; for example, a maximum of 19 gives 17.
        mController.setZoom(mMapView.getMaxZoomLevel() - 2);
        myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
        mMapView.getOverlays().add(this.myLocationNewOverlay);
        myLocationNewOverlay.enableMyLocation();
        // Right after location is enabled the overlay may have no fix yet and return null, which
        // is why the fixed fallback point exists.
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        if(myLocationPoint == null){
            myLocationPoint=new GeoPoint( 40.0241459587, 116.300918898);
        }
        mController.setCenter(myLocationPoint);
        mController.animateTo(myLocationPoint);
    }

    private void initViews(){
        activity_back = (LinearLayout)findViewById(R.id.activity_back);
        activity_back.setOnClickListener(ClickListener);
        mMapView = (MapView)findViewById(R.id.activity_monitor_map);
        activity_monitor_map_center = (LinearLayout)findViewById(R.id.activity_monitor_map_center);
        activity_monitor_map_source = (LinearLayout)findViewById(R.id.activity_monitor_map_source);
        activity_monitor_map_source_ico = (ImageView)findViewById(R.id.activity_monitor_map_source_ico);
        activity_monitor_map_zoomin = (LinearLayout)findViewById(R.id.activity_monitor_map_zoomin);
        activity_monitor_map_zoomout = (LinearLayout)findViewById(R.id.activity_monitor_map_zoomout);
        tip_layout = (LinearLayout)findViewById(R.id.activity_monitor_container);
        poi_listview = (ListView)findViewById(R.id.poi_listview);
    }

    /**
     * Recenters on the latest fix and fetches for the map center, which setCenter has just moved
     * to that fix; with no fix it only shows a toast.
     */
    final void showLoaction(){
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        if(myLocationPoint!=null){
            mController.setZoom(mMapView.getMaxZoomLevel() - 2);
            mController.setCenter(myLocationPoint);
            mController.animateTo(myLocationPoint);
            mMapView.invalidate();
            getPois(mMapView.getMapCenter());
        }else{
            Toast.makeText(mContext,"无法确定您的位置",Toast.LENGTH_SHORT).show();
        }
    }

    final void showPoiData(){
        // Posts PoiDisplayRunnable to the UI thread, so this can be called from a background
        // thread such as the OkHttp callback's.
        runOnUiThread(new PoiDisplayRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case OPENGPS:
                    // The old overlay is disabled and removed first, because initMap adds a new
                    // one and otherwise two overlays would both track the location.
                    if(myLocationNewOverlay!=null){
                        myLocationNewOverlay.disableMyLocation();
                        mMapView.getOverlays().remove(myLocationNewOverlay);
                    }
                    initMap();
                    // The result code is not checked, so this runs however the user left the
                    // settings screen.
                    handler.sendEmptyMessageDelayed(0,1000);
                break;
            default:
                    break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        mContext = getApplicationContext();
        mInflater = LayoutInflater.from(mContext);
        if(loadingDialog==null){
            loadingDialog = new LoadingView(this);
        }
        // initViews must come first: initMap needs mMapView, and initData needs the buttons.
        initViews();
        initMap();
        initData();
        handler.sendEmptyMessageDelayed(0,1000);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed message so the handler does not act on this activity after it
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        // A popup still showing is dismissed so that its window is not left attached to the closed
        // activity.
        if(mPopupWindow!=null){
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK&& event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the system location settings; the OPENGPS case in onActivityResult rebuilds the map
     * when the user comes back.
     */
    public void openGPS(){
        Intent openGPSIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(openGPSIntent,OPENGPS);
    }

}
