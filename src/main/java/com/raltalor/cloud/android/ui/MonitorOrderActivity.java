/*
 * Shows an order's land plots and its online UAVs on an osmdroid map, with side lists for both and
 * a mode for placing fence points by hand. Plots come from the "plotList" Intent extra and are
 * turned into point lists for OSMLandsOverlay. The UAV list is fetched from the server with the
 * stored cookie, and MonitorOrderCallback receives the response. A Timer runs
 * MonitorOrderRefreshTask every 10 seconds while the activity is resumed. refreshMap and
 * showMarker rebuild the UAV marker overlay from uavOnlineInfos, and showEnclosureMarker redraws
 * the fence points. The listeners, the Handler and the refresh task are separate classes built
 * with this activity, and they share its package-visible fields.
 */
package com.raltalor.cloud.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.raltalor.cloud.android.adapter.MonitorLandListAdapter;
import com.raltalor.cloud.android.adapter.MonitorUavOnlineListAdapter;
import com.raltalor.cloud.android.model.GeoLandList;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.UavOnlineInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.overlay.OSMEnclosureMarkerOverlay;
import com.raltalor.cloud.android.overlay.OSMLandsOverlay;
import com.raltalor.cloud.android.overlay.OSMMarkerOverlay;
import com.raltalor.cloud.android.swipe.SwipeMenuListView;
import com.raltalor.cloud.android.util.MeasureUtil;
import com.raltalor.cloud.android.util.OSMdroidUtil;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.UavOnlineListVo;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;
import com.raltalor.cloud.android.widget.PullRightAndLeftLayout;
import com.raltalor.cloud.android.widget.PullRightAndLeftLayout.OnScrollListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * 订单地块与无人机监控界面
 */
public class MonitorOrderActivity extends AppCompatActivity {

	/** 上下文 */
	Context mContext;
	/**
	 * Shared with showMarker, which reads it by the same index as the point list. Entry i here
	 * must therefore describe point i of mPointList.
	 */
	List<UavOnlineInfo> uavOnlineInfos = new ArrayList<UavOnlineInfo>();
	UavOnlineListVo monitorUavAirLineListVo;
	Gson gson = new Gson();
	/**
	 * Built during construction with this activity and used as the Gson target type for the UAV
	 * list response.
	 */
	Type type = new MonitorOrderListTypeToken(this).getType();
	private Animation toRightAnimation;
	private Animation toLeftAnimation;
	/** 地图圈定 Layout */
	LinearLayout activity_monitor_enclosure;
	/** 地图圈定 -清空 Layout */
	LinearLayout activity_monitor_enclosure_clear;
	/** 地图圈定 -回退 Layout */
	LinearLayout activity_monitor_mesasure_back;
	/** 地图 -回退 Layout */
	LinearLayout activity_monitor_points_back;
	/** 用户 无人机 列表打开开关 Layout */
	private PullRightAndLeftLayout activity_monitor_equipment_list_start;
	/** 用户 无人机 列表关闭开关 Layout */
	private PullRightAndLeftLayout activity_monitor_equipment_list_finish;
	/** 用户当前设备列表 Layout */
	private LinearLayout activity_monitor_equipment_list_layout;
	/** 返回按钮，显示处理按钮*/
	private LinearLayout activity_back;
	/** 地图控件 display mMapView. */
	MapView mMapView;
	/** 设备 list */
	private SwipeMenuListView activity_monitor_equipment_list_view;
	/** 地块 list */	
	private SwipeMenuListView activity_monitor_lands_list_view;
	/** 中心居中 no change zoom level  */
	private LinearLayout activity_monitor_map_center;
	/** 地图源切换  */
	private LinearLayout activity_monitor_map_source;
	/** 地图类型图标  */
	ImageView activity_monitor_map_source_ico;
	/** 地图 放大*/
	private LinearLayout activity_monitor_map_zoomin;
	/** 地图 缩小*/
	private LinearLayout activity_monitor_map_zoomout;
	/** 当前用户地图控制器，只是一个控制器 */
	IMapController mController;
	/** 订单地块List*/
	ArrayList<LandInfo> plotList;
	/** 设备数量 */
	private TextView activity_monitor_work_count;
	/** 地块数量 */
	private TextView activity_monitor_lands_count;
	/** 用户 列表 动画 无人机数量*/
	private TextView activity_user_work_count;
	/** 用户 列表 动画 地块数量*/
	private TextView activity_user_order_lands_count;
	/** 无人机坐标点  */
	private GeoPoint point;
	/** 无人机悬浮标志  */
	private OSMMarkerOverlay marker;
	/**
	 * The fence overlay most recently added by showEnclosureMarker.
	 */
	OSMEnclosureMarkerOverlay marker2;
	/** 我的位置图层  */
	private MyLocationNewOverlay myLocationNewOverlay;
	/** 用户当前地图定位GPS  */
	private GeoPoint myLocationPoint;
	/** 地图区域整体图层  */
	private OSMLandsOverlay landsOverlay;
	/** 地块中心点  */
	IGeoPoint center;
	/** 某一个地块的 数据对象  */
	private GeoLandList land;
	/** 地块的 数据对象 List */
	ArrayList<GeoLandList> list  = new ArrayList<GeoLandList>();
	/** 地块的 点 数据对象 List */
	private ArrayList<IGeoPoint> LandPointList;
	/** 地块列表适配器  */
	private MonitorLandListAdapter monitorLandListAdapter;
	/** 设备列表适配器  */
	private MonitorUavOnlineListAdapter monitorUavOnlineListAdapter;
	/** 地图刷新 周期10秒钟  */
	private Timer mTimer;
	/** 是否首次刷新地图  */
	private Boolean mFirstRefreshMap = true;
	/** 圈定模式  */
	boolean mEnclosure = false;
	/** 是否栅格瓦片地图  */
	boolean isRasterTile = true;
	/** 加载 */
	private LinearLayout title_loading;
    /** 标题 */
    private TextView title_text;
    /**地块圈定点 是否移动*/
    boolean mIsMove = false;
    GeoPoint boxPoint;
	/**普通点 图标*/
	Drawable drawable;
	/**当前点 图标*/
	Drawable drawableNow;

	/**当前选中的无人机编号*/
	private String mBoxNumNow = "";
	/**无人机界面 所有点的 集合*/
	private ArrayList<GeoPoint> mPointList = new ArrayList<GeoPoint>();
	/**订单ID*/
	private String plantOrderId = "";
	/**
	 * Reused for each request; netUavList replaces it with a new Message every time instead of
	 * sending the same object again.
	 */
	Message msg = null;
	/** 地图数据处理线程 Handler */
	Handler mHander = new MessageHandler2(this);
	/** 设备列表滑动 监听 */
	private OnScrollListener ScrollListener = new MonitorOrderScrollListener(this);
	Intent intent;
	private GeoPoint pointNow = null;
	IGeoPoint currentGP;
	IGeoPoint moveGP;
	/** 长按拖动的围栏点下标 */
	int mIndex;
	int downX,downY,upX,upY,moveX,moveY;
	/** 无人机图层list */
	private ArrayList<OverlayItem> markers = new ArrayList<OverlayItem>();
	/**  无人机图层item */
	private OverlayItem item = null;

	/** 圈定的List */
	ArrayList<IGeoPoint> currentGPList = new ArrayList<IGeoPoint>();
	/** 传输数据*/
	Bundle bundle = new Bundle();
	/** 地图图层集合 */
	private List<Overlay> overlayList;
	String boxBigType = "1";
	/** 地图触摸 监听 */
	private View.OnTouchListener onTouchListener = new MonitorOrderTouchListener(this);
	/** 点击 监听 */
	private View.OnClickListener ClickListener = new MonitorOrderClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor_order);
		mContext = getApplicationContext();
		drawable = this.getResources().getDrawable(R.drawable.uav2);
		drawableNow = this.getResources().getDrawable(R.drawable.uav22);
		// Both extras are required: initView calls plotList.size(), so a missing "plotList" extra
		// throws a NullPointerException during onCreate.
		plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");
		plotList = (ArrayList<LandInfo>) getIntent().getSerializableExtra("plotList");
		// The order matters. initView finds mMapView, which initMap needs. initMap creates
		// mController and landsOverlay, which initData uses through iniLandDatas.
		initAnimation();
		initView();
		initMap();
		initData();
	}

	/** 无人机动画滑动 list */
	private void initAnimation() {
		toRightAnimation = AnimationUtils.loadAnimation(this, R.anim.to_right);
		toLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.to_left);
	}

	/** 初始化 组件 */
	private void initView() {
		//返回按钮，显示处理按钮
		activity_back = (LinearLayout)findViewById(R.id.activity_back);
		//地图控件 display mMapView
		mMapView = (MapView) findViewById(R.id.mMapView);
		//中心居中按钮 no change zoom level   
		activity_monitor_map_center = (LinearLayout)findViewById(R.id.activity_monitor_map_center);
		//地图源切换
		activity_monitor_map_source = (LinearLayout) findViewById(R.id.activity_monitor_map_source);
		//地图类型图标
		activity_monitor_map_source_ico = (ImageView) findViewById(R.id.activity_monitor_map_source_ico);
		//地图 放大
		activity_monitor_map_zoomin = (LinearLayout)findViewById(R.id.activity_monitor_map_zoomin);
		//地图 缩小
		activity_monitor_map_zoomout = (LinearLayout)findViewById(R.id.activity_monitor_map_zoomout);
		//用户 无人机 列表打开开关
		activity_monitor_equipment_list_start = (PullRightAndLeftLayout) findViewById(R.id.activity_monitor_equipment_list_start);
		//设备 列表
		activity_monitor_equipment_list_layout = (LinearLayout) findViewById(R.id.activity_monitor_equipment_list_layout);
		//用户 无人机 列表关闭开关
		activity_monitor_equipment_list_finish = (PullRightAndLeftLayout) findViewById(R.id.activity_monitor_equipment_list_finish);
		//用户 无人机 列表
		activity_monitor_equipment_list_view  = (SwipeMenuListView) findViewById(R.id.activity_monitor_equipment_list_view);
		//地块 列表
		activity_monitor_lands_list_view  = (SwipeMenuListView) findViewById(R.id.activity_monitor_lands_list_view);
		//设备数量
		activity_monitor_work_count = (TextView) findViewById(R.id.activity_monitor_work_count);
		//地块数量
		activity_monitor_lands_count = (TextView) findViewById(R.id.activity_monitor_lands_count);
		// The plot count is shown in parentheses, so three plots give "(3)".
		activity_monitor_lands_count.setText("("+plotList.size()+")");
		//设备列表 动画 无人机总量
		activity_user_work_count = (TextView) findViewById(R.id.activity_user_work_count);
		//地块列表 动画 地块总量
		activity_user_order_lands_count = (TextView) findViewById(R.id.activity_user_order_lands_count);
		activity_user_order_lands_count.setText(plotList.size()+"");
		//地图圈定 Layout
		activity_monitor_enclosure = (LinearLayout) findViewById(R.id.activity_monitor_enclosure);
		//地图圈定 -清空 Layout
		activity_monitor_enclosure_clear = (LinearLayout) findViewById(R.id.activity_monitor_enclosure_clear);
		// This button steps back through map points and is separate from the fence back button
		// below.
		activity_monitor_points_back = (LinearLayout) findViewById(R.id.activity_monitor_points_back);
		//地图圈定 -回退 Layout
		activity_monitor_mesasure_back = (LinearLayout) findViewById(R.id.activity_monitor_mesasure_back);
		//加载 
		title_loading = (LinearLayout) findViewById(R.id.title_loading);
        //标题
        title_text = (TextView) findViewById(R.id.toolbar_title);
	}

	/** 初始化 数据信息 */
	private void initData() {
		//返回按钮，显示处理按钮
		activity_back.setOnClickListener(ClickListener);
		//中心居中按钮 no change zoom level   
		activity_monitor_map_center.setOnClickListener(ClickListener);
		//地图源切换
		activity_monitor_map_source.setOnClickListener(ClickListener);
		//地图 放大
		activity_monitor_map_zoomin.setOnClickListener(ClickListener);
		//地图 缩小
		activity_monitor_map_zoomout.setOnClickListener(ClickListener);
		//用户 无人机 列表打开开关
		activity_monitor_equipment_list_start.setOnClickListener(ClickListener);
		// Both pull switches report to the same scroll listener, so a drag on either one goes
		// through one handler.
		activity_monitor_equipment_list_start.setOnScrollListener(ScrollListener);
		//用户 无人机 列表关闭开关
		activity_monitor_equipment_list_finish.setOnClickListener(ClickListener);
		activity_monitor_equipment_list_finish.setOnScrollListener(ScrollListener);
        //地图圈定 Layout
        activity_monitor_enclosure.setOnClickListener(ClickListener);
        //地图圈定 -清空 Layout
        activity_monitor_enclosure_clear.setOnClickListener(ClickListener);
        //地图圈定 -回退 Layout
        activity_monitor_mesasure_back.setOnClickListener(ClickListener);
        //地图 -回退 Layout
        activity_monitor_points_back.setOnClickListener(ClickListener);
        //地图触摸事件 Touch
        mMapView.setOnTouchListener(onTouchListener);
		// 初始化地块数据
		iniLandDatas();
		// 请求订单的设备列表
		netUavList();
	}

	/** 地图控件 display mMapView */
	private void initMap() {
		mController = mMapView.getController();
		// The raster source is set here and isRasterTile records it. The source toggle can then
		// tell which source is active.
		mMapView.setTileSource(new GoogleChinaTileSource());
		isRasterTile = true;
		mMapView.setMultiTouchControls(true);
		mMapView.setEnabled(true);
		// Starts two levels below the deepest zoom; with a maximum of 20 the map opens at 18.
		mController.setZoom(mMapView.getMaxZoomLevel() - 2);

		// places on map.
		landsOverlay = new OSMLandsOverlay(mContext);
		landsOverlay.setEnabled(true);
		// The plots overlay is added first, so osmdroid draws it beneath the location, UAV and
		// fence overlays added later.
		mMapView.getOverlays().add(landsOverlay);

		myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
		mMapView.getOverlays().add(myLocationNewOverlay);
		// 开启我的当前地图位置的GPS
		myLocationNewOverlay.enableMyLocation();
		// Get my current location
		myLocationPoint = myLocationNewOverlay.getMyLocation();
		if(myLocationPoint == null) {
			// A fixed fallback point, so the map has a position to animate to when there is no
			// fix.
			myLocationPoint = new GeoPoint(40.0241459587,116.300918898);
		}
		// This centering is only temporary when plots exist, because initData runs later and
		// iniLandDatas animates to the first plot.
		mMapView.getController().animateTo(myLocationPoint);
	}

	/** 地图中所有地块 坐标 初始化 */
	private void iniLandDatas() {
		// With no plots the overlay and the plot list stay empty, and the map stays on the
		// location chosen in initMap.
		if(plotList!=null && plotList.size()>0){
			//初始化地块数据
			list  = new ArrayList<GeoLandList>();
			for (int i = 0; i < plotList.size(); i++) {
				// Each plot's geometry is converted to map points; plot i of plotList becomes
				// entry i of list.
				LandPointList = OSMdroidUtil.XYZToGeoPointList(plotList.get(i).getGeom());
				land = new GeoLandList();
				land.setLandId(plotList.get(i).getgId());
				// Every plot starts selected, so the overlay shows all of them.
				land.setSelect(true);
				land.setPointList(LandPointList);
				list.add(land);
			}
			landsOverlay.setGeoPointList(list);
			// Only the first plot sets the view. With plots A and B, the map centers on the center
			// point computed from A's points.
			center = MeasureUtil.CalculationCenterPoint(list.get(0).getPointList());
			mController.animateTo(center);
			monitorLandListAdapter = new MonitorLandListAdapter(mContext,plotList);
			activity_monitor_lands_list_view.setAdapter(monitorLandListAdapter);
			activity_monitor_lands_list_view.setDivider(null);
			activity_monitor_lands_list_view.setOnItemClickListener(new MonitorOrderCenterItemClickListener(this));
		}
	}

	/** 网络列表接口,请求订单的飞行设备 */
	final void netUavList() {
		// A Message with what 1 goes to MessageHandler2 before the request is sent, so that
		// handler runs first.
		msg = new Message();
		msg.what = 1;
		mHander.sendMessage(msg);
		// Relative path; the stored cookie is attached as a header by buildWithHeader.
		String url = "exptech/plantOrder/queryfly.jspx";
		OkHttpUtils.post().url(url)
				.addParams("plantOrderId", plantOrderId)
				.buildWithHeader(PreferencesUtil.getUserCookie())
				.execute(new MonitorOrderCallback(this));
	}

	/** 显示无人机OnLine设备管理Layout */
	final void openList() {
		// The slide-in animation and the switch swap run only when the panel is hidden, so a
		// repeated open does not replay them.
		if(activity_monitor_equipment_list_layout.getVisibility() == View.GONE) {
			activity_monitor_equipment_list_layout.setVisibility(View.VISIBLE);
			activity_monitor_equipment_list_layout.startAnimation(toRightAnimation);
			activity_monitor_equipment_list_start.setVisibility(View.GONE);
			activity_monitor_equipment_list_finish.setVisibility(View.VISIBLE);
		}
		// The adapter is created only in showUavList when the list is non-empty, so this guard
		// keeps notifyDataSetChanged off a missing adapter.
		if(!uavOnlineInfos.isEmpty()) {
			monitorUavOnlineListAdapter.notifyDataSetChanged();
		}
	}

	/**  刷新设备图标 */
	final void refreshMap(){
		// With no UAVs the old markers are removed and mFirstRefreshMap is reset. The next
		// non-empty refresh then centers the map on a UAV again.
		if(uavOnlineInfos==null || uavOnlineInfos.isEmpty()) {
			// 清空当前地图无人机标签层
			mFirstRefreshMap = true;
			overlayList = mMapView.getOverlays();
			for (int i = 0; i < overlayList.size(); i++) {
				//清除overlay集合中相同的类 OSMMarkerOverlay
				if (overlayList.get(i).getClass().equals(OSMMarkerOverlay.class)) {
					overlayList.remove(i);
				}
			}
			mMapView.invalidate();
			return;
		}
		//1.获取无人机的经纬度
		if(!mPointList.isEmpty()) mPointList.clear();
		for(UavOnlineInfo info : uavOnlineInfos) {
			// Latitude and longitude arrive as strings; a value that is not a number throws
			// NumberFormatException.
			point = new GeoPoint(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLon()));
			// The point whose box number matches the last one chosen in the list becomes the
			// highlighted one.
			if(mBoxNumNow.equals(info.getBoxno())) {
				pointNow = point;
			}
			mPointList.add(point);
		}
		// Only the first refresh after an empty state moves the camera. Later refreshes leave the
		// user's pan alone.
		if(mFirstRefreshMap) {
			mMapView.getController().animateTo(mPointList.get(0));
			mFirstRefreshMap = false;
		}
		//2.改变无人机的图标颜色
		if(pointNow == null) {
			showMarker(mPointList,mPointList.get(0));
		} else {
			showMarker(mPointList,pointNow);
		}

	}

	/**  地图中缩放当前地图位置 */
	final void showLoaction() {
		myLocationPoint = myLocationNewOverlay.getMyLocation();
		if(myLocationPoint != null) {
			mController.animateTo(myLocationPoint);
			mMapView.invalidate();
		} else {
			Toast.makeText(mContext,"无法确定您的位置", Toast.LENGTH_SHORT).show();
		}
	}

	/** 显示地图圈定点 */
	final void showEnclosureMarker(ArrayList<IGeoPoint> LandPointList) {
		// 清空当前地图圈定点图层
		overlayList = mMapView.getOverlays();
		// The fence overlay is replaced, not stacked, so only one set of fence markers is drawn.
		for (int i = 0; i < overlayList.size(); i++) {
			if (overlayList.get(i).getClass().equals(OSMEnclosureMarkerOverlay.class)) {
				overlayList.remove(i);
			}
		}
		// A new list each time: the markers field also holds the UAV items of showMarker, and the
		// fence's items must match currentGPList by index (the drag reads them so).
		markers = new ArrayList<OverlayItem>();
		// A null or empty list still produces an overlay with no items, which clears the points
		// shown.
		if(LandPointList != null && !LandPointList.isEmpty()) {
			for(IGeoPoint point : LandPointList) {
				item = new OverlayItem("","",point);
				item.setMarkerHotspot(OverlayItem.HotspotPlace.CENTER);
				markers.add(item);
			}
		} else {
			markers.clear();
		}
		// The overlay gets both the marker items and the raw point list, plus the gesture listener
		// that responds to taps and drags on fence points.
		marker2 = new OSMEnclosureMarkerOverlay(markers,
				LandPointList,
				new MonitorOrderGestureListener(this),
				this);
		mMapView.getOverlays().add(marker2);
		mMapView.invalidate();
	}

	/**  刷新无人机图标 */
	private void showMarker(ArrayList<GeoPoint> pointList,GeoPoint currentPoint) {
		// 清空当前地图无人机标签层
		overlayList = mMapView.getOverlays();
		// The old UAV overlay is removed before the new one is added, so positions do not pile up
		// between refreshes.
		for (int i = 0; i < overlayList.size(); i++) {
			//清除overlay集合中相同的类(Marker)
			if (overlayList.get(i).getClass().equals(OSMMarkerOverlay.class)) {
				overlayList.remove(i);
			}
		}

		//更新当前markers数组
		markers = new ArrayList<OverlayItem>();
		// Each point is paired with uavOnlineInfos at the same index. A list that is shorter than
		// pointList throws IndexOutOfBoundsException.
		for (int i = 0; i < pointList.size(); i++) {
			// The label falls back in turn: box name, then box number, then "无名" when both are
			// empty strings.
			if("".equals(uavOnlineInfos.get(i).getBoxname())) {
				if("".equals(uavOnlineInfos.get(i).getBoxno())){
					item = new OverlayItem("","无名",pointList.get(i));
				} else {
					item = new OverlayItem("",uavOnlineInfos.get(i).getBoxno(),pointList.get(i));
				}
			} else {
				item = new OverlayItem("",uavOnlineInfos.get(i).getBoxname(),pointList.get(i));
			}
			// The highlight relies on GeoPoint equality by coordinates. A point newly built from
			// the same latitude and longitude, as in showUavFlightLoaction, still matches.
			if(pointList.get(i).equals(currentPoint)) {
				item.setMarker(drawableNow);
			} else {
				item.setMarker(drawable);
			}
			markers.add(item);
		}

		// A new overlay is built from the new item list on every call, each with a new gesture
		// listener.
		marker = new OSMMarkerOverlay(markers,new MonitorOrderUavGestureListener(this),this);
		marker.setFocusedItem(markers.size());
		mMapView.getOverlays().add(marker);
		mMapView.invalidate();
	}

	/** 启动定时器 */
	private void startTimer() {
		// A new Timer is made on every resume. Because onPause cancels the old one, only one
		// refresh cycle runs at a time.
		mTimer = new Timer();
		// 第一个10秒延迟时间，第二个10秒周期重复运行
		mTimer.schedule(new MonitorOrderRefreshTask(this),10 * 1000, 10 * 1000);
	}

	/** 点击关闭无人机OnLine设备管理Layout */
	final void closeList() {
		if(activity_monitor_equipment_list_layout.getVisibility() == View.VISIBLE) {
			activity_monitor_equipment_list_layout.setVisibility(View.GONE);
			activity_monitor_equipment_list_layout.startAnimation(toLeftAnimation);
			activity_monitor_equipment_list_start.setVisibility(View.VISIBLE);
			activity_monitor_equipment_list_finish.setVisibility(View.GONE);
		}
	}

	/**  移动地图到选中的无人机位置 */
	final void showUavFlightLoaction(UavOnlineInfo onlineInfo) {
		// A null selection is ignored and leaves the current highlight and camera as they are.
		if(onlineInfo != null) {
			// The box number is remembered so that the next refreshMap keeps this UAV highlighted
			// at its new position.
			mBoxNumNow = onlineInfo.getBoxno();
			point = new GeoPoint(Double.parseDouble(onlineInfo.getLat()), Double.parseDouble(onlineInfo.getLon()));
			// Uses the points from the last refresh, so the highlight shows at once without
			// waiting for the timer.
			showMarker(mPointList,point);
			mMapView.getController().animateTo(point);
		}
	}

    /**  显示标题正在加载效果 */
    final void showTitleLoading(){
        title_loading.setVisibility(View.VISIBLE);
        title_text.setVisibility(View.GONE);
    }
    
    /**  显示标题文字 */
    final void showTitleText(){
        title_loading.setVisibility(View.GONE);
        title_text.setVisibility(View.VISIBLE);
    }

	/**  显示设备列表  */
	final void showUavList() {
		// The adapter and click listener are recreated on every call, so the list reflects the
		// current contents of uavOnlineInfos.
		if(uavOnlineInfos.size()>0) {
			activity_monitor_work_count.setText("(" + uavOnlineInfos.size() + ")");
			activity_user_work_count.setText(uavOnlineInfos.size() + "");
			monitorUavOnlineListAdapter = new MonitorUavOnlineListAdapter(mContext, uavOnlineInfos);
			activity_monitor_equipment_list_view.setAdapter(monitorUavOnlineListAdapter);
			activity_monitor_equipment_list_view.setDivider(null);
			activity_monitor_equipment_list_view.setOnItemClickListener(new MonitorOrderUavItemClickListener(this));
		} else {
			// With no UAVs both counters show zero, and the adapter is not created.
			activity_monitor_work_count.setText("("+0+")");
			activity_user_work_count.setText(0+"");
		}
	}

	@Override
	protected void onDestroy() {
		// The timer is also cancelled here in case the activity is destroyed without a matching
		// pause.
		if(mTimer!=null){
			mTimer.cancel();
		}
		super.onDestroy();
	}

	//返回键关闭界面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes on the press itself and returns true, so the default back handling does
		// not run.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Refreshing stops while the activity is not in the foreground; onResume starts a new
		// timer.
		if(mTimer!=null){
			mTimer.cancel();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The timer starts on every resume, so the first refresh runs 10 seconds after the
		// activity returns to the foreground.
		startTimer();
		super.onResume();
	}
	
}
