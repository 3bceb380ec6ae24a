/*
 * Deletes the account file acc.data from the app's private files directory through a lazily
 * created singleton; init must be given a Context first, because removeAccountFile resolves the
 * file path from it.
 */
package com.raltalor.cloud.android.account;

import android.content.Context;

import java.io.File;

public class FileManager {

    private static final String ACCOUNTFILE = "acc.data";

    private Context mCtx = null;

    private static FileManager ins = null;

    public static FileManager getInstance() {
        if (null == ins) {
            synchronized(FileManager.class) {
                if (null == ins) {
                    ins = new FileManager();
                }
            }
        }

        return ins;
    }

    public void init(Context ctx) {
        mCtx = ctx;
    }

    public void removeAccountFile() {
        // Without a prior init, mCtx is null and this throws NullPointerException; the boolean
        // result of delete is ignored, so an absent file is not reported.
        File file = new File(mCtx.getFilesDir(), ACCOUNTFILE);
        file.delete();
    }
}
