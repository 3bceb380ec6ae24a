/*
 * Static helpers that read the Context set by init or getInstance to query ConnectivityManager:
 * getNetworkType maps the active network to a NETTYPE code and isNetworkConnected reports whether
 * one is up. Both need a Context to be set first.
 */
package com.raltalor.cloud.android.init;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raltalor.cloud.android.util.StringUtil;

/**
 * 此类用于查询网络状态。
 *
 */
public class NetworkManager {

    public static final int NETTYPE_WIFI = 0x01;
    public static final int NETTYPE_CMWAP = 0x02;
    public static final int NETTYPE_CMNET = 0x03;

    private static NetworkManager mNetworkManager;
    private static ConnectivityManager cm;
    private static  NetworkInfo ni;
    private static Context mContext;

    private NetworkManager(Context context) {
        mContext = context;
    }

    public static NetworkManager getInstance(Context context) {
        if (mNetworkManager == null) {
            // Shares the InitManager.class lock with the other singletons in this package.
            synchronized (InitManager.class) {
                if (mNetworkManager == null) {
                    mNetworkManager = new NetworkManager(context);
                }
            }
        }
        return mNetworkManager;
    }

    /**
     * Returns 0 with no active network. Wi-Fi gives NETTYPE_WIFI; mobile with extra info "cmnet"
     * in any letter case gives NETTYPE_CMNET, other non-blank extra info gives NETTYPE_CMWAP, and
     * blank extra info stays 0. Other network types also return 0.
     */
    public static int getNetworkType() {
        int netType = 0;

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            String extraInfo = networkInfo.getExtraInfo();
            if (StringUtil.isNotBlank(extraInfo)) {
                if (extraInfo.toLowerCase().equals("cmnet")) {
                    netType = NETTYPE_CMNET;
                } else {
                    netType = NETTYPE_CMWAP;
                }
            }
        } else if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NETTYPE_WIFI;
        }
        return netType;
    }

    public static void init(Context context) {
        mContext = context;
    }

    public static boolean isNetworkConnected()
    {
        // Refreshes the static cm and ni on every call; a network that is still connecting also
        // counts as connected.
        cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }
}
