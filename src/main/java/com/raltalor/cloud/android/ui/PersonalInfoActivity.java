/*
 * Shows the signed-in user's avatar, name, address and, for role code "3", gender, all taken from
 * the UserInfo passed in the starting intent, and lets the user change them. Changing the avatar
 * runs as a chain: a popup offers camera or gallery, the chosen image goes through startPhotoZoom
 * to a square crop, and the cropped bitmap is written under mFilePath and uploaded by asycImgData.
 * Name and address edits come back through onActivityResult and trigger a reload with asycData(),
 * while a gender choice is posted by asycData(String). Each request clears its response field,
 * shows loadingDialog, sends the stored user cookie as a header, and passes this activity to its
 * callback.
 */
package com.raltalor.cloud.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.base.utils.ToastUtil;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.builder.PostFormBuilder;
import com.raltalor.cloud.android.okhttp.builder.PostFormBuilder.FileInput;
import com.raltalor.cloud.android.util.FileUtil;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;
import com.raltalor.cloud.android.vo.UserInfoVo;
import com.raltalor.cloud.android.widget.CircleImageView;
import com.raltalor.cloud.android.widget.LoadingView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends Activity {

	/**
	 * Holds the gender dialog most recently built by showListAlertDialog.
	 */
	AlertDialog alertDialog1;
	private LinearLayout activity_back;
	private LinearLayout image_layout;
	private LinearLayout name_layout;
	private LinearLayout address_layout;
	private CircleImageView image_source;
	private TextView name_text;
	private TextView address_text;
	private LinearLayout btn_take_photo, btn_pick_photo, pop_cancle_layout;
	private LinearLayout gender_layout;
	PopupWindow mTakePhotoPopupWindow;
	TextView gender_text;
	/**
	 * Directory, ending in "/", that onCreate picks for writing camera and cropped bitmaps; it
	 * stays null if no candidate directory qualifies.
	 */
	private String mFilePath;
	Context mContext;

	/**
	 * Passed to startActivityForResult by startPhotoZoom, so a result with this code carries the
	 * cropped bitmap to be saved and uploaded.
	 */
	private static final int REQUESTCODE_CUTTING = 1234; // 剪切
	private String mBaseFilePath;
	CommonVO commonVO;
	UserInfoVo loginResponseVo;
	/**
	 * A result with either code only reloads the profile from the server through asycData().
	 */
	private static final int REQUEST_EDID_NAME = 888;
	private static final int REQUEST_EDID_ADDRESS = 999;

	/**
	 * Gallery pick request code; onActivityResult matches it with the literal 4020, so both places
	 * must change together.
	 */
	private static final int PICK_LOCATION_DATA = 4020;
	private static final int CAMERA_WITH_DATA = 4022;

	UserInfo userInfo;
	Gson gson = new Gson();
	Type type = new UserInfoVoTypeToken(this).getType();
	Type commonType = new CommonVoTypeToken4(this).getType();
	LoadingView loadingDialog;
	/**
	 * Empty until initViews copies it from userInfo, so the equals checks never run on null; "3"
	 * is the only role that sees and edits gender.
	 */
	private String rolecode = "";

	private View.OnClickListener ClickListener = new PersonalInfoClickListener(this);

	String genderType = "";

	private View.OnClickListener TakePhotoClickListener = new TakePhotoClickListener(this);

	/**
	 * 从服务器获取数据
	 */
	final void asycData() {
		// Offline, this reload does nothing and shows no message, unlike the gender and avatar
		// requests.
		if (NetworkManager.isNetworkConnected()) {
			loginResponseVo = null;
			loadingDialog.show("正在加载...");
			OkHttpUtils.post().url("register/loginInfo.jspx")
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new UserInfoCallback(this));
		}

	}

	/**
	 * 提交性别修改
	 * @param gender
	 */
	final void asycData(String gender) {
		// Posts the chosen label as the "gender" form field; offline it only shows a toast and
		// sends nothing.
		if (NetworkManager.isNetworkConnected()) {
			commonVO = null;
			loadingDialog.show("正在加载...");
			OkHttpUtils.post().url("register/changeGender.jspx")
					.addParams("gender", gender)
					.buildWithHeader(PreferencesUtil.getUserCookie())
					.execute(new UserInfoUpdateCallback(this));
		} else {
			Toast.makeText(getApplicationContext(), "未连接网络,无法提交！",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 更换头像
	 * @param file
	 */
	private void asycImgData(File file) {
		if (NetworkManager.isNetworkConnected()) {
			List<FileInput> list = new ArrayList<FileInput>();
			// A null file still produces a request, just with an empty file list; a present file
			// is sent under the form field "files".
			if (file != null) {
				list.add(new FileInput("files", file.getName(), file));
			}
			commonVO = null;
			loadingDialog.show("正在加载...");
			((PostFormBuilder)OkHttpUtils.post()
					.url("register/updateImg.jspx"))
					.buildByUrlWithHeaderAndFiles(PreferencesUtil.getUserCookie(), list)
					.execute(new AvatarUploadCallback(this));
		}else {
			ToastUtil.showShort("修改头像失败：未连接网络");
		}
	}




	/**
	 * 头像框弹出窗体
	 */
	final void createTakePhotoPopupWindow() {
		LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
		View popupView = mLayoutInflater.inflate(
				R.layout.popwindow_takephoto_layout, null);

		// 如果已经有一个实例了就清空
		if (mTakePhotoPopupWindow != null) {
			mTakePhotoPopupWindow.dismiss();
			mTakePhotoPopupWindow = null;
		}
		mTakePhotoPopupWindow = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Full-screen and focusable, so the popup takes the touches and the back key while it is
		// shown.
		mTakePhotoPopupWindow.setOutsideTouchable(false);
		mTakePhotoPopupWindow.setFocusable(true);
		mTakePhotoPopupWindow.showAtLocation(
				(View) findViewById(R.id.my_main_layout), Gravity.CENTER, 0, 0);
		// The buttons are looked up in the newly inflated view on every call, and all three share
		// one listener that tells them apart.
		btn_take_photo = (LinearLayout) popupView
				.findViewById(R.id.btn_take_photo);
		btn_pick_photo = (LinearLayout) popupView
				.findViewById(R.id.btn_pick_photo);
		pop_cancle_layout = (LinearLayout) popupView
				.findViewById(R.id.pop_cancle_layout);
		btn_take_photo.setOnClickListener(TakePhotoClickListener);
		btn_pick_photo.setOnClickListener(TakePhotoClickListener);
		pop_cancle_layout.setOnClickListener(TakePhotoClickListener);
	}

	/**
	 * 拼接地址
	 * @return
	 */
	private String getAddress() {
		// Joins province, city, country and street with no separator, skipping null or empty
		// parts; for example "A", null, "" and "B" give "AB", and all parts empty give "".
		String address = "";
		if (userInfo.getProvince() != null
				&& !"".equals(userInfo.getProvince())) {
			address += userInfo.getProvince();
		}
		if (userInfo.getCity() != null && !"".equals(userInfo.getCity())) {
			address += userInfo.getCity();
		}
		if (userInfo.getCountry() != null && !"".equals(userInfo.getCountry())) {
			address += userInfo.getCountry();
		}
		if (userInfo.getAddress() != null && !"".equals(userInfo.getAddress())) {
			address += userInfo.getAddress();
		}
		return address;
	}

	/**
	 * 初始化界面信息
	 */
	final void initUserData() {
		// Without a UserInfo nothing is filled in, and the layout's defaults stay on screen.
		if (userInfo != null) {
			// 初始化头像
			if (userInfo.getHeadImg() != null
					&& !"".equals(userInfo.getHeadImg())) {
				ImageLoader.getInstance().displayImage(
						userInfo.getImgUrlTop() + "/" + userInfo.getHeadImg(),
						image_source);
			} else {
				image_source.setImageDrawable(getResources().getDrawable(R.drawable.avatar));
			}

			// 判断性别
			if (rolecode.equals("3")) {
				if (userInfo.getGender() != null
						&& !userInfo.getGender().equals("")) {
					gender_text.setText(userInfo.getGender());
				} else {
					gender_text.setText("男");
				}
			}

			// 初始化姓名
			name_text.setText(userInfo.getName());
			// 初始化地址
			address_text.setText(getAddress());
		}
	}

	private void initViews() {
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);

		image_layout = (LinearLayout) findViewById(R.id.image_layout);
		name_layout = (LinearLayout) findViewById(R.id.name_layout);
		address_layout = (LinearLayout) findViewById(R.id.address_layout);

		image_source = (CircleImageView) findViewById(R.id.image_source);
		name_text = (TextView) findViewById(R.id.name_text);
		address_text = (TextView) findViewById(R.id.address_text);

		image_layout.setOnClickListener(ClickListener);
		name_layout.setOnClickListener(ClickListener);
		address_layout.setOnClickListener(ClickListener);
		gender_layout = (LinearLayout) findViewById(R.id.gender_layout);
		gender_text = (TextView) findViewById(R.id.gender_text);

		// Reads the role from userInfo, so the starting intent must carry one; initUserData relies
		// on rolecode being set here first.
		rolecode = userInfo.getRolecode();
		if (rolecode.equals("3")) {
			gender_layout.setVisibility(View.VISIBLE);
			gender_layout.setOnClickListener(ClickListener);
		} else {
			gender_layout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 4020:
				try {
					if (data != null && data.getData() != null) {
						// The gallery returns a content URI, which goes straight to cropping.
						startPhotoZoom(data.getData());
					} else {
						Toast.makeText(getApplication(), "修改失败!",
								Toast.LENGTH_SHORT).show();
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}

				break;
			case CAMERA_WITH_DATA: {
				// The camera branch needs mounted external storage because it writes the photo
				// under mFilePath before cropping.
				String sdStatus = Environment.getExternalStorageState();
				if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
					Toast.makeText(getApplication(), "sdcard无效或没有插入!",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// nanoTime makes a fresh file name for each capture, for example "123456789.jpg".
				String name = String.valueOf(System.nanoTime()) + ".jpg";
				Bundle bundle = data.getExtras();
				Bitmap bitmap;
				if (bundle != null) {
					// The camera returns only a thumbnail bitmap in the "data" extra; it is saved
					// to a file so the crop screen can read it through a file URI.
					bitmap = (Bitmap) bundle.get("data");
				} else {
					Toast.makeText(getApplication(), "修改失败!",
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (bitmap != null) {
					File file = FileUtil.copyImage(bitmap, mFilePath, name);
					startPhotoZoom(Uri.fromFile(file));
				} else {
					Toast.makeText(getApplication(), "修改失败!",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case REQUESTCODE_CUTTING:
				// 保存裁剪后的图片并上传
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						// The crop was started with return-data true, so the cropped bitmap comes
						// back in the "data" extra instead of a file.
						Bitmap bitmap = extras.getParcelable("data");
						String name = String.valueOf(System.nanoTime()) + ".jpg";

						File file = null;
						// A failure while saving the image shows "上传失败!" and skips the upload.
						try {
							file = FileUtil.copyImage(bitmap, mFilePath, name);
							asycImgData(file);
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(getApplication(), "上传失败!",
									Toast.LENGTH_SHORT).show();
							return;
						}
					}

				}
				break;
			case REQUEST_EDID_NAME:
				asycData();
				break;
			case REQUEST_EDID_ADDRESS:
				asycData();
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_info);
		// Uses the application context, which the popup inflater and the toasts use later.
		mContext = getApplication();
		Intent intent = getIntent();
		// 获取个人信息
		userInfo = (UserInfo) intent.getSerializableExtra("userInfo");

		if (loadingDialog == null) {
			loadingDialog = new LoadingView(this);
		}

		// Tries the directories UserImage0 to UserImage100 in order and keeps the first for which
		// FileUtil.getObjectFullPath returns false, for example ".../exptech/UserImage0/"; if all
		// 101 return true, mFilePath stays null.
		mBaseFilePath = Environment.getExternalStorageDirectory().toString()
				+ "/exptech/UserImage";
		/* 选择头像保存目录 */
		for (int i = 0; i <= 100; i++) {
			if (!FileUtil.getObjectFullPath(mBaseFilePath + i)) {
				mFilePath = mBaseFilePath + i + "/";
				break;
			}

		}
		// Views and rolecode must be set by initViews before initUserData fills them.
		initViews();
		// 初始化界面信息
		initUserData();
	}

	@Override
	protected void onDestroy() {
		// Dismisses the popup before the activity is destroyed so its window is not left attached.
		if (mTakePhotoPopupWindow != null) {
			mTakePhotoPopupWindow.dismiss();
			mTakePhotoPopupWindow = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on key-down simply closes this screen; other keys keep their default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void showListAlertDialog() {
		final String[] items = { "男", "女" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择性别");
		// The listener gets the items array so it can turn the tapped index into its label.
		builder.setItems(items, new GenderSelectListener(this, items));
		alertDialog1 = builder.create();
		alertDialog1.show();
	}

	/**
	 * 裁剪头像
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUESTCODE_CUTTING);
	}
}
