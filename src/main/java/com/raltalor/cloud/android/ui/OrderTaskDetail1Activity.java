/*
 * Shows one plant order's task details. onCreate reads an OrderBaseInfo from the launching intent,
 * binds the layout's views and fills the basic fields at once, then posts the order id with the
 * user's cookie to the details endpoint, whose reply goes to OrderDetail1Callback.
 * iniOrderDetailInfo reads the orderDetailInfo field and fills the detail fields, the action
 * buttons and a picture pager. createPopupWindow shows a full-screen confirmation whose buttons
 * share one listener, and asycSendData posts the same order id to the task status endpoint.
 * Between onStart and onStop, a Handler message sent five seconds later steps the picture pager
 * forward.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Helper objects for clicks, page changes, the handler and the HTTP callbacks each receive this
 * activity. This lets them reach the package-visible fields and methods, such as
 * iniOrderDetailInfo, createPopupWindow and asycSendData.
 */
public class OrderTaskDetail1Activity extends Activity {
	private ImageView activity_peasant_order_detail_null_image;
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
	private ImageView activity_add_order_zcgj_image;
	private ImageView activity_add_order_dccd_image;
	private ImageView activity_add_order_pysy_image;
	private ImageView activity_add_order_xgbg_image;
	private ImageView activity_add_order_cfys_image;
	private ImageView activity_add_order_zsxx_image;
	private TextView activity_order_datail_remark_text;
	private LinearLayout activity_order_detail_yaoji_layout;
	private LinearLayout activity_order_detail_yaoji_click_layout;
	private TextView activity_order_detail_yaoji_text;
	private LinearLayout activity_order_datail_guiji_button;
	private TextView activity_order_datail_guiji_text;
	private LinearLayout activity_order_datail_saoma_button;
	private TextView activity_order_datail_saoma_text;
	private LinearLayout activity_order_datail_done_button;
	private LinearLayout activity_order_detail_position_layout;
	private ViewPager activity_order_detail_order_pictures;
	private LinearLayout activity_back;
	/**
	 * Set only from the intent extra in onCreate. iniOrderBaseInfo and both requests dereference
	 * it, so a launch without an "orderBaseInfo" extra fails at the first getter call.
	 */
	OrderBaseInfo orderBaseInfo;
	/**
	 * Must be assigned before iniOrderDetailInfo runs, because that method reads it without a null
	 * check.
	 */
	OrderDetailInfo orderDetailInfo;
	/**
	 * Holds at most one confirmation popup; createPopupWindow and onDestroy dismiss it and set it
	 * to null.
	 */
	PopupWindow mPopupWindow;
	LoadingView loadingDialog;
	Context mContext;
	protected LayoutInflater mInflater;
	OrderDetailVO orderDetailVO;
	CommonVO commonVO;
	Gson gson = new Gson();
	/**
	 * Both reflective types are built during construction, before onCreate, from token helpers
	 * that are given this instance.
	 */
	Type type = new OrderDetail1VOTypeToken(this).getType();
	Type commonType = new OrderDetail1CommonTypeToken2(this).getType();
	private TextView operation_text;
	private LinearLayout cancle_layout;
	private LinearLayout ok_layout;
	
	/**
	 * The what-code of the delayed Handler message. onStart sends it, swicthPage sends it again,
	 * and onStop removes any pending copy.
	 */
	private final static int VIEWPAGERCHANGE = 501;
	
	private ViewPager.OnPageChangeListener onPageChangeListener = new OrderDetail1PageChangeListener(this);
	
	Handler handler=new OrderDetail1Handler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_peasant_detail);

		// mContext is the application context, and createPopupWindow inflates the popup layout
		// with it rather than with the activity.
		mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		mContext = getApplicationContext();

		if (loadingDialog == null) {
			loadingDialog = new LoadingView(this);
		}
		// Must come before iniOrderBaseInfo and asycData, which both read this field.
		orderBaseInfo = (OrderBaseInfo) getIntent().getSerializableExtra(
				"orderBaseInfo");
		
		// initViews has to run first; iniOrderBaseInfo writes into the views it looks up, and any
		// unbound view would be null.
		initViews();
		iniOrderBaseInfo();
		asycData();
	}

	/**
	 * Sends the details request for the current order id. Without a network connection it only
	 * shows a short toast, so the views keep whatever they showed before.
	 */
	private void asycData() {
		if (NetworkManager.isNetworkConnected()) {
			// The previous result is cleared before a new request, so an earlier reply does not
			// stay in place while this one is in flight.
			orderDetailVO = null;
			loadingDialog.show("正在加载...");
			OkHttpUtils
					.post()
					.url("exptech/authen/plantOrder/plantOrderDetails.jspx")
					.addParams("plantOrderId", orderBaseInfo.getPlantOrderId())
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new OrderDetail1Callback(this));
		} else {
			ToastUtil.showShort("获取订单详情失败：未连接网络");
		}
	}

	/**
	 * Posts the order id to the task status endpoint with the stored cookie and shows the loading
	 * view. OrderDetail1CommonCallback handles the reply, and commonVO is cleared before the
	 * request.
	 */
	final void asycSendData() {
		if (NetworkManager.isNetworkConnected()) {
			commonVO = null;
			loadingDialog.show("提交中...");
			OkHttpUtils.post()
					.url("exptech/authen/plantOrder/getTaskStatus.jspx")
					.addParams("plantOrderId", orderBaseInfo.getPlantOrderId())
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new OrderDetail1CommonCallback(this));
		} else {
			ToastUtil.showShort("操作失败：未连接网络");
		}
	}

	/**
	 * The content view is inflated before any old popup is dismissed. A second call therefore
	 * replaces the popup instead of stacking a new one over it.
	 */
	final void createPopupWindow() {
		View contentView = View.inflate(mContext, R.layout.popupwindow_select4,
				null);
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		mPopupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Outside touches do not dismiss it, and focus lets it take key events, so only its own
		// buttons or a key such as Back close it. Because the size is match_parent, it covers the
		// main layout it is anchored to.
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation(
				(View) findViewById(R.id.activity_order_detail_main), Gravity.CENTER,
				0, 0);
		operation_text = (TextView) contentView
				.findViewById(R.id.operation_text);
		operation_text.setText("确定完成任务吗？");
		cancle_layout = (LinearLayout) contentView
				.findViewById(R.id.cancle_layout);
		ok_layout = (LinearLayout) contentView.findViewById(R.id.ok_layout);
		cancle_layout.setOnClickListener(popwindowClickListener);
		ok_layout.setOnClickListener(popwindowClickListener);
	}

	/**
	 * Fills the fields that are already known from the intent, before any network reply.
	 * getIsBuyType must not be null, because equals is called on it.
	 */
	private void iniOrderBaseInfo() {
		activity_order_detail_order_number.setText(orderBaseInfo
				.getPlantOrderNum());
		activity_order_detail_create_time.setText(orderBaseInfo
				.getCreateDate());
		activity_order_detail_crops_name
				.setText(orderBaseInfo.getPlantName());
		activity_order_detail_crops_cycle.setText(orderBaseInfo
				.getCycleName());
		activity_order_detail_area.setText(orderBaseInfo.getPlotArea());
		// Buy type "0" and "1" both show the extra-info row and make it clickable, with a
		// different title for each. "2" hides the row. Any other value leaves the row's visibility
		// and title as the layout defines them.
		if (orderBaseInfo.getIsBuyType().equals("0")) {
			activity_order_detail_buy_type.setText("飞防套餐");
			activity_order_detail_yaoji_text.setText("套餐信息");
			activity_order_detail_yaoji_layout.setVisibility(View.VISIBLE);
			activity_order_detail_yaoji_click_layout
					.setOnClickListener(ClickListener);
		} else if (orderBaseInfo.getIsBuyType().equals("1")) {
			activity_order_detail_buy_type.setText("自选药剂");
			activity_order_detail_yaoji_text.setText("药剂信息");
			activity_order_detail_yaoji_layout.setVisibility(View.VISIBLE);
			activity_order_detail_yaoji_click_layout
					.setOnClickListener(ClickListener);
		} else if (orderBaseInfo.getIsBuyType().equals("2")) {
			activity_order_detail_buy_type.setText("飞防订单");
			activity_order_detail_yaoji_layout.setVisibility(View.GONE);
		}
		// The date text joins the start time, a literal, the work cycle and a day suffix. For
		// example, a start time S and cycle 3 give S, the first literal, then 3 followed by the
		// day unit.
		activity_order_detail_work_date_text.setText(orderBaseInfo
				.getStartTime()
				+ "开始"
				+ ", 预计"
				+ orderBaseInfo.getHomeworkCycle()
				+ "天");
		activity_order_detail_position_text.setText(orderBaseInfo
				.getPlotPosition());
	}

	/**
	 * Called after a details reply sets orderDetailInfo. The QR code, position file, task status,
	 * every facility flag and the plot list must all be non-null, since each is dereferenced
	 * directly.
	 */
	final void iniOrderDetailInfo() {
		// A QR flag of "1" or "0" shows the scan button with one of two captions. Any other value
		// leaves the button as it was.
		if (orderDetailInfo.getIsQrCode().equals("1")) {
			activity_order_datail_saoma_button.setVisibility(View.VISIBLE);
			activity_order_datail_saoma_text.setText("农药扫码");
			activity_order_datail_saoma_button.setOnClickListener(ClickListener);
		} else if (orderDetailInfo.getIsQrCode().equals("0")) {
			activity_order_datail_saoma_button.setVisibility(View.VISIBLE);
			activity_order_datail_saoma_text.setText("继续扫码");
			activity_order_datail_saoma_button.setOnClickListener(ClickListener);
		}
		// The done button appears only when both the QR flag and the position-file flag are "0".
		// In every other combination it is hidden.
		if (orderDetailInfo.getIsQrCode().equals("0")
				&& orderDetailInfo.getIsPositionFile().equals("0")) {
			activity_order_datail_done_button.setVisibility(View.VISIBLE);
			activity_order_datail_done_button
					.setOnClickListener(ClickListener);
		} else {
			activity_order_datail_done_button.setVisibility(View.GONE);
		}
		activity_order_datail_guiji_button.setOnClickListener(ClickListener);
		activity_order_detail_position_layout
				.setOnClickListener(ClickListener);
		// Only status "0" and "1" set the status text; other values leave the previous text.
		if (orderDetailInfo.getTaskStatus().equals("0")) {
			activity_order_detail_order_status.setText("已完成");
		} else if (orderDetailInfo.getTaskStatus().equals("1")) {
			activity_order_detail_order_status.setText("待作业");
		}

		// Each optional text field is written only when the value is non-null and non-empty.
		// Otherwise the view keeps the text it already had, whether from the layout or from an
		// earlier call.
		if (orderDetailInfo.getLandScape() != null
				&& !orderDetailInfo.getLandScape().equals("")) {
			activity_order_detail_land_dimao_text.setText(orderDetailInfo
					.getLandScape());
		}
		if (orderDetailInfo.getAreaProduction() != null
				&& !orderDetailInfo.getAreaProduction().equals("")) {
			activity_order_detail_area_production_text.setText(orderDetailInfo
					.getAreaProduction());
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

		// A flag of "0" switches that facility's icon to the selected drawable. No branch resets
		// it, so an icon checked by an earlier reply stays checked.
		if (orderDetailInfo.getIsTransitions().equals("0")) {
			activity_add_order_zcgj_image
					.setImageDrawable(getResources().getDrawable(
							R.drawable.check_bt_sel));
		}

		if (orderDetailInfo.getIsElectric().equals("0")) {
			activity_add_order_dccd_image
					.setImageDrawable(getResources().getDrawable(
							R.drawable.check_bt_sel));
		}
		if (orderDetailInfo.getIsWater().equals("0")) {
			activity_add_order_pysy_image
					.setImageDrawable(getResources().getDrawable(
							R.drawable.check_bt_sel));
		}
		if (orderDetailInfo.getIsHelper().equals("0")) {
			activity_add_order_xgbg_image
					.setImageDrawable(getResources().getDrawable(
							R.drawable.check_bt_sel));
		}
		if (orderDetailInfo.getIsDiet().equals("0")) {
			activity_add_order_cfys_image
					.setImageDrawable(getResources().getDrawable(
							R.drawable.check_bt_sel));
		}

		if (orderDetailInfo.getIsAccommodation().equals("0")) {
			activity_add_order_zsxx_image
					.setImageDrawable(getResources().getDrawable(
							R.drawable.check_bt_sel));
		}

		List<String> picUrls = new ArrayList<String>();

		// Builds full picture addresses by adding each name in a plot's semicolon list to that
		// plot's prefix. For example, prefix "base/" with "a.jpg;b.jpg" gives "base/a.jpg" and
		// "base/b.jpg". A plot missing either part adds nothing, and String.split drops trailing
		// empty names.
		for (int i = 0; i < orderDetailInfo.getPlotList().size(); i++) {
			LandInfo landInfo = orderDetailInfo.getPlotList().get(i);
			if (landInfo.getImgUrlTop() != null
					&& !landInfo.getImgUrlTop().equals("")
					&& landInfo.getPlotPicture() != null
					&& !landInfo.getPlotPicture().equals("")) {
				String[] images = landInfo.getPlotPicture().split(";");
				for (String image : images) {
					picUrls.add(landInfo.getImgUrlTop() + image);
				}
			}
		}

		// With at least one address, the pager shows and the placeholder image hides. With none,
		// the reverse happens. A new adapter is set on every call, so the page list matches the
		// latest reply.
		if (picUrls.size() > 0) {
			activity_peasant_order_detail_null_image.setVisibility(View.GONE);
			activity_order_detail_order_pictures.setVisibility(View.VISIBLE);
			activity_order_detail_order_pictures
					.setAdapter(new ImageViewPagerAdapter(this, picUrls));
			activity_order_detail_order_pictures
					.setOnPageChangeListener(onPageChangeListener);
		} else {
			activity_peasant_order_detail_null_image.setVisibility(View.VISIBLE);
			activity_order_detail_order_pictures.setVisibility(View.GONE);
		}
	}

	/**
	 * Binds every view field that the other methods write to. It must run after setContentView and
	 * before any method that fills the views.
	 */
	private void initViews() {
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
		activity_order_datail_remark_text = (TextView) findViewById(R.id.activity_order_datail_remark_text);
		activity_order_detail_yaoji_layout = (LinearLayout) findViewById(R.id.activity_order_detail_yaoji_layout);
		activity_order_detail_yaoji_click_layout = (LinearLayout) findViewById(R.id.activity_order_detail_yaoji_click_layout);
		activity_order_detail_yaoji_text = (TextView) findViewById(R.id.activity_order_detail_yaoji_text);
		activity_order_datail_guiji_button = (LinearLayout) findViewById(R.id.activity_order_datail_guiji_button);
		activity_order_datail_guiji_text = (TextView) findViewById(R.id.activity_order_datail_guiji_text);
		activity_order_datail_saoma_button = (LinearLayout) findViewById(R.id.activity_order_datail_saoma_button);
		activity_order_datail_saoma_text = (TextView) findViewById(R.id.activity_order_datail_saoma_text);
		activity_order_datail_done_button = (LinearLayout) findViewById(R.id.activity_order_datail_done_button);

	}

	/**
	 * Both listeners are created in the field initializers, before onCreate runs. A single
	 * instance therefore serves every view that setOnClickListener is given in this class.
	 */
	private View.OnClickListener ClickListener = new OrderDetail1ClickListener(this);

	private View.OnClickListener popwindowClickListener = new OrderDetail1PopupClickListener(this);

	@Override
	protected void onDestroy() {
		// Dismisses the popup before destruction so no popup stays shown over a destroyed
		// activity.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A Back key-down finishes the activity directly and returns true, so the superclass never
		// handles that event.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onResume() {
		// This also runs after onCreate on first launch, so the first start sends the details
		// request twice. After that, each return to the foreground reloads the details.
		asycData();
		super.onResume();
	}
	@Override
	protected void onStart() {
		// Starts the automatic paging five seconds after the activity becomes visible.
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Removes any pending paging message, so the pager is not advanced while the activity is
		// stopped.
		handler.removeMessages(VIEWPAGERCHANGE);
		super.onStop();
	}

	// Advances the picture pager and schedules the next automatic page change.
	protected void swicthPage() {
		// Moves forward by one index. ViewPager keeps a request past its adapter's last page
		// within range, so on the final picture it stays on that page. Each call queues one more
		// message five seconds later.
		int currentItem = activity_order_detail_order_pictures.getCurrentItem()+1;
		activity_order_detail_order_pictures.setCurrentItem(currentItem);
		handler.sendEmptyMessageDelayed(VIEWPAGERCHANGE, 5000);
	}

}
