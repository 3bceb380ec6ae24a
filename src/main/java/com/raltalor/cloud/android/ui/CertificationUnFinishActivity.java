/*
 * Collects a certification request (a document type, a name, a number and a set of photos) and
 * posts it as a multipart upload. onCreate picks an image folder for this session, and
 * changeImageView rebuilds the horizontal thumbnail strip from whatever images that folder holds.
 * Camera and gallery results arrive in onActivityResult, which adds each new file to imageFiles
 * and refreshes the strip. Clicks are handled by separate listener classes that call back into the
 * package-private methods here. asycData sends the current type, name and number values together
 * with imageFiles, and changeUserStatusAndTime copies the outcome into the stored user info.
 */
package com.raltalor.cloud.android.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.adapter.GridViewAdapter;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.ShowImageInfo;
import com.raltalor.cloud.android.model.UserInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.okhttp.builder.PostFormBuilder.FileInput;
import com.raltalor.cloud.android.util.FileUtil;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CertificationResultVo;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CertificationUnFinishActivity extends AppCompatActivity{
	
	LoadingProgressDialog loadingDialog;
	private LayoutInflater mInflater;
	private LinearLayout activity_back,activity_certification_select_type_layout;
	EditText activity_certification_name;
	EditText activity_certification_number;
	TextView activity_certification_select_type_text;
	TextView activity_certification_picture_tips;
	
	private ImageView activity_add_image;
	private GridView  activity_add_image_grid;
	private HorizontalScrollView activity_add_image_scroll_view;
	
	private Button  activity_certification_send_button;
	private ImageView  activity_certification_select_type_right_image;
	
	PopupWindow mTakePhotoPopupWindow;
	private LinearLayout  btn_take_photo,btn_pick_photo,pop_cancle_layout;
	
	private String mFilePath; //file地址
	private String mBaseFilePath;
	Context mContext;
	/**
	 * Replaced, not appended to, on every refresh by whatever FileUtil.getImagesFullPath reports
	 * for mFilePath.
	 */
	ArrayList<ShowImageInfo> mImagesInfoList = new ArrayList<ShowImageInfo>(); //得到的所有图片信息
	/**
	 * Holds the image paths taken from mImagesInfoList in the same order; this is the list handed
	 * to GridViewAdapter.
	 */
	ArrayList<String> mImagesPathList = new ArrayList<String>(); //得到的所有path
	/**
	 * Files to upload. This list only grows, with one entry per successful camera or gallery
	 * result, and is sent as is by asycData.
	 */
	List<File> imageFiles = new ArrayList<File>();
	
	/**
	 * Sent unchanged as the certificationType form field and also written into the stored
	 * UserInfo.
	 */
	String certificationType="0";// 0,身份证1,营业执照
	String certificationName="";
	String certificationNumber="";
	
	private static final int PICK_LOCATION_DATA = 4020;
	private static final int PHOTO_PICKED_WITH_DATA = 4021;
	private static final int CAMERA_WITH_DATA = 4022;
	/**
	 * Set by takePhotoByCapture before the camera starts, then read in onActivityResult to either
	 * keep or delete the file.
	 */
	private File mPhotoFile;
	
	Gson gson = new Gson(); 
	CertificationResultVo responseVo;
	/**
	 * Gson target type for a CertificationResultVo response.
	 */
	Type  type= new TypeToken<CertificationResultVo>() {}.getType();
	
	AlertDialog alertDialog1; //定义装载框对象
	private String rolecode = "3";//用户角色
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_certification_unfinish);
		mContext = getApplicationContext();
		mInflater = LayoutInflater.from(mContext);
		if (loadingDialog == null) {
			loadingDialog = new LoadingProgressDialog(this);
		}
		// Replaces the "3" default with the value from the launching intent; initViews branches on
		// it.
		rolecode = (String)getIntent().getSerializableExtra("rolecode");
    	
		mBaseFilePath = Environment.getExternalStorageDirectory().toString()+"/exptech/CertificationImage/Certification";
		// Probes Certification0 through Certification100 and takes the first folder for which
		// getObjectFullPath returns false. For example, if 0 and 1 report true, mFilePath becomes
		// ".../Certification2/". If all 101 report true, mFilePath stays unset.
		for(int i=0;i<=100;i++){
			if(!FileUtil.getObjectFullPath(mBaseFilePath+i)){
				mFilePath = mBaseFilePath+i+"/";
				break;
			}
		}
    	// initViews must run first, because changeImageView uses activity_add_image_scroll_view.
    	initViews();
    	changeImageView();
	}
	
	@Override
	protected void onDestroy() {
		// Dismisses the photo popup before the activity goes away so it does not stay attached to
		// a destroyed window.
		if (mTakePhotoPopupWindow != null) {
			mTakePhotoPopupWindow.dismiss();
			mTakePhotoPopupWindow = null;
		}
		super.onDestroy();
	}
	/**
	 * One listener instance, built with this activity, serves the back view, the type selector,
	 * the send button and the add-image view.
	 */
	private View.OnClickListener ClickListener = new CertificationUnFinishClickListener(this); 
	private View.OnClickListener TakePhotoClickListener = new CertificationTakePhotoClickListener(this);

	private void initViews(){
		
		activity_back = (LinearLayout) findViewById(R.id.activity_back);
		activity_back.setOnClickListener(ClickListener);
		
		activity_certification_select_type_layout = (LinearLayout) findViewById(R.id.activity_certification_select_type_layout);
		activity_certification_select_type_layout.setOnClickListener(ClickListener);
		
		activity_certification_select_type_text = (TextView) findViewById(R.id.activity_certification_select_type_text);
		activity_certification_select_type_right_image = (ImageView) findViewById(R.id.activity_certification_select_type_right_image);
		activity_certification_picture_tips = (TextView) findViewById(R.id.activity_certification_picture_tips);
		
		// Roles "1" and "2" may change the document type, role "3" gets a fixed selector with no
		// arrow, and any other value leaves the layout defaults.
		if(rolecode.equals("1")||rolecode.equals("2")){
			activity_certification_select_type_layout.setClickable(true);
			activity_certification_select_type_right_image.setVisibility(View.VISIBLE);
		}else if(rolecode.equals("3")){
			activity_certification_select_type_layout.setClickable(false);
			activity_certification_select_type_right_image.setVisibility(View.GONE);
		}
		activity_certification_name = (EditText) findViewById(R.id.activity_certification_name);
		activity_certification_number = (EditText) findViewById(R.id.activity_certification_number);
		activity_certification_send_button = (Button) findViewById(R.id.activity_certification_send_button);
		activity_certification_send_button.setOnClickListener(ClickListener);
		
		activity_add_image = (ImageView) findViewById(R.id.activity_add_image);
		activity_add_image_grid = (GridView) findViewById(R.id.activity_add_image_grid);
		activity_add_image_scroll_view = (HorizontalScrollView) findViewById(R.id.activity_add_image_scroll_view);
		activity_add_image.setOnClickListener(ClickListener);
	}
	 
	/**
	 * 
	 * 更换imageview
	 */
	private void changeImageView(){
		// If the folder check reports false, the strip is hidden and the path list is left
		// untouched.
		if(FileUtil.getObjectFullPath(mFilePath)){
			mImagesInfoList = FileUtil.getImagesFullPath(mFilePath);
			if(mImagesInfoList.size()!=0&&!mImagesInfoList.isEmpty()){
				activity_add_image_scroll_view.setVisibility(View.VISIBLE);
			    // Clears the list before refilling it so that repeated refreshes do not duplicate
			    // paths.
			    mImagesPathList.clear();
			    for (ShowImageInfo image : mImagesInfoList) {
			    	mImagesPathList.add(image.getImagePath());
			    }
			    setGridView();
			}else{
				activity_add_image_scroll_view.setVisibility(View.GONE);
			    mImagesPathList.clear();
			}
		}else{
			activity_add_image_scroll_view.setVisibility(View.GONE);
		}
	}
	private void setGridView() {
		int size = mImagesPathList.size();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		// Each item gets 59dp of width for a 55dp column plus spacing. For example, 3 images at
		// density 2.0 give allWidth 354px and itemWidth 110px.
		int allWidth = (int) (59 * size * density);
		int itemWidth = (int) (55 * density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		activity_add_image_grid.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
		activity_add_image_grid.setColumnWidth(itemWidth); // 设置列表项宽,横向布局的关键
		activity_add_image_grid.setHorizontalSpacing(1); // 设置列表项水平间距
		activity_add_image_grid.setStretchMode(GridView.NO_STRETCH);
		// Uses one column per image so that all thumbnails sit in a single row, which the
		// HorizontalScrollView then scrolls.
		activity_add_image_grid.setNumColumns(size); // 设置列数量=列表集合数
		// Builds a new adapter on every refresh over the current path list.
		GridViewAdapter adapter = new GridViewAdapter(mContext,mImagesPathList);
		activity_add_image_grid.setAdapter(adapter);
		activity_add_image_grid.setOnItemClickListener(new CertificationImageClickListener(this));
	}
	
	/**
	 * 创建PopupWindow
	 */
	final void createTakePhotoPopupWindow() { 
		View popupWindow = mInflater.inflate(R.layout.layout_take_photo_dialog, null);
	    // Removes any popup still showing so that repeated taps do not stack windows.
	    if(mTakePhotoPopupWindow!=null){
	    	mTakePhotoPopupWindow.dismiss();
	    	mTakePhotoPopupWindow = null;
	    }
		// The popup fills the screen; because it is focusable and ignores outside touches, it
		// stays until one of its own buttons is used.
		mTakePhotoPopupWindow = new PopupWindow(popupWindow,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		mTakePhotoPopupWindow.setOutsideTouchable(false); //true : 外部点击消失
		mTakePhotoPopupWindow.setFocusable(true);
		//窗口背景关联父控件
		mTakePhotoPopupWindow.showAtLocation((View) findViewById(R.id.activity_certification_unfinish),Gravity.CENTER, 0, 0);
		
		// These views are looked up in the inflated popup layout, not in the activity, and all
		// three share TakePhotoClickListener.
		btn_take_photo = (LinearLayout) popupWindow.findViewById(R.id.btn_take_photo);
		btn_pick_photo = (LinearLayout) popupWindow.findViewById(R.id.btn_pick_photo);
		pop_cancle_layout  = (LinearLayout) popupWindow.findViewById(R.id.pop_cancle_layout);
		btn_take_photo.setOnClickListener(TakePhotoClickListener);
		btn_pick_photo.setOnClickListener(TakePhotoClickListener);
		pop_cancle_layout.setOnClickListener(TakePhotoClickListener);
	}
	/**
	 * 调用系统Intent拍照
	 */
	final void takePhotoByCapture(){
		try {
			String status = Environment.getExternalStorageState();
			// nanoTime gives each capture a distinct .jpg name within the run.
			String date = String.valueOf(System.nanoTime());
			
			String fileName = date + ".jpg";

			// The capture only happens when external storage is mounted; otherwise the user gets a
			// toast and no file is made.
			if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
				File dir = new File(mFilePath); 
				if (!dir.exists()) {// 创建图片存放的文件夹
					dir.mkdirs();
				}

				mPhotoFile = new File(mFilePath, fileName);
				// Creates an empty target file if none exists. If a file with that name already
				// exists, it is deleted instead, so the camera writes a fresh one.
				if (!mPhotoFile.exists()) {// 创建图片文件
					mPhotoFile.createNewFile();
				} else {
					mPhotoFile.delete();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT makes the camera write the full image into mPhotoFile, so the
				// result intent needs no image data.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
				// The result comes back to onActivityResult under CAMERA_WITH_DATA.
				startActivityForResult(intent, CAMERA_WITH_DATA);
			}else {
				Toast.makeText(getApplication(), "sdcard无效或没有插入!", Toast.LENGTH_SHORT).show();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ContentResolver resolver = getContentResolver();
		/**
		 * 因为两种方式都用到了startActivityForResult方法，这个方法执行完后都会执行onActivityResult方法，
		 * 所以为了区别到底选择了那个方式获取图片要进行判断，这里的requestCode跟startActivityForResult里面第二个参数对应
		 */
		String date = String.valueOf(System.nanoTime());
		String fileName = date + ".jpg";
		if (resultCode == RESULT_OK) {
			Uri originalUri;
			Bitmap bitmap;
			switch (requestCode) {
			case PICK_LOCATION_DATA://相册
				originalUri = data.getData(); //获得图片的uri
				try {
					bitmap = MediaStore.Images.Media.getBitmap(resolver,originalUri); //显得到bitmap图片
					// Copies the picked bitmap into the session folder so that it shows in the
					// strip and can be uploaded.
					File pathImagePickedWithData1= FileUtil.copyImage(bitmap,mFilePath,fileName);
					imageFiles.add(pathImagePickedWithData1);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case CAMERA_WITH_DATA://拍照
				if(mPhotoFile!=null){
					// The camera has already written into mPhotoFile, so that file is only queued.
					imageFiles.add(mPhotoFile);
				}
				break;
			default:
				break;
			}
			// Any OK result refreshes the strip from the folder contents.
			changeImageView();
		}else{
			// 只删除取消拍照时预先创建的空文件
			if(requestCode == CAMERA_WITH_DATA && mPhotoFile!=null){
				mPhotoFile.delete();
			}
		}
	}
	
	final void asycData() {
		// Without a network connection nothing is sent and a toast is shown.
		if(NetworkManager.isNetworkConnected()){
			loadingDialog.show("正在提交申请...");
			List<FileInput> fileInputs = new ArrayList<FileInput>();
			// Each queued file becomes one part under the field name "files", named after the
			// file.
			if (imageFiles != null) {
            	for (File file : imageFiles) {
            		FileInput fileInput = new FileInput("files", file.getName(), file);
					fileInputs.add(fileInput);
				}
			}
			// Sends the form to a relative URL with the stored user cookie as a header; the reply
			// goes to CertificationSubmitCallback.
			OkHttpUtils.post()
		    .url("register/addAuthentication.jspx")
		    .addParams("certificationType", certificationType)
		    .addParams("certificationName", certificationName)
		    .addParams("certificationNumber", certificationNumber)
			.buildByUrlWithHeaderAndFiles(PreferencesUtil.getUserCookie(),fileInputs)
			.execute(new CertificationSubmitCallback(this));
		}else{
			Toast.makeText(getApplicationContext(), "未连接网络,无法提交！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Does nothing when no stored UserInfo exists. Otherwise it sets the given status and time
	 * plus the current type, name and number, then saves the object; any exception is printed and
	 * swallowed.
	 */
	final void changeUserStatusAndTime(String status,String time) {
		UserInfo userInfoBean;
		try {
			userInfoBean = PreferencesUtil.getUserInfoBean();
			if(userInfoBean!=null){
				userInfoBean.setCertificationStatus(status);
				userInfoBean.setCertificationTime(time);
				userInfoBean.setCertificationName(certificationName);
				userInfoBean.setCertificationType(certificationType);
				userInfoBean.setCertificationNumber(certificationNumber);
				PreferencesUtil.seveUserBeanByFastJson(userInfoBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // 退回
		boolean result = false;
		// A back key press finishes the screen directly, and all other keys use the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			this.finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	public void showListAlertDialog(){
		// Index 0 and 1 line up with the 0/1 codes noted on certificationType; the selection is
		// handled by CertificationTypeDialogListener, which receives this array.
		final String[] items = new String[]{"身份证","营业执照"};
		//创建一个AlertDialog.Builder对象
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("选择证件类型");
		//设置列表项
		builder.setItems(items, new CertificationTypeDialogListener(this,items));
		// The dialog is kept in a field rather than a local variable.
		alertDialog1 = builder.create();
		alertDialog1.show();
	}
	
}
