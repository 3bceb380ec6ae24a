/*
 * Shows one plant order read-only. onCreate takes the OrderBaseInfo passed under the
 * "orderBaseInfo" extra, binds every view and fills the summary fields from it at once. It then
 * sends two POST requests keyed by its plantOrderId: one for the assigned flyers and UAVs, one for
 * the full order details. Each callback stores its reply in a field and renders it, and most click
 * areas are wired only at that point, so taps before a reply arrives do nothing. A Handler loop
 * steps the plot-photo pager every 5 seconds between onStart and onStop, and a confirmation popup
 * can send a completion request.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.raltalor.cloud.android.model.FlyerInfo;
import com.raltalor.cloud.android.model.FlyerUavInfoList;
import com.raltalor.cloud.android.model.LandInfo;
import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.model.OrderDetailInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.FlyerUavInfoListVo;
import com.raltalor.cloud.android.vo.OrderDetailVO;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderDetail4Activity extends Activity {

	/**
	 * Application context, not the activity; it is used only to inflate the popup's content view.
	 */
	Context mContext;
	protected LayoutInflater mInflater;

	private LinearLayout activity_back;
	/**
	 * Order summary from the launching intent; its plantOrderId keys every request and several
	 * outgoing intents, so the caller must supply this extra.
	 */
	private OrderBaseInfo orderBaseInfo;

	private ViewPager activity_order_detail_order_pictures;
	private ImageView activity_peasant_order_detail_null_image;
	private TextView activity_order_detail_order_number;// 订单编号
	private TextView activity_order_detail_order_status;// 订单状态
	private TextView activity_order_detail_create_time;// 创建日期
	private TextView activity_order_detail_crops_name;// 作物名称
	private TextView activity_order_detail_crops_cycle;// 作物生长周期
	private TextView activity_order_detail_area;// 种植面积
	private TextView activity_order_detail_buy_type;// 购买方式
	private TextView activity_order_detail_work_date_text;// 预计作业时间
	private LinearLayout activity_order_detail_position_layout;//农地位置Click
	private TextView activity_order_detail_position_text;// 农地位置
	private TextView activity_order_detail_land_dimao_text;// 地貌
	private TextView activity_order_detail_area_production_text;// 前茬作物
	private TextView activity_order_detail_seed_text;// 种子
	private TextView activity_order_detail_sow_date_text;// 播种日期
	private TextView activity_order_detail_plane_type_text;// 推荐机型

	private ImageView activity_add_order_zcgj_image;
	private ImageView activity_add_order_dccd_image;
	private ImageView activity_add_order_pysy_image;
	private ImageView activity_add_order_xgbg_image;
	private ImageView activity_add_order_cfys_image;
	private ImageView activity_add_order_zsxx_image;

	private LinearLayout price_totle_load_frumation_layout;// 购买方式-服务他人-服务的价格
	private LinearLayout price_totle_load_dose_layout;// 购买方式-服务他人-农药的价格

	private TextView activity_add_order_dingdanzongjia;// 购买方式-服务他人-总价的价格
	private TextView activity_order_datail_remark_text;//补充备注
	
	private LinearLayout activity_detail_org_work_layout;
	private TextView activity_detail_org_work_text;

	
	private LinearLayout activity_order_detail_complaint_layout;// 申诉部分Laout
	private TextView activity_detail_complaint_text;// 申诉内容
	private ImageView activity_detail_complaint_go_image;// 申诉部分箭头

	private LinearLayout activity_order_detail_evaluation_layout;// 评价部分Laout
	private TextView activity_detail_evaluation_text;// 评价内容
	private ImageView activity_detail_evaluation_go_image;// 评价部分箭头
	
	private LinearLayout activity_order_detail_qr_layout;// 查看所有机手二维码的Laout
	private LinearLayout activity_order_detail_qr_click_layout;// 查看所有机手二维码点击Laout
	
	/**
	 * Latest replies and their result payloads. Each VO is set to null before its request and set
	 * again by its callback, so the Info fields read by the click handler stay null until the
	 * matching reply lands.
	 */
	OrderDetailVO orderDetailVO;
	FlyerUavInfoListVo flyerUavInfoListVo;
	OrderDetailInfo orderDetailInfo;
	FlyerUavInfoList flyerUavInfoList;
	CommonVO commonVO;

	/**
	 * Created once in onCreate and shared by the detail request and the completion request.
	 */
	LoadingView loadingDialog;

	Gson gson = new Gson();
	/**
	 * The popup's OK button carries this object as its tag, and signOutClickListener compares by
	 * identity against it.
	 */
	Type type = new TypeToken<FlyerUavInfoList>() {
	}.getType();

	Type commonType = new TypeToken<CommonVO>() {
	}.getType();

	Type flyerUavInfoListVoType = new TypeToken<FlyerUavInfoListVo>() {
	}.getType();

	/**
	 * Message code for the pager's auto-advance loop; onStart, onStop, onPageSelected and
	 * swicthPage post or remove only this code.
	 */
	private static final int VIEWPAGERCHANGE = 501;
	/**
	 * Attached only when iniOrderDetailInfo finds at least one image; any page selection, by swipe
	 * or by swicthPage, pushes the next automatic step 5 seconds out.
	 */
	private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			// restart the automatic page switch timer
			handler.removeMessages(VIEWPAGERCHANGE);
			handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	/**
	 * Built during field initialisation on the main thread, so its messages and the pager calls
	 * they trigger run on the UI thread.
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
	 * Moves the pager one item past the current one (item 2 becomes 3) and queues the next step,
	 * so each handled message keeps the 5-second loop going until onStop removes it.
	 */
	protected void swicthPage() {
		int currentItem = activity_order_detail_order_pictures.getCurrentItem();
		currentItem = (currentItem + 1);
		activity_order_detail_order_pictures.setCurrentItem(currentItem);
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
	}

	/**
	 * Shared listener for every clickable area. Most cases read orderBaseInfo or orderDetailInfo,
	 * which is why the areas that need reply data are registered only after that data has loaded.
	 */
	private View.OnClickListener ClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.activity_back:
				finish();
				break;
			case R.id.activity_order_detail_position_layout:// 查看农地信息
				Intent intent1 = new Intent(OrderDetail4Activity.this, OrderDetailViewLandsActivity.class);
				// This area is registered in iniOrderDetailInfo, so orderDetailInfo is already set
				// when this runs.
				intent1.putExtra("plotList", orderDetailInfo.getPlotList());
				startActivity(intent1);
				break;
			case R.id.price_totle_load_frumation_layout:// 查看化肥的价格
				Intent intent2 = new Intent(OrderDetail4Activity.this, OrderDetailViewFormulationActivity.class);
				intent2.putExtra("plantOrderNum", orderDetailInfo.getPlantOrderNum());// 套餐配方
				// Any isZTDose other than "0" gives the team-pickup label.
				intent2.putExtra("formulationTake", orderDetailInfo.getIsZTDose().equals("0") ? "下单人自提药" : "飞防队提药");
				startActivity(intent2);
				break;
			case R.id.price_totle_load_dose_layout:// 查看农药的价格
				Intent intent3 = new Intent(OrderDetail4Activity.this, OrderDetailViewDoseActivity.class);
				intent3.putExtra("plantOrderNum", orderDetailInfo.getPlantOrderNum());// 农药
				intent3.putExtra("isViewPhone", "1");// 已完成的订单不显示经销商电话
				intent3.putExtra("formulationTake", orderDetailInfo.getIsZTDose().equals("0") ? "下单人自提药" : "飞防队提药");
				startActivity(intent3);
				break;
			case R.id.activity_order_detail_complaint_layout:
				// 去申诉界面
				Intent intent4 = new Intent(OrderDetail4Activity.this, OrderDetailComplaintActivity.class);
				// Complaint, QR and evaluation screens need only the order id, taken from the
				// intent summary rather than the detail reply.
				intent4.putExtra("plantOrderId", orderBaseInfo.getPlantOrderId());
				startActivity(intent4);

				break;
			case R.id.activity_order_detail_qr_click_layout:// 去查看所有机场机手code
				Intent intent5 = new Intent(OrderDetail4Activity.this, OrderTaskDetailViewQrActivity.class);
				intent5.putExtra("plantOrderId", orderBaseInfo.getPlantOrderId());
				startActivity(intent5);
				break;

			case R.id.activity_detail_org_work_layout:// 查看所有机手的信息
				// A finished order takes no more flyers or UAVs: isTJSQ "0" hides the add buttons.
				Intent intent6 = new Intent(OrderDetail4Activity.this, OrderDetailViewTaskActivity.class);
				intent6.putExtra("plantOrderId", orderBaseInfo.getPlantOrderId());
				intent6.putExtra("isTJSQ", "0");
				intent6.putExtra("flyerUavInfoList", flyerUavInfoList);
				// This area is enabled by the flyer reply, which can arrive before the detail
				// reply; orderDetailInfo may still be null then, and plotList is left out.
				if (orderDetailInfo != null) {
					intent6.putExtra("plotList", orderDetailInfo.getPlotList());
				}
				startActivity(intent6);
				break;

			case R.id.activity_order_detail_evaluation_layout:// 去查看该评价信息
				Intent intent7 = new Intent(OrderDetail4Activity.this, OrderDetailEvaluationActivity.class);
				intent7.putExtra("plantOrderId", orderBaseInfo.getPlantOrderId());
				startActivity(intent7);

				break;

			default:
				break;
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before initViews, and initViews before anything that writes to a
		// view.
		setContentView(R.layout.activity_order_detail_4);

		mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = this.getApplicationContext();
		if (loadingDialog == null) {
			loadingDialog = new LoadingView(this);
		}
		// 获取跳转intent数据
		orderBaseInfo = (OrderBaseInfo) getIntent().getSerializableExtra("orderBaseInfo");

		// 初始化View
		initViews();
		// 获取data
		asycFlyerUavData();

		// Uses only the intent summary, so these fields appear without waiting for either reply.
		iniOrderBaseInfo();

		// Only this request shows the loading dialog; the flyer request runs without it.
		asycData();

	}

	/**
	 * Offline, this does nothing, with no toast; its result only feeds the work summary and the QR
	 * area.
	 */
	private void asycFlyerUavData() {
		if (NetworkManager.isNetworkConnected()) {
			flyerUavInfoListVo = null;

			OkHttpUtils.post().url("exptech/assetsTeam/getUavUserOrderList.jspx").addParams("plantOrderId", orderBaseInfo.getPlantOrderId())
					.buildWithHeader(PreferencesUtil.getUserCookie()).execute(new FlyerUavCallback(this));
		}
	}

	/**
	 * Renders the flyer/UAV reply. The error and token callbacks are empty, so in those cases the
	 * work summary keeps its layout text.
	 */
	class FlyerUavCallback extends JsonCallBack2<FlyerUavInfoListVo> {

		FlyerUavCallback(Context c) {
			super(FlyerUavCallback.class, c);
		}

		@Override
		protected void onErrorCall() {
		}

		@Override
		protected void onTokenError() {
		}

		@Override
		protected void onReadDeserialized(FlyerUavInfoListVo t) {
			flyerUavInfoListVo = t;
			// Kept in a field so a click on the work area can pass it on to the task screen.
			flyerUavInfoList = flyerUavInfoListVo.getResult();
			iniFlyerUavData();
		}

		@Override
		protected void onReadGone() {
			// flyerUavInfoListVo is only set on success: a failure has no reply object to read
			ToastUtil.showShort("获取机手信息失败");
		}
	}

	/**
	 * Counts the flyers whose isFinish equals "0" and shows the QR entry when there is at least
	 * one. Example: flyers with isFinish "0", "1", "0" and two UAV orders give complete 2,
	 * unComplete 1, a visible QR layout and the text "已指派3个机手，2架农机处理该订单，其中2个机手已完成作业。".
	 */
	final void iniFlyerUavData() {
		// Wiring the work area here, not in initViews, keeps its click from running before
		// flyerUavInfoList exists.
		activity_detail_org_work_layout.setOnClickListener(ClickListener);

		List<FlyerInfo> datas = flyerUavInfoList.getDatas();
		List<?> uavOrderList = flyerUavInfoList.getUavOrderList();

		int complete = 0;
		int unComplete = 0;

		// datas and uavOrderList must be non-null; an empty datas gives zero counts and a hidden
		// QR area.
		for (int i = 0; i < datas.size(); i++) {
			FlyerInfo flyerInfo = datas.get(i);
			if (flyerInfo.getIsFinish().equals("0")) {
				// unComplete acts only as a 0/1 flag; complete holds the count.
				unComplete = 1;
				complete++;
			}
		}

		if (unComplete != 0) {
			activity_order_detail_qr_layout.setVisibility(View.VISIBLE);
			activity_order_detail_qr_click_layout.setOnClickListener(ClickListener);
		} else {
			activity_order_detail_qr_layout.setVisibility(View.GONE);

		}

		activity_detail_org_work_text.setText("已指派" + datas.size() + "个机手，" + uavOrderList.size() + "架农机处理该订单，其中" + complete + "个机手已完成作业。");

	}

	private void iniOrderBaseInfo() {
		activity_order_detail_order_number.setText(orderBaseInfo.getPlantOrderNum());
		activity_order_detail_create_time.setText(orderBaseInfo.getCreateDate());
		activity_order_detail_crops_name.setText(orderBaseInfo.getPlantName());
		activity_order_detail_crops_cycle.setText(orderBaseInfo.getCycleName());
		activity_order_detail_area.setText(orderBaseInfo.getPlotArea());

		// isBuyType picks the buy-type label and which price-detail row is visible; a value
		// outside "0" to "2" leaves the label and both rows as laid out.
		if (orderBaseInfo.getIsBuyType().equals("0")) {
			activity_order_detail_buy_type.setText("飞防套餐");
			price_totle_load_frumation_layout.setVisibility(View.VISIBLE);
			price_totle_load_dose_layout.setVisibility(View.GONE);
		} else if (orderBaseInfo.getIsBuyType().equals("1")) {
			activity_order_detail_buy_type.setText("自选药剂");
			price_totle_load_frumation_layout.setVisibility(View.GONE);
			price_totle_load_dose_layout.setVisibility(View.VISIBLE);
		} else if (orderBaseInfo.getIsBuyType().equals("2")) {
			activity_order_detail_buy_type.setText("飞防订单");
			price_totle_load_frumation_layout.setVisibility(View.GONE);
			price_totle_load_dose_layout.setVisibility(View.GONE);
		}

		// For homeworkCycle 3 this is the start time followed by "开始, 预计3天".
		activity_order_detail_work_date_text.setText(orderBaseInfo.getStartTime() + "开始, 预计" + orderBaseInfo.getHomeworkCycle() + "天");
		activity_order_detail_position_text.setText(orderBaseInfo.getPlotPosition());
	}
	/**
	 * Clears the previous reply and shows the dialog before sending;
	 * OrderDetailCallback3.onLoadingFinished hides it again.
	 */
	private void asycData() {
		if (NetworkManager.isNetworkConnected()) {
			orderDetailVO = null;
			loadingDialog.show("正在加载...");
			OkHttpUtils.post().url("exptech/team/plantOrder/plantOrderDetails.jspx").addParams("plantOrderId", orderBaseInfo.getPlantOrderId())
					.buildWithHeader(PreferencesUtil.getUserCookie()).execute(new OrderDetailCallback3(this));
		} else {
			ToastUtil.showShort("获取订单详情失败：未连接网络");
		}
	}

	/**
	 * Of the two JsonCallBack2 callbacks here, only this one overrides onLoadingFinished, which
	 * closes the dialog that asycData opened.
	 */
	class OrderDetailCallback3 extends JsonCallBack2<OrderDetailVO> {

		OrderDetailCallback3(Context c) {
			super(OrderDetailCallback3.class, c);
		}

		@Override
		protected void onErrorCall() {
		}

		@Override
		protected void onTokenError() {
		}

		@Override
		protected void onReadDeserialized(OrderDetailVO t) {
			orderDetailVO = t;
			// Stored before rendering because the click handler later reads plotList,
			// plantOrderNum and isZTDose from it.
			orderDetailInfo = orderDetailVO.getResult();
			iniOrderDetailInfo();
		}

		@Override
		protected void onReadGone() {
			// orderDetailVO is only set on success: a failure has no reply object to read
			ToastUtil.showShort("获取订单详情失败");
		}

		@Override
		protected void onLoadingFinished() {
			loadingDialog.hide();
		}

	}

	/**
	 * Builds the detail part of the page from orderDetailInfo and wires the areas that depend on
	 * it. The status, evaluation, complaint, service-flag and price branches call equals on reply
	 * strings, so those fields must be non-null; optional text fields are written only when
	 * non-empty.
	 */
	final void iniOrderDetailInfo() {

		// Registered here so that these clicks, which read orderDetailInfo, cannot happen before
		// it is set.
		price_totle_load_frumation_layout.setOnClickListener(ClickListener);
		price_totle_load_dose_layout.setOnClickListener(ClickListener);
		activity_order_detail_position_layout.setOnClickListener(ClickListener);

		// Status codes "0" to "6" map to labels; any other value leaves the status text as laid
		// out.
		if (orderDetailInfo.getOrderStatus().equals("0")) {
			activity_order_detail_order_status.setText("待抢单");
		} else if (orderDetailInfo.getOrderStatus().equals("1")) {
			activity_order_detail_order_status.setText("待确认");
		} else if (orderDetailInfo.getOrderStatus().equals("2")) {
			activity_order_detail_order_status.setText("待派单");
		} else if (orderDetailInfo.getOrderStatus().equals("3")) {
			activity_order_detail_order_status.setText("作业中");
		} else if (orderDetailInfo.getOrderStatus().equals("4")) {
			activity_order_detail_order_status.setText("已完成");
		} else if (orderDetailInfo.getOrderStatus().equals("5")) {
			activity_order_detail_order_status.setText("已取消");
		} else if (orderDetailInfo.getOrderStatus().equals("6")) {
			activity_order_detail_order_status.setText("已拒绝");
		} 

		String isEvaluation = orderDetailInfo.getIsEvaluation();
		String isAppeal = orderDetailInfo.getIsAppeal();
		// Only "1" means no evaluation; any other value, "0" included, counts as evaluated and
		// makes the area clickable.
		if (isEvaluation.equals("1")) {// 1未评价
			activity_detail_evaluation_text.setText("下单人暂未评价该订单");
			activity_detail_evaluation_text.setTextColor(getResources().getColor(R.color.text_hint));
			activity_detail_evaluation_go_image.setVisibility(View.GONE);
		} else {
			activity_detail_evaluation_text.setText("下单人已评价，点击查看详情");
			activity_detail_evaluation_text.setTextColor(getResources().getColor(R.color.text_blue1));
			activity_detail_evaluation_go_image.setVisibility(View.VISIBLE);
			activity_order_detail_evaluation_layout.setOnClickListener(ClickListener);
		}

		// Same rule as the evaluation: only "1" means no complaint, and anything else enables the
		// complaint screen.
		if (isAppeal.equals("1")) {// 1未申诉
			activity_detail_complaint_text.setText("下单人暂未提出申诉");
			activity_detail_complaint_text.setTextColor(getResources().getColor(R.color.text_hint));
			activity_detail_complaint_go_image.setVisibility(View.GONE);
		} else {
			activity_detail_complaint_text.setText("下单人提出申诉，点击查看详情");
			activity_detail_complaint_text.setTextColor(getResources().getColor(R.color.text_blue1));
			activity_detail_complaint_go_image.setVisibility(View.VISIBLE);
			activity_order_detail_complaint_layout.setOnClickListener(ClickListener);
		}

		// Null or empty values keep the layout's default text instead of blanking it.
		if (orderDetailInfo.getLandScape() != null && !orderDetailInfo.getLandScape().equals("")) {
			activity_order_detail_land_dimao_text.setText(orderDetailInfo.getLandScape());
		}
		if (orderDetailInfo.getAreaProduction() != null && !orderDetailInfo.getAreaProduction().equals("")) {
			activity_order_detail_area_production_text.setText(orderDetailInfo.getAreaProduction());
		}
		if (orderDetailInfo.getVarieties() != null && !orderDetailInfo.getVarieties().equals("")) {
			activity_order_detail_seed_text.setText(orderDetailInfo.getVarieties());
		}
		if (orderDetailInfo.getSowingDate() != null && !orderDetailInfo.getSowingDate().equals("")) {
			activity_order_detail_sow_date_text.setText(orderDetailInfo.getSowingDate());
		}
		if (orderDetailInfo.getMachineryType() != null && !orderDetailInfo.getMachineryType().equals("")) {
			activity_order_detail_plane_type_text.setText(orderDetailInfo.getMachineryType());
		}
		if (orderDetailInfo.getRemark() != null && !orderDetailInfo.getRemark().equals("")) {
			activity_order_datail_remark_text.setText(orderDetailInfo.getRemark());
		}

		// Each service flag switches its icon to the completed drawable only on "0"; other values
		// keep the layout's icon.
		if (orderDetailInfo.getIsTransitions().equals("0")) {
			activity_add_order_zcgj_image.setImageDrawable(getResources().getDrawable(R.drawable.fs_icon_green_complete_bg));
		}

		if (orderDetailInfo.getIsElectric().equals("0")) {
			activity_add_order_dccd_image.setImageDrawable(getResources().getDrawable(R.drawable.fs_icon_green_complete_bg));
		}

		if (orderDetailInfo.getIsWater().equals("0")) {
			activity_add_order_pysy_image.setImageDrawable(getResources().getDrawable(R.drawable.fs_icon_green_complete_bg));
		}

		if (orderDetailInfo.getIsHelper().equals("0")) {
			activity_add_order_xgbg_image.setImageDrawable(getResources().getDrawable(R.drawable.fs_icon_green_complete_bg));
		}

		if (orderDetailInfo.getIsDiet().equals("0")) {
			activity_add_order_cfys_image.setImageDrawable(getResources().getDrawable(R.drawable.fs_icon_green_complete_bg));
		}

		if (orderDetailInfo.getIsAccommodation().equals("0")) {
			activity_add_order_zsxx_image.setImageDrawable(getResources().getDrawable(R.drawable.fs_icon_green_complete_bg));
		}

		// Collects full image URLs from every plot by joining imgUrlTop to each ";"-separated name
		// in plotPicture. Example: imgUrlTop "u/" with plotPicture "a.jpg;b.jpg" gives "u/a.jpg"
		// and "u/b.jpg".
		List<String> rUrlList = new ArrayList<String>();

		for (int i = 0; i < orderDetailInfo.getPlotList().size(); i++) {
			LandInfo landInfo = orderDetailInfo.getPlotList().get(i);
			// A plot missing either the prefix or the names adds nothing.
			if (landInfo.getImgUrlTop() != null && !landInfo.getImgUrlTop().equals("") && landInfo.getPlotPicture() != null && !landInfo.getPlotPicture().equals("")) {
				// String.split drops trailing empty pieces, so "a.jpg;" yields only "a.jpg".
				String[] imageArray = landInfo.getPlotPicture().split(";");
				for (int j = 0; j < imageArray.length; j++) {
					String imgUrlTop = landInfo.getImgUrlTop();
					String imageName = imageArray[j];
					rUrlList.add(imgUrlTop + imageName);
				}
			}
		}
		// With no images the placeholder shows and no adapter or page listener is attached.
		if (rUrlList.size() > 0) {
			activity_peasant_order_detail_null_image.setVisibility(View.GONE);
			activity_order_detail_order_pictures.setVisibility(View.VISIBLE);

			activity_order_detail_order_pictures.setAdapter(new ImageViewPagerAdapter(this, rUrlList));
			// The page listener is attached together with the adapter, so timer restarts on swipe
			// begin only once there are pages.
			activity_order_detail_order_pictures.setOnPageChangeListener(onPageChangeListener);
		} else {
			activity_peasant_order_detail_null_image.setVisibility(View.VISIBLE);
			activity_order_detail_order_pictures.setVisibility(View.GONE);
		}

		// Total is unit price times plot area, formatted to two decimals: type "0" uses
		// drugJDPrice, "1" and "2" use flyXDPrice. Example: price "12.5" and area "8" give
		// "￥100.00". Both strings must parse as numbers, or Double.parseDouble throws. This branch
		// reads isBuyType from the reply, while iniOrderBaseInfo reads it from the intent summary.
		if (orderDetailInfo.getIsBuyType().equals("0")) {// 飞防套餐
			double drugArea = (Double.parseDouble(orderDetailInfo.getDrugJDPrice()) * Double.parseDouble(orderDetailInfo.getPlotArea()));

			activity_add_order_dingdanzongjia.setText("￥" + String.format("%.2f", drugArea) + "");
		} else if (orderDetailInfo.getIsBuyType().equals("1")) {// 自选套餐
			double drugArea = (Double.parseDouble(orderDetailInfo.getFlyXDPrice()) * Double.parseDouble(orderDetailInfo.getPlotArea()));

			activity_add_order_dingdanzongjia.setText("￥" + String.format("%.2f", drugArea) + "");
		} else if (orderDetailInfo.getIsBuyType().equals("2")) {// 飞防订单
			double drugArea = (Double.parseDouble(orderDetailInfo.getFlyXDPrice()) * Double.parseDouble(orderDetailInfo.getPlotArea()));

			activity_add_order_dingdanzongjia.setText("￥" + String.format("%.2f", drugArea) + "");
		}

	}

	/**
	 * Binds all views but wires only the back button; the other areas get listeners once their
	 * data exists.
	 */
	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);

		activity_order_detail_order_pictures = (ViewPager) findViewById(R.id.activity_order_detail_order_pictures);
		activity_peasant_order_detail_null_image = (ImageView) findViewById(R.id.activity_peasant_order_detail_null_image);
		activity_order_detail_order_number = (TextView) findViewById(R.id.activity_order_detail_order_number);// 订单编号
		activity_order_detail_order_status = (TextView) findViewById(R.id.activity_order_detail_order_status);// 订单状态
		activity_order_detail_create_time = (TextView) findViewById(R.id.activity_order_detail_create_time);// 创建日期
		activity_order_detail_crops_name = (TextView) findViewById(R.id.activity_order_detail_crops_name);// 作物名称
		activity_order_detail_crops_cycle = (TextView) findViewById(R.id.activity_order_detail_crops_cycle);// 作物生长周期
		activity_order_detail_area = (TextView) findViewById(R.id.activity_order_detail_area);// 种植面积
		activity_order_detail_buy_type = (TextView) findViewById(R.id.activity_order_detail_buy_type);// 购买方式
		activity_order_detail_work_date_text = (TextView) findViewById(R.id.activity_order_detail_work_date_text);// 预计作业时间
		activity_order_detail_position_layout = (LinearLayout) findViewById(R.id.activity_order_detail_position_layout);//农地位置Click
		activity_order_detail_position_text = (TextView) findViewById(R.id.activity_order_detail_position_text);// 农地位置
		activity_order_detail_land_dimao_text = (TextView) findViewById(R.id.activity_order_detail_land_dimao_text);// 地貌
		activity_order_detail_area_production_text = (TextView) findViewById(R.id.activity_order_detail_area_production_text);// 前茬作物
		activity_order_detail_seed_text = (TextView) findViewById(R.id.activity_order_detail_seed_text);// 种子
		activity_order_detail_sow_date_text = (TextView) findViewById(R.id.activity_order_detail_sow_date_text);// 播种日期
		activity_order_detail_plane_type_text = (TextView) findViewById(R.id.activity_order_detail_plane_type_text);// 推荐机型

		activity_add_order_zcgj_image = (ImageView) findViewById(R.id.activity_add_order_zcgj_image);
		activity_add_order_dccd_image = (ImageView) findViewById(R.id.activity_add_order_dccd_image);
		activity_add_order_pysy_image = (ImageView) findViewById(R.id.activity_add_order_pysy_image);
		activity_add_order_xgbg_image = (ImageView) findViewById(R.id.activity_add_order_xgbg_image);
		activity_add_order_cfys_image = (ImageView) findViewById(R.id.activity_add_order_cfys_image);
		activity_add_order_zsxx_image = (ImageView) findViewById(R.id.activity_add_order_zsxx_image);

		price_totle_load_frumation_layout = (LinearLayout) findViewById(R.id.price_totle_load_frumation_layout);// 购买方式-服务他人-服务的价格
		price_totle_load_dose_layout = (LinearLayout) findViewById(R.id.price_totle_load_dose_layout);// 购买方式-服务他人-农药的价格

		activity_add_order_dingdanzongjia = (TextView) findViewById(R.id.activity_add_order_dingdanzongjia);// 购买方式-服务他人-总价的价格
		activity_order_datail_remark_text = (TextView) findViewById(R.id.activity_order_datail_remark_text);// 补充备注
		
		activity_detail_org_work_layout = (LinearLayout) findViewById(R.id.activity_detail_org_work_layout);
		activity_detail_org_work_text = (TextView) findViewById(R.id.activity_detail_org_work_text);
		
		activity_order_detail_complaint_layout = (LinearLayout) findViewById(R.id.activity_order_detail_complaint_layout);// 申诉部分Laout
		activity_detail_complaint_text = (TextView) findViewById(R.id.activity_detail_complaint_text);// 申诉内容
		activity_detail_complaint_go_image = (ImageView) findViewById(R.id.activity_detail_complaint_go_image);// 申诉部分箭头

		activity_order_detail_evaluation_layout = (LinearLayout) findViewById(R.id.activity_order_detail_evaluation_layout);// 评价部分Laout
		activity_detail_evaluation_text = (TextView) findViewById(R.id.activity_detail_evaluation_text);// 评价内容
		activity_detail_evaluation_go_image = (ImageView) findViewById(R.id.activity_detail_evaluation_go_image);// 评价部分箭头
		
		activity_order_detail_qr_layout = (LinearLayout) findViewById(R.id.activity_order_detail_qr_layout);// 查看所有机手二维码的Laout
		activity_order_detail_qr_click_layout = (LinearLayout) findViewById(R.id.activity_order_detail_qr_click_layout);// 查看所有机手二维码点击Laout
	
	}

	/**
	 * The popup is attached to this activity's window, so it is dismissed and released before the
	 * activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back press finishes at once and returns true so the default handling does not run as
		// well.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onStart() {
		// Starts the auto-advance loop each time the screen becomes visible.
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Removing pending steps stops the pager while hidden and keeps the next onStart from
		// stacking a second loop.
		handler.removeMessages(VIEWPAGERCHANGE);
		super.onStop();
	}

	
	
	/**
	 * Holds at most one popup; createPopupWindow dismisses any earlier one before building a new
	 * one.
	 */
	PopupWindow mPopupWindow;
	private void createPopupWindow() {

		View v = View.inflate(mContext, R.layout.popupwindow_operation_toast, null);

		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}

		// Full-screen, focusable and not closed by outside touches, so the user has to pick OK or
		// cancel.
		mPopupWindow = new PopupWindow(v, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation((View) findViewById(R.id.loginView), Gravity.CENTER, 0, 0);
		operation_text = (TextView) v.findViewById(R.id.operation_text);
		operation_text.setText("确定机手已完成所有任务？");
		cancle_layout = (LinearLayout) v.findViewById(R.id.timeout_cancle_layout);
		ok_layout = (LinearLayout) v.findViewById(R.id.timeout_ok_layout);
		// The tag is the `type` instance itself; the OK handler checks it by reference before
		// sending anything.
		ok_layout.setTag(type);
		cancle_layout.setOnClickListener(signOutClickListener);
		ok_layout.setOnClickListener(signOutClickListener);
	}

	/**
	 * Both buttons dismiss the popup; OK sends the completion request only when its tag is that
	 * same `type` instance.
	 */
	private View.OnClickListener signOutClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.timeout_cancle_layout:
				mPopupWindow.dismiss();
				break;

			case R.id.timeout_ok_layout:
				mPopupWindow.dismiss();
				Type orderDatailType = (Type) v.getTag();
				if (orderDatailType == type) {
					asycCompteOrderData();// 订单提醒
				} 
				break;

			default:
				break;
			}
		}
	};

	private TextView operation_text;
	private LinearLayout cancle_layout;
	private LinearLayout ok_layout;

	/**
	 * Same pattern as the other requests: clears commonVO, shows a "submitting" dialog and posts
	 * the order id; offline it only shows a toast.
	 */
	final void asycCompteOrderData() {
		if (NetworkManager.isNetworkConnected()) {
			commonVO = null;
			loadingDialog.show("正在提交...");
			OkHttpUtils.post().url("exptech/team/plantOrder/getIsFinish.jspx").addParams("plantOrderId", orderBaseInfo.getPlantOrderId())
					.buildWithHeader(PreferencesUtil.getUserCookie()).execute(new CompleteOrderCallback(this));

		} else {
			ToastUtil.showShort("提交失败：未连接网络");
		}
	}

	/**
	 * Unlike the JsonCallBack2 callbacks, this one hides the dialog itself in onFailure,
	 * onReadDeserialized and onReadGone.
	 */
	class CompleteOrderCallback extends JsonCallBack3<CommonVO> {

		CompleteOrderCallback(Context context) {
			super(CompleteOrderCallback.class, context);
		}

		@Override
		protected void onFailure(Call call, Exception e) {
			// StringHelper.getStringRid gives 0 when it has no resource for the message, and the
			// raw exception message is shown instead.
			int stringId = StringHelper.getStringRid(e.getMessage());
			String errorInfo = (stringId == 0) ? e.getMessage() : getString(stringId);
			loadingDialog.hide();
			ToastUtil.showShort(errorInfo);
		}

		@Override
		protected void onTokenError() {
			ToastUtil.showShort("请求失败，请重试");
		}

		@Override
		protected void onReadDeserialized(CommonVO t) {
			// The reply is only stored and the dialog hidden; nothing on the page is refreshed.
			commonVO = t;

			loadingDialog.hide();
		}

		@Override
		protected void onReadGone() {
			loadingDialog.hide();
			ToastUtil.showShort(commonVO.getMessage());
		}

		@Override
		protected void onNoTokenError() {

		}
	}
	

}
