/*
 * Shows the details of one farm order and lets the user reject it, cancel a grab, dispatch it or
 * call the farm. onCreate reads an OrderBaseInfo from the launching intent and fills the summary
 * fields from it at once, then posts the order id to the detail endpoint; the callback objects
 * receive this activity, and iniOrderDetailInfo later fills the remaining fields from
 * orderDetailInfo. Confirming in the popup sends either a reject or a cancel request, chosen by
 * the buy type. A Handler advances the picture pager every five seconds between onStart and
 * onStop.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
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

/**农场订单详情
 */
public class OrderDetail2Activity extends Activity {
	
	/**
	 * 视图加载
	 */
	protected LayoutInflater mInflater;
	/**
	 * Application context, used to inflate the popup layout and to build the intents for the other
	 * screens.
	 */
	Context mContext;
	LoadingView loadingDialog;
	
	/**
	 * Reset to null by asycData before each detail request.
	 */
	OrderDetailVO orderDetailVO;
	/**
	 * Read directly by iniOrderDetailInfo and by the click listener, so both need it to be set
	 * first.
	 */
	OrderDetailInfo orderDetailInfo;
	/**
	 * Reset to null by asycCancleOrderData and asycSendTaocanData before each request.
	 */
	CommonVO commonVO;
	/**
	 * Taken from the "orderBaseInfo" intent extra; iniOrderBaseInfo and every request method
	 * dereference it without a null check.
	 */
	private OrderBaseInfo orderBaseInfo;
	
	Gson gson = new Gson();  
	/**
	 * Both Type values are built once, when the activity is constructed, by helper classes that
	 * receive this activity.
	 */
	Type type = new OrderDetailTypeToken(this).getType();
	Type commonType = new CommonTypeToken(this).getType();
	
	/**
	 * Request code of the dispatch screen, the only screen started for a result here.
	 */
	private static final int SENDTASK = 0;
	
	/**
	 * 标题栏布局
	 */
	private LinearLayout activity_back;
	
	/**
	 * The formulation and dose layouts open the price detail screens; iniOrderBaseInfo shows at
	 * most one of them, chosen by buy type.
	 */
	private LinearLayout price_totle_load_frumation_layout,price_totle_load_dose_layout;
	private TextView activity_add_order_dingdanzongjia;
	private LinearLayout activity_order_datail_cancle_button;
	private LinearLayout activity_order_datail_contact_button;
	private LinearLayout activity_order_datail_fenpai_button;
	private TextView activity_order_datail_remark_text;
	private TextView activity_order_datail_cancle_text;
	private TextView activity_order_detail_pay_text;
	private ViewPager activity_order_detail_order_pictures;
	private ImageView activity_peasant_order_detail_null_image;
	private TextView activity_order_detail_order_number,activity_order_detail_order_status,activity_order_detail_create_time,
	activity_order_detail_crops_name,activity_order_detail_crops_cycle,
	activity_order_detail_area,activity_order_detail_buy_type,
	activity_order_detail_work_date_text,activity_order_detail_position_text,activity_order_detail_land_dimao_text,
	activity_order_detail_area_production_text,activity_order_detail_seed_text,activity_order_detail_sow_date_text,activity_order_detail_plane_type_text;
	private LinearLayout activity_order_detail_position_layout;//查看地图
	private ImageView activity_add_order_zcgj_image,activity_add_order_dccd_image,activity_add_order_pysy_image,
	activity_add_order_xgbg_image,activity_add_order_cfys_image,activity_add_order_zsxx_image;
	
	/**
	 * Holds at most one confirmation popup: createPopupWindow dismisses the old one before making
	 * a new one, and onDestroy dismisses it.
	 */
	PopupWindow mPopupWindow;
	private TextView operation_text;
	private LinearLayout cancle_layout;
	private LinearLayout ok_layout;
	
	/**
	 * The only message code the handler acts on; posting it, reposting it and removing it together
	 * drive the pager's auto-advance.
	 */
	private static final int VIEWPAGERCHANGE = 501;
	/**
	 * Forwards each VIEWPAGERCHANGE message to swicthPage and ignores every other message code.
	 */
	class MessageHandler3 extends Handler {
	    private Activity activity;

	    public MessageHandler3(Activity activity) {
	        this.activity = activity;
	    }
	    
	    @Override
	    public void handleMessage(Message msg) {
	        // With no activity reference the message is dropped, which also ends the repost chain.
	        if (activity == null) {
	        } else {
	            switch (msg.what) {
	            case VIEWPAGERCHANGE:
	            	swicthPage();
	            	break;
	            }
	        }
	    }
	}
	
	/**
	 * Attached to the picture pager only when at least one picture URL was built.
	 */
	private OnPageChangeListener onPageChangeListener = new PageChangeListener(OrderDetail2Activity.this);
	
	/**
	 * Posts to the main thread's queue, so swicthPage runs on the UI thread.
	 */
	Handler handler = new MessageHandler3(OrderDetail2Activity.this);
	
	/**
	 * Moves the pager one page forward and then schedules its own next call, so a single
	 * VIEWPAGERCHANGE keeps the slideshow running. For example, from page 2 it asks for page 3 and
	 * runs again 5000 ms later. The repost happens whether or not the pager has pages yet.
	 */
	protected void swicthPage() {
		int current_index = activity_order_detail_order_pictures.getCurrentItem();
		activity_order_detail_order_pictures.setCurrentItem(current_index+1);
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
		
	}

	@Override
	protected void onStart() {
		// Starts the chain each time the activity becomes visible. onStop removes any pending
		// message, so the chains do not pile up.
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Clears the pending advance so the pager does not move while the screen is hidden.
		handler.removeMessages(VIEWPAGERCHANGE);
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the down event of Back and consumes it. Every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, which looks up every view in it.
		setContentView(R.layout.order_detailinfo);
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = getApplicationContext();
		if(loadingDialog == null){
			loadingDialog = new LoadingView(OrderDetail2Activity.this);
		}
		// Must be read before initViews, iniOrderBaseInfo and asycData; the last two dereference
		// it at once.
		orderBaseInfo = (OrderBaseInfo)getIntent().getSerializableExtra("orderBaseInfo");
		
		// Views are looked up first, because iniOrderBaseInfo writes to them directly.
		initViews();
		iniOrderBaseInfo();
		// The detail request runs last; the basic fields are already filled from the intent while
		// it loads.
		asycData();
		
	}

	@Override
	protected void onDestroy() {
		// Dismissing the popup here keeps its window from outliving the activity.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		super.onDestroy();
	}
	
	/**开始获取数据
	 */
	private void asycData() {
		// When offline, no request is sent and no loading dialog is shown, only a toast.
		if (NetworkManager.isNetworkConnected()) {
			orderDetailVO = null;
			loadingDialog.show("正在加载...");
			// Posts the order id with the stored user cookie as a header; the result goes to
			// OrderDetailCallback, which is given this activity.
			OkHttpUtils.post()
					.url("exptech/team/plantOrder/plantOrderDetails.jspx")
					.addParams("plantOrderId", orderBaseInfo.
							getPlantOrderId())	
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new OrderDetailCallback(OrderDetail2Activity.this));	
		} else {
			ToastUtil.showShort("获取订单详情失败：未连接网络");
		}
	}
	
	/**取消抢单
	 */
	final void asycCancleOrderData() {
		// Same offline handling as asycData: a toast, with no request and no loading dialog.
		if (NetworkManager.isNetworkConnected()) {
			commonVO = null;
			loadingDialog.show("正在处理...");
			// Cancels the grab for this order id; CancelOrderCallback receives the result.
			OkHttpUtils.post()
					.url("exptech/team/plantOrder/cancelPlantOrder.jspx")
					.addParams("plantOrderId", orderBaseInfo.
							getPlantOrderId())	
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new CancelOrderCallback(OrderDetail2Activity.this));	
		} else {
			ToastUtil.showShort("操作失败：未连接网络");
		}
	}
	
	/**
	 * Sends the order id and the given status to the accept/reject endpoint. The only call shown
	 * passes "6", a reject.
	 */
	final void asycSendTaocanData(String status) {
		if (NetworkManager.isNetworkConnected()) {
			commonVO = null;
			loadingDialog.show("正在处理...");
			OkHttpUtils.post()
			.url("exptech/team/plantOrder/getAcceptRejectOrder.jspx")
			.addParams("plantOrderId", orderBaseInfo.
					getPlantOrderId())		
					.addParams("orderStatus", status)
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new AcceptRejectOrderCallback(OrderDetail2Activity.this));	
		} else {
			ToastUtil.showShort("操作失败：未连接网络");
		}
	}
	
	/**
	 * 确认取消订单
	 */
	final void createPopupWindow(String order_operation) {
		// Inflated from the application context rather than the activity.
		View contentView = View.inflate(mContext,R.layout.cancle_order_popup_window, null);
		// Dismisses any popup still open, so repeated taps never stack windows.
		if(mPopupWindow != null){
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		// Covers the whole screen, so the dialog content sits over a full-size background.
		mPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		mPopupWindow.setOutsideTouchable(false);// 点击其他区域不关闭PopupWindow
		// Focusable, so the popup receives touches and key events while it is open.
		mPopupWindow.setFocusable(true);
		// Anchored to the view with id R.id.content, centred with no offset.
		mPopupWindow.showAtLocation((View) findViewById(R.id.content), Gravity.CENTER, 0, 0);
		operation_text = (TextView) contentView.findViewById(R.id.operation_text);
		operation_text.setText(order_operation);
		cancle_layout = (LinearLayout) contentView.findViewById(R.id.cancle_layout);
		ok_layout = (LinearLayout) contentView.findViewById(R.id.ok_layout);
		// Both buttons share one listener, which tells them apart by view id.
		cancle_layout.setOnClickListener(signOutClickListener);
		ok_layout.setOnClickListener(signOutClickListener);
		
	}
	
	/**
	 * Cancel only closes the popup. OK sends the request that matches the buy type and then closes
	 * the popup.
	 */
	private View.OnClickListener signOutClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.cancle_layout:
				//取消
				mPopupWindow.dismiss();
				break;
			case R.id.ok_layout:
				// Type 0 (package) sends a reject with status "6", which the status list maps to
				// 已拒绝. Types 1 and 2 cancel the grab. The popup is dismissed after the request
				// starts, whichever branch ran.
				if (orderBaseInfo.getIsBuyType().equals("0")) {
					asycSendTaocanData("6");//拒绝
				}else if (orderBaseInfo.getIsBuyType().equals("1")) {
					asycCancleOrderData();//取消抢单
				}else if (orderBaseInfo.getIsBuyType().equals("2")) {
					asycCancleOrderData();//取消抢单
				}
				mPopupWindow.dismiss();
				break;

			default:
				break;
			}
			
		}
	};
	
	
	/**
	 * Fills the summary fields from the intent's OrderBaseInfo before any network data arrives.
	 */
	private void iniOrderBaseInfo() {
		activity_order_detail_order_number.setText(orderBaseInfo.getPlantOrderNum());
		activity_order_detail_create_time.setText(orderBaseInfo.getCreateDate());
		activity_order_detail_crops_name.setText(orderBaseInfo.getPlantName());
		activity_order_detail_crops_cycle.setText(orderBaseInfo.getCycleName());
		activity_order_detail_area.setText(orderBaseInfo.getPlotArea());
		//0飞防套餐  1自选药剂 2飞防订单
		if (orderBaseInfo.getIsBuyType().equals("0")) {
			// Buy type "0" is a package: the button reads 拒绝订单 and only the formulation layout is
			// shown. Type "1" shows only the dose layout, type "2" shows neither, and any other
			// value leaves the layout's defaults.
			activity_order_detail_buy_type.setText("飞防套餐");
			activity_order_datail_cancle_text.setText("拒绝订单");
			price_totle_load_frumation_layout.setVisibility(View.VISIBLE);
			price_totle_load_dose_layout.setVisibility(View.GONE);
		} else if(orderBaseInfo.getIsBuyType().equals("1")){
			activity_order_detail_buy_type.setText("自选药剂");
			activity_order_datail_cancle_text.setText("取消抢单");
			price_totle_load_frumation_layout.setVisibility(View.GONE);
			price_totle_load_dose_layout.setVisibility(View.VISIBLE);
		}else if (orderBaseInfo.getIsBuyType().equals("2")) {
			activity_order_detail_buy_type.setText("飞防订单");
			activity_order_datail_cancle_text.setText("取消抢单");
			price_totle_load_frumation_layout.setVisibility(View.GONE);
			price_totle_load_dose_layout.setVisibility(View.GONE);
		}
		// 订单状态:0待抢单、1待确认、2待派单 、3作业中、4已完成、5已取消、6已拒绝
		if (orderBaseInfo.getOrderStatus().equals("0")) {
			// A status outside "0" to "6" leaves the status text as the layout set it.
			activity_order_detail_order_status.setText("待抢单");
		}else if (orderBaseInfo.getOrderStatus().equals("1")) {
			activity_order_detail_order_status.setText("待确认");
		}else if (orderBaseInfo.getOrderStatus().equals("2")) {
			activity_order_detail_order_status.setText("待派单");
		}else if (orderBaseInfo.getOrderStatus().equals("3")) {
			activity_order_detail_order_status.setText("作业中");
		}else if (orderBaseInfo.getOrderStatus().equals("4")) {
			activity_order_detail_order_status.setText("已完成");
		}else if (orderBaseInfo.getOrderStatus().equals("5")) {
			activity_order_detail_order_status.setText("已取消");
		}else if (orderBaseInfo.getOrderStatus().equals("6")) {
			activity_order_detail_order_status.setText("已拒绝");
		}
		
		// Joins start time and cycle days; for a homework cycle of 3 the text ends in "预计3天".
		activity_order_detail_work_date_text.setText(orderBaseInfo.getStartTime()+"开始, "+"预计"+orderBaseInfo.getHomeworkCycle()+"天");
		activity_order_detail_position_text.setText(orderBaseInfo.getPlotPosition());
	}

	/**
	 * 订单数据显示
	 */
	final void iniOrderDetailInfo() {
		// Click listeners are set here, not in initViews, so the detail buttons do nothing until
		// this method has run.
		price_totle_load_frumation_layout.setOnClickListener(ClickListener);
		price_totle_load_dose_layout.setOnClickListener(ClickListener);
		activity_order_detail_position_layout.setOnClickListener(ClickListener);
		activity_order_datail_cancle_button.setOnClickListener(ClickListener);
		activity_order_datail_fenpai_button.setOnClickListener(ClickListener);
		activity_order_datail_contact_button.setOnClickListener(ClickListener);
		//是否支付:0已支付，1待支付
		if (orderDetailInfo.getIsPayment().equals("0")) {
			activity_order_detail_pay_text.setVisibility(View.GONE);
			activity_order_datail_cancle_button.setVisibility(View.GONE);
			activity_order_datail_fenpai_button.setVisibility(View.VISIBLE);
			activity_order_datail_contact_button.setVisibility(View.VISIBLE);
		} else {
			activity_order_detail_pay_text.setVisibility(View.VISIBLE);
			activity_order_detail_pay_text.setText("对方未付款，暂不能派单");
			activity_order_datail_cancle_button.setVisibility(View.VISIBLE);
			activity_order_datail_fenpai_button.setVisibility(View.GONE);
			activity_order_datail_contact_button.setVisibility(View.GONE);
		}
		// Each optional text is written only when it is non-null and non-empty, so the layout's
		// default text stays otherwise.
		if (!((orderDetailInfo.getLandScape() == null) || (orderDetailInfo.getLandScape().equals("")))) {
			activity_order_detail_land_dimao_text.setText(orderDetailInfo.getLandScape());
		} 
		if (!((orderDetailInfo.getAreaProduction() == null) || (orderDetailInfo.getAreaProduction().equals("")))) {
			activity_order_detail_area_production_text.setText(orderDetailInfo.getAreaProduction());
		}
		if (!((orderDetailInfo.getVarieties() == null) || (orderDetailInfo.getVarieties().equals("")))) {
			activity_order_detail_seed_text.setText(orderDetailInfo.getVarieties());
		}	
		if (!((orderDetailInfo.getSowingDate() == null) || (orderDetailInfo.getSowingDate().equals("")))) {
			activity_order_detail_sow_date_text.setText(orderDetailInfo.getSowingDate());
		}
		if (!((orderDetailInfo.getMachineryType() == null) || (orderDetailInfo.getMachineryType().equals("")))) {
			activity_order_detail_plane_type_text.setText(orderDetailInfo.getMachineryType());
		}	
		if (!((orderDetailInfo.getRemark() == null) || (orderDetailInfo.getRemark().equals("")))) {
			activity_order_datail_remark_text.setText(orderDetailInfo.getRemark());
		}
		// Each service flag equal to "0" swaps in the selected image. Other values leave the
		// layout's image as it is.
		if (orderDetailInfo.getIsTransitions().equals("0")) {
			activity_add_order_zcgj_image.setImageDrawable(getResources().getDrawable(R.drawable.seleted_image));
		}
		if (orderDetailInfo.getIsElectric().equals("0")) {
			activity_add_order_dccd_image.setImageDrawable(getResources().getDrawable(R.drawable.seleted_image));
		}
		if (orderDetailInfo.getIsWater().equals("0")) {
			activity_add_order_pysy_image.setImageDrawable(getResources().getDrawable(R.drawable.seleted_image));
		}
		if (orderDetailInfo.getIsHelper().equals("0")) {
			activity_add_order_xgbg_image.setImageDrawable(getResources().getDrawable(R.drawable.seleted_image));
		}
		if (orderDetailInfo.getIsDiet().equals("0")) {
			activity_add_order_cfys_image.setImageDrawable(getResources().getDrawable(R.drawable.seleted_image));
		}
		if (orderDetailInfo.getIsAccommodation().equals("0")) {
			activity_add_order_zsxx_image.setImageDrawable(getResources().getDrawable(R.drawable.seleted_image));
		}
		List<String>  order_picture_list = new ArrayList<String>();
		// A plot adds pictures only when both imgUrlTop and plotPicture are non-empty; otherwise
		// it is skipped.
		for (int i = 0; i < orderDetailInfo.getPlotList().size(); i++) {
		LandInfo landInfo = (LandInfo) orderDetailInfo.getPlotList().get(i);
		String imgHeader="";
		if (landInfo.getImgUrlTop()!=null && !landInfo.getImgUrlTop().equals("")) {
			 imgHeader=landInfo.getImgUrlTop();
			}else {
				continue;
			}
			if (landInfo.getPlotPicture()==null || landInfo.getPlotPicture().equals("")) {
				continue;
			}
			String imgString =landInfo.getPlotPicture();
			// Splits on ";" and prefixes each name with the plot's URL header: header "h/" with
			// "a.jpg;b.jpg" gives "h/a.jpg" and "h/b.jpg". A trailing ";" adds no entry, but ";;"
			// adds one that is the header alone.
			String[] image = imgString.split(";");
			for (String string : image) {
			string=imgHeader+string;
			order_picture_list.add(string);
			}
		}
		// With no URLs the placeholder image replaces the pager, and no adapter or page listener
		// is set.
		if (order_picture_list.size() >0) {
		    activity_peasant_order_detail_null_image.setVisibility(View.GONE);
			activity_order_detail_order_pictures.setVisibility(View.VISIBLE);
			
			activity_order_detail_order_pictures.setAdapter(new ImageViewPagerAdapter(this,order_picture_list));
			//设置滑动监听
			activity_order_detail_order_pictures.setOnPageChangeListener(onPageChangeListener);
		} else {
		    activity_peasant_order_detail_null_image.setVisibility(View.VISIBLE);
			activity_order_detail_order_pictures.setVisibility(View.GONE);
			
		}
		
		// The price branch uses the detail's buy type, while the labels above use the base info's.
		// Example: a price of 12.5 and an area of 3 give "￥37.50". Non-numeric text makes
		// parseDouble throw NumberFormatException, and null makes it throw NullPointerException.
		if (orderDetailInfo.getIsBuyType().equals("0")) {
			//订单总价=农场的预估出单价*面积
			double price = Double.parseDouble(orderDetailInfo.getDrugJDPrice()) * Double.parseDouble(orderDetailInfo.getPlotArea());
			activity_add_order_dingdanzongjia.setText("￥"+String.format("%.2f", price));
		} else if(orderDetailInfo.getIsBuyType().equals("1")){
			//订单总价=限定价格*面积
			double price = Double.parseDouble(orderDetailInfo.getFlyXDPrice()) * Double.parseDouble(orderDetailInfo.getPlotArea());
			activity_add_order_dingdanzongjia.setText("￥"+String.format("%.2f", price));
		}else if (orderDetailInfo.getIsBuyType().equals("2")) {
			//订单总价=限定价格*面积
			double price = Double.parseDouble(orderDetailInfo.getFlyXDPrice()) * Double.parseDouble(orderDetailInfo.getPlotArea());
			activity_add_order_dingdanzongjia.setText("￥"+String.format("%.2f", price));
		}
			
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		// 顶部标题栏
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		// Only the back control gets a listener here; the others wait for iniOrderDetailInfo.
		activity_back.setOnClickListener(ClickListener);
		
		activity_order_detail_order_pictures = (ViewPager)findViewById(R.id.activity_order_detail_order_pictures);//订单图片
		activity_peasant_order_detail_null_image = (ImageView) findViewById(R.id.activity_peasant_order_detail_null_image);//空图片
		activity_order_detail_order_number = (TextView)findViewById(R.id.activity_order_detail_order_number);//订单号
		activity_order_detail_order_status = (TextView)findViewById(R.id.activity_order_detail_order_status);//订单状态
		activity_order_detail_create_time = (TextView)findViewById(R.id.activity_order_detail_create_time);//创建时间
		activity_order_detail_crops_name = (TextView)findViewById(R.id.activity_order_detail_crops_name);//作物名称
		activity_order_detail_crops_cycle = (TextView)findViewById(R.id.activity_order_detail_crops_cycle);//作物周期
		activity_order_detail_area = (TextView)findViewById(R.id.activity_order_detail_area);//地块面积
		activity_order_detail_buy_type = (TextView)findViewById(R.id.activity_order_detail_buy_type);//购买类型
		activity_order_detail_work_date_text = (TextView)findViewById(R.id.activity_order_detail_work_date_text);//期望作业时间
		activity_order_detail_position_layout = (LinearLayout)findViewById(R.id.activity_order_detail_position_layout);//地块位置
		activity_order_detail_position_text = (TextView)findViewById(R.id.activity_order_detail_position_text);//地块位置
		activity_order_detail_land_dimao_text = (TextView)findViewById(R.id.activity_order_detail_land_dimao_text);//地貌
		activity_order_detail_area_production_text = (TextView)findViewById(R.id.activity_order_detail_area_production_text);//地块出产
		activity_order_detail_seed_text = (TextView)findViewById(R.id.activity_order_detail_seed_text);//种子品种
		activity_order_detail_sow_date_text = (TextView)findViewById(R.id.activity_order_detail_sow_date_text);//播种日期
		activity_order_detail_plane_type_text = (TextView)findViewById(R.id.activity_order_detail_plane_type_text);//飞机机型
		activity_add_order_zcgj_image = (ImageView)findViewById(R.id.activity_add_order_zcgj_image);//转场过渡
		activity_add_order_dccd_image = (ImageView)findViewById(R.id.activity_add_order_dccd_image);//电力充电
		activity_add_order_pysy_image = (ImageView)findViewById(R.id.activity_add_order_pysy_image);//喷药使用场地
		activity_add_order_xgbg_image = (ImageView)findViewById(R.id.activity_add_order_xgbg_image);//相关补贴
		activity_add_order_cfys_image = (ImageView)findViewById(R.id.activity_add_order_cfys_image);//餐饮
		activity_add_order_zsxx_image = (ImageView)findViewById(R.id.activity_add_order_zsxx_image);//住宿信息
		
		price_totle_load_frumation_layout = (LinearLayout)findViewById(R.id.price_totle_load_frumation_layout);//点击查看报价详情
		price_totle_load_dose_layout = (LinearLayout)findViewById(R.id.price_totle_load_dose_layout);//点击查看我的药剂
		activity_add_order_dingdanzongjia = (TextView)findViewById(R.id.activity_add_order_dingdanzongjia);//订单总价
		activity_order_datail_remark_text = (TextView)findViewById(R.id.activity_order_datail_remark_text);//备注
		activity_order_datail_contact_button = (LinearLayout)findViewById(R.id.activity_order_datail_contact_button);//联系技术员
		activity_order_detail_pay_text = (TextView)findViewById(R.id.activity_order_detail_pay_text);//付款状态
		activity_order_datail_cancle_button = (LinearLayout)findViewById(R.id.activity_order_datail_cancle_button);//取消订单
		activity_order_datail_cancle_text = (TextView)findViewById(R.id.activity_order_datail_cancle_text);//取消订单文字
		activity_order_datail_fenpai_button = (LinearLayout)findViewById(R.id.activity_order_datail_fenpai_button);//分派订单
		
	}

	/**
	 * One listener serves every detail button and the back control, dispatching on view id. Apart
	 * from Back, each branch reads orderDetailInfo, so it relies on the detail having been loaded.
	 */
	private View.OnClickListener ClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.price_totle_load_frumation_layout:
				// 查看报价详情: the package formulation of the order
				intent = new Intent(getApplicationContext(),OrderDetailViewFormulationActivity.class);
				intent.putExtra("plantOrderNum", orderDetailInfo.getPlantOrderNum());
				// The pickup label is 下单人自提药 when isZTDose is "0" and 飞防队提药 for any other value.
				intent.putExtra("formulationTake", orderDetailInfo.getIsZTDose().equals("0") ? "下单人自提药" : "飞防队提药");
				startActivity(intent);
				break;
			// Purchased ("0") opens the pesticide list. "1" shows a toast. Any other value does
			// nothing.
			case R.id.price_totle_load_dose_layout:
				//查看我的药剂:采购(0)、未采购(1)
				if (orderDetailInfo.getIsPurchase().equals("0")) {
					// The pesticides by merchant; dealer phones are shown ("0") once the order is paid.
					intent = new Intent(getApplicationContext(),OrderDetailViewDoseActivity.class);
					intent.putExtra("plantOrderNum", orderDetailInfo.getPlantOrderNum());
					// isViewPhone is "0" only for a paid order, and "1" otherwise.
					intent.putExtra("isViewPhone", orderDetailInfo.getIsPayment().equals("0") ? "0" : "1");
					intent.putExtra("formulationTake", orderDetailInfo.getIsZTDose().equals("0") ? "下单人自提药" : "飞防队提药");
					startActivity(intent);
				}else if (orderDetailInfo.getIsPurchase().equals("1")) {
					ToastUtil.showShort("对方尚有未购买药剂,不能查看");
				}
				
				break;
			case R.id.activity_back:
				// 返回
				finish();
				break;
			case R.id.activity_order_detail_position_layout:
				// 地图查看位置: the plots' map screen, which also offers navigation
				intent = new Intent(getApplicationContext(),OrderDetailViewLandsActivity.class);
				// Passes the order's whole plot list to the map screen.
				intent.putExtra("plotList", orderDetailInfo.getPlotList());
				startActivity(intent);
				break;
			case R.id.activity_order_datail_cancle_button:
				// 取消订单
				if (orderBaseInfo.getIsBuyType().equals("0")) {
					//0飞防套餐  1自选药剂 2飞防订单
					createPopupWindow("确定拒绝订单吗");
				} else {
					createPopupWindow("确定取消抢单吗");
				}
				break;
			case R.id.activity_order_datail_fenpai_button:
				// 分派订单
				if (orderDetailInfo.getIsPurchase().equals("0")) {
					// The dispatch screen (choose flyers and UAVs) returns RESULT_OK once sent.
					intent = new Intent(getApplicationContext(),OrderDetailSendTaskActivity.class);
					intent.putExtra("plantOrderId",orderBaseInfo.getPlantOrderId());// 农场订单ID
					// Started with SENDTASK, so onActivityResult can close this screen when the
					// dispatch succeeds.
					startActivityForResult(intent, SENDTASK);
				}else if (orderDetailInfo.getIsPurchase().equals("1")) {
					ToastUtil.showShort("对方尚有未购买药剂,不能分派订单");
				}
				
				break;
			case R.id.activity_order_datail_contact_button:
				// 联系对方
                if (!((orderDetailInfo.getPlotList().get(0).getFarmTel() == null) || (orderDetailInfo.getPlotList().get(0).getFarmTel().equals("") || (orderDetailInfo.getPlotList().get(0).getFarmTel().equals("null"))))) {
                	String PhoneNumber = orderDetailInfo.getPlotList().get(0).getFarmTel();
                	String uri = "tel:" + PhoneNumber;
					// ACTION_DIAL opens the dialer with the number filled in and does not place
					// the call.
					Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
					startActivity(it);
				}else {
					ToastUtil.showShort("对方尚未绑定手机号");
				}
				
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result, or a request code other than SENDTASK, leaves the screen open.
		super.onActivityResult(requestCode, resultCode, data);

		// Only the dispatch screen is opened with SENDTASK; its OK result (tasks sent) closes this
		// detail screen.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
		case SENDTASK:// 分派订单返回
			finish();
			break;

			default:
				break;
			}
		}

	}

	

}
