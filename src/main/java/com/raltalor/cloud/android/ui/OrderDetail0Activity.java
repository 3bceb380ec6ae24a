/*
 * Shows one plant order handed in through the intent, fetches its full details from the server,
 * and lets the user accept, reject or bid a price on it. onCreate binds the views, fills the base
 * fields from the intent's OrderBaseInfo and starts asycData, whose response goes to
 * OrderDetail0DetailCallback. iniOrderDetailInfo needs orderDetailInfo set before it runs; it
 * fills status, land facts, service checkmarks, the picture pager and the package total. Button
 * taps open a full-screen PopupWindow, and confirming it posts through asycSendTaocanData or
 * asycSendQiangdanData. Message 501 on the handler is the pager's auto-switch tick, armed in
 * onStart and cleared in onStop.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

public class OrderDetail0Activity extends Activity {

	/**
	 * 保留小数位数
	 */
	private static final int DECIMAL_DIGITS = 1;
	private TextView activity_add_order_dingdanzongjia;
	
	/**
	 * Read from the "orderBaseInfo" intent extra in onCreate; iniOrderBaseInfo and all three posts
	 * dereference it for plantOrderId, so the extra must be present.
	 */
	private OrderBaseInfo orderBaseInfo;
	LoadingView loadingDialog;
	/**
	 * Must be set before iniOrderDetailInfo runs and before any ClickListener branch that reads
	 * it, since both dereference it without a null check.
	 */
	OrderDetailInfo orderDetailInfo; 
	private LinearLayout activity_order_datail_jujue_button;
	private LinearLayout activity_order_datail_jieshou_button;
	private LinearLayout activity_order_datail_qiangdan_button;
	
	private TextView activity_order_datail_jujue_text;
	private TextView activity_order_datail_remark_text;

	private ImageView activity_peasant_order_detail_null_image;
	private ImageView activity_add_order_zcgj_image;
	private ImageView activity_add_order_dccd_image;
	private ImageView activity_add_order_pysy_image;
	private ImageView activity_add_order_xgbg_image;
	private ImageView activity_add_order_cfys_image;
	private ImageView activity_add_order_zsxx_image;
	private LinearLayout price_totle_load_frumation_layout;
	private LinearLayout price_totle_load_dose_layout;

	/**
	 * Holds at most one dialog: each create method dismisses the previous one first, and every
	 * dismissal nulls the field so later dismissals in the listeners and onDestroy are skipped.
	 */
	PopupWindow mPopupWindow;
	private LinearLayout cancle_layout;
	private LinearLayout ok_layout;
	private TextView operation_text;
	
	EditText activity_add_order_price_text;
	private LinearLayout add_price_cancle_layout;
	private LinearLayout add_price_ok_layout;
	/**
	 * Reset to null before each detail request so a result from an earlier request is not mistaken
	 * for the new one.
	 */
	OrderDetailVO orderDetailVO;
	CommonVO commonVO;

	private LinearLayout activity_back;
	private TextView activity_order_detail_order_number;
	private TextView activity_order_detail_order_status;
	private TextView activity_order_detail_create_time;
	private TextView activity_order_detail_crops_name;
	private TextView activity_order_detail_crops_cycle;
	private TextView activity_order_detail_area;
	private TextView activity_order_detail_buy_type;
	private TextView activity_order_detail_work_date_text;
	private TextView activity_order_detail_position_text;
	private TextView activity_order_detail_land_dimao_text;
	private TextView activity_order_detail_area_production_text;
	private TextView activity_order_detail_seed_text;
	private TextView activity_order_detail_sow_date_text;
	private TextView activity_order_detail_plane_type_text;
	private LinearLayout activity_order_detail_position_layout;

	protected LayoutInflater mInflater;
	Context mContext;
	Gson gson = new Gson();
	/**
	 * The anonymous TypeToken subclasses capture OrderDetailVO and CommonVO as reflective Type
	 * objects in the form Gson's fromJson accepts.
	 */
	Type type=new TypeToken<OrderDetailVO>(){}.getType();
	Type commonType=new TypeToken<CommonVO>(){}.getType();

	private ViewPager activity_order_detail_order_pictures;
	/**
	 * Only scroll-state changes matter here: a drag cancels the pending tick so the pager does not
	 * jump under the finger, and coming to rest re-arms it.
	 */
	private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageSelected(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
			case ViewPager.SCROLL_STATE_DRAGGING:// 手指按下拖动~~取消自动切换！~~

				// Only the pending tick is removed; nothing re-arms it until the pager reaches the
				// idle state.
				handler.removeMessages(501);

				break;
			case ViewPager.SCROLL_STATE_IDLE:// 闲置空闲状态~~启动自动切换~~

				// When the pager comes to rest, one switch is queued 5 s out. Pending messages
				// are removed first, so only this one remains.
				handler.removeMessages(501);
				handler.sendEmptyMessageDelayed(501, 5000);

				break;
			case ViewPager.SCROLL_STATE_SETTLING:// 手指松开~~~~~~~~确定条目切换~~~~~~~~~

				break;

			default:
				break;
			}
		}
	};

	/**
	 * 定时切换到下一个条目
	 */
	protected void swicthPage() {
		int currentItemIndex = activity_order_detail_order_pictures.getCurrentItem();
		currentItemIndex++;
		activity_order_detail_order_pictures.setCurrentItem(currentItemIndex);
		handler.sendEmptyMessageDelayed(501, 5000);
	}


	/**
	 * Must stay equal to the literal 501 used in the page listener and swicthPage, since
	 * sendEmptyMessageDelayed and removeMessages match messages by this value.
	 */
	private static final int VIEWPAGERCHANGE = 501;
	Handler handler=new OrderDetail0Handler(this);
	/** 
	 * 获取订单详情
	 */
	private void asycData(){
		boolean state = NetworkManager.isNetworkConnected();
		if (state) {
			orderDetailVO=null;
			loadingDialog.show("正在加载...");
			OkHttpUtils
			.post()
			.url("exptech/team/plantOrder/plantOrderDetails.jspx")
			.addParams("plantOrderId", orderBaseInfo.getPlantOrderId())
			.buildWithHeader(PreferencesUtil.getUserCookie())
			.execute(new OrderDetail0DetailCallback(this));
		} else {
			ToastUtil.showShort("获取订单详情失败：未连接网络");
		}
	}
	/** 
	 * 接单(抢单)
	 */
	final void asycSendQiangdanData(String price){
		boolean state = NetworkManager.isNetworkConnected();
		if (state) {
			commonVO=null;
			loadingDialog.show("正在处理...");
			OkHttpUtils
			.post()
			.url("exptech/team/plantOrder/addUserOrder.jspx")
			.addParams("plantOrderId", orderBaseInfo.getPlantOrderId())
			.addParams("price", price)
			.addParams("isDrug", "1")
			.buildWithHeader(PreferencesUtil.getUserCookie())
			.execute(new OrderDetail0CommonCallback(this));
		} else {
			ToastUtil.showShort("操作失败：未连接网络");
		}
	}
	/** 
	 * 接单/拒绝
	 */
	final void asycSendTaocanData(String orderStatus){
		boolean state = NetworkManager.isNetworkConnected();
		if (state) {
			commonVO=null;
			loadingDialog.show("正在处理...");
			OkHttpUtils
			.post()
			.url("exptech/team/plantOrder/getAcceptRejectOrder.jspx")
			.addParams("plantOrderId", orderBaseInfo.getPlantOrderId())
			.addParams("orderStatus", orderStatus)
			.buildWithHeader(PreferencesUtil.getUserCookie())
			.execute(new OrderDetail0ActionCallback(this));
		} else {
			ToastUtil.showShort("操作失败：未连接网络");
		}
	}
	/**
	 * Builds the confirm dialog for accept (flag 1) or reject (flag 2). Any other flag leaves the
	 * layout's default text, and since only 1 maps to "2", a flag of 3 would still post "6". The
	 * popup fills the screen, ignores outside touches and takes focus; the main layout only serves
	 * as the anchor for showAtLocation.
	 */
	final void createPopupWindow(int flag){
		// Inflated with the application context in mContext rather than the activity.
		final View view = View.inflate(mContext, R.layout.layout_actionsheet_select_state_order,null);
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		mPopupWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setFocusable(true);

		mPopupWindow.showAtLocation((View) findViewById(R.id.order_detail_main_layout), Gravity.CENTER, 0, 0);
		operation_text=(TextView) view.findViewById(R.id.operation_text);
		if(flag==1){
			operation_text.setText("确定接受该订单吗？");
		}else if(flag==2){
			operation_text.setText("确定拒绝该订单吗？");
		}
		cancle_layout = (LinearLayout) view.findViewById(R.id.cancle_layout);
		ok_layout = (LinearLayout) view.findViewById(R.id.ok_layout);
		// The flag rides on the OK view's tag. signOutClickListener turns it into the target
		// status: 1 (accept) becomes "2" (awaiting dispatch), 2 (reject) becomes "6" (rejected).
		ok_layout.setTag(flag);
		cancle_layout.setOnClickListener(signOutClickListener);
		ok_layout.setOnClickListener(signOutClickListener);
	}

	/**
	 * Builds the bid dialog with a fresh price field each time, so setPoint attaches exactly one
	 * PriceInputWatcher to that field.
	 */
	final void createQDPopupWindow(){
		final View view = View.inflate(mContext, R.layout.layout_actionsheet_add_order_price,null);
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		mPopupWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setFocusable(true);

		mPopupWindow.showAtLocation((View) findViewById(R.id.order_detail_main_layout), Gravity.CENTER, 0, 0);
		activity_add_order_price_text=(EditText) view.findViewById(R.id.activity_add_order_price_text);
		setPoint(activity_add_order_price_text);
		add_price_cancle_layout = (LinearLayout) view.findViewById(R.id.add_price_cancle_layout);
		add_price_ok_layout = (LinearLayout) view.findViewById(R.id.add_price_ok_layout);
		add_price_cancle_layout.setOnClickListener(QDClickListener);
		add_price_ok_layout.setOnClickListener(QDClickListener);
	}
	/**
	 * Handles both buttons of the confirm dialog; each dismisses the dialog before anything else
	 * so it is gone before the request's loading view appears.
	 */
	private OnClickListener signOutClickListener=new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.cancle_layout:
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
					mPopupWindow = null;
					}
				break;

			case R.id.ok_layout:
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
					mPopupWindow = null;
					}
				// The tag holds an autoboxed Integer, so equals compares by value: tag 1 gives
				// "2", tag 2 gives "6", and a null tag also gives "6" without throwing.
				asycSendTaocanData(Integer.valueOf(1).equals(v.getTag()) ? "2" : "6");
				break;

			default:
				break;
			}
			
		}
	};

	/**
	 * Fills the fields known before the detail request and chooses the buttons by isBuyType: "0"
	 * shows accept and reject with the formulation row, "1" shows the bid button with the dose
	 * row, and "2" shows the bid button with neither row. Any other value leaves the layout's
	 * default visibility, and a null isBuyType would throw.
	 */
	private void iniOrderBaseInfo(){
		activity_order_detail_order_number.setText(orderBaseInfo.getPlantOrderNum());
		activity_order_detail_create_time.setText(orderBaseInfo.getCreateDate());
		activity_order_detail_crops_name.setText(orderBaseInfo.getPlantName());
		activity_order_detail_crops_cycle.setText(orderBaseInfo.getCycleName());
		activity_order_detail_area.setText(orderBaseInfo.getPlotArea());


		if(orderBaseInfo.getIsBuyType().equals("0")){
			activity_order_datail_jujue_button.setVisibility(View.VISIBLE);
			activity_order_datail_jieshou_button.setVisibility(View.VISIBLE);
			activity_order_datail_qiangdan_button.setVisibility(View.GONE);
			activity_order_detail_buy_type.setText("飞防套餐");
			price_totle_load_frumation_layout.setVisibility(View.VISIBLE);
			price_totle_load_dose_layout.setVisibility(View.GONE);
		}else if(orderBaseInfo.getIsBuyType().equals("1")){
			activity_order_datail_jujue_button.setVisibility(View.GONE);
			activity_order_datail_jieshou_button.setVisibility(View.GONE);
			activity_order_datail_qiangdan_button.setVisibility(View.VISIBLE);
			activity_order_detail_buy_type.setText("自选药剂");
			price_totle_load_frumation_layout.setVisibility(View.GONE);
			price_totle_load_dose_layout.setVisibility(View.VISIBLE);
			// For bid-type orders the total is not known yet, so a pending message replaces it.
			activity_add_order_dingdanzongjia.setText("下单人选定您之后确定");
		}else if(orderBaseInfo.getIsBuyType().equals("2")){
			activity_order_datail_jujue_button.setVisibility(View.GONE);
			activity_order_datail_jieshou_button.setVisibility(View.GONE);
			activity_order_datail_qiangdan_button.setVisibility(View.VISIBLE);
			activity_order_detail_buy_type.setText("飞防订单");
			price_totle_load_frumation_layout.setVisibility(View.GONE);
			price_totle_load_dose_layout.setVisibility(View.GONE);
			activity_add_order_dingdanzongjia.setText("下单人选定您之后确定");
		}
		// Joins start time and cycle length, e.g. "T" and "3" give "T开始, 预计3天".
		activity_order_detail_work_date_text.setText(orderBaseInfo.getStartTime()+"开始"+", "+"预计"+orderBaseInfo.getHomeworkCycle()+"天");
		activity_order_detail_position_text.setText(orderBaseInfo.getPlotPosition());
	}
	/**
	 * The listeners are wired here rather than in initViews, so the rows and buttons only respond
	 * once details exist, because ClickListener reads orderDetailInfo.
	 */
	final void iniOrderDetailInfo(){
		price_totle_load_frumation_layout.setOnClickListener(ClickListener);
		price_totle_load_dose_layout.setOnClickListener(ClickListener);
		activity_order_detail_position_layout.setOnClickListener(ClickListener);
		activity_order_datail_jujue_button.setOnClickListener(ClickListener);
		activity_order_datail_jieshou_button.setOnClickListener(ClickListener);
		activity_order_datail_qiangdan_button.setOnClickListener(ClickListener);
		// Maps the status code "0" to "6" onto a label; an unknown code leaves the label
		// unchanged.
		if(orderDetailInfo.getOrderStatus().equals("0")){
			activity_order_detail_order_status.setText("待抢单");
		}else if(orderDetailInfo.getOrderStatus().equals("1")){
			activity_order_detail_order_status.setText("待确认");
		}else if(orderDetailInfo.getOrderStatus().equals("2")){
			activity_order_detail_order_status.setText("待派单");
		}else if(orderDetailInfo.getOrderStatus().equals("3")){
			activity_order_detail_order_status.setText("作业中");
		}else if(orderDetailInfo.getOrderStatus().equals("4")){
			activity_order_detail_order_status.setText("已完成");
		}else if(orderDetailInfo.getOrderStatus().equals("5")){
			activity_order_detail_order_status.setText("已取消");
		}else if(orderDetailInfo.getOrderStatus().equals("6")){
			// A rejected order hides the accept button and turns the reject button into an inert,
			// recoloured "已拒绝" marker.
			activity_order_detail_order_status.setText("已拒绝");
			activity_order_datail_jieshou_button.setVisibility(View.GONE);
			activity_order_datail_jujue_button.setBackgroundColor(getResources().getColor(R.color.denglugaoliang));
			activity_order_datail_jujue_button.setClickable(false);
			activity_order_datail_jujue_text.setText("已拒绝");
		}

		// Each optional text is written only when non-null and non-empty, so the layout's
		// placeholder text stays otherwise.
		if(orderDetailInfo.getLandScape()!=null&&!orderDetailInfo.getLandScape().equals("")){
			activity_order_detail_land_dimao_text.setText(orderDetailInfo.getLandScape());
		}
		if(orderDetailInfo.getAreaProduction()!=null&&!orderDetailInfo.getAreaProduction().equals("")){
			activity_order_detail_area_production_text.setText(orderDetailInfo.getAreaProduction());
		}
		if(orderDetailInfo.getVarieties()!=null&&!orderDetailInfo.getVarieties().equals("")){
			activity_order_detail_seed_text.setText(orderDetailInfo.getVarieties());
		}
		if(orderDetailInfo.getSowingDate()!=null&&!orderDetailInfo.getSowingDate().equals("")){
			activity_order_detail_sow_date_text.setText(orderDetailInfo.getSowingDate());
		}
		if(orderDetailInfo.getMachineryType()!=null&&!orderDetailInfo.getMachineryType().equals("")){
			activity_order_detail_plane_type_text.setText(orderDetailInfo.getMachineryType());
		}
		if(orderDetailInfo.getRemark()!=null&&!orderDetailInfo.getRemark().equals("")){
			activity_order_datail_remark_text.setText(orderDetailInfo.getRemark());
		}
		// A flag of "0" swaps in the checked drawable; any other value keeps the layout's default
		// image, and a null flag would throw.
		if(orderDetailInfo.getIsTransitions().equals("0")){
			activity_add_order_zcgj_image.setImageDrawable(getResources().getDrawable(R.drawable.iv_kouxuan));
		}
		if(orderDetailInfo.getIsElectric().equals("0")){
			activity_add_order_dccd_image.setImageDrawable(getResources().getDrawable(R.drawable.iv_kouxuan));
		}
		if(orderDetailInfo.getIsWater().equals("0")){
			activity_add_order_pysy_image.setImageDrawable(getResources().getDrawable(R.drawable.iv_kouxuan));
		}
		if(orderDetailInfo.getIsHelper().equals("0")){
			activity_add_order_xgbg_image.setImageDrawable(getResources().getDrawable(R.drawable.iv_kouxuan));
		}
		if(orderDetailInfo.getIsDiet().equals("0")){
			activity_add_order_cfys_image.setImageDrawable(getResources().getDrawable(R.drawable.iv_kouxuan));
		}
		if(orderDetailInfo.getIsAccommodation().equals("0")){
			activity_add_order_zsxx_image.setImageDrawable(getResources().getDrawable(R.drawable.iv_kouxuan));
		}
		// Collects picture addresses: each plot with both a prefix and a picture string adds the
		// prefix joined to every ';'-separated name, e.g. prefix "P" and "a.jpg;b.jpg" give
		// "Pa.jpg" and "Pb.jpg". split drops trailing empty parts, so "a.jpg;" yields one entry.
		List<String> data = new ArrayList<String>();
		for( int index0 = 0; index0 < orderDetailInfo.getPlotList().size(); index0++){
			LandInfo landInfo=orderDetailInfo.getPlotList().get(index0);
			if(landInfo.getImgUrlTop()!=null&&!landInfo.getImgUrlTop().equals("")&&landInfo.getPlotPicture()!=null&&!landInfo.getPlotPicture().equals("")){
				String[] plotPictures = landInfo.getPlotPicture().split(";");;
				for( int index1 = 0; index1 < plotPictures.length; index1++){
					data.add(landInfo.getImgUrlTop()+plotPictures[index1]);
				}
			}

		}
		// The adapter and page listener are only set when at least one picture exists; otherwise
		// the placeholder image is shown and the pager is hidden.
		if(data.size()>0){
			activity_peasant_order_detail_null_image.setVisibility(View.GONE);
			activity_order_detail_order_pictures.setVisibility(View.VISIBLE);
			//2.给ViewPager设置适配器
			activity_order_detail_order_pictures.setAdapter(new ImageViewPagerAdapter(this, data));
			//5.设置viewpager的页面变化监听
			activity_order_detail_order_pictures.setOnPageChangeListener(onPageChangeListener);
		}else{
			activity_peasant_order_detail_null_image.setVisibility(View.VISIBLE);
			activity_order_detail_order_pictures.setVisibility(View.GONE);
		}
		// This test reads isBuyType from the fetched details, not from orderBaseInfo.
		if(orderDetailInfo.getIsBuyType().equals("0")){
			// The package total is the per-area drug price times the plot area, e.g. 12.5 × 8 =
			// 100 shown as "￥100.00"; a non-numeric string makes parseDouble throw
			// NumberFormatException.
			double prices=Double.parseDouble(orderDetailInfo.getDrugJDPrice())*Double.parseDouble(orderDetailInfo.getPlotArea());
			activity_add_order_dingdanzongjia.setText("￥"+String.format("%.2f", prices));
		}
		
	}
	/**
	 * Only binds views; the back button is the only click listener set here, the rest are wired in
	 * iniOrderDetailInfo.
	 */
	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);
		activity_order_detail_order_pictures = (ViewPager) findViewById(R.id.activity_order_detail_order_pictures);
		activity_peasant_order_detail_null_image=(ImageView) findViewById(R.id.activity_peasant_order_detail_null_image);
		activity_order_detail_order_number = (TextView) findViewById(R.id.activity_order_detail_order_number);
		activity_order_detail_order_status = (TextView) findViewById(R.id.activity_order_detail_order_status);
		activity_order_detail_create_time = (TextView) findViewById(R.id.activity_order_detail_create_time);
		activity_order_detail_crops_name = (TextView) findViewById(R.id.activity_order_detail_crops_name);
		activity_order_detail_crops_cycle = (TextView) findViewById(R.id.activity_order_detail_crops_cycle);
		activity_order_detail_area = (TextView) findViewById(R.id.activity_order_detail_area);
		activity_order_detail_buy_type = (TextView) findViewById(R.id.activity_order_detail_buy_type);
		activity_order_detail_work_date_text = (TextView) findViewById(R.id.activity_order_detail_work_date_text);
		activity_order_detail_position_layout=(LinearLayout) findViewById(R.id.activity_order_detail_position_layout);
		activity_order_detail_position_text = (TextView) findViewById(R.id.activity_order_detail_position_text);
		activity_order_detail_land_dimao_text = (TextView) findViewById(R.id.activity_order_detail_land_dimao_text);
		activity_order_detail_area_production_text = (TextView) findViewById(R.id.activity_order_detail_area_production_text);
		activity_order_detail_seed_text = (TextView) findViewById(R.id.activity_order_detail_seed_text);
		activity_order_detail_sow_date_text = (TextView) findViewById(R.id.activity_order_detail_sow_date_text);
		activity_order_detail_plane_type_text = (TextView) findViewById(R.id.activity_order_detail_plane_type_text);
		activity_add_order_zcgj_image=(ImageView) findViewById(R.id.activity_add_order_zcgj_image);
		activity_add_order_dccd_image=(ImageView) findViewById(R.id.activity_add_order_dccd_image);
		activity_add_order_pysy_image=(ImageView) findViewById(R.id.activity_add_order_pysy_image);
		activity_add_order_xgbg_image=(ImageView) findViewById(R.id.activity_add_order_xgbg_image);
		activity_add_order_cfys_image=(ImageView) findViewById(R.id.activity_add_order_cfys_image);
		activity_add_order_zsxx_image=(ImageView) findViewById(R.id.activity_add_order_zsxx_image);
		price_totle_load_frumation_layout=(LinearLayout) findViewById(R.id.price_totle_load_frumation_layout);
		price_totle_load_dose_layout=(LinearLayout) findViewById(R.id.price_totle_load_dose_layout);
		activity_add_order_dingdanzongjia=(TextView) findViewById(R.id.activity_add_order_dingdanzongjia);
		activity_order_datail_remark_text=(TextView) findViewById(R.id.activity_order_datail_remark_text);

		activity_order_datail_jujue_button=(LinearLayout) findViewById(R.id.activity_order_datail_jujue_button);
		activity_order_datail_jujue_text=(TextView) findViewById(R.id.activity_order_datail_jujue_text);
		activity_order_datail_jieshou_button=(LinearLayout) findViewById(R.id.activity_order_datail_jieshou_button);
		activity_order_datail_qiangdan_button=(LinearLayout) findViewById(R.id.activity_order_datail_qiangdan_button);



	}

	/**
	 * Routes taps on the back button, the plot-position row, the two price rows and the three
	 * action buttons; each branch that starts a screen builds its own Intent.
	 */
	private OnClickListener ClickListener=new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = null;
			switch (v.getId()) {
			case R.id.activity_back:
				finish();
				break;
			case R.id.activity_order_detail_position_layout:
				// The plots' map screen shows where the order's plots lie.
				intent = new Intent(OrderDetail0Activity.this,OrderDetailViewLandsActivity.class);
				// The plot list from the details is passed as the "plotList" extra.
				intent.putExtra("plotList", orderDetailInfo.getPlotList());
				startActivity(intent);
				break;
			case R.id.price_totle_load_frumation_layout:
				// The formulation row opens the package formulation, the dose row the pesticides
				// by merchant (dealer phones hidden: "1").
				intent = new Intent(OrderDetail0Activity.this,OrderDetailViewFormulationActivity.class);
				intent.putExtra("plantOrderNum", orderDetailInfo.getPlantOrderNum());
				// An isZTDose of "0" selects the first pickup label and any other value the
				// second; a null isZTDose would throw.
				intent.putExtra("formulationTake", orderDetailInfo.getIsZTDose().equals("0") ? "下单人自提药" : "飞防队提药");
				startActivity(intent);
				break;
			case R.id.price_totle_load_dose_layout:
				intent = new Intent(OrderDetail0Activity.this,OrderDetailViewDoseActivity.class);
				intent.putExtra("plantOrderNum", orderDetailInfo.getPlantOrderNum());
				intent.putExtra("isViewPhone", "1");
				intent.putExtra("formulationTake", orderDetailInfo.getIsZTDose().equals("0") ? "下单人自提药" : "飞防队提药");
				startActivity(intent);
				break;
			case R.id.activity_order_datail_jujue_button:
				// Flag 2 opens the reject confirmation and flag 1 the accept confirmation; the
				// flag later decides the posted status.
				createPopupWindow(2);			
				break;
			case R.id.activity_order_datail_jieshou_button:
				createPopupWindow(1);			
				break;
			case R.id.activity_order_datail_qiangdan_button:
				createQDPopupWindow();			
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Handles both buttons of the bid dialog, dismissing it before acting.
	 */
	private OnClickListener QDClickListener=new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.add_price_cancle_layout:
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
					mPopupWindow = null;
					}
				break;

			case R.id.add_price_ok_layout:
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
					mPopupWindow = null;
					}
				// An empty price closes the dialog without sending anything; beyond
				// PriceInputWatcher there is no other check on the text.
				if(!activity_add_order_price_text.getText().toString().equals("")){
					asycSendQiangdanData(activity_add_order_price_text.getText().toString());
				}
				break;

			default:
				break;
			}
			
		}
	};
	

	/**
	 * Order matters here: the loading view must exist before asycData shows it, and initViews must
	 * bind the views before iniOrderBaseInfo writes to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super .onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_main);

		mInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
		mContext = this.getApplicationContext();
		if(loadingDialog==null){
			loadingDialog = new LoadingView(this);
		}	
		orderBaseInfo = (OrderBaseInfo) getIntent().getSerializableExtra("orderBaseInfo");
		initViews();
		iniOrderBaseInfo();
		asycData();

	}

	/**
	 * Dismisses any open dialog before the activity goes away.
	 */
	@Override
	protected void onDestroy() {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		super .onDestroy();
	}
	/**
	 * Static, and each call adds another watcher, so calling it twice on one field would stack
	 * two.
	 */
	public static void setPoint(EditText moneyInput) {

		// 为EditText设置自定义的PriceInputWatcher
		PriceInputWatcher piw = new PriceInputWatcher(moneyInput);

		moneyInput.addTextChangedListener(piw);
	}

	/**
	 * Back key presses finish the activity directly on key down.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super .onKeyDown(keyCode, event);
	}
	/**
	 * Arms the first auto-switch tick each time the activity becomes visible.
	 */
	@Override
	protected void onStart() {
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
		super .onStart();
	}

	/**
	 * Clears pending ticks so the pager does not switch while the activity is stopped.
	 */
	@Override
	protected void onStop() {
		handler.removeMessages(VIEWPAGERCHANGE);
		super .onStop();
	}
}
