/*
 * Shows one planting order's details on the screen, with a photo slider whose pages advance on a
 * timer. onCreate reads the order passed in the starting Intent, looks up the views, fills in the
 * basic fields from that order, and then posts a request for the full details to
 * OrderDetail0Callback. iniOrderDetailInfo is package-visible and fills the second set of fields
 * and the photo pager from orderDetailInfo, so orderDetailInfo must be set before it is called.
 * The page-change, handler and click helpers each hold a reference to this activity. onStart
 * queues the first VIEWPAGERCHANGE message, onStop removes any pending one, and swicthPage queues
 * the next.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.ImageViewPagerAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.model.OrderDetailInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.OrderDetailVO;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *订单详情
 */
public class OrderTaskDetail0Activity extends Activity {

	/**
	 * What of the Handler message that drives the photo slider; onStart, onStop and swicthPage all
	 * use this same code to queue or cancel it.
	 */
	private static final int VIEWPAGERCHANGE=501;

	private LinearLayout activity_back;
	private CommonVO commonVO;

	/**
	 * Captures the generic type OrderDetailVO so Gson can parse into it at runtime; commonType
	 * does the same for CommonVO.
	 */
	Type type = new TypeToken<OrderDetailVO>() {
	}.getType();
	private Type commonType = new TypeToken<CommonVO>() {
	}.getType();
	private ViewPager activity_order_detail_order_pictures;
	private ImageView activity_peasant_order_detail_null_image;//设置有无图片显示
	private TextView activity_order_detail_order_number;
	private TextView activity_order_detail_order_status;
	private TextView activity_order_detail_create_time;
	private TextView activity_order_detail_crops_name;
	private TextView activity_order_detail_crops_cycle;
	private TextView activity_order_detail_area;
	private TextView activity_order_detail_buy_type;
	private TextView activity_order_detail_work_date_text;//动态显示作业日期和作业周期
	private LinearLayout activity_order_detail_work_click_layout;//点击查看作业日历
	private LinearLayout activity_order_detail_position_layout;//点击查看点位详情
	private TextView activity_order_detail_position_text;//显示当前点位名称
	private LinearLayout activity_order_detail_yaoji_click_layout;//点击查看药剂
	private ImageView activity_add_order_zcgj_image;//转场工具
	private ImageView activity_add_order_dccd_image;//地产充电
	private ImageView activity_add_order_pysy_image;//饮用水源
	private ImageView activity_add_order_xgbg_image;//相关报告
	private ImageView activity_add_order_cfys_image;//餐饮膳食
	private ImageView activity_add_order_zsxx_image;//住宿信息
	private TextView activity_order_detail_land_dimao_text;
	private TextView activity_order_detail_area_production_text;
	private TextView activity_order_detail_seed_text;
	private TextView activity_order_detail_plane_type_text;
	private TextView activity_order_detail_sow_date_text;
	private TextView activity_order_datail_remark_text;
	//动态显示套餐信息或者农药信息
	private TextView activity_order_detail_yaoji_text;
	private LinearLayout activity_order_detail_yaoji_layout;
	private LinearLayout activity_order_detail_qr_click_layout;//点击确认作业按钮

	OrderBaseInfo orderBaseInfo;
	OrderDetailInfo orderDetailInfo;
	OrderDetailVO orderDetailVO;
	LoadingView loadingDialog;
	protected LayoutInflater mInflater;
	Context mContext;
	Gson gson = new Gson();
	/**
	 * These three helpers are built in field initializers, before onCreate runs, so they get this
	 * activity before any view has been looked up.
	 */
	private ViewPager.OnPageChangeListener onPageChangeListener=new OrderDetail0PageChangeListener2(this);
	Handler handler = new OrderDetail0Handler2(this);
	/**
	 * One listener serves every clickable area (back, calendar, position, medicine, confirm); it
	 * tells them apart on its own side.
	 */
	private View.OnClickListener ClickListener =new OrderDetail0ClickListener2(this);

	private void asycData() {
		// 网络判断
		if (NetworkManager.isNetworkConnected()) {
		    // Clears any earlier detail result before the new request, so stale data is not mixed
		    // with the new response.
		    orderDetailVO = null;
			loadingDialog.show("正在加载...");
			// Posts plantOrderId with the user's cookie as a header; the answer goes to
			// OrderDetail0Callback, which gets this activity.
			OkHttpUtils
					.post()
					.url("exptech/authen/plantOrder/plantOrderDetails.jspx")
					.addParams("plantOrderId", orderBaseInfo.getPlantOrderId())
					.buildWithHeader(PreferencesUtil.getUserCookie()).execute(new OrderDetail0Callback(this));
		} else {
			// When offline, no request is sent, so the detail section keeps its layout defaults.
			ToastUtil.showShort("获取订单详情失败：未连接网络");
		}
	}
	
	/**
	 * 1.顶部状态显示
	 *
	 **/
	private void iniOrderBaseInfo() {
		// Uses views from initViews, so initViews must run first or these fields are still null.
		activity_order_detail_order_number.setText(orderBaseInfo.getPlantOrderNum());
		activity_order_detail_create_time.setText(orderBaseInfo.getCreateDate());

		activity_order_detail_crops_name.setText(orderBaseInfo.getPlantName());
		activity_order_detail_crops_cycle.setText(orderBaseInfo.getCycleName());
		activity_order_detail_area.setText( orderBaseInfo.getPlotArea());

		// Buy type "0" and "1" show the medicine section with different labels and make it
		// clickable. "2" hides it. Any other value leaves the label and section as the layout set
		// them.
		if(orderBaseInfo.getIsBuyType().equals("0")){
			activity_order_detail_buy_type.setText("飞防套餐");
			activity_order_detail_yaoji_text.setText("套餐信息");
			activity_order_detail_yaoji_layout.setVisibility(View.VISIBLE);//显示套餐信息布局
			activity_order_detail_yaoji_click_layout.setOnClickListener(ClickListener);
		}else if(orderBaseInfo.getIsBuyType().equals("1")){
			activity_order_detail_buy_type.setText("自选药剂");
			activity_order_detail_yaoji_text.setText("药剂信息");
			activity_order_detail_yaoji_layout.setVisibility(View.VISIBLE);//显示套餐信息布局
			activity_order_detail_yaoji_click_layout.setOnClickListener(ClickListener);
		}else if(orderBaseInfo.getIsBuyType().equals("2")){
			activity_order_detail_buy_type.setText("飞防订单");
			activity_order_detail_yaoji_layout.setVisibility(View.GONE);//隐藏套餐信息布局
		}
		// Joins start time and cycle length, e.g. start "S" and cycle 3 give "S开始, 预计3天".
		activity_order_detail_work_date_text.setText(orderBaseInfo.getStartTime() + "开始, " + "预计" + orderBaseInfo.getHomeworkCycle() + "天");
		activity_order_detail_position_text.setText(orderBaseInfo.getPlotPosition());
	}
	
	/**
	 * 2.第一块板块数据显示
	 * 
	 **/
	final void iniOrderDetailInfo() {
		// These listeners are attached only here, so the calendar, position and confirm areas do
		// nothing until the detail data arrives.
		activity_order_detail_work_click_layout.setOnClickListener(ClickListener);
		activity_order_detail_position_layout.setOnClickListener(ClickListener);
		activity_order_detail_qr_click_layout.setOnClickListener(ClickListener);
		//作业状态
		if(orderDetailInfo.getTaskStatus().equals("0")){
			activity_order_detail_order_status.setText("已完成");
		}else if(orderDetailInfo.getTaskStatus().equals("1")){
			activity_order_detail_order_status.setText("待作业");
		}
		//地貌类型
		if(orderDetailInfo.getLandScape() != null && !orderDetailInfo.getLandScape().equals("")){
			activity_order_detail_land_dimao_text.setText(orderDetailInfo.getLandScape());
		}
		//产区類型
		if(orderDetailInfo.getAreaProduction() != null && !orderDetailInfo.getAreaProduction().equals("")){
			activity_order_detail_area_production_text.setText(orderDetailInfo.getAreaProduction());
		}
		//种子品种
		if(orderDetailInfo.getVarieties() != null && !orderDetailInfo.getVarieties().equals("")){
			activity_order_detail_seed_text.setText(orderDetailInfo.getVarieties());
		}
		//播种日期
		if(orderDetailInfo.getSowingDate() != null && !orderDetailInfo.getSowingDate().equals("")){
			activity_order_detail_sow_date_text.setText(orderDetailInfo.getSowingDate());
		}
		//作业机型选择
		if(orderDetailInfo.getMachineryType() != null && !orderDetailInfo.getMachineryType().equals("")){
			activity_order_detail_plane_type_text.setText(orderDetailInfo.getMachineryType());
		}
		//备注说明
		if(orderDetailInfo.getRemark() != null && !orderDetailInfo.getRemark().equals("")){
			activity_order_datail_remark_text.setText(orderDetailInfo.getRemark());
		}
		//转场工具
		if(orderDetailInfo.getIsTransitions().equals("0")){
			activity_add_order_zcgj_image.setImageDrawable(getResources().getDrawable(R.drawable.status_pause_off));
		}
		//地产充电
		if(orderDetailInfo.getIsElectric().equals("0")){
			activity_add_order_dccd_image.setImageDrawable(getResources().getDrawable(R.drawable.status_pause_off));
		}
		//饮用水源
		if(orderDetailInfo.getIsWater().equals("0")){
			activity_add_order_pysy_image.setImageDrawable(getResources().getDrawable(R.drawable.status_pause_off));
		}
		//相关报告
		if(orderDetailInfo.getIsHelper().equals("0")){
			activity_add_order_xgbg_image.setImageDrawable(getResources().getDrawable(R.drawable.status_pause_off));
		}
		//餐饮膳食
		if(orderDetailInfo.getIsDiet().equals("0")){
			activity_add_order_cfys_image.setImageDrawable(getResources().getDrawable(R.drawable.status_pause_off));
		}
		//住宿信息
		if(orderDetailInfo.getIsAccommodation().equals("0")){
			activity_add_order_zsxx_image.setImageDrawable(getResources().getDrawable(R.drawable.status_pause_off));
		}
		//第二块板块数据显示

		List<String> imageViews = new ArrayList<String>();
		// Builds one flat list of photo URLs across all plots, in plot order.
		for (int i = 0; i < orderDetailInfo.getPlotList().size(); i++) {

			LandInfo landBaseInfo = (LandInfo) orderDetailInfo.getPlotList().get(i);
			// A plot adds photos only when it has both a URL prefix and a picture list; otherwise
			// it adds nothing.
			if(landBaseInfo.getImgUrlTop() != null
					&& !landBaseInfo.getImgUrlTop().equals("")
					&& landBaseInfo.getPlotPicture() != null
					&& !landBaseInfo.getPlotPicture().equals("")){
				// The picture list is split on ";" and the prefix is put in front of each name,
				// e.g. prefix "P" and "a.jpg;b.jpg" give "Pa.jpg" and "Pb.jpg". String.split drops
				// trailing empty parts, so "a.jpg;" gives one URL.
				String[] imageStrArr = landBaseInfo.getPlotPicture().split(";");
				for (int j = 0; j < imageStrArr.length; j++) {
					imageViews.add(landBaseInfo.getImgUrlTop()+imageStrArr[j]);
				}
			}

		}
		
		// With at least one URL the pager replaces the placeholder image; with none the
		// placeholder is shown and the pager is hidden.
		if (imageViews.size() > 0) {
			activity_peasant_order_detail_null_image.setVisibility(View.GONE);
			activity_order_detail_order_pictures.setVisibility(View.VISIBLE);
			//初始化数据
			ImageViewPagerAdapter imageAdapter = new ImageViewPagerAdapter(this,imageViews);
			activity_order_detail_order_pictures.setAdapter(imageAdapter);
			// The change listener is attached only when an adapter exists.
			activity_order_detail_order_pictures.setOnPageChangeListener(onPageChangeListener);
		} else {
			activity_peasant_order_detail_null_image.setVisibility(View.VISIBLE);
			activity_order_detail_order_pictures.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 1.初始化页面布局
	 *
	 **/
	private void initViews() {
		//1.页面顶部导航栏
		// 返回上一级页面
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		// Every view lookup below needs the layout set by setContentView in onCreate first.
		activity_back.setOnClickListener(ClickListener);

		//2.第一块内容
		
		//2.1动态地块照片
		activity_order_detail_order_pictures=(ViewPager) findViewById(R.id.activity_order_detail_order_pictures);
		activity_peasant_order_detail_null_image=(ImageView) findViewById(R.id.activity_peasant_order_detail_null_image);

		//订单详情数据设置
		activity_order_detail_order_number = (TextView) findViewById(R.id.activity_order_detail_order_number);
		activity_order_detail_order_status = (TextView) findViewById(R.id.activity_order_detail_order_status);
		activity_order_detail_create_time = (TextView) findViewById(R.id.activity_order_detail_create_time);
		activity_order_detail_crops_name = (TextView) findViewById(R.id.activity_order_detail_crops_name);
		activity_order_detail_crops_cycle = (TextView) findViewById(R.id.activity_order_detail_crops_cycle);
		activity_order_detail_area = (TextView) findViewById(R.id.activity_order_detail_area);
		activity_order_detail_buy_type = (TextView) findViewById(R.id.activity_order_detail_buy_type);
		activity_order_detail_work_date_text = (TextView) findViewById(R.id.activity_order_detail_work_date_text);
		activity_order_detail_position_layout=(LinearLayout) findViewById(R.id.activity_order_detail_position_layout);
		//作业位置
		activity_order_detail_position_text=(TextView) findViewById(R.id.activity_order_detail_position_text);
		//地貌類型
		activity_order_detail_land_dimao_text=(TextView) findViewById(R.id.activity_order_detail_land_dimao_text);
		//產區類型
		activity_order_detail_area_production_text=(TextView) findViewById(R.id.activity_order_detail_area_production_text);
		//種子品種
		activity_order_detail_seed_text=(TextView) findViewById(R.id.activity_order_detail_seed_text);
		//播種日期
		activity_order_detail_sow_date_text=(TextView) findViewById(R.id.activity_order_detail_sow_date_text);
		//作业机型
		activity_order_detail_plane_type_text=(TextView) findViewById(R.id.activity_order_detail_plane_type_text);
		//轉場工具
		activity_add_order_zcgj_image=(ImageView) findViewById(R.id.activity_add_order_zcgj_image);
		//地產充電
		activity_add_order_dccd_image=(ImageView) findViewById(R.id.activity_add_order_dccd_image);
		//飲用水源
		activity_add_order_pysy_image=(ImageView) findViewById(R.id.activity_add_order_pysy_image);
		//相關報告
		activity_add_order_xgbg_image=(ImageView) findViewById(R.id.activity_add_order_xgbg_image);
		//餐飲膳食
		activity_add_order_cfys_image=(ImageView) findViewById(R.id.activity_add_order_cfys_image);
		//住宿信息
		activity_add_order_zsxx_image=(ImageView) findViewById(R.id.activity_add_order_zsxx_image);
		// 备注说明
		activity_order_datail_remark_text=(TextView) findViewById(R.id.activity_order_datail_remark_text);

		activity_order_detail_yaoji_layout=(LinearLayout) findViewById(R.id.activity_order_detail_yaoji_layout);
		activity_order_detail_yaoji_click_layout=(LinearLayout) findViewById(R.id.activity_order_detail_yaoji_click_layout);
		//药剂套餐
		activity_order_detail_yaoji_text=(TextView) findViewById(R.id.activity_order_detail_yaoji_text);
		activity_order_detail_work_click_layout = (LinearLayout) findViewById(R.id.activity_order_detail_work_click_layout);
		//确认作业
		activity_order_detail_qr_click_layout=(LinearLayout) findViewById(R.id.activity_order_detail_qr_click_layout);
	}

	/**
	 * Sets up the screen in a fixed order: layout, then views, then the basic order fields, then
	 * the network request.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_task_detail0);
		mInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Keeps the application context, not the activity, in mContext.
		mContext = getApplicationContext();
		// Creates the loading dialog once, before asycData shows it.
		if (loadingDialog == null) {
			loadingDialog = new LoadingView(this);
		}
		Intent intent = getIntent();
		// The starting Intent must carry an OrderBaseInfo under "orderBaseInfo"; iniOrderBaseInfo
		// and asycData read it right away.
		orderBaseInfo = (OrderBaseInfo) intent.getSerializableExtra("orderBaseInfo");
		// 初始化页面控件
		initViews();
		// 显示基础数据
		iniOrderBaseInfo();
		// 联网获取数据
		asycData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The back key on press-down closes this screen and reports the key as handled; all other keys
	 * go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// 返回上一级页面
			finish();
			isKeyDown = true;
		} else {
			isKeyDown = super.onKeyDown(keyCode, event);
		}
		return isKeyDown;
	}
	
	
	/**
	 * Starts the five-second slider cycle each time the screen becomes visible.
	 */
	@Override
	protected void onStart() {
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
		super.onStart();
	}
	
	/**
	 * Removes any queued slide message so the cycle stops while the screen is hidden, and onStart
	 * can start one fresh cycle.
	 */
	@Override
	protected void onStop() {
		handler.removeMessages(VIEWPAGERCHANGE);
		super.onStop();
	}

	/**
	 * Moves the pager one page forward from its current page and queues the next message five
	 * seconds later, so the slider keeps moving as long as each message leads back here.
	 */
	protected void swicthPage() {
		int currentItem = activity_order_detail_order_pictures.getCurrentItem() + 1;
		activity_order_detail_order_pictures.setCurrentItem(currentItem);
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
	}
}
