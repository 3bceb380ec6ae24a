/*
 * Activity that shows one crop-spraying order, starting from the OrderBaseInfo passed in the
 * intent. onCreate binds the views and fills the basic fields straight from that object. It then
 * posts two requests keyed by its plantOrderId, one for the assigned operators and aircraft and
 * one for the order details, each handed to a callback object built with this activity.
 * iniOrderDetailInfo and iniFlyerUavData draw the screen from the orderDetailInfo and
 * flyerUavInfoList fields, so those fields must be set before either method runs. A delayed
 * VIEWPAGERCHANGE message, posted in onStart and removed in onStop, drives the auto-scrolling
 * picture pager.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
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

/**
 * Screen state lives in fields: the bound views, the order models and VOs, the shared Gson and
 * Type tokens, the handler, and the confirmation popup.
 */
public class OrderDetail3Activity extends Activity{
	
	/**
	 * Application context, used later to inflate the popup's view.
	 */
	Context mContext;
	private ImageView activity_peasant_order_detail_null_image;
	private ViewPager activity_order_detail_order_pictures;
	private TextView activity_order_detail_order_number;
	private TextView activity_order_detail_order_status;
	private TextView activity_order_detail_create_time;
	private TextView activity_order_detail_crops_name;
	private TextView activity_order_detail_crops_cycle;
	private TextView activity_order_detail_area;
	private TextView activity_order_detail_buy_type;
	private TextView activity_order_detail_work_date_text;
	private LinearLayout activity_order_detail_position_layout;
	private TextView activity_order_detail_position_text;
	private TextView activity_order_detail_land_dimao_text;
	private TextView activity_order_detail_area_production_text;
	private TextView activity_order_detail_seed_text;
	private TextView activity_order_detail_sow_date_text;
	private TextView activity_order_detail_plane_type_text;
	private ImageView activity_add_order_zcgj_image;
	private ImageView activity_add_order_dccd_image;
	private ImageView activity_add_order_pysy_image;
	private ImageView activity_add_order_xgbg_image;
	private ImageView activity_add_order_cfys_image;
	private ImageView activity_add_order_zsxx_image;
	private LinearLayout price_totle_load_frumation_layout;
	private LinearLayout price_totle_load_dose_layout;
	private TextView activity_add_order_dingdanzongjia;
	private TextView activity_order_datail_remark_text;
	private LinearLayout activity_order_datail_contact_button;
	private LinearLayout activity_detail_org_work_layout;
	private TextView activity_detail_org_work_text;
	private LinearLayout activity_order_datail_send_ok_button;
	private TextView activity_order_datail_send_ok_text;
	private LinearLayout activity_order_detail_qr_layout;
	private LinearLayout activity_order_detail_qr_click_layout;
	
	/**
	 * Comes from the intent extra in onCreate. Its plantOrderId keys every request this activity
	 * sends.
	 */
	OrderBaseInfo orderBaseInfo;
	OrderDetailInfo orderDetailInfo;
	/**
	 * Each of these VO fields is set to null just before its request is sent, so a value left from
	 * an earlier call is never reused.
	 */
	OrderDetailVO orderDetailVO;
	FlyerUavInfoList flyerUavInfoList;
	CommonVO commonVO;
	FlyerUavInfoListVo flyerUavInfoListVo;
	/**
	 * Built with a reference to this activity. It is attached to the pager only when the order has
	 * at least one picture.
	 */
	private OnPageChangeListener onPageChangeListener=new PageChangeListener2(OrderDetail3Activity.this);
	
	
	private LinearLayout activity_back;	
	LoadingView loadingDialog;
	
	/**
	 * What-code for the auto-scroll message. onStart, swicthPage and onStop must all use this same
	 * value, or the removal in onStop would not stop the chain.
	 */
	private static final int VIEWPAGERCHANGE = 501;
	Gson gson = new Gson();
	/**
	 * The Gson Type tokens come from helper classes. Field initializers run before onCreate, so
	 * the tokens exist before any request is sent. The OrderBaseInfo token is also stored as the
	 * popup OK button's tag.
	 */
	Type type = new OrderBaseInfoTypeToken(OrderDetail3Activity.this).getType();
	Type commonType = new CommonVOTypeToken2(OrderDetail3Activity.this).getType();
	Type flyerUavInfoListVoType = new FlyerUavInfoListVoTypeToken(
			OrderDetail3Activity.this).getType();
	/**
	 * Built with this activity, so the handler keeps a reference to it for as long as messages are
	 * queued. onStop clears the auto-scroll messages.
	 */
	Handler handler = new MessageHandler4(OrderDetail3Activity.this);
	/**
	 * One listener instance is shared by the back button and every clickable row set up in the ini
	 * methods.
	 */
	private OnClickListener ClickListener = new ItemClickListener(OrderDetail3Activity.this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_ordernew_detail3);
		// Assigns the inflater field that is declared further down the class.
		mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = getApplicationContext();
		// Creates the loading view only once, so later show calls reuse the same instance.
		if(loadingDialog == null)
			loadingDialog = new LoadingView(this);
		// Callers must put an OrderBaseInfo under this key. Each step below, including every
		// request, reads from it.
		orderBaseInfo = (OrderBaseInfo) getIntent().getSerializableExtra("orderBaseInfo");
		//初始化控件
		initViews();
		//加载飞手、飞机等信息
		asycFlyerUavData();	
		//加载订单基本信息
		iniOrderBaseInfo();
		//加载订单详情信息数据
		asycData();
		
	}
	
	@Override
	protected void onDestroy() {
		// Dismissing before super.onDestroy keeps the popup window from outliving the activity.
		// Clearing the field also makes later checks see no popup.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		super.onDestroy();
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes only on the key-down action and consumes the event, so the key-up is not
		// handled a second time. Other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onStart() {
		// Starts the auto-scroll chain. The first page change comes five seconds after the
		// activity becomes visible.
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		// Removing the pending message stops the chain while the activity is not visible. onStart
		// starts it again.
		handler.removeMessages(VIEWPAGERCHANGE);
		super.onStop();
	}
	/**
	 * ViewPager自滚动
	 */
	protected void swicthPage() {
		// Moves one page forward, for example from item 2 to item 3. This method does not wrap
		// back to the first page itself.
		int	currentItem=activity_order_detail_order_pictures.getCurrentItem();
		currentItem++;
	activity_order_detail_order_pictures.setCurrentItem(currentItem);
		// Schedules the next step, so the paging repeats every five seconds until onStop removes
		// the message.
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
	}

	protected LayoutInflater mInflater;
	
	/**
	 * Looks up every view once. It must run before iniOrderBaseInfo and the other ini methods,
	 * which write into these fields.
	 */
	private void initViews() {

		// 标题
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);

		activity_order_detail_order_pictures = (ViewPager) findViewById(R.id.activity_order_detail_order_pictures);
		activity_peasant_order_detail_null_image = (ImageView) findViewById(R.id.activity_peasant_order_detail_null_image);
		activity_order_detail_order_number = (TextView) findViewById(R.id.activity_order_detail_order_number);
		activity_order_detail_order_status = (TextView) findViewById(R.id.activity_order_detail_order_status);
		activity_order_detail_create_time = (TextView) findViewById(R.id.activity_order_detail_create_time);
		activity_order_detail_crops_name = (TextView) findViewById(R.id.activity_order_detail_crops_name);
		activity_order_detail_crops_cycle = (TextView) findViewById(R.id.activity_order_detail_crops_cycle);
		activity_order_detail_area = (TextView) findViewById(R.id.activity_order_detail_area);
		activity_order_detail_buy_type = (TextView) findViewById(R.id.activity_order_detail_buy_type);
		activity_order_detail_work_date_text = (TextView) findViewById(R.id.activity_order_detail_work_date_text);
		activity_order_detail_position_layout = (LinearLayout) findViewById(R.id.activity_order_detail_position_layout);
		activity_order_detail_position_text = (TextView) findViewById(R.id.activity_order_detail_position_text);
        activity_order_detail_land_dimao_text = (TextView) findViewById(R.id.activity_order_detail_land_dimao_text);
		activity_order_detail_area_production_text = (TextView) findViewById(R.id.activity_order_detail_area_production_text);
		activity_order_detail_seed_text = (TextView) findViewById(R.id.activity_order_detail_seed_text);
		activity_order_detail_sow_date_text = (TextView) findViewById(R.id.activity_order_detail_sow_date_text);
		activity_order_detail_plane_type_text = (TextView) findViewById(R.id.activity_order_detail_plane_type_text);
		activity_add_order_zcgj_image = (ImageView) findViewById(R.id.activity_add_order_zcgj_image);
		activity_add_order_dccd_image = (ImageView) findViewById(R.id.activity_add_order_dccd_image);
		activity_add_order_pysy_image = (ImageView) findViewById(R.id.activity_add_order_pysy_image);
		activity_add_order_xgbg_image = (ImageView) findViewById(R.id.activity_add_order_xgbg_image);
		activity_add_order_cfys_image = (ImageView) findViewById(R.id.activity_add_order_cfys_image);
		activity_add_order_zsxx_image = (ImageView) findViewById(R.id.activity_add_order_zsxx_image);
		price_totle_load_frumation_layout = (LinearLayout) findViewById(R.id.price_totle_load_frumation_layout);
		price_totle_load_dose_layout = (LinearLayout) findViewById(R.id.price_totle_load_dose_layout);
		activity_add_order_dingdanzongjia = (TextView) findViewById(R.id.activity_add_order_dingdanzongjia);
		activity_order_datail_remark_text  = (TextView) findViewById(R.id.activity_order_datail_remark_text);
		activity_detail_org_work_layout = (LinearLayout) findViewById(R.id.activity_detail_org_work_layout);
		activity_detail_org_work_text   = (TextView) findViewById(R.id.activity_detail_org_work_text);
		activity_order_datail_contact_button = (LinearLayout)findViewById(R.id.activity_order_datail_contact_button);
		activity_order_datail_send_ok_button = (LinearLayout) findViewById(R.id.activity_order_datail_send_ok_button);
		activity_order_datail_send_ok_text = (TextView) findViewById(R.id.activity_order_datail_send_ok_text);
		activity_order_detail_qr_layout =(LinearLayout) findViewById(R.id.activity_order_detail_qr_layout);
		activity_order_detail_qr_click_layout =(LinearLayout) findViewById(R.id.activity_order_detail_qr_click_layout);
	}
	
	/**
	 * Buttons inside the confirmation popup. They are reassigned each time createPopupWindow
	 * builds a new popup.
	 */
	private LinearLayout ok_layout,cancle_layout;
	PopupWindow mPopupWindow; 
	/**
	 * Handles both popup buttons. It is built with this activity.
	 */
	private OnClickListener signOutClickListener = new SignOutClickListener2(OrderDetail3Activity.this);
	
	final void createPopupWindow(){
		
		 // The view is inflated before the old popup is dismissed. Any earlier popup is then
		 // closed and dropped, so only one is ever on screen.
		 View view = View.inflate(mContext, R.layout.dialog_order_conclude_sure, null);
		 if(mPopupWindow != null){
			 mPopupWindow.dismiss();
			 mPopupWindow = null;
		 }
		 // Fills the whole screen. Being focusable lets it take key input, and since outside
		 // touches are off, only its own buttons close it.
		 mPopupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		 mPopupWindow.setOutsideTouchable(false);
		 mPopupWindow.setFocusable(true);
		 // Anchored to the drawerLayout view of this activity's layout, centred with no offset.
		 mPopupWindow.showAtLocation((View) findViewById(R.id.drawerLayout),Gravity.CENTER, 0, 0);
		 cancle_layout = (LinearLayout) view.findViewById(R.id.cancle_layout);
		 ok_layout = (LinearLayout) view.findViewById(R.id.ok_layout);
		 // The OK button carries the OrderBaseInfo Gson type as its tag, so its click handler can
		 // read it from the view.
		 ok_layout.setTag(type);
		 cancle_layout.setOnClickListener(signOutClickListener);
		 ok_layout.setOnClickListener(signOutClickListener);	
	}
	
	/**
	 * Asks the server whether the order can be finished. It clears commonVO and shows the loading
	 * view first. With no network it only shows a toast and sends nothing.
	 */
	final void asycCompteOrderData(){
		if (NetworkManager.isNetworkConnected()) {
			commonVO=null;
			loadingDialog.show("正在提交...");
			
			OkHttpUtils.post().url("exptech/team/plantOrder/getIsFinish.jspx").addParams("plantOrderId", orderBaseInfo.getPlantOrderId()).buildWithHeader(PreferencesUtil.getUserCookie()).execute(new IsFinishCallback(OrderDetail3Activity.this));
		} else {
			ToastUtil.showShort("提交失败：未连接网络");
		}
	}
	/**
	 * 获取飞手、飞机等信息
	 */
	private void asycFlyerUavData() {
		// Unlike the other two requests, this one shows no loading view and no toast. When offline
		// it just skips the request.
		if (NetworkManager.isNetworkConnected()) {
			flyerUavInfoListVo=null;
			
			OkHttpUtils.post().url("exptech/assetsTeam/getUavUserOrderList.jspx").addParams("plantOrderId", orderBaseInfo.getPlantOrderId()).buildWithHeader(PreferencesUtil.getUserCookie()).execute(new UavOrderListCallback(OrderDetail3Activity.this));
		}
		
	}
	
	/**
	 * 加载订单基本信息
	 */
	private void iniOrderBaseInfo(){
		// Uses only the intent data, so these fields show before any network reply arrives.
		activity_order_detail_order_number.setText(orderBaseInfo.getPlantOrderNum());
		activity_order_detail_create_time.setText(orderBaseInfo.getCreateDate());
		activity_order_detail_crops_name.setText(orderBaseInfo.getPlantName());
		activity_order_detail_crops_cycle.setText(orderBaseInfo.getCycleName());
		activity_order_detail_area.setText(orderBaseInfo.getPlotArea());
		// Buy type "0", "1" or "2" picks the label and which price layout is visible. "0" shows
		// the package layout, "1" shows the dose layout, and "2" hides both. Any other value
		// leaves the label and layouts as the layout file set them.
		if(orderBaseInfo.getIsBuyType().equals("0")){
			activity_order_detail_buy_type.setText("飞防套餐");
			price_totle_load_frumation_layout.setVisibility(View.VISIBLE);
			price_totle_load_dose_layout.setVisibility(View.GONE);
		}
				
		else if(orderBaseInfo.getIsBuyType().equals("1")){
			activity_order_detail_buy_type.setText("自选药剂");
			price_totle_load_frumation_layout.setVisibility(View.GONE);
			price_totle_load_dose_layout.setVisibility(View.VISIBLE);
		}
		
		else if(orderBaseInfo.getIsBuyType().equals("2")){
			activity_order_detail_buy_type.setText("飞防订单");
			price_totle_load_frumation_layout.setVisibility(View.GONE);
			price_totle_load_dose_layout.setVisibility(View.GONE);
		}
		
		// A start time S and a cycle of 3 give "S开始, 预计3天".
		activity_order_detail_work_date_text.setText(orderBaseInfo.getStartTime() 
				+ "开始, 预计" + orderBaseInfo.getHomeworkCycle() + "天");
		activity_order_detail_position_text.setText(orderBaseInfo.getPlotPosition());
	}
	/**
	 * 加载订单详细信息
	 */
	final void iniOrderDetailInfo(){
		// Click handlers are attached only once the details have loaded, so tapping these rows
		// earlier does nothing.
		price_totle_load_frumation_layout.setOnClickListener(ClickListener);
		price_totle_load_dose_layout.setOnClickListener(ClickListener);
		activity_order_detail_position_layout.setOnClickListener(ClickListener);
		activity_order_datail_contact_button.setOnClickListener(ClickListener);
		// Status codes "0" to "6" map to fixed labels. An unknown code leaves the status text
		// unchanged.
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
		// Each optional text replaces the layout's default text only when it is neither null nor
		// empty.
		if(orderDetailInfo.getLandScape() != null &&
				!orderDetailInfo.getLandScape().equals("")	)
			activity_order_detail_land_dimao_text.setText(orderDetailInfo.getLandScape());
		if(orderDetailInfo.getAreaProduction() != null &&
				!orderDetailInfo.getAreaProduction().equals("")	)	
		    activity_order_detail_area_production_text.setText(orderDetailInfo.getAreaProduction());
		if(orderDetailInfo.getVarieties() != null &&
				!orderDetailInfo.getVarieties().equals("")	)
		    activity_order_detail_seed_text.setText(orderDetailInfo.getVarieties());
		if(orderDetailInfo.getSowingDate() != null &&
				!orderDetailInfo.getSowingDate().equals("")	)
		    activity_order_detail_sow_date_text.setText(orderDetailInfo.getSowingDate());
		if(orderDetailInfo.getMachineryType() != null &&
				!orderDetailInfo.getMachineryType().equals(""))
		    activity_order_detail_plane_type_text.setText(orderDetailInfo.getMachineryType());
		if(orderDetailInfo.getRemark() != null &&
				!orderDetailInfo.getRemark().equals(""))
			activity_order_datail_remark_text.setText(orderDetailInfo.getRemark());
		// A flag of "0" switches that service's icon to the selected drawable. Any other value
		// keeps the icon from the layout.
		if (orderDetailInfo.getIsTransitions().equals("0"))
			activity_add_order_zcgj_image.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_dc_selected));

		if (orderDetailInfo.getIsElectric().equals("0"))
			activity_add_order_dccd_image.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_dc_selected));
		if (orderDetailInfo.getIsWater().equals("0"))
			activity_add_order_pysy_image.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_dc_selected));
		if (orderDetailInfo.getIsHelper().equals("0"))
			activity_add_order_xgbg_image.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_dc_selected));
		if (orderDetailInfo.getIsDiet().equals("0"))
			activity_add_order_cfys_image.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_dc_selected));
		if (orderDetailInfo.getIsAccommodation().equals("0"))
			activity_add_order_zsxx_image.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_dc_selected));

	
		// Builds the full picture URLs. For each plot whose imgUrlTop and plotPicture are both
		// non-empty, plotPicture is split on ";" and each part gets the prefix. For example,
		// prefix "base/" and "a.jpg;b.jpg" give "base/a.jpg" and "base/b.jpg". Trailing empty
		// parts are dropped by split, but an inner empty part yields the bare prefix.
		List<String> pictures = new ArrayList<String>();
		String imgUrlTop;
		for(int i=0;i<orderDetailInfo.getPlotList().size();i++){
			LandInfo landInfo=orderDetailInfo.getPlotList().get(i);
			if((imgUrlTop= landInfo.getImgUrlTop())!=null&&!imgUrlTop.equals("")){
				if(landInfo.getPlotPicture()!=null&&!landInfo.getPlotPicture().equals(""))
				for(String imgUrl :landInfo.getPlotPicture().split(";")){
					pictures.add(imgUrlTop + imgUrl);
				}
			}
		}
		
		
		// With at least one URL, the pager replaces the placeholder image and gets the adapter and
		// page listener. Otherwise only the placeholder shows.
		if (pictures.size() > 0) {
			activity_peasant_order_detail_null_image.setVisibility(View.GONE);
			activity_order_detail_order_pictures.setVisibility(View.VISIBLE);
			activity_order_detail_order_pictures.setAdapter(new ImageViewPagerAdapter(
					OrderDetail3Activity.this,pictures));
			activity_order_detail_order_pictures.setOnPageChangeListener(onPageChangeListener);
		} else {
			activity_peasant_order_detail_null_image.setVisibility(View.VISIBLE);
			activity_order_detail_order_pictures.setVisibility(View.GONE);
		}
		
		// The total is unit price times plot area, formatted to two decimals. Buy type "0" uses
		// drugJDPrice, while "1" and "2" use flyXDPrice. For example, 12.5 × 8 shows "￥100.00".
		// Both strings must parse as doubles. The buy type here comes from the details, whereas
		// the price layouts were chosen from orderBaseInfo.
		if(orderDetailInfo.getIsBuyType().equals("0")){		
				   double  number =(Double.parseDouble(orderDetailInfo.getDrugJDPrice()))*(Double.parseDouble(orderDetailInfo.getPlotArea()));
					activity_add_order_dingdanzongjia.setText("￥" + String.format("%.2f",number));
		}else if(orderDetailInfo.getIsBuyType().equals("1")){
			 double number =(Double. parseDouble(orderDetailInfo.getFlyXDPrice()))*(Double.parseDouble(orderDetailInfo.getPlotArea()));
			activity_add_order_dingdanzongjia.setText("￥" + String.format("%.2f",number));
		}
		else if(orderDetailInfo.getIsBuyType().equals("2")){
			 double number =(Double. parseDouble(orderDetailInfo.getFlyXDPrice()))*(Double.parseDouble(orderDetailInfo.getPlotArea()));
			activity_add_order_dingdanzongjia.setText("￥" + String.format("%.2f",number));
		}
	}
	
	                                       //流转信息
	final void iniFlyerUavData () {				
		// Summarises the work assignment and decides whether the finish controls appear.
		activity_detail_org_work_layout.setOnClickListener(ClickListener); //流转信息
		int allNum = 0;
		int finisNum = 0;
		boolean orderFinishOk = false;
		// Requires flyerUavInfoList to be set, with both lists non-null.
		List<FlyerInfo>  flyerInfos = flyerUavInfoList.getDatas();
	    List  uavOrderInfos = flyerUavInfoList.getUavOrderList();
	    
	    // allNum counts aircraft orders, while the loop below counts operators whose isFinish is
	    // "0". For example, flags "0", "1", "0" give finisNum 2 and show the controls.
	    allNum = uavOrderInfos.size();
	    for (int i = 0; i < flyerInfos.size(); i++) {
	    	if (flyerInfos.get(i).getIsFinish().equals("0")) {
	    		orderFinishOk = true;
	    		finisNum ++;
	    	}
	    }
	    // If even one operator is marked "0", the send button and the QR section are shown and
	    // made clickable. Otherwise both are hidden.
	    if (orderFinishOk) {
	    	activity_order_datail_send_ok_button.setVisibility(View.VISIBLE);
	    	activity_order_datail_send_ok_button.setOnClickListener(ClickListener);
	    	activity_order_detail_qr_layout.setVisibility(View.VISIBLE);
	    	activity_order_detail_qr_click_layout.setOnClickListener(ClickListener);
	    } else {
	    	activity_order_datail_send_ok_button.setVisibility(View.GONE);
	    	activity_order_detail_qr_layout.setVisibility(View.GONE);
	    }
	    
	    // Shows three counts: the operators assigned, the aircraft orders, and how many operators
	    // are marked finished.
	    activity_detail_org_work_text.setText("已指派" + flyerInfos.size() + "个机手，"
	    		+ allNum + "架农机处理该订单，其中"
	    		+ finisNum + "个机手已完成作业。");
	}
	
	
	/**
	 * 加载订单信息
	 */
	private void asycData() {
		// Clears orderDetailVO and shows the loading view before posting for the details. When
		// offline it shows a toast and sends nothing.
		if (NetworkManager.isNetworkConnected()) {
			orderDetailVO=null;
			loadingDialog.show("正在加载...");
			
			OkHttpUtils.post().url("exptech/team/plantOrder/plantOrderDetails.jspx").addParams("plantOrderId", orderBaseInfo.getPlantOrderId()).buildWithHeader(PreferencesUtil.getUserCookie()).execute(new OrderDetailCallback2(OrderDetail3Activity.this));
	

		} else {
			ToastUtil.showShort("获取订单详情失败：未连接网络");
		}
	}
}
