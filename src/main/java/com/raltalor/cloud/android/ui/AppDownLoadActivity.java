/*
 * Shows the installed version name and lets the user check for and download an app update.
 * asycVersion sends an HTTP GET through OkHttpUtils, and its result goes to an AppVersionCallback.
 * asycApp shows a horizontal ProgressDialog and runs DownLoadTask on a new thread. That task reads
 * info and pd and writes the download fields declared here (is, buf, len, file, fos, downloadPath,
 * isCancel), so it and this activity share that state. On failure the task posts message code 4 to
 * handler. onDestroy clears the handler queue and dismisses the dialog and both popups.
 */
package com.raltalor.cloud.android.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.UpdateInfo;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.widget.LoadingProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;


public class AppDownLoadActivity extends AppCompatActivity {
    private LinearLayout about_back;
    private LinearLayout activity_about_download_app_layout;
    private Button activity_about_check_update_button;
    private TextView activity_about_version;
    private LinearLayout pop_update_cancle_layout;
    private LinearLayout pop_update_ok_layout;
    private TextView pop_update_tip_text;
    Context mContext;

    private LinearLayout pop_download_fail_cancle_layout;
    private LinearLayout pop_download_fail_ok_layout;
    LoadingProgressDialog loadingProgressDialog;

    protected LayoutInflater mInflater;
    PopupWindow mDownLoadFailPopupWindow;
    PopupWindow mUpdatePopupWindow;

    /**
     * Built from the runtime class name, so a subclass would get its own tag.
     */
    final String TAG = getClass().getName();
    UpdateInfo info;
    String localVersion;

    /**
     * Message codes; DOWN_ERROR's value 4 is the code DownLoadTask sends on failure.
     */
    private final int UPDATA_NONEED = 0;
    private final int UPDATA_CLIENT = 1;
    private final int GET_UNDATAINFO_ERROR = 2;
    private final int SDCARD_NOMOUNTED = 3;
    private final int DOWN_ERROR = 4;

    private View.OnClickListener ClickListener = new AboutClickListener(this);

    /**
     * pd is assigned and shown before the thread starts because DownLoadTask calls
     * setProgressNumberFormat, setProgress and dismiss on it. Without a network only a Toast is
     * shown.
     */
    final void asycApp(){
        if (NetworkManager.isNetworkConnected()) {
            {
                pd=new ProgressDialog(this);
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd.setCanceledOnTouchOutside(false);
                pd.setMessage("下载中请等待");
                pd.setButton2("取消", new AppDownLoadCancelListener(this));
                pd.show();
                DownLoadTask task = new DownLoadTask(this);
                new Thread(task).start();
            }
        }else{
            Toast.makeText(mContext, "未连接网络,无法下载更新！",
                    Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shared with DownLoadTask; it stays null until asycApp has run once.
     */
    ProgressDialog pd;

    /**
     * The URL comes from a string resource looked up by its raw numeric id, and the response is
     * handled by AppVersionCallback.
     */
    final void asycVersion() {
        if (NetworkManager.isNetworkConnected()) {
            OkHttpUtils
                    .get()
                    .buildByUrl(
                            getResources().getString(2131230942))
                    .execute(new AppVersionCallback(this));
        } else {
            Toast.makeText(mContext, "未连接网络,无法检查更新！",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Any existing popup is dismissed before it is replaced, so at most one failure popup is
     * referenced. The popup is full screen, focusable and centred on the activity_about root view.
     */
    final void createDownLoadFailPopupWindow() {
        View view = mInflater.inflate(R.layout.pop_download_fail, null);
        if (mDownLoadFailPopupWindow != null) {
            mDownLoadFailPopupWindow.dismiss();
            mDownLoadFailPopupWindow = null;
        }
        mDownLoadFailPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mDownLoadFailPopupWindow.setOutsideTouchable(false);
        mDownLoadFailPopupWindow.setFocusable(true);
        mDownLoadFailPopupWindow.showAtLocation((View) findViewById(R.id.activity_about), Gravity.CENTER, 0, 0);

        pop_download_fail_cancle_layout = (LinearLayout) view.findViewById(R.id.pop_download_fail_cancle_layout);
        pop_download_fail_ok_layout = (LinearLayout) view.findViewById(R.id.pop_download_fail_ok_layout);
        pop_download_fail_cancle_layout.setOnClickListener(updatePopClickListener);
        pop_download_fail_ok_layout.setOnClickListener(updatePopClickListener);
    }

    /**
     * Serves the buttons of both the update popup and the download-failure popup.
     */
    private View.OnClickListener updatePopClickListener = new AppDownLoadClickListener(this);

    /**
     * info must be non-null before this is called, because its description fills the tip text. The
     * old popup is replaced the same way as the failure popup.
     */
    final void createUpdatePopupWindow() {

        View view = mInflater.inflate(R.layout.pop_update, null);
        if (mUpdatePopupWindow != null) {
            mUpdatePopupWindow.dismiss();
            mUpdatePopupWindow = null;
        }
        mUpdatePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mUpdatePopupWindow.setOutsideTouchable(false);
        mUpdatePopupWindow.setFocusable(true);
        mUpdatePopupWindow.showAtLocation((View) findViewById(R.id.activity_about), Gravity.CENTER, 0, 0);

        pop_update_tip_text = (TextView) view.findViewById(R.id.pop_update_tip_text);
        pop_update_cancle_layout = (LinearLayout) view.findViewById(R.id.pop_update_cancle_layout);
        pop_update_ok_layout = (LinearLayout) view.findViewById(R.id.pop_update_ok_layout);
        pop_update_tip_text.setText(info.getDescription());
        pop_update_cancle_layout.setOnClickListener(updatePopClickListener);
        pop_update_ok_layout.setOnClickListener(updatePopClickListener);
    }

    /**
     * Receives messages from the download thread, such as code 4 on failure; onDestroy removes
     * everything still queued.
     */
    Handler handler = new AppDownLoadHandler(this);

    /**
     * Reads versionName of this app's own package; NameNotFoundException is declared by
     * getPackageInfo.
     */
    final String getVersionName() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String version = packInfo.versionName;
        return version;
    }

    private void initViews() {
        about_back = (LinearLayout) findViewById(R.id.about_back);
        activity_about_version = (TextView) findViewById(R.id.activity_about_version);
        activity_about_download_app_layout = (LinearLayout) findViewById(R.id.activity_about_download_app_layout);
        activity_about_check_update_button = (Button) findViewById(R.id.activity_about_check_update_button);

        about_back.setOnClickListener(ClickListener);
        activity_about_download_app_layout.setOnClickListener(ClickListener);
        activity_about_check_update_button.setOnClickListener(ClickListener);

        // A failure is only logged, and the version label then keeps the text from the layout.
        try {
            localVersion = getVersionName();
            activity_about_version.setText("：V"+localVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Download state written by DownLoadTask; buf sets the read chunk size at 2048 bytes.
     */
    InputStream is=null;
    byte[] buf=new byte[2048];
    int len=0;
    File file = null;
    String fileName;
    FileOutputStream fos=null;
    /**
     * Only an initial value, because DownLoadTask rebuilds it at the start of each run.
     */
    String downloadPath = Environment.getExternalStorageDirectory().toString()+File.separator+"download";
    /**
     * Reset to false at the start of each download; if it is true at the end, the install is
     * skipped.
     */
    boolean isCancel=false;

    /**
     * Uses 1024-based units: 1048576 is 1024², and 1073741824 is 1024³. For example, 1536 gives
     * "1.50 K", and 5242880 gives "5.00 M". A negative size falls into the first branch, so -1
     * becomes "-1.00 B".
     */
    public String FormetFileSize(long filsSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        String size = "";
        if (filsSize < 1024) {
            size = df.format((double) filsSize) + " B";
        } else if (filsSize < 1048576) {
            size = df.format((double) filsSize / 1024) + " K";
        } else if (filsSize < 1073741824) {
            size = df.format((double) filsSize / 1048576) + " M";
        } else {
            size = df.format((double) filsSize / 1073741824) + " G";
        }
        return size;
    }

    /**
     * Starts an ACTION_VIEW intent with the APK MIME type and a file Uri. FLAG_ACTIVITY_NEW_TASK
     * starts the viewer in its own task.
     */
    protected void installApk(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(
                Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The application context, used only for the Toast messages.
        mContext = getApplication();
        // Needed by both popup builders, so it must be set before either one runs.
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so none are handled after destruction. The dialog and popups are
        // dismissed here so that no window outlives the activity.
        handler.removeCallbacksAndMessages(null);
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        if (mUpdatePopupWindow != null) {
            mUpdatePopupWindow.dismiss();
        }
        if (mDownLoadFailPopupWindow != null) {
            mDownLoadFailPopupWindow.dismiss();
        }
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
