/*
 * Shows one order's details. It fills the header fields at once from the OrderBaseInfo passed in
 * the intent, then posts the order id to the details endpoint. A successful reply fills the
 * status, land details, service icons, picture carousel and total price. While the activity is
 * started, a Handler moves the carousel on every 5 seconds. The cancel button opens a full-screen
 * confirm popup, and confirming posts a cancel request. Both requests share one loading dialog,
 * one Gson instance and the order id from orderBaseInfo, so onCreate must read the extra before
 * any view setup or request.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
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
import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.OrderDetailVO;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderDetail1Activity extends Activity {

	/**
	 * Shared by both requests; each callback dismisses it first, whether the request succeeded or
	 * failed.
	 */
	LoadingView loadingDialog;

	private ViewPager activity_order_detail_order_pictures;// 订单图片轮播
	private ImageView activity_peasant_order_detail_null_image;// 无图片时显示
	private TextView activity_order_detail_order_number;// 订单号
	private TextView activity_order_detail_order_status;// 订单状态
	private TextView activity_order_detail_create_time;// 创建时间
	private TextView activity_order_detail_crops_name;// 作物名称
	private TextView activity_order_detail_crops_cycle;// 作物生育期
	private TextView activity_order_detail_area;// 防治面积
	private TextView activity_order_detail_buy_type;
	private TextView activity_order_detail_work_date_text;// 作业日期
	private LinearLayout activity_order_detail_position_layout;// 作业位置
	private TextView activity_order_detail_position_text;
	private TextView activity_order_detail_land_dimao_text;// 地貌
	private TextView activity_order_detail_area_production_text;// 产量
	private TextView activity_order_detail_seed_text;// 品种
	private TextView activity_order_detail_sow_date_text;// 播种日期
	private TextView activity_order_detail_plane_type_text;// 飞机机型
	private ImageView activity_add_order_zcgj_image;// 转场通道
	private ImageView activity_add_order_dccd_image;// 地头充电
	private ImageView activity_add_order_pysy_image;// 配药用水
	private ImageView activity_add_order_xgbg_image;// 协管帮工
	private ImageView activity_add_order_cfys_image;// 餐饮
	private ImageView activity_add_order_zsxx_image;// 住宿信息
	private LinearLayout price_totle_load_dose_layout;// 按剂按亩选择
	private TextView activity_add_order_dingdanzongjia;// 订单总价
	private TextView activity_order_datail_remark_text;// 备注信息
	private LinearLayout activity_order_datail_cancle_button;

	private LinearLayout activity_back;

	/**
	 * Comes from the "orderBaseInfo" serializable extra and supplies the order id for both the
	 * details and the cancel requests, so a caller must always put it in the intent.
	 */
	private OrderBaseInfo orderBaseInfo;

	protected LayoutInflater mInflater;

	Context mContext;

	// 关于Gson解析
	Gson gson = new Gson();
	/**
	 * Runtime type tokens for Gson, so replies parse straight into OrderDetailVO and CommonVO.
	 */
	Type type = new TypeToken<OrderDetailVO>() {
	}.getType();
	Type commonType = new TypeToken<CommonVO>() {
	}.getType();
	OrderDetailVO orderDetailVO;
	/**
	 * Stays null until the details reply succeeds; handlers that read it are only attached after
	 * that point.
	 */
	OrderDetailInfo orderDetailInfo;
	CommonVO commonVO;
	
	/**
	 * At most one confirm popup exists at a time; every dismissal also clears this field so later
	 * null checks stay accurate.
	 */
	PopupWindow mPopupWindow;
	private TextView operation_text;
	private LinearLayout cancle_layout;
	private LinearLayout ok_layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_detail);

		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = getApplicationContext();

		if (loadingDialog == null) {
			loadingDialog = new LoadingView(this);
		}

		// Read before initViews and iniOrderBaseInfo because both that method and asycData
		// dereference it.
		orderBaseInfo = (OrderBaseInfo) getIntent().getSerializableExtra(
				"orderBaseInfo");

		initViews();

		iniOrderBaseInfo();

		// Header fields are already filled when the request starts, so an offline or failed
		// request still leaves them readable.
		asycData();
	}

	@Override
	protected void onDestroy() {
		// A popup still showing when the activity is destroyed would leak its window, so it is
		// dismissed here.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes directly, without waiting for the key-up event.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		// Starts the carousel loop; swicthPage re-posts the same message, so one message here
		// keeps it going until onStop removes it.
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000L);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Removes the pending carousel message so the loop stops while the activity is not
		// visible; onStart starts it again.
		handler.removeMessages(VIEWPAGERCHANGE);
		super.onStop();
	}

	/**
	 * Moves the ViewPager one page forward and schedules the next move 5 seconds later, so it runs
	 * once every 5 seconds for as long as the message chain lives.
	 */
	protected void swicthPage() {
		int currentItem = activity_order_detail_order_pictures.getCurrentItem();
		currentItem++;
		activity_order_detail_order_pictures.setCurrentItem(currentItem);
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000L);
	}

	/**
	 * Only the back button gets its listener here; the others wait for iniOrderDetailInfo, because
	 * their handlers read orderDetailInfo.
	 */
	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);

		activity_order_detail_order_pictures = (ViewPager) findViewById(R.id.activity_order_detail_order_pictures);// 订单图片轮播
		activity_peasant_order_detail_null_image = (ImageView) findViewById(R.id.activity_peasant_order_detail_null_image);// 无图片时显示
		activity_order_detail_order_number = (TextView) findViewById(R.id.activity_order_detail_order_number);// 订单号
		activity_order_detail_order_status = (TextView) findViewById(R.id.activity_order_detail_order_status);// 订单状态
		activity_order_detail_create_time = (TextView) findViewById(R.id.activity_order_detail_create_time);// 创建时间
		activity_order_detail_crops_name = (TextView) findViewById(R.id.activity_order_detail_crops_name);// 作物名称
		activity_order_detail_crops_cycle = (TextView) findViewById(R.id.activity_order_detail_crops_cycle);// 作物生育期
		activity_order_detail_area = (TextView) findViewById(R.id.activity_order_detail_area);// 防治面积
		activity_order_detail_buy_type = (TextView) findViewById(R.id.activity_order_detail_buy_type);
		activity_order_detail_work_date_text = (TextView) findViewById(R.id.activity_order_detail_work_date_text);// 作业日期
		activity_order_detail_position_layout = (LinearLayout) findViewById(R.id.activity_order_detail_position_layout);// 作业位置
		activity_order_detail_position_text = (TextView) findViewById(R.id.activity_order_detail_position_text);
		activity_order_detail_land_dimao_text = (TextView) findViewById(R.id.activity_order_detail_land_dimao_text);// 地貌
		activity_order_detail_area_production_text = (TextView) findViewById(R.id.activity_order_detail_area_production_text);// 产量
		activity_order_detail_seed_text = (TextView) findViewById(R.id.activity_order_detail_seed_text);// 品种
		activity_order_detail_sow_date_text = (TextView) findViewById(R.id.activity_order_detail_sow_date_text);// 播种日期
		activity_order_detail_plane_type_text = (TextView) findViewById(R.id.activity_order_detail_plane_type_text);// 飞机机型
		activity_add_order_zcgj_image = (ImageView) findViewById(R.id.activity_add_order_zcgj_image);// 转场通道
		activity_add_order_dccd_image = (ImageView) findViewById(R.id.activity_add_order_dccd_image);// 地头充电
		activity_add_order_pysy_image = (ImageView) findViewById(R.id.activity_add_order_pysy_image);// 配药用水
		activity_add_order_xgbg_image = (ImageView) findViewById(R.id.activity_add_order_xgbg_image);// 协管帮工
		activity_add_order_cfys_image = (ImageView) findViewById(R.id.activity_add_order_cfys_image);// 餐饮
		activity_add_order_zsxx_image = (ImageView) findViewById(R.id.activity_add_order_zsxx_image);// 住宿信息
		price_totle_load_dose_layout = (LinearLayout) findViewById(R.id.price_totle_load_dose_layout);// 按剂按亩选择
		activity_add_order_dingdanzongjia = (TextView) findViewById(R.id.activity_add_order_dingdanzongjia);// 订单总价
		activity_order_datail_remark_text = (TextView) findViewById(R.id.activity_order_datail_remark_text);// 备注信息
		activity_order_datail_cancle_button = (LinearLayout) findViewById(R.id.activity_order_datail_cancle_button);
	}

	/**
	 * Uses only the intent data, so it needs no network.
	 */
	private void iniOrderBaseInfo() {
		activity_order_detail_order_number.setText(orderBaseInfo
				.getPlantOrderNum());
		activity_order_detail_create_time.setText(orderBaseInfo
				.getCreateDate());
		activity_order_detail_crops_name.setText(orderBaseInfo.getPlantName());
		activity_order_detail_crops_cycle.setText(orderBaseInfo.getCycleName());
		activity_order_detail_area.setText(orderBaseInfo.getPlotArea());
		// For "1", the buy type reads as self-chosen pesticide and the dose layout is shown; for
		// "2", it reads as a spraying order and the layout is hidden. "0" and any other value
		// leave both the text and the visibility as the layout defines them.
		if (!orderBaseInfo.getIsBuyType().equals("0")) {
			if (orderBaseInfo.getIsBuyType().equals("1")) {
				activity_order_detail_buy_type.setText("自选药剂");
				price_totle_load_dose_layout.setVisibility(View.VISIBLE);
			} else if (orderBaseInfo.getIsBuyType().equals("2")) {
				activity_order_detail_buy_type.setText("飞防订单");
				price_totle_load_dose_layout.setVisibility(View.GONE);
			}
		}
		// Start date, then the duration in days. For example, a start time of 2 and a cycle of 3
		// give "2开始, 预计3天".
		activity_order_detail_work_date_text.setText(orderBaseInfo
				.getStartTime()
				+ "开始, 预计"
				+ orderBaseInfo.getHomeworkCycle() + "天");// 作业日期
		activity_order_detail_position_text.setText(orderBaseInfo
				.getPlotPosition());
	}

	/**
	 * Runs only from a successful details reply, on the callback's path, and inside that
	 * callback's try block. A parse error here, such as a price that isn't numeric, is caught
	 * there and shown as a toast.
	 */
	final void iniOrderDetailInfo() {
		price_totle_load_dose_layout.setOnClickListener(ClickListener);
		activity_order_detail_position_layout.setOnClickListener(ClickListener);
		activity_order_datail_cancle_button.setOnClickListener(ClickListener);
		
		// Maps status codes "0" to "6" to their labels; any other code leaves the status text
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
			activity_order_detail_order_status.setText("已拒绝");
		}

		// Each optional field is written only when it is non-null and non-empty, so the layout's
		// default text stays in place otherwise.
		if (orderDetailInfo.getLandScape() != null
				&& !orderDetailInfo.getLandScape().equals("")) {
			activity_order_detail_land_dimao_text
					.setText(orderDetailInfo.getLandScape());
		}
		if (orderDetailInfo.getAreaProduction() != null
				&& !orderDetailInfo.getAreaProduction().equals("")) {
			activity_order_detail_area_production_text
					.setText(orderDetailInfo.getAreaProduction());
		}
		if (orderDetailInfo.getVarieties() != null
				&& !orderDetailInfo.getVarieties().equals("")) {
			activity_order_detail_seed_text.setText(orderDetailInfo
					.getVarieties());
		}
		if (orderDetailInfo.getSowingDate() != null
				&& !orderDetailInfo.getSowingDate().equals("")) {
			activity_order_detail_sow_date_text.setText(orderDetailInfo
					.getSowingDate());
		}
		if (orderDetailInfo.getMachineryType() != null
				&& !orderDetailInfo.getMachineryType().equals("")) {
			activity_order_detail_plane_type_text.setText(orderDetailInfo
					.getMachineryType());
		}
		if (orderDetailInfo.getRemark() != null
				&& !orderDetailInfo.getRemark().equals("")) {
			activity_order_datail_remark_text.setText(orderDetailInfo
					.getRemark());
		}

		// A flag of "0" swaps that service icon to service_ich; any other value keeps the image
		// from the layout.
		if (orderDetailInfo.getIsTransitions().equals("0")) {
			activity_add_order_zcgj_image.setImageDrawable(getResources()
					.getDrawable(R.drawable.service_ich));
		}
		if (orderDetailInfo.getIsElectric().equals("0")) {
			activity_add_order_dccd_image.setImageDrawable(getResources()
					.getDrawable(R.drawable.service_ich));
		}
		if (orderDetailInfo.getIsWater().equals("0")) {
			activity_add_order_pysy_image.setImageDrawable(getResources()
					.getDrawable(R.drawable.service_ich));
		}
		if (orderDetailInfo.getIsHelper().equals("0")) {
			activity_add_order_xgbg_image.setImageDrawable(getResources()
					.getDrawable(R.drawable.service_ich));
		}
		if (orderDetailInfo.getIsDiet().equals("0")) {
			activity_add_order_cfys_image.setImageDrawable(getResources()
					.getDrawable(R.drawable.service_ich));
		}
		if (orderDetailInfo.getIsAccommodation().equals("0")) {
			activity_add_order_zsxx_image.setImageDrawable(getResources()
					.getDrawable(R.drawable.service_ich));
		}

		// Builds full picture URLs from every plot: each name in the ";"-separated plotPicture
		// list gets that plot's imgUrlTop as a prefix. For example, a prefix of "p/" and
		// "a.jpg;b.jpg" give "p/a.jpg" and "p/b.jpg". Plots with an empty prefix or an empty list
		// add nothing.
		List<String> selectedPictures = new ArrayList<String>();
		// 订单的图片
		for (int i = 0; i < orderDetailInfo.getPlotList().size(); i++) {
			LandInfo plotList = (LandInfo) orderDetailInfo.getPlotList()
					.get(i);
			if (plotList.getImgUrlTop() != null
					&& !plotList.getImgUrlTop().equals("")) {
				if (plotList.getPlotPicture() != null
						&& !plotList.getPlotPicture().equals("")) {
					String[] pictures = plotList.getPlotPicture().split(";");
					for (String picture : pictures) {
						selectedPictures.add(plotList.getImgUrlTop() + picture);
					}
				}
			}
		}
		// With at least one URL the carousel replaces the placeholder image; with none, only the
		// placeholder is shown.
		if (selectedPictures.size() > 0) {
			activity_peasant_order_detail_null_image.setVisibility(View.GONE);
			activity_order_detail_order_pictures.setVisibility(View.VISIBLE);
			ImageViewPagerAdapter imageViewPagerAdapter = new ImageViewPagerAdapter(
					this, selectedPictures);
			activity_order_detail_order_pictures
					.setAdapter(imageViewPagerAdapter);
			activity_order_detail_order_pictures
					.setOnPageChangeListener(onPageChangeListener);
		} else {
			activity_peasant_order_detail_null_image.setVisibility(View.VISIBLE);
			activity_order_detail_order_pictures.setVisibility(View.GONE);
		}

		// Both buy types compute the same total, flyCDJPrice × plotArea, rounded to two decimals.
		// For example, "12.5" × "30" gives 375.0, shown as "￥375.00". For any other buy type the
		// price text stays as it is.
		if (orderDetailInfo.getIsBuyType().equals("1")) {
			double totalPrice = Double.parseDouble(orderDetailInfo
					.getFlyCDJPrice()) * Double.parseDouble(orderDetailInfo
					.getPlotArea());
			activity_add_order_dingdanzongjia.setText("￥"
					+ String.format("%.2f", totalPrice));
		} else if (orderDetailInfo.getIsBuyType().equals("2")) {
			double totalPrice = Double.parseDouble(orderDetailInfo
					.getFlyCDJPrice()) * Double.parseDouble(orderDetailInfo
					.getPlotArea());
			activity_add_order_dingdanzongjia.setText("￥"
					+ String.format("%.2f", totalPrice));
		}
	}

	/**
	 * Offline, it only shows a toast and sends no request, so the screen keeps the intent data
	 * alone.
	 */
	private void asycData() {
		if (NetworkManager.isNetworkConnected()) {
			// Cleared first so the field holds only this request's result or null.
			orderDetailVO = null;
			loadingDialog.show("正在加载...");

			OkHttpUtils
					.post()
					.url("exptech/team/plantOrder/plantOrderDetails.jspx")
					.addParams("plantOrderId",
							orderBaseInfo.getPlantOrderId())
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new MyStringCallback());
		} else {
			ToastUtil.showShort("获取订单详情失败：未连接网络");
		}
	}
	
	/**
	 * Called only after the user confirms in the popup; success only shows a toast, and the shown
	 * details are not reloaded.
	 */
	final void asycCancleOrderData() {
		if (NetworkManager.isNetworkConnected()) {
			commonVO = null;
			loadingDialog.show("正在处理...");

			OkHttpUtils
					.post()
					.url("exptech/team/plantOrder/cancelPlantOrder.jspx")
					.addParams("plantOrderId",
							orderBaseInfo.getPlantOrderId())
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new CommonStringCallback());

		} else {
			ToastUtil.showShort("操作失败：未连接网络");
		}
	}

	/**
	 * Handles the details reply and decides whether the page is filled from the server data.
	 */
	private class MyStringCallback extends StringCallback {
		@Override
		public void onError(Call call, Exception e, int id) {

			loadingDialog.dismiss();
			orderDetailVO = null;
			ToastUtil.showShort(e.getMessage());
		}

		@Override
		public void onResponse(String response, int id) {
			loadingDialog.dismiss();

			try {
				// Gson returns null for an empty body, which sends this to the generic failure
				// toast. An errorCode of 0 means success; any other code shows the server's own
				// message.
				orderDetailVO = gson.fromJson(response, type);

				if (orderDetailVO != null
						&& orderDetailVO.getErrorCode() == 0) {
					orderDetailInfo = orderDetailVO.getData();
					iniOrderDetailInfo();
				} else if (orderDetailVO == null) {
					ToastUtil.showShort("获取订单详情失败");
				} else {
					ToastUtil.showShort(orderDetailVO.getErrorMessage());
				}
			} catch (Exception e) {
				e.printStackTrace();
				orderDetailVO = null;
				ToastUtil.showShort(e.getMessage());
			}
		}
	}
	
	/**
	 * Handles the cancel reply; it changes no view apart from the loading dialog and a toast.
	 */
	private class CommonStringCallback extends StringCallback {
		@Override
		public void onError(Call call, Exception e, int id) {

			loadingDialog.dismiss();
			commonVO = null;
			ToastUtil.showShort("JSON解析异常：" + e.getMessage());
		}

		@Override
		public void onResponse(String response, int id) {
			loadingDialog.dismiss();

			try {
				commonVO = gson.fromJson(response, commonType);

				// An errorCode of 0 means the cancel succeeded; a null parse result shows a
				// generic failure toast, and any other code shows the server's message.
				if (commonVO != null && commonVO.getErrorCode() == 0) {
					ToastUtil.showShort("取消订单成功");
				} else if (commonVO == null) {
					ToastUtil.showShort("取消订单失败");
				} else {
					ToastUtil.showShort(commonVO.getErrorMessage());
				}
			} catch (Exception e) {
				e.printStackTrace();
				commonVO = null;
				ToastUtil.showShort("JSON解析异常：" + e.getMessage());
			}
		}
	}
	
	/**
	 * Builds and shows a full-screen confirmation popup whose two buttons are handled by
	 * signOutClickListener.
	 */
	final void createPopupWindow() {
		View popupWindowContent = View.inflate(mContext,
				R.layout.delete_layout_prompt, null);
		// Dismisses any earlier popup first, so repeated taps never stack popups.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		mPopupWindow = new PopupWindow(popupWindowContent,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Outside touches are ignored, and focus lets the popup take key events, so the user has
		// to choose one of the two buttons.
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation((View) findViewById(R.id.activity_root),
				Gravity.CENTER, 0, 0);
		operation_text = (TextView) popupWindowContent
				.findViewById(R.id.operation_text);
		operation_text.setText("确定取消该抢单吗？");
		cancle_layout = (LinearLayout) popupWindowContent
				.findViewById(R.id.cancle_layout);
		ok_layout = (LinearLayout) popupWindowContent
				.findViewById(R.id.ok_layout);
		ok_layout.setTag(type);

		cancle_layout.setOnClickListener(signOutClickListener);
		ok_layout.setOnClickListener(signOutClickListener);
	}

	/**
	 * Only the message identifier that handleMessage matches to advance the carousel.
	 */
	private final static int VIEWPAGERCHANGE = 501;

	/**
	 * Created on the main thread, so swicthPage runs on the UI thread where the ViewPager may be
	 * touched.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case VIEWPAGERCHANGE:
				swicthPage();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Attached to the carousel, but every callback is empty, so page changes trigger nothing here.
	 */
	private OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	};

	/**
	 * Shared by the back button and the buttons attached in iniOrderDetailInfo, dispatching on the
	 * view id.
	 */
	private OnClickListener ClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.activity_back:
				finish();
				break;
			// Opens the order's pesticides by merchant; dealer phones stay hidden ("1") while the
			// bid awaits confirmation.
			case R.id.price_totle_load_dose_layout:
				Intent intent = new Intent(mContext,
						OrderDetailViewDoseActivity.class);
				intent.putExtra("plantOrderNum", orderDetailInfo.getPlantOrderNum());
				intent.putExtra("isViewPhone", "1");
				// An isZTDose of "0" means the person who placed the order picks up the pesticide;
				// any other value means the spraying team does.
				intent.putExtra("formulationTake", orderDetailInfo.getIsZTDose().equals("0") ? "下单人自提药" : "飞防队提药");
				startActivity(intent);
				break;
			// Clicks on the position row are accepted but do nothing.
			case R.id.activity_order_detail_position_layout:
				break;
			case R.id.activity_order_datail_cancle_button:
				createPopupWindow();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Both popup buttons dismiss the popup; only the OK button then sends the cancel request.
	 */
	private OnClickListener signOutClickListener = new OnClickListener() {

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
				// The popup is dismissed before the request, so the loading dialog is not hidden
				// behind it.
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
				asycCancleOrderData();
				break;
			default:
				break;
			}
		}
	};
}
