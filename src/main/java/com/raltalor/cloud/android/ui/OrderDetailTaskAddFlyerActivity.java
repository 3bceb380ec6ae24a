/*
 * Adds more flyers to a plant order that already has some. onCreate reads the order id and the
 * order's current flyer list from the intent, then loads all flyers from the server;
 * iniFlyerAdapter drops those already on the order so only the others are offered. Row taps toggle
 * entries in selectedFlyerList by id, and the confirm button posts the order id with the picked
 * ids as JSON. On result code "10000" the callback returns RESULT_OK with a flag extra and the
 * picked list, then closes.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.FlyerInfo;
import com.raltalor.cloud.android.model.FlyerUavInfoList;
import com.raltalor.cloud.android.model.OrderSendTaskId;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.callback.Callback;
import com.raltalor.cloud.android.util.JsonTool;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.FlyerInfoListVo;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:添加机手
 */
public class OrderDetailTaskAddFlyerActivity extends Activity {

	private LinearLayout activity_back;
	private LinearLayout activity_sure;
	private ListView activity_select_flyer_listview;

	TextView activity_select_flyer_count;

	private LinearLayout data_null_layout_flyer;
	private ImageView data_null_ico_flyer;
	private TextView data_null_text_flyer;

	SendTaskFlyerListAdapter sendTaskFlyerListAdapter;

	CommonVO commonVO;
	FlyerInfoListVo flyerInfoListVo;
	/**
	 * Flyers already on the order, taken from the intent in onCreate; isSelectedFlyerItem reads it
	 * when the list reply is handled.
	 */
	private FlyerUavInfoList flyerUavInfoList;

	LoadingView loadingDialog;
	Context mContext;
	Gson gson = new Gson();
	Type FlyerVoType = new com.google.gson.reflect.TypeToken<FlyerInfoListVo>() {
	}.getType();
	Type type = new com.google.gson.reflect.TypeToken<CommonVO>() {
	}.getType();

	/**
	 * Current picks; an entry is added only after an id check, so each id appears at most once.
	 */
	ArrayList<FlyerInfo> selectedFlyerList = new ArrayList<FlyerInfo>();
	private String plantOrderId = "";

	/**
	 * Linear scan comparing ids with equals; an empty selection returns false at once.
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
	 * Removes the first entry with the same id and returns right away, so shifted indexes are
	 * never visited.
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

	/**
	 * Shows the empty-state panel with the no-network text and arms it; ClickListener compares
	 * this exact text before reloading.
	 */
	private void viewFlyerNoConnectLayout() {
		data_null_layout_flyer.setVisibility(View.VISIBLE);
		data_null_text_flyer.setText("网络不给力，点击屏幕重试");
		data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.drawable.no_network_rely_ico));
		data_null_layout_flyer.setOnClickListener(ClickListener);
	}

	final void viewFlyerNoDataLayout() {
		data_null_layout_flyer.setVisibility(View.VISIBLE);
		data_null_text_flyer.setText("暂无数据");
		data_null_ico_flyer.setImageDrawable(getResources().getDrawable(R.drawable.no_data_ico));
		data_null_layout_flyer.setOnClickListener(ClickListener);
	}

	/**
	 * When offline, no request is made and the no-network panel appears; otherwise the previous
	 * reply is cleared first.
	 */
	final void asycFlyerData() {
		if (NetworkManager.isNetworkConnected()) {
			flyerInfoListVo = null;
			loadingDialog.show("正在加载...");
			OkHttpUtils.post().url("exptech/assetsTeam/getUavUserList.jspx").buildWithHeader(PreferencesUtil.getUserCookie()).execute(new AddTaskFlyerQueryCallback());
		} else {
			viewFlyerNoConnectLayout();
		}
	}

	final void iniFlyerAdapter() {
		// The size test is on the server list before filtering; the no-data panel shows only when
		// the server returns no flyers.
		if (flyerInfoListVo.getResult().getDatas().size() > 0) {
			// only offer flyers not already assigned to the order
			List<FlyerInfo> items = new ArrayList<FlyerInfo>();
			// Keeps server entries whose id is not on the order: if the server returns flyers with
			// ids 1, 2 and 3 and the order holds 2, the adapter gets 1 and 3, and click positions
			// map onto that filtered list.
			for (int i = 0; i < flyerInfoListVo.getResult().getDatas().size(); i++) {
				if (!isSelectedFlyerItem(flyerInfoListVo.getResult().getDatas().get(i))) {
					items.add(flyerInfoListVo.getResult().getDatas().get(i));
				}
			}
			sendTaskFlyerListAdapter = new AddTaskFlyerAdapter(mContext, items);
			activity_select_flyer_listview.setAdapter(sendTaskFlyerListAdapter);
			activity_select_flyer_listview.setDivider(null);
			activity_select_flyer_listview.setOnItemClickListener(new AddTaskFlyerItemClickListener());
		} else {
			viewFlyerNoDataLayout();
		}
	}

	class AddTaskFlyerAdapter extends SendTaskFlyerListAdapter {

		public AddTaskFlyerAdapter(Context context, List<FlyerInfo> datas) {
			super(context, datas);
		}
	}

	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);
		activity_sure = (LinearLayout) findViewById(R.id.activity_sure);
		activity_sure.setOnClickListener(ClickListener);
		activity_select_flyer_count = (TextView) findViewById(R.id.activity_select_flyer_count);
		data_null_layout_flyer = (LinearLayout) findViewById(R.id.data_null_layout);
		data_null_ico_flyer = (ImageView) findViewById(R.id.data_null_ico);
		data_null_text_flyer = (TextView) findViewById(R.id.data_null_text);
		activity_select_flyer_listview = (ListView) findViewById(R.id.activity_select_flyer_listview);
	}

	private View.OnClickListener ClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.activity_back:
				finish();
				break;
			// Confirm needs at least one picked flyer before anything is sent.
			case R.id.activity_sure:
				if (selectedFlyerList.size() < 1) {
					ToastUtil.showShort("没有选择机手");
				} else {
					asycSendData();
				}
				break;
			// Reloads only when the panel shows the no-network text; the text and the listener are
			// cleared first, so a second tap cannot send another request while one is pending.
			case R.id.data_null_layout: {
				String content = data_null_text_flyer.getText().toString().trim();
				if (content.equals("网络不给力，点击屏幕重试")) {
					data_null_layout_flyer.setVisibility(View.GONE);
					data_null_text_flyer.setText("");
					data_null_layout_flyer.setOnClickListener(null);
					asycFlyerData();
				}
			}
				break;
			}
		}
	};

	class AddTaskFlyerQueryCallback extends Callback<FlyerInfoListVo> {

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
			if (response != null && !OrderDetailTaskAddFlyerActivity.this.isFinishing()) {
				flyerInfoListVo = null;
				flyerInfoListVo = gson.fromJson(response.getData().toString(), FlyerVoType);
				if (flyerInfoListVo != null) {
					// The data part was parsed again as a FlyerInfoListVo; code "10000" builds the
					// list, and every other outcome leaves the no-network panel so a tap retries.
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

	class AddTaskFlyerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		/**
		 * Toggles the tapped flyer by id, shows or hides the row mark and updates the count label;
		 * no label strip is drawn in this screen.
		 */
		public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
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

		}
	}

	private String flyerListIDStr = "";

	/**
	 * Wraps each picked id in an OrderSendTaskId and serializes the list with Gson, so two picks
	 * give a JSON array of two objects, each built from one flyer id.
	 */
	final void asycSendData() {
		List<OrderSendTaskId> idList = new ArrayList<OrderSendTaskId>();
		for (int i = 0; i < selectedFlyerList.size(); i++) {
			OrderSendTaskId item = new OrderSendTaskId();
			item.setId(selectedFlyerList.get(i).getId());
			idList.add(item);
		}
		flyerListIDStr = gson.toJson(idList);

		if (NetworkManager.isNetworkConnected()) {
			commonVO = null;
			loadingDialog.show();
			// Sends the order id and the JSON id list as form fields with the user cookie.
			OkHttpUtils.post().url("exptech/team/plantOrder/getAddUavUser.jspx").addParams("plantOrderId", plantOrderId).addParams("uavUserList", flyerListIDStr).buildWithHeader(PreferencesUtil.getUserCookie()).execute(new AddFlyerCallback());
		} else {
			ToastUtil.showShort("添加机手失败：未连接网络");
		}
	}

	class AddFlyerCallback extends Callback<CommonVO> {

		@Override
		public void onError(Call arg0, Exception arg1) {
			loadingDialog.dismiss();
			ToastUtil.showShort("添加机手失败，请重试");
		}

		@Override
		public void onResponse(CommonVO response) {
			loadingDialog.dismiss();
			if (response != null && !OrderDetailTaskAddFlyerActivity.this.isFinishing()) {
				commonVO = null;
				commonVO = gson.fromJson(response.getData().toString(), type);
				if (commonVO != null) {
					// On code "10000" the result intent carries a string flag extra and
					// selectedFlyerList itself, so the caller receives the picked flyers; other
					// codes only toast and keep the selection.
					if (commonVO.getResultCode().equals("10000")) {
						ToastUtil.showShort("添加机手成功");
						Intent intent = new Intent();
						intent.putExtra("isAddFlyerSuccessFlag", "19091908");
						intent.putExtra("selectedFlyerList", selectedFlyerList);
						OrderDetailTaskAddFlyerActivity.this.setResult(RESULT_OK, intent);
						finish();
					} else if (commonVO.getResultCode().equals("500")) {
						ToastUtil.showShort("添加机手失败：用戶权限错误");
					} else if (commonVO.getResultCode().equals("1004")) {
						ToastUtil.showShort("添加机手失败：会话连接超时");
					} else if (commonVO.getResultCode().equals("700")) {
						ToastUtil.showShort("添加机手失败：该订单已提交被删除");
					} else {
						ToastUtil.showShort("添加机手失败");
					}
				} else {
					ToastUtil.showShort("数据解析失败");
				}
			} else {
				// A null reply or a finishing activity gets its own toast.
				ToastUtil.showShort("添加机手提交失败");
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
		setContentView(R.layout.activity_order_detail_task_add_flyer);
		mContext = getApplicationContext();
		plantOrderId = (String) getIntent().getSerializableExtra("plantOrderId");
		// Read before asycFlyerData starts, so iniFlyerAdapter can filter against it when the
		// reply arrives.
		flyerUavInfoList = (FlyerUavInfoList) getIntent().getSerializableExtra("FlyerUavInfoList");
		if (loadingDialog == null) {
			loadingDialog = new LoadingView(this);
		}

		initViews();
		asycFlyerData();
	}

	/**
	 * Scans the order's current flyers for a matching id; when that list is empty it returns
	 * false, so every server flyer is offered.
	 */
	private boolean isSelectedFlyerItem(FlyerInfo flyer) {
		boolean ret = false;
		if (flyerUavInfoList.getDatas().size() > 0) {
			for (int i = 0; i < flyerUavInfoList.getDatas().size(); i++) {
				if (flyerUavInfoList.getDatas().get(i).getId().equals(flyer.getId())) {
					ret = true;
					return ret;
				}
			}
		}
		return ret;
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
