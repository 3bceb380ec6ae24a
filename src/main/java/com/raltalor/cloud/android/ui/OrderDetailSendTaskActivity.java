/*
 * Lets the user pick flyers and aircraft from two server lists and assign them to one plant order.
 * onCreate binds the views and starts two independent requests; their callbacks either fill a
 * ListView or show an empty-state panel that can be tapped to retry. Row taps add or remove
 * entries in selectedFlyerList and selectedUavList, matched by id, and redraw the chosen names as
 * a strip of labels. The confirm button needs at least one of each, then asycSendData posts the
 * order id with both id lists as JSON and, on result code "10000", returns RESULT_OK with a flag
 * extra and closes.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.SendTaskFlyerListAdapter;
import com.raltalor.cloud.android.adapter.SendTaskUavListAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.FlyerInfo;
import com.raltalor.cloud.android.model.OrderSendTaskId;
import com.raltalor.cloud.android.model.UavInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.callback.Callback;
import com.raltalor.cloud.android.util.JsonTool;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;
import com.raltalor.cloud.android.vo.UavInfoListVo;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:任务分派
 */
public class OrderDetailSendTaskActivity extends Activity {

	private LinearLayout activity_back;
	private LinearLayout activity_sure;
	private LinearLayout activity_add_flyer_layout;
	private ListView activity_select_flyer_listview;
	private LinearLayout activity_add_uav_layout;
	private ListView activity_select_uav_listview;

	TextView activity_select_flyer_count;
	TextView activity_select_uav_count;

	private LinearLayout data_null_layout_flyer;
	private ImageView data_null_ico_flyer;
	private TextView data_null_text_flyer;

	private LinearLayout data_null_layout_uav;
	private ImageView data_null_ico_uav;
	private TextView data_null_text_uav;

	/**
	 * Created only when a list reply holds at least one row; the item click listeners read entries
	 * from them by position.
	 */
	SendTaskFlyerListAdapter sendTaskFlyerListAdapter;
	SendTaskUavListAdapter sendTaskUavListAdapter;

	/**
	 * Replies after the second Gson pass; each is set to null before a new request or parse.
	 */
	CommonVO commonVO;
	FlyerInfoListVo flyerInfoListVo;
	UavInfoListVo uavInfoListVo;

	LoadingView loadingDialog;
	Context mContext;
	Gson gson = new Gson();
	Type FlyerVoType = new com.google.gson.reflect.TypeToken<FlyerInfoListVo>() {
	}.getType();
	Type UavVoType = new com.google.gson.reflect.TypeToken<UavInfoListVo>() {
	}.getType();
	Type type = new com.google.gson.reflect.TypeToken<CommonVO>() {
	}.getType();

	/**
	 * Current picks. An entry is added only after an id check, so each id appears at most once;
	 * the confirm button and asycSendData read these lists.
	 */
	ArrayList<FlyerInfo> selectedFlyerList = new ArrayList<FlyerInfo>();
	ArrayList<UavInfo> selectedUavList = new ArrayList<UavInfo>();
	private String plantOrderId = "";

	/**
	 * Linear scan comparing ids with equals, so a FlyerInfo from a different object still matches
	 * by id; an empty selection returns false at once.
	 */
	final boolean isContainFlyerItem(FlyerInfo flyer) {
		boolean ret = false;
		if (selectedFlyerList.size() > 0) {
			for (int i = 0; i < selectedFlyerList.size(); i++) {
				if (selectedFlyerList.get(i).getId().equals(flyer.getId())) {
					ret = true;
					return ret;
				}
			}
		}
		return ret;
	}

	/**
	 * Same id scan as isContainFlyerItem, over selectedUavList.
	 */
	final boolean isContainUavItem(UavInfo uav) {
		boolean ret = false;
		if (selectedUavList.size() > 0) {
			for (int i = 0; i < selectedUavList.size(); i++) {
				if (selectedUavList.get(i).getId().equals(uav.getId())) {
					ret = true;
					return ret;
				}
			}
		}
		return ret;
	}

	/**
	 * Removes the first entry with the same id and returns right away, so shifted indexes are
	 * never visited; one removal is enough because adds keep ids unique.
	 */
	final void RemoveFlyerItem(FlyerInfo flyer) {
		if (selectedFlyerList.size() > 0) {
			for (int i = 0; i < selectedFlyerList.size(); i++) {
				if (selectedFlyerList.get(i).getId().equals(flyer.getId())) {
					selectedFlyerList.remove(i);
					return;
				}
			}
		}
	}

	final void RemoveUavItem(UavInfo uav) {
		if (selectedUavList.size() > 0) {
			for (int i = 0; i < selectedUavList.size(); i++) {
				if (selectedUavList.get(i).getId().equals(uav.getId())) {
					selectedUavList.remove(i);
					return;
				}
			}
		}
	}

	/**
	 * Shows the flyer empty-state panel with the no-network text and icon and arms it for taps;
	 * ClickListener later compares this exact text to decide whether a tap reloads.
	 */
	private void viewFlyerNoConnectLayout() {
		data_null_layout_flyer.setVisibility(View.VISIBLE);
		data_null_text_flyer.setText("网络不给力，点击屏幕重试");
		data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.drawable.no_network_rely_ico));
		data_null_layout_flyer.setOnClickListener(ClickListener);
	}

	/**
	 * Same panel with the no-data text; because that text differs from the no-network one, a tap
	 * on it does not trigger a reload.
	 */
	final void viewFlyerNoDataLayout() {
		data_null_layout_flyer.setVisibility(View.VISIBLE);
		data_null_text_flyer.setText("暂无数据");
		data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.drawable.no_data_ico));
		data_null_layout_flyer.setOnClickListener(ClickListener);
	}

	private void viewUavNoConnectLayout() {
		data_null_layout_uav.setVisibility(View.VISIBLE);
		data_null_text_uav.setText("网络不给力，点击屏幕重试");
		data_null_ico_uav.setImageDrawable(getResources().getDrawable(R.drawable.no_network_rely_ico));
		data_null_layout_uav.setOnClickListener(ClickListener);
	}

	final void viewUavNoDataLayout() {
		data_null_layout_uav.setVisibility(View.VISIBLE);
		data_null_text_uav.setText("暂无数据");
		data_null_ico_uav.setImageDrawable(getResources().getDrawable(R.drawable.no_data_ico));
		data_null_layout_uav.setOnClickListener(ClickListener);
	}

	/**
	 * When offline, no request is made and the no-network panel appears. Otherwise the previous
	 * reply is cleared before the request goes out.
	 */
	final void asycFlyerData() {
		if (NetworkManager.isNetworkConnected()) {
			flyerInfoListVo = null;
			loadingDialog.show("正在加载...");
			OkHttpUtils.post().url("exptech/assetsTeam/getUavUserList.jspx").buildWithHeader(PreferencesUtil.getUserCookie()).execute(new SendTaskFlyerQueryCallback());
		} else {
			viewFlyerNoConnectLayout();
		}
	}

	final void asycUavData() {
		if (NetworkManager.isNetworkConnected()) {
			uavInfoListVo = null;
			loadingDialog.show("正在加载...");
			OkHttpUtils.post().url("exptech/assetsTeam/getUavList.jspx").buildWithHeader(PreferencesUtil.getUserCookie()).execute(new SendTaskUavQueryCallback());
		} else {
			viewUavNoConnectLayout();
		}
	}

	/**
	 * Expects flyerInfoListVo to hold a parsed reply; a non-empty list gets an adapter and a click
	 * listener, an empty one shows the no-data panel.
	 */
	final void iniFlyerAdapter() {
		if (flyerInfoListVo.getResult().getDatas().size() > 0) {
			sendTaskFlyerListAdapter = new SendTaskFlyerAdapter(mContext, flyerInfoListVo.getResult().getDatas());
			activity_select_flyer_listview.setAdapter(sendTaskFlyerListAdapter);
			activity_select_flyer_listview.setDivider(null);
			activity_select_flyer_listview.setOnItemClickListener(new SendTaskFlyerItemClickListener());
		} else {
			viewFlyerNoDataLayout();
		}
	}

	final void iniUavAdapter() {
		if (uavInfoListVo.getResult().getDatas().size() > 0) {
			sendTaskUavListAdapter = new SendTaskUavAdapter(mContext, uavInfoListVo.getResult().getDatas());
			activity_select_uav_listview.setAdapter(sendTaskUavListAdapter);
			activity_select_uav_listview.setDivider(null);
			activity_select_uav_listview.setOnItemClickListener(new SendTaskUavItemClickListener());
		} else {
			viewUavNoDataLayout();
		}
	}

	/**
	 * Adds no members; it behaves as SendTaskFlyerListAdapter, including getItemByPositon used by
	 * the click listener.
	 */
	class SendTaskFlyerAdapter extends SendTaskFlyerListAdapter {

		public SendTaskFlyerAdapter(Context context, List<FlyerInfo> datas) {
			super(context, datas);
		}
	}

	class SendTaskUavAdapter extends SendTaskUavListAdapter {

		public SendTaskUavAdapter(Context context, List<UavInfo> datas) {
			super(context, datas);
		}
	}

	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);
		activity_sure = (LinearLayout) findViewById(R.id.activity_sure);
		activity_sure.setOnClickListener(ClickListener);
		activity_select_flyer_count = (TextView) findViewById(R.id.activity_select_flyer_count);
		activity_add_flyer_layout = (LinearLayout) findViewById(R.id.activity_add_flyer_layout);
		// The flyer empty-state views use the plain data_null ids while the aircraft ones carry
		// _uav ids; ClickListener switches on both.
		data_null_layout_flyer = (LinearLayout) findViewById(R.id.data_null_layout);
		data_null_ico_flyer = (ImageView) findViewById(R.id.data_null_ico);
		data_null_text_flyer = (TextView) findViewById(R.id.data_null_text);
		activity_select_flyer_listview = (ListView) findViewById(R.id.activity_select_flyer_listview);

		activity_select_uav_count = (TextView) findViewById(R.id.activity_select_uav_count);
		activity_add_uav_layout = (LinearLayout) findViewById(R.id.activity_add_uav_layout);
		data_null_layout_uav = (LinearLayout) findViewById(R.id.data_null_layout_uav);
		data_null_ico_uav = (ImageView) findViewById(R.id.data_null_ico_uav);
		data_null_text_uav = (TextView) findViewById(R.id.data_null_text_uav);
		activity_select_uav_listview = (ListView) findViewById(R.id.activity_select_uav_listview);
	}

	private View.OnClickListener ClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.activity_back:
				finish();
				break;
			// Confirm needs at least one flyer and one aircraft; the flyer check runs first, so
			// with both lists empty only the flyer toast shows.
			case R.id.activity_sure:
				if (selectedFlyerList.size() < 1) {
					ToastUtil.showShort("没有选择机手");
				} else if (selectedUavList.size() < 1) {
					ToastUtil.showShort("没有绑定机手飞机");
				} else {
					asycSendData();
				}
				break;
			// Both empty-state panels share this branch, so a tap on either checks both and
			// reloads every list whose panel shows the no-network text. Clearing the text and the
			// listener first stops a second tap on that panel from sending another request while
			// the first is pending.
			case R.id.data_null_layout:
			case R.id.data_null_layout_uav: {
				String content = data_null_text_flyer.getText().toString().trim();
				if (content.equals("网络不给力，点击屏幕重试")) {
					data_null_layout_flyer.setVisibility(View.GONE);
					data_null_text_flyer.setText("");
					data_null_layout_flyer.setOnClickListener(null);
					asycFlyerData();
				}
				content = data_null_text_uav.getText().toString().trim();
				if (content.equals("网络不给力，点击屏幕重试")) {
					data_null_layout_uav.setVisibility(View.GONE);
					data_null_text_uav.setText("");
					data_null_layout_uav.setOnClickListener(null);
					asycUavData();
				}
			}
				break;
			}
		}
	};

	class SendTaskFlyerQueryCallback extends Callback<FlyerInfoListVo> {

		@Override
		public void onError(Call arg0, Exception arg1) {
			loadingDialog.dismiss();
			ToastUtil.showShort("获取机手信息失败，请重试");
			viewFlyerNoConnectLayout();
		}

		@Override
		public void onResponse(FlyerInfoListVo response) {
			loadingDialog.dismiss();
			// A null reply or one that arrives while the activity is finishing is ignored; the
			// dialog is dismissed before this check so it is closed either way.
			if (response != null && !OrderDetailSendTaskActivity.this.isFinishing()) {
				flyerInfoListVo = null;
				// The body's data part is parsed again as a FlyerInfoListVo, so the result code
				// checked below is the one inside data.
				flyerInfoListVo = gson.fromJson(response.getData().toString(), FlyerVoType);
				if (flyerInfoListVo != null) {
					// Code "10000" builds the list; every other outcome, a parse failure included,
					// leaves the no-network panel showing so a tap retries the load.
					if (flyerInfoListVo.getResultCode().equals("10000")) {
						iniFlyerAdapter();
					} else if (flyerInfoListVo.getResultCode().equals("500")) {
						ToastUtil.showShort("用戶权限错误");
						viewFlyerNoConnectLayout();
					} else if (flyerInfoListVo.getResultCode().equals("1004")) {
						ToastUtil.showShort("会话连接超时");
						viewFlyerNoConnectLayout();
					} else {
						ToastUtil.showShort("机手数据加载失败");
						viewFlyerNoConnectLayout();
					}
				} else {
					ToastUtil.showShort("数据解析失败");
					viewFlyerNoConnectLayout();
				}
			}
		}

		@Override
		public FlyerInfoListVo parseNetworkResponse(Response response) throws Exception {
			return (FlyerInfoListVo) JsonTool.parseObjFromStr(FlyerInfoListVo.class, response.body().string());
		}
	}

	class SendTaskFlyerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
			// Whether the tapped flyer is already in selectedFlyerList decides between deselect
			// and select. The row mark and the count label are then updated to match.
			FlyerInfo flyer = sendTaskFlyerListAdapter.getItemByPositon(position);
			if (isContainFlyerItem(flyer)) {
				view.findViewById(R.id.flyer_select_layout).setVisibility(View.GONE);
				RemoveFlyerItem(flyer);
				((TextView) findViewById(R.id.activity_select_flyer_count)).setText("机手(" + selectedFlyerList.size() + "人)");
			} else {
				view.findViewById(R.id.flyer_select_layout).setVisibility(View.VISIBLE);
				if (!isContainFlyerItem(flyer)) {
					selectedFlyerList.add(flyer);
					((TextView) findViewById(R.id.activity_select_flyer_count)).setText("机手(" + selectedFlyerList.size() + "人)");
				}
			}

			// The label strip is rebuilt from selectedFlyerList on every tap, so labels follow the
			// order in which flyers were picked.
			activity_add_flyer_layout.removeAllViews();
			int itemz = 0;
			int tempWidth = 100;
			int width_spit = 10;
			if (selectedFlyerList.size() > 0) {
				for (int i = 0; i < selectedFlyerList.size(); i++) {
					TextView tvItem = new TextView(OrderDetailSendTaskActivity.this);
					// Each label is a fixed 560 pixels wide and as tall as its text.
					LinearLayout.LayoutParams factor_params = new LinearLayout.LayoutParams(560, LinearLayout.LayoutParams.WRAP_CONTENT);
					factor_params.setMargins(0, width_spit / 2, 0, width_spit / 2);
					tvItem.setLayoutParams(factor_params);
					tvItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_flyer_item_bg));
					tvItem.setTextColor(getResources().getColor(R.color.flyer_name_color));
					tvItem.setPadding(width_spit, width_spit, width_spit, width_spit);
					tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
					tvItem.setText(selectedFlyerList.get(i).getName());

					activity_add_flyer_layout.addView(tvItem);
					itemz += 1;
					// width_spit sets each label's padding and half of it the top and bottom
					// margins before it steps: labels 1, 2 and 3 get padding 10, 110 and 210 with
					// margins 5, 55 and 105, then it returns to 10 so label 4 starts the cycle
					// again.
					if (itemz % 3 != 0) {
						width_spit += tempWidth;
					} else {
						// 绘制完成三个换行
						width_spit = 10;
					}
				}
			}

		}
	}

	class SendTaskUavQueryCallback extends Callback<UavInfoListVo> {

		@Override
		public void onError(Call arg0, Exception arg1) {
			loadingDialog.dismiss();
			ToastUtil.showShort("获取飞机信息失败，请重试");
			viewUavNoConnectLayout();
		}

		@Override
		public void onResponse(UavInfoListVo response) {
			loadingDialog.dismiss();
			if (response != null && !OrderDetailSendTaskActivity.this.isFinishing()) {
				uavInfoListVo = null;
				uavInfoListVo = gson.fromJson(response.getData().toString(), UavVoType);
				if (uavInfoListVo != null) {
					if (uavInfoListVo.getResultCode().equals("10000")) {
						iniUavAdapter();
					} else if (uavInfoListVo.getResultCode().equals("500")) {
						ToastUtil.showShort("用戶权限错误");
						viewUavNoConnectLayout();
					} else if (uavInfoListVo.getResultCode().equals("1004")) {
						ToastUtil.showShort("会话连接超时");
						viewUavNoConnectLayout();
					} else {
						ToastUtil.showShort("飞机数据加载失败");
						viewUavNoConnectLayout();
					}
				} else {
					ToastUtil.showShort("数据解析失败");
					viewUavNoConnectLayout();
				}
			}
		}

		@Override
		public UavInfoListVo parseNetworkResponse(Response response) throws Exception {
			return (UavInfoListVo) JsonTool.parseObjFromStr(UavInfoListVo.class, response.body().string());
		}
	}

	class SendTaskUavItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
			// Mirrors the flyer listener over selectedUavList, the aircraft count label and the
			// aircraft strip, with the same 10, 110, 210 padding cycle.
			UavInfo uav = sendTaskUavListAdapter.getItemByPositon(position);

			if (isContainUavItem(uav)) {
				view.findViewById(R.id.uav_select_layout).setVisibility(View.GONE);
				RemoveUavItem(uav);
				((TextView) findViewById(R.id.activity_select_uav_count)).setText("飞机(" + selectedUavList.size() + "架)");
			} else {
				view.findViewById(R.id.uav_select_layout).setVisibility(View.VISIBLE);
				if (!isContainUavItem(uav)) {
					selectedUavList.add(uav);
					((TextView) findViewById(R.id.activity_select_uav_count)).setText("飞机(" + selectedUavList.size() + "架)");
				}
			}
			activity_add_uav_layout.removeAllViews();
			int itemz = 0;
			int tempWidth = 100;
			int width_spit = 10;
			if (selectedUavList.size() > 0) {
				for (int i = 0; i < selectedUavList.size(); i++) {
					TextView tvItem = new TextView(OrderDetailSendTaskActivity.this);
					LinearLayout.LayoutParams factor_params = new LinearLayout.LayoutParams(560, LinearLayout.LayoutParams.WRAP_CONTENT);
					factor_params.setMargins(0, width_spit / 2, 0, width_spit / 2);
					tvItem.setLayoutParams(factor_params);
					tvItem.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_flyer_item_bg));
					tvItem.setTextColor(getResources().getColor(R.color.flyer_name_color));
					tvItem.setPadding(width_spit, width_spit, width_spit, width_spit);
					tvItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
					tvItem.setText(selectedUavList.get(i).getName());

					activity_add_uav_layout.addView(tvItem);
					itemz += 1;
					if (itemz % 3 != 0) {
						width_spit += tempWidth;
					} else {
						// 绘制完成三个换行
						width_spit = 10;
					}
				}
			}

		}
	}

	/**
	 * JSON id lists built by the last asycSendData call.
	 */
	private String flyerListIDStr = "";
	private String uavListIDStr = "";

	/**
	 * Wraps each selected id in an OrderSendTaskId and serializes both lists with Gson, so two
	 * picked flyers give a JSON array of two objects, each built from one flyer id; the strings go
	 * out as form fields next to the order id.
	 */
	final void asycSendData() {
		List<OrderSendTaskId> idList = new ArrayList<OrderSendTaskId>();
		List<OrderSendTaskId> uavidList = new ArrayList<OrderSendTaskId>();
		for (int i = 0; i < selectedFlyerList.size(); i++) {
			OrderSendTaskId item = new OrderSendTaskId();
			item.setId(selectedFlyerList.get(i).getId());
			idList.add(item);
		}
		for (int i = 0; i < selectedUavList.size(); i++) {
			OrderSendTaskId item = new OrderSendTaskId();
			item.setId(selectedUavList.get(i).getId());
			uavidList.add(item);
		}
		flyerListIDStr = gson.toJson(idList);
		uavListIDStr = gson.toJson(uavidList);

		// The JSON is built before this check, so it is rebuilt on every confirm, even when
		// offline.
		if (NetworkManager.isNetworkConnected()) {
			commonVO = null;
			loadingDialog.show();
			OkHttpUtils.post().url("exptech/team/plantOrder/getSendOrder.jspx").addParams("plantOrderId", plantOrderId).addParams("uavUserList", flyerListIDStr).addParams("uavList", uavListIDStr).buildWithHeader(PreferencesUtil.getUserCookie()).execute(new AssignTaskCallback());
		} else {
			ToastUtil.showShort("分派任务失败：未连接网络");
		}
	}

	class AssignTaskCallback extends Callback<CommonVO> {

		@Override
		public void onError(Call arg0, Exception arg1) {
			loadingDialog.dismiss();
			ToastUtil.showShort("分派任务失败，请重试");
		}

		@Override
		public void onResponse(CommonVO response) {
			loadingDialog.dismiss();
			// Unlike the list callbacks, a null reply or a finishing activity gets its own toast
			// here.
			if (response != null && !OrderDetailSendTaskActivity.this.isFinishing()) {
				commonVO = null;
				// Same second parse of the data part as in the list callbacks.
				commonVO = gson.fromJson(response.getData().toString(), type);
				if (commonVO != null) {
					// On code "10000" the caller gets RESULT_OK and a string flag extra before the
					// activity finishes; other codes only toast and keep the selection for another
					// try.
					if (commonVO.getResultCode().equals("10000")) {
						ToastUtil.showShort("分派任务成功");
						Intent intent = new Intent();
						intent.putExtra("isSendTaskSuccessFlag", "19091907");
						OrderDetailSendTaskActivity.this.setResult(RESULT_OK, intent);
						finish();
					} else if (commonVO.getResultCode().equals("500")) {
						ToastUtil.showShort("分派任务失败：用戶权限错误");
					} else if (commonVO.getResultCode().equals("1004")) {
						ToastUtil.showShort("分派任务失败：会话连接超时");
					} else if (commonVO.getResultCode().equals("700")) {
						ToastUtil.showShort("分派任务失败：该订单已提交被删除");
					} else {
						ToastUtil.showShort("分派任务失败");
					}
				} else {
					ToastUtil.showShort("数据解析失败");
				}
			} else {
				ToastUtil.showShort("分派任务提交失败");
			}
		}

		@Override
		public CommonVO parseNetworkResponse(Response response) throws Exception {
			return (CommonVO) JsonTool.parseObjFromStr(CommonVO.class, response.body().string());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail_send_task);
		// The adapters receive the application context rather than the activity.
		mContext = getApplicationContext();
		plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");
		if (loadingDialog == null) {
			loadingDialog = new LoadingView(this);
		}

		// initViews must run before the loads because either one may show its empty-state panel at
		// once when offline; both requests share loadingDialog, and each callback calls dismiss
		// when it runs.
		initViews();
		asycFlyerData();
		asycUavData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the back key press and returns true, so the default back handling does not
		// also run.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
