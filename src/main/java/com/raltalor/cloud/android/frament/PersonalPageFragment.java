/*
 * Shows the personal page: the stored user's name and avatar, a certification status label, an
 * account entry visible only to role codes "1" and "2", and several menu entries that share one
 * PersonalPageClickListener. onCreateView inflates the layout once, looks up the views, then fills
 * them from the stored UserInfo. onResume fills them again, so changes stored by other screens
 * appear on return. onActivityResult finishes the host activity when request code 0 comes back
 * with RESULT_OK.
 */
package com.raltalor.cloud.android.frament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.widget.CircleImageView;

public class PersonalPageFragment extends AbsBaseFragment {

	/**
	 * Static host activity, set in onCreateView and used by onActivityResult to finish it.
	 */
	public static Activity mactivity;
	private static final int LOGINOUT = 0;
	//个人信息展示布局和值
	private LinearLayout personal_info_layout;
	private CircleImageView activity_personal_info_layout;
	private TextView user_login_name;

	//账户布局
	private LinearLayout activity_personal_zhanghu_layout;
	//认证状态
	private LinearLayout activity_personal_renzheng_layout;
	private TextView activity_personal_renzheng_text;

	//钱包
	private LinearLayout activity_personal_qianbao_layout;
	//帮助和反馈
	private LinearLayout activity_personal_feed_back_layout;
	//下载
	private LinearLayout activity_personal_download_layout;
	//设置
	private LinearLayout activity_personal_setting_layout;

	Intent intent;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

			default:
				break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = null;
		// Without a container no view is built.
		if (container == null) {
			return null;
		}

		if (mViewGroup == null) {
			mViewGroup = (ViewGroup) inflater.inflate(
					R.layout.activity_personal_page, null);
		}
		mactivity = getActivity();
		// initView must run first, because initUserData writes into the views it looks up.
		initView();
		initUserData();
		view = super.onCreateView(inflater, container, savedInstanceState);
		return view;

	}

	/**
	 *
	 * 基本控件
	 *
	 */
	private void initView() {

		user_login_name = (TextView) mViewGroup
				.findViewById(R.id.user_login_name);
		personal_info_layout = (LinearLayout) mViewGroup
				.findViewById(R.id.personal_info_layout);

		activity_personal_renzheng_layout = (LinearLayout) mViewGroup
				.findViewById(R.id.activity_personal_renzheng_layout);
		activity_personal_renzheng_text = (TextView) mViewGroup
				.findViewById(R.id.activity_personal_renzheng_text);

		activity_personal_qianbao_layout = (LinearLayout) mViewGroup
				.findViewById(R.id.activity_personal_qianbao_layout);
		activity_personal_feed_back_layout = (LinearLayout) mViewGroup
				.findViewById(R.id.activity_personal_feed_back_layout);
		activity_personal_download_layout = (LinearLayout) mViewGroup
				.findViewById(R.id.activity_personal_download_layout);
		activity_personal_setting_layout = (LinearLayout) mViewGroup
				.findViewById(R.id.activity_personal_setting_layout);
		activity_personal_zhanghu_layout=(LinearLayout) mViewGroup
				.findViewById(R.id.activity_personal_zhanghu_layout);

		// The shared listener is already set here, because field initializers run when the
		// fragment is constructed.
		activity_personal_renzheng_layout.setOnClickListener(ClickListener);
		activity_personal_qianbao_layout.setOnClickListener(ClickListener);
		activity_personal_feed_back_layout.setOnClickListener(ClickListener);
		activity_personal_download_layout.setOnClickListener(ClickListener);
		activity_personal_setting_layout.setOnClickListener(ClickListener);
		activity_personal_zhanghu_layout.setOnClickListener(ClickListener);

		activity_personal_info_layout = (CircleImageView) mViewGroup
				.findViewById(R.id.activity_personal_info_layout);

		personal_info_layout.setOnClickListener(ClickListener);
	}

	private void initUserData() {
		try {
			userInfo = PreferencesUtil.getUserInfoBean();
			if (userInfo != null) {
				isLogin = true;
				user_login_name.setText(userInfo.getName());
				if (userInfo.getHeadImg() != null
						&& !"".equals(userInfo.getHeadImg())) {
					// The avatar URL joins the image base and the file name with a slash, e.g.
					// base "img" and "a.png" give "img/a.png". A null or empty file name falls
					// back to the noface drawable.
					ImageLoader.getInstance().displayImage(userInfo.getImgUrlTop()+"/"+userInfo.getHeadImg(), activity_personal_info_layout);
				} else {
					activity_personal_info_layout.setImageDrawable(getResources()
							.getDrawable(R.drawable.noface));
				}

				rolecode=userInfo.getRolecode();
				// Any role code other than "1" or "2" hides the account entry.
				if(rolecode.equals("1")||rolecode.equals("2")){
					activity_personal_zhanghu_layout.setVisibility(View.VISIBLE);
				}else{
					activity_personal_zhanghu_layout.setVisibility(View.GONE);
				}


				status = userInfo.getCertificationStatus();
				// Status codes map to labels: 0 approved, 1 under review, 2 not applied, 3
				// rejected. Any other code leaves the previous label in place.
				if (status.equals("0")) {
					activity_personal_renzheng_text.setText("审核通过");

				} else if (status.equals("1")) {

					activity_personal_renzheng_text.setText("认证审核中");

				} else if (status.equals("2")) {

					activity_personal_renzheng_text.setText("未申请");

				}else if(status.equals("3")){
					activity_personal_renzheng_text.setText("审核未通过");
				}

				if (userInfo.getHeadImg() != null
						&& !"".equals(userInfo.getHeadImg())) {
					ImageLoader.getInstance().displayImage(userInfo.getImgUrlTop()+"/"+userInfo.getHeadImg(), activity_personal_info_layout);
				} else {
					activity_personal_info_layout.setImageDrawable(getResources()
							.getDrawable(R.drawable.noface));
				}

			} else {
				// Without a stored user only the name label changes; the avatar, status label and
				// account entry keep what they showed before.
				isLogin = false;
				user_login_name.setText("未登录用户");
			}
		} catch (Exception e) {
			// Errors while reading or showing user data are only printed, and views already set
			// keep their values.
			e.printStackTrace();
		}
	}

	UserInfo userInfo;
	boolean isLogin = false;
	String status = "";
	private String rolecode="";
	/**
	 * 监听类
	 */
	private View.OnClickListener ClickListener = new PersonalPageClickListener(this);

	@Override
	public void onResume() {
		// Runs before super.onResume, so the page reflects the stored user each time it returns to
		// the foreground.
		initUserData();
		super.onResume();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 一定先要调用父类的方法
		super.onActivityResult(requestCode, resultCode, data);

		// 如果requestCode和resultCode都匹配的情况下进行操作
		if (resultCode == Activity.RESULT_OK) {
			// Settings is started for a result with code 0; its RESULT_OK (logout) finishes the
			// hosting activity.
			switch (requestCode) {
				case 0:
					// Uses the static mactivity, which is the activity that last created this
					// page's view.
					mactivity.finish();
					break;
				default:
					break;
			}

		}
	}

}
