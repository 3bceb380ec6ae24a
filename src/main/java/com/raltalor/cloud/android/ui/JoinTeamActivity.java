/*
 * Looks up the team affiliated with a phone number and lets the user submit a request to join it.
 * The number is typed in, or set in the field from a contact picked in the phone's contact list.
 * asycQueryData posts the number and hands the reply to JoinTeamQueryCallback. iniResultDatas or
 * iniNoDatas then fill or clear the result panel, and iniResultDatas wires the join button only
 * when a phone number came back. asycSendData posts the phone number of the shown result and hands
 * the reply to JoinTeamSubmitCallback. Both callbacks receive this activity, so orgQueryVO, info,
 * commonVO and loadingView are shared state between the activity and them.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.OrgQueryInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.OrgQueryVO;
import com.raltalor.cloud.android.widget.LoadingView;

import java.lang.reflect.Type;

/**
 * 输入飞防队的电话号码，进行加入查询
 */
public class JoinTeamActivity extends Activity  {

	protected Context mContext;
    PopupWindow mPopupWindow;
	Gson gson = new Gson();
	/**
	 * Both Type values are built once per instance from helper classes that are given this
	 * activity, and are kept beside the single Gson instance.
	 */
	Type VOType = new JoinTeamOrgQueryType(this).getType();
	Type commonVOType = new JoinTeamCommonType(this).getType();
	/**
	 * Request code that onActivityResult matches before it reads a picked contact; other request
	 * codes are ignored there.
	 */
	private static final int PICK_CONTACT = 1234;// 表示获取手机通信录联系人返回值的标识
	/**
	 * Holds the last number read from a picked contact; it stays empty until a contact with a
	 * phone number is picked.
	 */
	String phoneNumber="";

	/**
	 * On a live connection, orgQueryVO is cleared first so the previous reply is not left in place
	 * while the new request is in flight. With no connection, the result panel is cleared through
	 * iniNoDatas and only a toast is shown, without any request.
	 */
	final void asycQueryData(String phoneNumber){
		if(NetworkManager.isNetworkConnected()){
			orgQueryVO=null;
			loadingView.show("正在查询...");
			// The request is asynchronous and carries the user cookie from preferences as a
			// header, so this method returns before any reply arrives.
			OkHttpUtils.post()
    		.url("exptech/assetsTeam/getAffiliated.jspx")
    		.addParams("phoneNumber", phoneNumber)
    		.buildWithHeader(PreferencesUtil.getUserCookie()).execute(new JoinTeamQueryCallback(this));
		}else{
			iniNoDatas();
			ToastUtil.showShort("查询失败：未连接网络");
		}
	}
	/**
	 * Sends the phone number of info, the entry shown by the last iniResultDatas call, so a query
	 * result must be on screen before this runs. commonVO is cleared before posting, so no earlier
	 * reply is left in place.
	 */
	final void asycSendData(){
		if(NetworkManager.isNetworkConnected()){
			commonVO=null;
			loadingView.show("正在提交...");
			OkHttpUtils.post()
    		.url("exptech/assetsTeam/addAffiliated.jspx")
    		.addParams("phoneNumber", info.getPhoneNumber())
    		.buildWithHeader(PreferencesUtil.getUserCookie())
			.execute(new JoinTeamSubmitCallback(this));
		}else{
			ToastUtil.showShort("操作失败：未连接网络");
		}
	}

	/**
	 * Any popup already open is dismissed first, so at most one is shown. The popup fills the
	 * screen, takes focus and ignores outside touches, so the user can only leave it through its
	 * confirm area.
	 */
	private void createPopWindow() {
		View view = View.inflate(mContext, R.layout.activity_success_layout, null);
		if (mPopupWindow!=null){
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		mPopupWindow = new PopupWindow(view,ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
		mPopupWindow.setOutsideTouchable(false);
		mPopupWindow.setFocusable(true);
		mPopupWindow.showAtLocation((View) findViewById(R.id.activity_join_team_layout), Gravity.CENTER,0, 0);
		ok_layout = (LinearLayout) view.findViewById(R.id.activity_base_alert_confirm_head_layout);
		ok_layout.setOnClickListener(PopupWindowClickListener);
	}

	/**
	 * 弹出窗口点击事件监听器
	 */
	private View.OnClickListener PopupWindowClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// The confirm area closes the popup and then finishes the activity, but only while the
			// popup still exists.
			switch (view.getId()) {
				case R.id.activity_base_alert_confirm_head_layout:
					if (mPopupWindow!=null){
						mPopupWindow.dismiss();
						mPopupWindow = null;
					finish();
					}
					break;
				default:
					break;
			}
		}
	};//弹出窗口点击事件监听器结束

	/**
	 * 主监听事件: back, search (the phone number checked first) and join, which sends the request
	 */
	private View.OnClickListener ClickListener = new JoinTeamClickListener(this);
	/**
	 * 返回通信录联系人时处理
	 */

	public void onActivityResult(int reqCode, int resultCode, Intent data) {
		super.onActivityResult(reqCode, resultCode, data);
		// Only the contact-picker request is handled, and only when it returned RESULT_OK, because
		// data is read there.
		switch (reqCode) {
			case (PICK_CONTACT):
				if (resultCode == Activity.RESULT_OK) {
					Uri contactData = data.getData();
					// An empty cursor means the picked contact row was not found, which leads to
					// the popup in the else branch instead of filling the field.
					Cursor c = managedQuery(contactData, null, null, null, null);
					if (c.moveToFirst()) {
						phoneNumber=getContactPhone(c);
						activity_team_number_edit_text.setText(phoneNumber);

					} else {
						// 创建PopuWindow对象
						createPopWindow();
					}
				}
				break;
		}
	}
	/**
	 * Scratch fields used only by getContactPhone; each call overwrites them, and only result is
	 * read after it returns.
	 */
	private Cursor phone;
	private String contactId;
	private int idColumn;
    private int phoneColumn;
    private int phoneNum;
    private String result="";
	private int index;

	/**
	 * 手机联系人获取电话号码的方法
	 *
	 * @param cursor
	 * @return
	 */
	private String getContactPhone(Cursor cursor) {
		// The contact's HAS_PHONE_NUMBER flag gates the second query; for a contact without a
		// number, the method returns an empty string.
		phoneColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
		phoneNum = cursor.getInt(phoneColumn);
		result="";
		if (phoneNum > 0) {
			idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
			contactId = cursor.getString(idColumn);//获取联系人ID
			//获取联系人的电话号码
			phone = getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
							+ contactId, null, null);//调用系统方法获取联系人
			//考虑到一个联系人有多个电话号码的情况，这里也循环一下
			if (phone.moveToFirst()) {
				// Each row overwrites result, so the last number wins: a contact with numbers A
				// then B yields B.
				for (; !phone.isAfterLast(); phone.moveToNext()) {
					index = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					result = phone.getString(index);
				}
				if (!phone.isClosed()) {
					phone.close();
				}
			}
		}
		// Returns an empty string when the contact has no number or the phone query finds no rows.
		return result;
	}

	LoadingView loadingView;
	private LinearLayout activity_back;
	private LinearLayout activity_search_layout;
	private LinearLayout activity_search_result_layout;
	private LinearLayout ok_layout;
	private TextView activity_org_name;
	private TextView activity_org_number;
	private TextView activity_org_phone;
	private Button activity_join_other_button;
	EditText activity_team_number_edit_text;
	OrgQueryVO orgQueryVO;
	OrgQueryInfo info;
	CommonVO commonVO;

	/**
	 * Drops the current entry and hides the result panel, so an old team is not shown after a
	 * failed query.
	 */
	final void iniNoDatas(){
		info=null;
		activity_search_result_layout.setVisibility(View.GONE);
		activity_org_name.setText("");
		activity_org_number.setText("");
		activity_org_phone.setText("");
	}


	/**
	 * Takes the first entry of the reply's data list. If it is null, only a toast is shown and the
	 * panel is left as it was. Example: a reply whose first entry has phone number "" fills the
	 * panel but leaves the join button without a listener.
	 */
	final void iniResultDatas(){
		info = orgQueryVO.getResult().getDatas().get(0);
		if (info!=null){
			activity_search_result_layout.setVisibility(View.VISIBLE);
			activity_org_name.setText(info.getName());
			activity_org_number.setText(info.getIdCard());
			activity_org_phone.setText(info.getPhoneNumber());
		if (!info.getPhoneNumber().equals(""))
			activity_join_other_button.setOnClickListener(ClickListener);
		}else {
			ToastUtil.showShort("未查询到该飞防队");
		}
	}

	/**
	 * The join button gets no listener here; only iniResultDatas attaches one.
	 */
	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_team_number_edit_text = (EditText) findViewById(R.id.activity_team_number_edit_text);
		activity_search_layout = (LinearLayout) findViewById(R.id.activity_search_layout);
		activity_back.setOnClickListener(ClickListener);
		activity_search_layout.setOnClickListener(ClickListener);
		activity_search_result_layout = (LinearLayout) findViewById(R.id.activity_search_result_layout);
		activity_org_name = (TextView) findViewById(R.id.activity_org_name);
		activity_org_number = (TextView) findViewById(R.id.activity_org_number);
		activity_org_phone = (TextView) findViewById(R.id.activity_org_phone);
		activity_join_other_button= (Button) findViewById(R.id.activity_join_other_button);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_team);
		// The application context is kept and later used to inflate the popup layout.
		mContext = this.getApplicationContext();
		if (loadingView==null)
			loadingView = new LoadingView(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// The popup is dismissed before teardown so its window is not left attached to a destroyed
		// activity.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity at once and consumes the key.
		if(keyCode == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN)  {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
