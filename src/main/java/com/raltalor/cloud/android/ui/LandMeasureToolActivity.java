/*
 * Lets the user measure a plot on an osmdroid map by tapping or dragging to place points, with
 * buttons to undo, clear, save or leave. The touch listener adds to or replaces entries in
 * currentGPList. After each change, showEnclosureMarker rebuilds one OSMEnclosureMarkerOverlay
 * from that list. Other buttons locate the user, recenter, swap between two tile sources and zoom.
 * When GPS is off, a popup leads to the system location settings, and on return the location
 * overlay is rebuilt and the handler is posted again. Saving or confirming leave sets RESULT_OK
 * with an Intent that carries no extras, then finishes.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.GoogleChinaVectorSource;

import java.util.ArrayList;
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
 * 地图测量添加土地
 */
public class LandMeasureToolActivity extends Activity {

    /**地图范围操作BEGIN*/
    //是否生成围栏，默认为false
    boolean mEnclosure = false;

    //是否为栅格地图
    boolean isRasterTile = true;

    MapView mMapView;
    IMapController mController;
    IGeoPoint currentGP;
    //判断手指移动动作的起点
    int mIndex;
    /**
     * Map position under the finger in the latest move event, converted from screen pixels.
     */
    IGeoPoint moveGP;

    MyLocationNewOverlay myLocationNewOverlay;
    GeoPoint myLocationPoint;
    //可以关闭的提示窗口
    PopupWindow mPopupWindow;
    /**
     * Set true by any move event that gets past the distance check, so a lift after a drag does
     * not also add a point.
     */
    boolean mIsMove = false;
    //存放地图操作过程中所有的点
    ArrayList<IGeoPoint> currentGPList = new ArrayList<IGeoPoint>();
    OSMEnclosureMarkerOverlay marker;
    /**
     * Rebuilt as a new list on every showEnclosureMarker call, one centered OverlayItem per
     * measured point.
     */
    ArrayList<OverlayItem> markers = new ArrayList<OverlayItem>();
    OverlayItem item = null;

    /**
     * A LandMeasureLocationHandler given this activity; onCreate and the return from GPS settings
     * post message 0 to it with a one-second delay.
     */
    private Handler handler = new LandMeasureLocationHandler(this);

    private LinearLayout activity_add_lands_measure_back;
    LinearLayout activity_monitor_mesasure_back;
    LinearLayout activity_monitor_points_back;
    LinearLayout activity_add_my_position;
    LinearLayout activity_monitor_enclosure;
    LinearLayout activity_monitor_enclosure_clear;

    private LinearLayout activity_monitor_map_center;
    private LinearLayout activity_monitor_map_source;
    ImageView activity_monitor_map_source_ico;
    private LinearLayout activity_monitor_map_zoomin;
    private LinearLayout activity_monitor_map_zoomout;

    //定义打开GPS的参数
    private static final int OPENGPS=1;
    private LinearLayout open_gps;

    /**
     * 弹出窗口点击事件监听器
     */
    private View.OnClickListener PopupWindowClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.activity_checkGPS_confirm:
                    if (mPopupWindow!=null){
                        // 如果打开GPS后不影响后面的流程，则直接dismiss
                        mPopupWindow.dismiss();

                        // The popup is dismissed but mPopupWindow keeps its reference; the next
                        // createOpenGPSWindow call dismisses and replaces it.
                        openGPS();
                    }
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * Opens a full-screen, focusable popup anchored to the activity root. Any popup already shown
     * is closed first, so only one is open at a time.
     */
    final void createOpenGPSWindow() {


        View view = View.inflate(mContext, R.layout.activity_check_gps_layout, null);
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        mPopupWindow = new PopupWindow(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation((View) findViewById(R.id.activity_monitor_measure_tool), Gravity.CENTER, 0, 0);
        open_gps = (LinearLayout) view.findViewById(R.id.activity_checkGPS_confirm);
        open_gps.setOnClickListener(PopupWindowClickListener);
    }

    /**
     * activity_add_lands_measure_back is not wired here; initViews gives it the same listener.
     */
    private void initData() {
        activity_add_my_position.setOnClickListener(ClickListener);
        activity_monitor_map_center.setOnClickListener(ClickListener);
        activity_monitor_map_source.setOnClickListener(ClickListener);
        activity_monitor_map_zoomin.setOnClickListener(ClickListener);
        activity_monitor_map_zoomout.setOnClickListener(ClickListener);
        activity_monitor_enclosure.setOnClickListener(ClickListener);
        activity_monitor_enclosure_clear.setOnClickListener(ClickListener);
        activity_monitor_mesasure_back.setOnClickListener(ClickListener);
        activity_monitor_points_back.setOnClickListener(ClickListener);
        mMapView.setOnTouchListener(onTouchListener);
    }

    // 手指触摸地图
    int downX;
    /**
     * Pixel positions from the last down and up events; ACTION_UP compares them to tell a tap from
     * a drag.
     */
    int downY;
    int upX;
    int upY;
    int moveX;
    int moveY;

    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                // 按下
                case MotionEvent.ACTION_DOWN:
                    // A new gesture resets mIndex and mIsMove, so the state of a previous drag
                    // does not affect this one.
                    downX = (int) event.getX();
                    downY = (int) event.getY();

                    // 起点
                    moveX = (int) event.getX();
                    moveY = (int) event.getY();

                    mIndex = 0;

                    mIsMove = false;

                    break;
                // 移动
                case MotionEvent.ACTION_MOVE:
                    // Longitude and latitude are compared in E6 units, millionths of a degree. The
                    // 100000 limit below is 0.1 degree, and the 100 box is 0.0001 degree.
                    moveGP = (IGeoPoint) mMapView.getProjection().fromPixels((int) event.getX(), (int) event.getY());
                    // The first move event of a gesture only sets mIndex, so no point moves yet.
                    if (mIndex == 0) {
                        mIndex = 1;
                    } else if (currentGPList.size() > 1) {
                        // A drag moves on from the last two points, so it needs two.
                        // 防止移动偏移太小,无法继续
                        if (Math.abs(moveGP.getLongitudeE6() - currentGPList.get(currentGPList.size() - 1).getLongitudeE6()) < 100000
                                && Math.abs(moveGP.getLatitudeE6() - currentGPList.get(currentGPList.size() - 1).getLatitudeE6()) < 100000) {
                            return false;
                        }
                        // 防止重复标识点出现
                        if (!(moveGP.getLongitudeE6() > currentGPList.get(currentGPList.size() - 2).getLongitudeE6() - 100
                                && moveGP.getLatitudeE6() > currentGPList.get(currentGPList.size() - 2).getLatitudeE6() - 100 && moveGP.getLongitudeE6() < currentGPList
                                .get(currentGPList.size() - 2).getLongitudeE6() + 100 && moveGP.getLatitudeE6() < currentGPList.get(currentGPList.size() - 2).getLatitudeE6() + 100)) {

                            // Unless the finger is within 0.0001 degree of the second-to-last
                            // point, the last point is dropped, so the drag replaces it. Example:
                            // with points [P1, P2], a move far from both yields [P1, M]; a move
                            // onto P1 yields [P1, P2, M].
                            currentGPList.remove(currentGPList.size() - 1);
                            mIsMove = false;
                        }
                        if (!mEnclosure) {
                            currentGPList.add(moveGP);
                            showEnclosureMarker(currentGPList);
                        }
                    }
                    // Reached by every move event that did not return early, including the first
                    // one and those made with fewer than two points.
                    mIsMove = true;
                    break;
                // 抬起
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getX();
                    upY = (int) event.getY();
                    // A lift more than 100 pixels from the down point on either axis counts as a
                    // drag and adds nothing. Example: a down at (200, 300) and an up at (250, 420)
                    // give dy = 120, so nothing is added.
                    if (Math.abs(downY - upY) > 100 || Math.abs(downX - upX) > 100)
                        return false;
                    else
                        currentGP = (IGeoPoint) mMapView.getProjection().fromPixels((int) event.getX(), (int) event.getY());

                    // A point is added only for a tap with no move event in between, and only
                    // while mEnclosure is false.
                    if (!mIsMove && !mEnclosure) {
                        currentGPList.add(currentGP);
                        showEnclosureMarker(currentGPList);
                    }

                    break;
            }
            // Returning false here and on the early returns leaves every event to the MapView, so
            // panning and pinch zoom keep working alongside point placement.
            return false;
        }
    };//手指触摸地图结束

    /**
     * 添加我的位置，添加测量点，清除/保存测量的点
     */
    private View.OnClickListener ClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                //测量停止.保存测量信息
                case R.id.activity_monitor_enclosure:
                    // 提示框
                    new AlertDialog.Builder(LandMeasureToolActivity.this).setTitle( "请确认")
                            .setMessage( "是否保存测量点信息")
                            .setPositiveButton( "确定", new DialogInterface.OnClickListener() {
                                // Confirming returns RESULT_OK to the caller without any extras
                                // and closes the tool.
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    Intent resultIntent = new Intent();
                                    setResult(RESULT_OK, resultIntent);
                                    finish();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }

                    }).show();
                    break;
                //地图添加我的位置
                case R.id.activity_add_my_position:
                    // 判断GPS是否打开
                    LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    // The location is shown only when the GPS provider is enabled; otherwise the
                    // popup offers the system location settings.
                    if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                        showLoaction();
                    }else {
                        createOpenGPSWindow();
                    }
                    break;

                //地图中心方法
                case R.id.activity_monitor_map_center:
                    // Recenters only when the location overlay has a fix; with no fix, the tap
                    // does nothing.
                    myLocationPoint = myLocationNewOverlay.getMyLocation();
                    if (myLocationPoint != null)
                        mController.animateTo(myLocationPoint);
                    break;

                //地图切换地图模型（矢量、卫星）
                case R.id.activity_monitor_map_source:
                    // isRasterTile records which of the two tile sources is active, so each tap
                    // swaps to the other one and updates the button icon to match.
                    if (isRasterTile) {
                        mMapView.setTileSource(new GoogleChinaVectorSource());
                        isRasterTile = false;
                        activity_monitor_map_source_ico.setImageResource(R.drawable.activity_begin_measure_img2);
                    } else {
                        mMapView.setTileSource(new GoogleChinaTileSource());
                        isRasterTile = true;
                        activity_monitor_map_source_ico.setImageResource(R.drawable.activity_begin_measure_img1);
                    }

                    break;

                //放大
                case R.id.activity_monitor_map_zoomin:
                    mController.zoomIn();
                    break;
                //缩小
                case R.id.activity_monitor_map_zoomout:
                    mController.zoomOut();
                    break;

                //清除测量点信息
                case R.id.activity_monitor_enclosure_clear:
                    // 提示框
                    new AlertDialog.Builder(LandMeasureToolActivity.this).setTitle( "请确认")
                            .setMessage( "是否清除测量点信息")
                            .setPositiveButton( "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // The list is cleared before redrawing, so the rebuilt overlay
                                    // has no points, and mEnclosure is reset so new taps can add
                                    // points again.
                                    currentGPList.clear();
                                    showEnclosureMarker(currentGPList);
                                    markers.clear();
                                    mEnclosure = false;
                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }

                    }).show();
                    break;


                //地图测量返回
                case R.id.activity_add_lands_measure_back:
                // Both back buttons share this dialog. Confirm finishes with RESULT_OK. Cancel
                // finishes without setting a result, so the caller gets Activity's default
                // RESULT_CANCELED.
                case R.id.activity_monitor_mesasure_back:
                    new AlertDialog.Builder(LandMeasureToolActivity.this).setTitle( "提示")
                            .setMessage( "是否保存地块信息？")
                            .setPositiveButton( "确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    Intent resultIntent = new Intent();
                                    setResult(RESULT_OK, resultIntent);
                                    finish();

                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                            finish();
                        }

                    }).show();
                    break;

                // 测量界面上本页的回退平台按钮
                case R.id.activity_monitor_points_back:
                    // Undo removes only the most recent point and does nothing on an empty list.
                    if (currentGPList.size() > 0) {
                        currentGPList.remove(currentGPList.size() - 1);
                        showEnclosureMarker(currentGPList);
                        markers.clear();
                        mEnclosure = false;
                    }

                    break;

                default:
                    break;
            }
        }
    };

    List<Overlay> overlayList;

    /**
     * Removes overlays whose exact class is OSMEnclosureMarkerOverlay, then adds a new one built
     * from markers, glist and a LandMeasureItemGestureListener given this activity. An empty or
     * null list still adds an overlay with no markers. invalidate forces the map to redraw with
     * the new overlay.
     */
    final void showEnclosureMarker(ArrayList<IGeoPoint> glist) {
        overlayList = mMapView.getOverlays();
        for (int i = 0; i < overlayList.size(); i++) {
            if (overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
                overlayList.remove(i);
            }
        }
        // A new list is assigned here, so clearing the old markers afterwards does not affect the
        // overlay that holds it.
        markers = new ArrayList<OverlayItem>();
        if (glist == null || glist.isEmpty())
            markers.clear();
        else {
            for (IGeoPoint g : glist) {
                item = new OverlayItem("", "", g);
                item.setMarkerHotspot(HotspotPlace.CENTER);
                markers.add(item);
            }
        }
        // glist is passed as the same list object the touch listener keeps editing.
        marker = new OSMEnclosureMarkerOverlay(markers, glist, new LandMeasureItemGestureListener(this), this);
        mMapView.getOverlays().add(marker);
        mMapView.invalidate();
    }

    private void initMap() {

        // Starts on the raster source and resets isRasterTile to match, which matters when this
        // runs again after returning from GPS settings.
        mController = mMapView.getController();

        mMapView.setTileSource(new GoogleChinaTileSource());
        isRasterTile = true;

        mMapView.setMultiTouchControls(true);
        mMapView.setEnabled(true);

        // Starts two levels below the map's maximum zoom: a maximum of 18 gives 16.
        mController.setZoom(mMapView.getMaxZoomLevel()-2);

        // 定位图标
        myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
        mMapView.getOverlays().add(myLocationNewOverlay);
        myLocationNewOverlay.enableMyLocation();

        myLocationPoint = myLocationNewOverlay.getMyLocation();
        // When the overlay has no fix yet, the map centers on this fixed coordinate instead.
        if (myLocationPoint == null) {
            myLocationPoint = new GeoPoint(40.0241459587, 116.300918898);   //北京
        }
        mMapView.getController().animateTo(myLocationPoint);
    }

    private void initViews() {

        activity_add_lands_measure_back = (LinearLayout) this.findViewById(R.id.activity_add_lands_measure_back);
        activity_add_lands_measure_back.setOnClickListener(ClickListener);
        mMapView = (MapView) findViewById(R.id.activity_base_map);
        activity_add_my_position = (LinearLayout) findViewById(R.id.activity_add_my_position);
        activity_monitor_map_center = (LinearLayout) this.findViewById(R.id.activity_monitor_map_center);
        activity_monitor_map_source = (LinearLayout) this.findViewById(R.id.activity_monitor_map_source);
        activity_monitor_map_source_ico = (ImageView) this.findViewById(R.id.activity_monitor_map_source_ico);
        activity_monitor_map_zoomin = (LinearLayout) this.findViewById(R.id.activity_monitor_map_zoomin);
        activity_monitor_map_zoomout = (LinearLayout) this.findViewById(R.id.activity_monitor_map_zoomout);

        activity_monitor_enclosure = (LinearLayout) this.findViewById(R.id.activity_monitor_enclosure);
        activity_monitor_enclosure_clear = (LinearLayout) this.findViewById(R.id.activity_monitor_enclosure_clear);
        activity_monitor_points_back = (LinearLayout) this.findViewById(R.id.activity_monitor_points_back);
        activity_monitor_mesasure_back = (LinearLayout) this.findViewById(R.id.activity_monitor_mesasure_back);

    }

    Context mContext;
    protected LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_measure_tool);
        mContext = this.getApplicationContext();
        mInflater = LayoutInflater.from(mContext);

        initViews();
        initMap();

        initData();
        // Posted after initData so the map and location overlay already exist when the handler
        // runs.
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed message so the handler does not act on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back finishes at once and skips the save dialog shown by the on-screen back
        // buttons, so no result is set.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Runs for any result code, because the settings screen is left with back. The old
            // location overlay is disabled and removed before initMap adds a fresh one.
            case OPENGPS:   //从GPS设置页返回时，重新初始化地图并延时定位
            {
                if (myLocationNewOverlay != null) {
                    myLocationNewOverlay.disableMyLocation();
                    mMapView.getOverlays().remove(myLocationNewOverlay);
                }
                initMap();
                handler.sendEmptyMessageDelayed(0, 1000);
                break;
            }
        }
    }


    /**
     * Opens the system location settings with OPENGPS as the request code, so onActivityResult can
     * rebuild the map on return.
     */
    public void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS);
    }

    /**
     * 将地图移动到我的位置，无法定位时给出提示
     */
    final void showLoaction() {

        // Reads the fix at call time; with none, only a toast is shown and the map stays put.
        myLocationPoint = myLocationNewOverlay.getMyLocation();
        if (myLocationPoint != null) {
            mController.animateTo(myLocationPoint);
            mMapView.invalidate();
        } else
            Toast.makeText(mContext, "无法确定您的位置", Toast.LENGTH_SHORT).show();

    }


}//地图测量添加土地结束
