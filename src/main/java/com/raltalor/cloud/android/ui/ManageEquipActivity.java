/*
 * Shows the server's list of boxes (机箱) in a pull-to-refresh list and lets the user change a row's
 * nickname, spray width (喷幅), upgrade permission, flyer and machine. asycData posts either a
 * first-page request for 10 items or a next-page request of 5 items keyed by the last row's
 * createDate, and initRefreshListView merges mNetData into mNetList, the list handed to the
 * adapter. EditClickListener opens a popup or starts a picker activity for the row held in the
 * matching edit*Index field. Each popup's ok button carries that row index (or the box id, for the
 * upgrade popup) as its tag. Its listener checks the input, posts the change and closes the popup,
 * while editName, editSpray and the index fields stay set for the update*Text methods and
 * onActivityResult.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.EquipListViewAdapter;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.EquipInfo;
import com.raltalor.cloud.android.model.FlyerInfo;
import com.raltalor.cloud.android.model.MachineInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.EquipListVO;
import com.raltalor.cloud.android.widget.LoadingView;
import com.raltalor.cloud.android.widget.pulltorefreshlist.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 机箱管理列表
 */
public class ManageEquipActivity extends Activity {
	
	/**
	 * 加载列表时加载的条目数
	 */
	public static final int LOAD_ITEM_COUNT = 5;

	/**
	 * 刷新列表时加载的条目数
	 */
	public static final String REFRESH_ITEM_COUNT = "10";	
	
	/**
	 * Formats the pull-to-refresh "last updated" label as month-day and 24-hour hour:minute.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	Context mContext;
	
	public PullToRefreshListView pull_refresh_list;
	/**
	 * The rows on screen; it is passed to the adapter, so it is only changed in place and each
	 * change is followed by notifyDataSetChanged.
	 */
	ArrayList<EquipInfo> mNetList = new ArrayList<EquipInfo>();
	/**
	 * The latest batch of rows; initRefreshListView either replaces mNetList with it or appends
	 * it.
	 */
	ArrayList<EquipInfo> mNetData = new ArrayList<EquipInfo>();
	private EquipListViewAdapter equipListViewAdapter;
	/**
	 * True means the next load fetches the first page and replaces mNetList; false means it
	 * fetches the following page and appends to mNetList.
	 */
	boolean mIsRefresh = true;
	/**
	 * Set to false only when an appended page is empty, and set back to true right after it is
	 * passed to the list, so the flag never carries into the next load.
	 */
	private boolean hasMoreData = true;
	private ListView mListView;
	
	// 联网回调
	private int startNum = LOAD_ITEM_COUNT;
	Gson gson = new Gson();
	EquipListVO equipListVO;
	Type equipListVOType = new ManageEquipListType(this).getType();
	CommonVO commonVO;
	Type commonVOType = new ManageEquipCommonType(this).getType();
	
	// 弹出窗口
	PopupWindow mPopupWindow;
	View view;
	String rolecode = "";
	
	// 指派飞手
	Intent intent;
	private static final int SELECTFLYER = 0;
	/**
	 * Row of mNetList the flyer picker acts on; it is read when the picker starts and again in
	 * onActivityResult, so both reads assume it did not change in between.
	 */
	int editFLYERIndex = 0;
	// 选择机箱
	private static final int SELECTMACHINE = 1;
	/**
	 * Row whose uav number is overwritten when the machine picker returns.
	 */
	int editMACHINEIndex = 0;
	// 授权升级
	private TextView equipment_no;
	/**
	 * Row that updateUpgradeText marks as upgraded.
	 */
	int editUpgradeIndex = 0;
	// 修改昵称
	String nickName = "";
	// 喷幅
	EditText activity_edit_text;
	String spray = "";
	private LinearLayout cancle_layout, ok_layout;
	LoadingView loadingView;

	private LinearLayout activity_back;
	Bundle bundle = new Bundle();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_equip_list);
		mContext = getApplicationContext();
		// getSerializableExtra returns null when the caller sent no "rolecode", which replaces the
		// "" initial value.
		rolecode = (String) this.getIntent().getSerializableExtra("rolecode");
		if(loadingView==null){
			loadingView = new LoadingView(this);
		}
		// initViews must run first, because initListView and refreshListView use pull_refresh_list
		// and data_null_layout, which it looks up.
		initViews();
		initListView();
	}

	// 初始化界面
	private void initViews() {
		// 导航栏
		activity_back = (LinearLayout)findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);
		
		// 无数据
		data_null_layout = (LinearLayout)findViewById(R.id.data_null_layout);
		data_null_ico = (ImageView)findViewById(R.id.data_null_ico);
		data_null_text = (TextView)findViewById(R.id.data_null_text);
		
		// 刷新
		pull_refresh_list = (PullToRefreshListView)findViewById(R.id.manage_equip_pull_refresh_list);
	}

	/**
	 * 处理刷新列表
	 */
	final void initRefreshListView() {
		// mNetList is cleared and refilled rather than reassigned, so the adapter keeps the same
		// list object.
		if (mIsRefresh) {
			if (!mNetList.isEmpty())
				mNetList.clear();
			mNetList.addAll(mNetData);
			// An empty first page shows the no-data layout and ends both pull indicators, then
			// returns early, so setHasMoreData and the time label are not updated.
			if (mNetList.isEmpty()) {
				viewNoDataLayout();
				equipListViewAdapter.notifyDataSetChanged();
				pull_refresh_list.onPullDownRefreshComplete();
				pull_refresh_list.onPullUpRefreshComplete();
				return;
			}
			data_null_layout.setVisibility(View.GONE);
		} else {
			// In append mode an empty page means the server has nothing after the last row, so the
			// footer is told there is no more data for this load.
			if (mNetData.isEmpty()) {
				hasMoreData = false;
			} else {
				mNetList.addAll(mNetData);
			}
		}
		equipListViewAdapter.notifyDataSetChanged();
		pull_refresh_list.onPullDownRefreshComplete();
		pull_refresh_list.onPullUpRefreshComplete();
		pull_refresh_list.setHasMoreData(hasMoreData);
		hasMoreData = true;
		setLastUpdateTime();
	}
	
	// 联网获数据
	final void asycData(){
		// When offline, no request is sent: the loader is hidden and the retry layout is shown
		// instead.
		if (!NetworkManager.isNetworkConnected()) {
			loadingView.hide();
			viewNoConnectLayout();
			return;
		}
		if (mIsRefresh) {
			// First page: an empty createDate and a length of "10".
			startNum = LOAD_ITEM_COUNT;
			OkHttpUtils.post()
					.url("exptech/assetsTeam/getBoxList.jspx")
					.addParams("createDate", "")
					.addParams("length", REFRESH_ITEM_COUNT)
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new ManageEquipListCallback(this));
		} else {
			// Next page: the last row's createDate is the cursor and the length is 5, so mNetList
			// must be non-empty when mIsRefresh is false.
			startNum = startNum + LOAD_ITEM_COUNT;
			OkHttpUtils.post()
					.url("exptech/assetsTeam/getBoxList.jspx")
					.addParams("createDate",
							mNetList.get(mNetList.size() - 1).getCreateDate())
					.addParams("length", String.valueOf(LOAD_ITEM_COUNT))
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new ManageEquipDataCallback(this));

		}
	}

	// 联网-修改昵称
	final void asycEditNAMEData(int id, String name) {
		if (!NetworkManager.isNetworkConnected()) {
			ToastUtil.showShort("操作失败：未连接网络");
			return;
		}
		// Clears any result left over from an earlier operation before a new one starts.
		commonVO = null;
		loadingView.show("正在处理...");
		
		OkHttpUtils.post()
				.url("exptech/assetsTeam/updateBoxName.jspx")
				.addParams("boxId", mNetList.get(id).getId())
				.addParams("boxName", name)
				.buildWithHeader(PreferencesUtil.getUserCookie())
				.execute(new ManageEquipNameCallback(this));
	}
	
	// 联网-修改喷幅
	final void asycEditPFData(int id, String name) {
		if (!NetworkManager.isNetworkConnected()) {
			ToastUtil.showShort("操作失败：未连接网络");
			return;
		}
		commonVO = null;
		loadingView.show("正在处理...");
		
		OkHttpUtils.post()
				.url("exptech/assetsTeam/updateSpray.jspx")
				.addParams("boxId", mNetList.get(id).getId())
				.addParams("spray", name)
				.buildWithHeader(PreferencesUtil.getUserCookie())
				.execute(new ManageEquipSprayCallback(this));
	}
	
	// 联网-授权升级
	final void asycEditUpgradeData(String idString) {
		if (!NetworkManager.isNetworkConnected()) {
			ToastUtil.showShort("操作失败：未连接网络");
			return;
		}
		// Unlike the name and spray calls, this one receives the box id itself rather than a row
		// index.
		commonVO = null;
		loadingView.show("正在处理...");
		
		OkHttpUtils.post()
				.url("exptech/assetsTeam/getBoxSj.jspx")
				.addParams("boxId", idString)
				.buildWithHeader(PreferencesUtil.getUserCookie())
				.execute(new ManageEquipUpgradeCallback(this));
	}
	
	// 初始化列表界面
	final void initListView() {
		// Builds a new adapter on mNetList each time it is called, turns on pull-up loading but
		// not loading on scroll, and then starts a refresh.
		loadingView.show();
		pull_refresh_list.setPullLoadEnabled(true);
		pull_refresh_list.setScrollLoadEnabled(false);// 禁止自动加载
		mListView = pull_refresh_list.getRefreshableView();
		iniListAdapter();
		refreshListView();
	}		

	// 初始化列表适配器
	private void iniListAdapter() {
		equipListViewAdapter = new ManageEquipListAdapter(this, this, mNetList);
		mListView.setAdapter(equipListViewAdapter);
	}
	
	// 自动刷新
	private void refreshListView() {
		pull_refresh_list
				.setOnRefreshListener(new ManageEquipRefreshListener(this));
		setLastUpdateTime();
		// Starts a pull-down refresh from code, with 500 as the second argument (the flyer picker
		// passes 0).
		pull_refresh_list.doPullRefreshing(true, 500);
		mListView.setDivider(null); // 不显示分割线
		data_null_layout.setVisibility(View.GONE);
	}

	private void setLastUpdateTime() {
		String label = formatDateTime(System.currentTimeMillis());
		pull_refresh_list.setLastUpdatedLabel(label);
	}

	// 格式化刷新时间
	private String formatDateTime(long time) {
		// setLastUpdateTime always passes the current time, so this zero branch is never reached
		// from this class.
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}
	
	final void updateNAMEText(){
		// Uses the index and trimmed text that NMClickListener saved at submit time, not values
		// passed in.
		mNetList.get(editNAMEIndex).setBoxname(editName);
		equipListViewAdapter.notifyDataSetChanged();
	}
	
	final void updatePFText(){
		mNetList.get(editPFIndex).setSpray(editSpray);
		equipListViewAdapter.notifyDataSetChanged();
	}
	
	final void updateUpgradeText(){
		// Sets the row's upgrade flag to "1"; nothing else on the row changes.
		mNetList.get(editUpgradeIndex).setIsUpgrade("1");
		equipListViewAdapter.notifyDataSetChanged();
	}

	private LinearLayout data_null_layout;
	private ImageView data_null_ico;
	private TextView data_null_text;
	/**
	 * Unlike viewNoDataLayout, this also ends both pull indicators, because asycData returns
	 * before any request whose handling could end them.
	 */
	final void viewNoConnectLayout() {
		data_null_layout.setVisibility(View.VISIBLE);
		data_null_text.setText("网络不给力，点击屏幕重试");
		data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.net_error_tip_bg));
		data_null_layout.setOnClickListener(ClickListener);
		pull_refresh_list.onPullDownRefreshComplete();
		pull_refresh_list.onPullUpRefreshComplete();
	}
	/**
	 * Its caller, initRefreshListView, ends the pull indicators itself.
	 */
	private void viewNoDataLayout() {
		data_null_layout.setVisibility(View.VISIBLE);
		data_null_text.setText("暂无数据，点击屏幕重试");
		data_null_ico.setImageDrawable(getResources().getDrawable(R.drawable.local_no_data_tip_bg));
		data_null_layout.setOnClickListener(ClickListener);
	}
	
	// 添加监听
	private View.OnClickListener ClickListener = new ManageEquipClickListener(this);
	// 列表项操作（升级权限、昵称、喷幅、指派飞手、选择农机）
	View.OnClickListener ItemClickListener = new ManageEquipItemClickListener(this);
	
	View.OnClickListener EditClickListener =  new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Each case acts on the row held in its own edit*Index field.
			switch (v.getId()) {
				// 指派飞手
				case R.id.manage_equip_assin_flyer:
					intent = new Intent(mContext, ManageEquipConFlyerActivity.class);
					intent.putExtra("boxId", mNetList.get(editFLYERIndex).getId());
					// The picked flyer comes back in onActivityResult under SELECTFLYER.
					startActivityForResult(intent, SELECTFLYER);
					break;
				// 选择机箱
				case R.id.manage_equip_choose_machine:
					// The machine picker gets the box id of the row at editMACHINEIndex, and its
					// result is written to that row.
					intent = new Intent(mContext, ManageEquipConMachineActivity.class);
					intent.putExtra("boxId", mNetList.get(editMACHINEIndex).getId());
					startActivityForResult(intent, SELECTMACHINE);
					break;
				// 修改备注昵称
				case R.id.manage_equip_edit_name:
					// Fills the popup with the row's current name; the row index becomes the ok
					// button's tag.
					nickName = "";
					createNAMEPopupWindow(editNAMEIndex, mNetList.get(editNAMEIndex).getBoxname());
					break;
				// 修改喷幅
				case R.id.manage_equip_edit_spray:
					spray = "";
					// Fills the popup with the row's current spray value.
					createPFPopupWindow(editPFIndex, mNetList.get(editPFIndex).getSpray());
					break;
				// 授权升级
				case R.id.manage_equip_authorized_upgrading:
					id = "";
					// Passes the box id, which becomes the ok tag, and the box number, which
					// appears in the confirmation text.
					createUpgradePopupWindow(mNetList.get(editUpgradeIndex).getId(), mNetList.get(editUpgradeIndex).getBoxno());
					break;
			}
		}
	};
	
	String id = "";
	private View.OnClickListener UpgradeClickListener =  new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.cancle_layout:
					if (null != mPopupWindow) {
						mPopupWindow.dismiss();
					}
					break;
				case R.id.ok_layout:
					id = "";
					// A missing tag leaves id as "", which is rejected on the next line.
					if(null != v.getTag()){
						id = (String)v.getTag();
					}
					if("".equals(id)){
						// Breaking here leaves the popup open so the user can cancel it.
						ToastUtil.showShort("操作失败，机箱标识不完整");
						break;
					}
					// The request is posted before the popup is dismissed; the list is not updated
					// here.
					asycEditUpgradeData(id);
					if (null != mPopupWindow) {
						mPopupWindow.dismiss();
					}
					break;
				}
		}
	};
	
	// 修改昵称编辑框处理
	int editNAMEIndex = 0;
	String editName = "";
	private View.OnClickListener NMClickListener =  new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.cancle_layout:
					if (null != mPopupWindow)
						mPopupWindow.dismiss();
					break;
				case R.id.ok_layout:
					if(null != v.getTag()){
						// createNAMEPopupWindow set an int tag, which is boxed as an Integer; with
						// no tag the code falls back to row 0.
						editNAMEIndex = (Integer) v.getTag();
					}else{
						editNAMEIndex = 0;
					}
					// Input is trimmed first, so whitespace-only input counts as empty and the
					// popup stays open.
					editName = activity_edit_text.getText().toString().trim();
					if("".equals(editName)){
						ToastUtil.showShort("操作失败，昵称不能为空");
						break;
					}
					asycEditNAMEData(editNAMEIndex, editName);
					if (null != mPopupWindow)
						mPopupWindow.dismiss();
					break;
			}
		}
	};
	
	// 喷幅编辑框处理
	int editPFIndex = 0;
	String editSpray = "";
	private View.OnClickListener PFClickListener =  new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.cancle_layout:
					if (null != mPopupWindow)
						mPopupWindow.dismiss();
					break;
				case R.id.ok_layout:
					if(null != v.getTag()){
						// Same tag handling as the nickname popup: the row index comes from
						// createPFPopupWindow, and row 0 is used when the tag is missing.
						editPFIndex = (Integer) v.getTag();
					}else{
						editPFIndex = 0;
					}
					editSpray = activity_edit_text.getText().toString().trim();
					if("".equals(editSpray)){
						ToastUtil.showShort("请输入喷幅");
						break;
					}
					asycEditPFData(editPFIndex, editSpray);
					if (null != mPopupWindow)
						mPopupWindow.dismiss();
					break;
			}
		}
	};
	
	private FlyerInfo selectedFlyerInfo;	// 指派飞手
	private MachineInfo selectedMachineInfo;	// 选择机箱
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or backed-out picker changes nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		// 指派飞手
		case SELECTFLYER:
			selectedFlyerInfo = (FlyerInfo) data.getSerializableExtra("selectedFlyerInfo");
			// Only the flyer's name is copied into the row.
			mNetList.get(editFLYERIndex).setUavUserName(selectedFlyerInfo.getName());
			equipListViewAdapter.notifyDataSetChanged();
			break;
		case SELECTMACHINE:
			selectedMachineInfo = (MachineInfo) data.getSerializableExtra("selectedMachineInfo");
			// Only the machine's uav number is copied into the row.
			mNetList.get(editMACHINEIndex).setUavNumber(selectedMachineInfo.getUavNumber());
			equipListViewAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
	
	// 创建弹出菜单
	final void createNAMEPopupWindow(int id, String name) {
		View view = View.inflate(mContext, R.layout.activity_equip_edit_name, null);
		// Only one popup is kept at a time; any open one is closed first.
		if (null != mPopupWindow) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow.setOutsideTouchable(false);
		// The popup fills the screen and takes focus, so its EditText can receive typing, and
		// touches outside it do not close it.
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation((View) findViewById(R.id.manage_equip_layout), Gravity.CENTER, 0, 0);
		
		activity_edit_text = (EditText) view.findViewById(R.id.activity_edit_text);
		activity_edit_text.setText(name);
		cancle_layout = (LinearLayout) view.findViewById(R.id.cancle_layout);
		ok_layout = (LinearLayout) view.findViewById(R.id.ok_layout);
		// The row index travels on the ok button and is read back by NMClickListener.
		ok_layout.setTag(id);
		// 点击事件的处理
		cancle_layout.setOnClickListener(NMClickListener);
		ok_layout.setOnClickListener(NMClickListener);
	}
	
	// 创建弹出菜单
	final void createPFPopupWindow(int id, String name) {
		View view = View.inflate(mContext, R.layout.activity_equip_edit_spray, null);
		if (null != mPopupWindow) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation((View) findViewById(R.id.manage_equip_layout), Gravity.CENTER, 0, 0);
		
		activity_edit_text = (EditText) view.findViewById(R.id.activity_edit_text);
		activity_edit_text.setText(name);
		cancle_layout = (LinearLayout) view.findViewById(R.id.cancle_layout);
		ok_layout = (LinearLayout) view.findViewById(R.id.ok_layout);
		// The row index travels on the ok button and is read back by PFClickListener.
		ok_layout.setTag(id);
		// 点击事件的处理
		cancle_layout.setOnClickListener(PFClickListener);
		ok_layout.setOnClickListener(PFClickListener);
	}
	
	/**
	 * The index parameter holds the box id string, which becomes the ok tag that
	 * UpgradeClickListener sends.
	 */
	final void createUpgradePopupWindow(String index, String number) {
		View view = View.inflate(mContext, R.layout.activity_upgrade_popupwindow_form, null);
		// 创建弹出菜单
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation((View) findViewById(R.id.manage_equip_layout), Gravity.CENTER, 0, 0);
		equipment_no = (TextView) view.findViewById(R.id.equipment_no);
		equipment_no.setText("确认开启“" + number + "”的升级权限?");
		cancle_layout = (LinearLayout) view.findViewById(R.id.cancle_layout);
		ok_layout = (LinearLayout) view.findViewById(R.id.ok_layout);
		ok_layout.setTag(index);
		// 点击事件的处理
		cancle_layout.setOnClickListener(UpgradeClickListener);
		ok_layout.setOnClickListener(UpgradeClickListener);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back finishes the activity on key down; every other key event goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onResume() {
		// initListView rebuilds the adapter and starts a pull refresh on every resume, so on first
		// launch it runs again after the call in onCreate. When returning from a picker,
		// onActivityResult runs before this, so its local edit to mNetList is followed by a reload
		// from the server.
		initListView();
		super.onResume();
	}
	
	
	@Override
	protected void onDestroy() {
		// Closes any open popup before the activity is destroyed.
		if (null != mPopupWindow) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		super.onDestroy();
	}
}
