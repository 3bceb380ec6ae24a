/*
 * Shows an order's plots on an osmdroid map and in a list, with their count and total area, and
 * offers driving navigation to a plot through the Baidu Map or AMap apps. onCreate reads the plot
 * list, binds views, sets up the map and overlays, fills the totals, then turns each plot's
 * geometry into overlay points and pans to the first plot. With no plots it posts a delayed
 * message to a handler built with this activity. createPopupWindow opens a full-screen app chooser
 * whose rows carry the list position as tags. The two setUp methods build deep-link URIs and
 * launch them only when the app is installed.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.OrderDetailLandViewListAdapter;
import com.raltalor.cloud.android.model.GeoLandList;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.overlay.OSMLandsOverlay;
import com.raltalor.cloud.android.util.MeasureUtil;
import com.raltalor.cloud.android.util.OSMdroidUtil;
import com.raltalor.cloud.android.widget.GoogleChinaTileSource;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class OrderDetailViewLandsActivity extends Activity{
		 
		 private Context mContext;
		 private OSMLandsOverlay landsOverlay;
		 private ListView add_order_select_land_list;
		 private OrderDetailLandViewListAdapter orderDetailLandViewListAdapter;
		 /**
		  * Plots passed in the intent extra "plotList", read in onCreate before the totals and the
		  * map data are built.
		  */
		 ArrayList<LandInfo> plotList;
		 Animation downAnimation,upAnimation;
		/**
		 * Starts empty and is replaced by a fresh list each time iniLandListData has plots to
		 * show; this is the list the lands overlay receives.
		 */
		ArrayList<GeoLandList> list = new ArrayList<GeoLandList>();
		
		/**
		 * 处理地块选择地图
		 */
		private Handler handler = new LandMapHandler(this);
 
		/*
		    * 地图相关变量
		    */
		   MapView mMapView;		
		   /**
		    * Map controller, used for the initial zoom and for panning first to the location and
		    * then to the first plot.
		    */
		   IMapController mController;
		   /**
			* 下拉、上拉
			*/	
		    LinearLayout order_detail_text_layout;	
		    ImageView order_detail_up_down_image;	
		      
		   /**
		    * 定位服务图层
		    */
		    MyLocationNewOverlay myLocationNewOverlay;	
		 
		   /**
		    * 定位中心点
		    */
		    GeoPoint myLocationPoint;
		    private TextView activity_add_order_select_land_count;
		  	private TextView activity_add_order_select_land_area;
		  
		  	/**
		  	 * 地图放大，缩小
		  	 */
		  	private LinearLayout map_zoomin,map_zoomout;
		  
		   /**
			 *popupWindow中的关闭
			 */
		    private LinearLayout popwindow_close;
		    /**
			 *popupWindow中的百度地图
			 */
			private LinearLayout popwindow_navigation_bd_map_select_layout;
			/**
			 *popupWindow中的高德地图
			 */
			private LinearLayout popwindow_navigation_amap_select_layout;
			/**
			 *popupWindow中的百度地图   选中标记
			 */
			private ImageView popwindow_navigation_bd_map_select_image;
			/**
			 *popupWindow中的高德地图   选中标记
			 */
			private ImageView popwindow_navigation_amap_select_image;
		
		  
		   /**
		    * 地块列表layout
		    */
		   private LinearLayout order_detail_land_layout;
		   /**
			* 查看地块列表、返回事件
			*/
		  private LinearLayout activity_add_order_select_lands_back;
		  //popupWindow 
		  PopupWindow mPopupWindow;
			/**
			 * Set in onCreate from the layout inflater service, and createPopupWindow depends on
			 * it.
			 */
			protected LayoutInflater mInflater;
			//上下
		  private LinearLayout  order_detail_up_down_layout;
		 
			/**
			 *监听函数
			 */
		  private View.OnClickListener ClickListener = new LandViewClickListener(this);
		  
		  View.OnClickListener  ItemClickListener = new LandItemClickListener(this);
		  

		  /**
			 * 在PopupWindow中的点击事件
			 */
			private View.OnClickListener PopupWindowClickListener = new LandNavigationClickListener(this);
		 
			/**
			 * 计算总面积
			 */
			private void SetLandArea() {
				// Assumes plotList is non-null. An empty list shows "0" for both the count and the
				// area.
				if (plotList.size() == 0) {
					activity_add_order_select_land_count.setText("0");
					activity_add_order_select_land_area.setText("0");
				} else {
					activity_add_order_select_land_count.setText(String
							.valueOf(plotList.size()));
					double PlotArea = 0;
					for (int i = 0; i < plotList.size(); i++) {
						// Each plot area string is parsed as a double, and a non-numeric value
						// throws NumberFormatException.
						PlotArea += Double.parseDouble(plotList.get(i).getPlotArea());
					}
					// The sum is rounded half-up to two places, so areas "1.234" and "2.5" give
					// 3.734, shown as "3.73". new BigDecimal(double) takes the exact binary value,
					// so a sum of 2.675, stored slightly below that, rounds to 2.67.
					BigDecimal itemTotalPb = new BigDecimal(PlotArea);
					itemTotalPb = itemTotalPb.setScale(2, BigDecimal.ROUND_HALF_UP);
					double douTotalPb = itemTotalPb.doubleValue();
					String title = String.format("%.2f", douTotalPb);
					activity_add_order_select_land_area.setText(title);
				}
			}
		  
			 /**
			 * 创建popupWindow 
			 * @param position 位置
			 */
			final void createPopupWindow(int position)
			{
				//创建view
				View	popupWindowView = mInflater.inflate(
						R.layout.activity_navigation_select, null);
				
				//销毁
				if(mPopupWindow !=null)
				{
					// Any popup still open is dismissed first, so at most one chooser is on screen
					// and the fields below refer to the newest one.
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
				
				//创建
				mPopupWindow = new PopupWindow(popupWindowView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
						android.view.ViewGroup.LayoutParams.MATCH_PARENT);

			 	mPopupWindow.setOutsideTouchable(false);
				mPopupWindow.setFocusable(true);
			 	// The popup fills the parent and is centered on the window of land_parent_layout,
			 	// so it covers the whole screen.
			 	mPopupWindow.showAtLocation((View) findViewById(R.id.land_parent_layout), Gravity.CENTER, 0, 0);
			
				//initview
				popwindow_navigation_bd_map_select_layout = (LinearLayout) popupWindowView
						.findViewById(R.id.popwindow_navigation_bd_map_select_layout);

				popwindow_navigation_amap_select_layout = (LinearLayout) popupWindowView
						.findViewById(R.id.popwindow_navigation_amap_select_layout);

				popwindow_close = (LinearLayout) popupWindowView
						.findViewById(R.id.popwindow_close);

				popwindow_navigation_bd_map_select_image = (ImageView) popupWindowView
						.findViewById(R.id.popwindow_navigation_bd_map_select_image);
				
				popwindow_navigation_amap_select_image = (ImageView) popupWindowView
						.findViewById(R.id.popwindow_navigation_amap_select_image);
				//默认百度地图
				popwindow_navigation_bd_map_select_image.setImageDrawable(getResources().getDrawable(R.drawable.land_anticlockwise));
				// Both app rows start with the same marker drawable.
				popwindow_navigation_amap_select_image.setImageDrawable(getResources().getDrawable(R.drawable.land_anticlockwise));
				
				//设置监听
		 		popwindow_navigation_bd_map_select_layout.setOnClickListener(PopupWindowClickListener);
		 		// Both app rows and the close row share one listener object.
		 		popwindow_navigation_amap_select_layout.setOnClickListener(PopupWindowClickListener);
		 		
		 		//Tag
		 		popwindow_navigation_bd_map_select_layout.setTag(position);
		 		// The list position is stored in each row's tag, so the listener can read with
		 		// getTag() which plot the chooser was opened for.
		 		popwindow_navigation_amap_select_layout.setTag(position);
		 		
		 		popwindow_close.setOnClickListener(PopupWindowClickListener);
		 		popwindow_close.setTag(position);
			}
		  	 
		  
		   /**
		    * 初始化地块数据
		    */		   
		   private void  iniLandListData()
		   {
			   // A null list also takes the else branch, because of the null check here.
			   if(plotList != null && plotList.size() >0)
				{
					// A new list is built on every pass rather than appended to, so a second call
					// does not duplicate plots.
					list = new ArrayList<GeoLandList>();
					
					for(int i = 0; i < plotList.size(); i++)
					{		
						// Each plot's geometry string is converted by OSMdroidUtil into map
						// points, and every plot is marked selected and keyed by its gId.
						ArrayList<IGeoPoint> geoPointArray = OSMdroidUtil.XYZToGeoPointList(plotList.get(i).getGeom());

						GeoLandList geoLandList = new GeoLandList();
						geoLandList.setLandId(plotList.get(i).getgId());	
						geoLandList.setSelect(true);
						geoLandList.setPointList(geoPointArray);
						list.add(geoLandList);					 	
					}
					
					//显示地块
					landsOverlay.setGeoPointList(list);
					
					// The map pans to the centre computed from the first plot's points only,
					// replacing the position set in iniMap. The branch guarantees the list is
					// non-empty.
					IGeoPoint junzhidian = MeasureUtil.CalculationCenterPoint(list.get(0).getPointList());
					
					mController.animateTo(junzhidian);
				
					// The adapter is created only here, so the list has no adapter while there are
					// no plots.
					orderDetailLandViewListAdapter =  new  LandListAdapter(this, mContext,plotList);
					
					add_order_select_land_list.setAdapter(orderDetailLandViewListAdapter);
					// setDivider(null) removes the row separators.
					add_order_select_land_list.setDivider(null);
			 	}
				else
				{
					//500毫秒后，刷新地块
					handler.sendEmptyMessageDelayed(0, 500);  
				}
		   }
		  
		  /**
		   * 初始化地图
		   */
		private void iniMap()
		{
			// Must run before iniLandListData, which uses the mController and landsOverlay created
			// here.
			mMapView = (MapView)findViewById(R.id.land_select_data_map);	 
			mController = mMapView.getController();

 			//选择TileSourceBase
 			mMapView.setTileSource(new GoogleChinaTileSource());
			//启用多指触控
			mMapView.setMultiTouchControls(true);	
			//启用地图
			mMapView.setEnabled(true);
 			//缩放比例
			int maxZoomLevel = mMapView.getMaxZoomLevel();
			// The zoom starts two levels below the tile source's maximum, so a maximum of 20 gives
			// zoom 18.
			mController.setZoom(maxZoomLevel-2);
 
			//创建自定义覆盖类OSMLandsOverlay
			landsOverlay = new OSMLandsOverlay(mContext);
			// The lands overlay gets the application context and is added before the location
			// overlay.
			landsOverlay.setEnabled(true);			 
 			//添加到mMapView覆盖层
			mMapView.getOverlays().add(landsOverlay);
			
			myLocationNewOverlay = new MyLocationNewOverlay(mMapView);
 			mMapView.getOverlays().add(myLocationNewOverlay);
 			// Location updates are enabled here, but getMyLocation can still return null right
 			// after this, when no fix has arrived yet.
 			myLocationNewOverlay.enableMyLocation();
 			
			//获取自己的定位
			myLocationPoint = myLocationNewOverlay.getMyLocation();
 
			// Without a fix the map pans to fixed default coordinates instead.
			if (myLocationPoint == null) {
				//定点失败,设置默认点
				GeoPoint myPoint = new GeoPoint(40.0241459587, 116.300918898);
				myLocationPoint = myPoint;
			}
				
			//设置中心点为自己位置
			mMapView.getController().animateTo(myLocationPoint); 
			
		}
	 

		/**
		 * 加载动画
		 */
		private void initAnimation()
		{
 
			// downAnimation is loaded from the translate_up resource and upAnimation from
			// translate_down.
			downAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_translate_up);
			upAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_translate_down);	 
		}
			/**
		 * 控件初始化
		 */
		private void initViews() {
			activity_add_order_select_lands_back = (LinearLayout) findViewById(R.id.activity_add_order_select_lands_back);
			// The back row, both zoom buttons and the up/down toggle share one ClickListener
			// instance.
			activity_add_order_select_lands_back.setOnClickListener(ClickListener);
			map_zoomin = (LinearLayout) findViewById(R.id.map_zoomin);
			map_zoomout = (LinearLayout) findViewById(R.id.map_zoomout);
			map_zoomin.setOnClickListener(ClickListener);
			map_zoomout.setOnClickListener(ClickListener);
			// The plot list is only looked up here; its adapter is set in iniLandListData.
			add_order_select_land_list = (ListView) findViewById(R.id.add_order_select_land_list);
			  
			order_detail_land_layout = (LinearLayout) findViewById(R.id.order_detail_land_layout);	 
					 
			order_detail_up_down_layout = (LinearLayout) findViewById(R.id.order_detail_up_down_layout);
			order_detail_up_down_image = (ImageView) findViewById(R.id.order_detail_up_down_image);
			order_detail_text_layout = (LinearLayout) findViewById(R.id.order_detail_text_layout);
			
			activity_add_order_select_land_count = (TextView) findViewById(R.id.activity_add_order_select_land_count);
			activity_add_order_select_land_area = (TextView) findViewById(R.id.activity_add_order_select_land_area);
						
			order_detail_up_down_layout.setOnClickListener(ClickListener);	

		}
		 

		/**
		 *判断软件是否安装
		 * @param pageName 包名
		 * @return boolean
		 */
		private boolean isInstallByread(String pageName) {
			// Treats the app as installed only if the package manager knows the package.
			// Otherwise, only a toast is shown.
			try {
				// Flags 0 asks for no extra package details; only whether the lookup throws
				// matters.
				getPackageManager().getPackageInfo(pageName, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}
		/**
		 * 开始导航,百度地图，根据百度app的包名(应该称为百度地图模式吧)
		 */
		final void setUpBaiduAPPByMine(String plotLat,String plotLon,String geoName) {
			Intent intent = new Intent();
			
			StringBuilder uri = new StringBuilder();
			// Latitude comes before longitude in the destination. Coordinates are inserted as
			// given, and the name URI-encoded.
			uri.append("baidumap://map/direction?origin=我的位置&destination=latlng:")
			.append(plotLat).append(",").append(plotLon).append("|name:").append(Uri.encode(geoName))
			.append("&mode=driving;scheme=bdapp;package=com.baidu.BaiduMap;end");
			// For plotLat "39.9", plotLon "116.4" and name "A B", the destination reads
			// latlng:39.9,116.4|name:A%20B.
			intent.setData(Uri.parse(uri.toString()));
 
			// Launch happens only when isInstallByread finds the com.baidu.BaiduMap package.
			if (isInstallByread("com.baidu.BaiduMap")) {
				startActivity(intent); // 启动调用
			} else {
				 
 			    Toast.makeText(mContext, "请安装百度地图", Toast.LENGTH_SHORT).show();
			}

		}
 
		
		/**
		 * 开始导航 高德地图 自己位置到目标位置
		 * @param plotLat 目标纬度
		 * @param plotLon 目标经度
		 * @param geoName 目标名称
		 */
		final void setUpGaodeAppByMine(String plotLat,String plotLon,String geoName) {
			Intent intent = new Intent();
			 
 
			StringBuilder uri = new StringBuilder();

			// The target latitude and longitude are inserted as given, and the name URI-encoded,
			// after the fixed start-point parameters.
			uri.append("androidamap://route?sourceApplication=31智农用户端&sname=我的位置&dlat=")
					.append(plotLat).append("&dlon=").append(plotLon).append("&dname=")
					.append(Uri.encode(geoName)).append("&dev=0&m=0&t=0");

			// For plotLat "39.9" and plotLon "116.4", the query gains dlat=39.9&dlon=116.4 before
			// dname.
			intent.setData(Uri.parse(uri.toString()));
			// 启动调用
			if (isInstallByread("com.autonavi.minimap")) {
				// Started only when the com.autonavi.minimap package is found.
				startActivity(intent);
			} else {
 				Toast.makeText(mContext, "请安装高德地图", Toast.LENGTH_SHORT).show();
			}
 
		}
		 
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_view_order_detail_land);
			mContext = getApplicationContext();
				 
			// The extra is cast unchecked to ArrayList<LandInfo>, and a missing extra leaves
			// plotList null.
			plotList=(ArrayList<LandInfo>)this.getIntent().getSerializableExtra("plotList");
			
			// The inflater must be set before any popup is created.
			mInflater =  (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  	initViews();	
		  	initAnimation();
		  	// Order matters: views are bound first, then the map creates mController and
		  	// landsOverlay, then the totals and plot data are filled in using them.
		  	iniMap();//初始化地图
		  	SetLandArea();
		    iniLandListData();
		}
		 
		@Override
		protected void onResume() {
			super.onResume();
			 
		}
		@Override
		protected void onDestroy() {
			// An open popup is dismissed before teardown, so its window is not left attached to a
			// destroyed activity.
			if (mPopupWindow != null) {
				mPopupWindow.dismiss();
				mPopupWindow = null;
			}
		 	super.onDestroy();
		}
		//返回键事件的监听函数
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
	 
					// The back key on key-down finishes and consumes the event; other keys go to
					// the default handling.
					finish();
	 
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
}
