/*
 * Keeps the signed-in user id in a process-wide singleton: the getInstance call that creates the
 * instance also runs LoadUserInfoFromFile, setUserId stores the id and then calls
 * SaveUserInfoToFile, and HadLogin reports whether an id is held.
 */
package com.raltalor.cloud.android.account;

import android.content.Context;
import android.os.Message;

import com.raltalor.cloud.android.util.NoLeakHandlerInterface;

public class IdManager implements NoLeakHandlerInterface {

    private static IdManager ins = null;

    private String m_uid = null;

    private IdManager() { }

    public static IdManager getInstance() {
        if (null == ins) {
            synchronized(IdManager.class) {
                if (null == ins) {
                    ins = new IdManager();
                    // Runs only for the call that constructs the instance, so later getInstance
                    // calls never reload.
                    ins.LoadUserInfoFromFile();
                }
            }
        }
        return ins;
    }

    public void DoLogin(final Context context) {

    }

    public void DoRegister(final Context context) {
           
    }

    public void setUserId(final String uid) {
        m_uid = uid;
        SaveUserInfoToFile();
    }

    public String getUserId() {
        return m_uid;
    }

    public void LoadUserInfoFromFile() {


    }

    private void SaveUserInfoToFile() {

    }

    @Override
    public void handleMessage(Message msg) {}

    @Override
    public boolean isValid() {return true;}

    /**
     * True for any non-null id, an empty string included; the Boolean is boxed but never null.
     */
    public Boolean HadLogin() {
        return null != m_uid;
    }

}
