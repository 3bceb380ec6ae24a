/*
 * Downloads the update APK on a background thread into the external-storage "download" folder,
 * then starts the install. All working state is kept in the activity's fields, and progress is
 * shown through activity.pd. On IOException it closes both streams, dismisses the dialog and sends
 * message 4 to activity.handler.
 */
package com.raltalor.cloud.android.ui;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class DownLoadTask implements Runnable{
    final AppDownLoadActivity activity;

    public DownLoadTask(AppDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            activity.isCancel=false;
            // Rebuilt on every run because a later step appends the file name. Without this reset,
            // a second run would append the name again.
            activity.downloadPath = Environment.getExternalStorageDirectory().toString()+File.separator+"download";
            File f = new File(activity.downloadPath);
            if (!f.exists()) {
                f.mkdirs();
            }
            // Taken from activity.info, so the version check must have filled info first.
            activity.fileName= activity.info.getFtpApkFile();
            activity.downloadPath=activity.downloadPath+File.separator+activity.fileName;
            activity.file = new File(activity.downloadPath);
            // The canonical parent must equal the download directory. A name such as "../x.apk"
            // therefore resolves elsewhere, throws, and ends in the failure branch.
            File parent = activity.file.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(f.getCanonicalFile())) {
                throw new IOException("Invalid file name: " + activity.fileName);
            }
            // An existing file is deleted and recreated so the download starts from an empty file.
            if(activity.file.exists()){
                activity.file.delete();
            }
            activity.file.createNewFile();
            // The download URL comes from a string resource looked up by its raw id, not from
            // fileName.
            URL url = new URL(activity.getResources().getString(2131230941));
            URLConnection con = url.openConnection();
            // This is -1 when the server sends no length. step then becomes 0, and the step > 0
            // guard skips every progress update.
            int filesize=con.getContentLength();
            activity.is = con.getInputStream();
            String size=activity.FormetFileSize(filesize);
            activity.pd.setProgressNumberFormat("0 /"+size);
            activity.fos=new FileOutputStream(activity.file);
            // step is 1% of the file size. For 1,000,000 bytes step is 10000, so after 250,000
            // bytes p is 25, which is a multiple of 5, and the dialog shows 25.
            long step=filesize/100;
            long i=0l;
            long p=0l;
            while ((activity.len=activity.is.read(activity.buf))!=-1){
                activity.fos.write(activity.buf, 0, activity.len);
                i=i+activity.len;
                // refresh the dialog every 5 percent
                if(step > 0 && i/step!=p){
                    p=i/step;
                    // Because one 2048-byte read can move past several step boundaries, p can skip
                    // a multiple of 5, and that percentage is then never shown.
                    if(p%5==0) {
                        String now = activity.FormetFileSize(i);
                        activity.pd.setProgressNumberFormat(now + "/" + size);
                        activity.pd.setProgress(Integer.valueOf(String.valueOf(p)));
                    }
                }
            }
            activity.fos.flush();
            if (activity.fos != null) {
                activity.fos.close();
            }
            if (activity.is != null) {
                activity.is.close();
            }
            // The dialog is dismissed before the install intent is started.
            activity.pd.dismiss();
            if (activity.file != null&&!activity.isCancel) {
                activity.installApk(activity.file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (activity.fos != null) {
                    activity.fos.close();
                }
            } catch (IOException ignored) {
            }
            try {
                if (activity.is != null) {
                    activity.is.close();
                }
            } catch (IOException ignored) {
            }
            activity.pd.dismiss();
            // Code 4 is AppDownLoadActivity's DOWN_ERROR value.
            Message message=new Message();
            message.what=4;
            activity.handler.sendMessage(message);
        }
    }
}
