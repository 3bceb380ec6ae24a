/*
 * Singleton that tracks the device position and uploads it. init stores the Context and the system
 * LocationManager, then getInstance builds the instance and runs startInit once, which registers
 * ProviderLocationListener and seeds myLocation from the last known fix. asycLocation runs at
 * start and then every 30 minutes via LocationRefreshTask, posting coordinates only when they
 * changed. LocationUploadCallback parses each reply into commonVO using gson and type.
 */
package com.raltalor.cloud.android.init;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;

import com.google.gson.Gson;
import com.raltalor.cloud.android.okhttp.OkHttpUtils;
import com.raltalor.cloud.android.util.PreferencesUtil;
import com.raltalor.cloud.android.vo.CommonVO;

import java.lang.reflect.Type;

public class MyLocationManager {


    private static MyLocationManager mInstance = null;

    private static Context mContext;

    static LocationManager locationManager;

    Gson gson=new Gson();
    Type type = new CommonVOTypeToken(this).getType();
    CommonVO commonVO;

    /**
     * Handler() binds to the constructing thread's Looper, so getInstance must first run on a
     * thread that has one.
     */
    Handler handler=new Handler();

    Location myLocation;
    Location location;
    Location netlocation;

    /**
     * Last coordinates sent; 0 means none yet, as asycLocation reads it.
     */
    private double lon = 0;

    private double lat = 0;

    LocationListener locationListener=new ProviderLocationListener(this);



    /**
     * Uploads only when a fix exists and either a stored coordinate is 0 or the position moved.
     * Example: stored 0,0 with fix 120.1,30.2 uploads and stores it; the same fix next tick sends
     * nothing; 120.2,30.2 uploads again. A stored longitude or latitude of exactly 0 counts as
     * unset, so every tick uploads in that case.
     */
    final void asycLocation()
    {
        if(myLocation!=null)
        {
            if(lon!=0&&lat!=0)
            {
                if(lon!=myLocation.getLongitude()||lat!=myLocation.getLatitude())
                {
                    lon=myLocation.getLongitude();
                    lat=myLocation.getLatitude();
                    asycStationData(myLocation);
                }
            }
            else {
                lon=myLocation.getLongitude();
                lat=myLocation.getLatitude();
                asycStationData(myLocation);
            }
        }
    }


    private void asycStationData(Location myLocation)
    {
        // Skipped while offline, but asycLocation has already stored the new coordinates, so that
        // position is not retried until it changes.
        if(NetworkManager.isNetworkConnected())
        {
            OkHttpUtils.post()
                    .url("exptech/bank/saveCoordinate.jspx")
                    .addParams("longitude", String.valueOf(myLocation.getLongitude()))
                    .addParams("latitude", String.valueOf(myLocation.getLatitude()))
                    .buildWithHeader(PreferencesUtil.getUserCookie())
                    .execute(new LocationUploadCallback(this));
        }
    }

    private MyLocationManager(Context context) {
        mContext = context;
    }

    public static MyLocationManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (InitManager.class) {
                if (mInstance == null) {
                    mInstance = new MyLocationManager(context);
                    mInstance.startInit();
                }
            }
        }
        return mInstance;
    }

    public static void init(Context context) {
        mContext = context;
        // init must run before getInstance: startInit reads locationManager, which only this line
        // sets.
        locationManager =(LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        getInstance(context);
    }

    private void startInit() {
        if (mContext != null) {
            try {
                // With GPS on, GPS updates are requested every 1000 ms with no minimum distance;
                // network updates are added only when GPS has no last known fix.
                if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                    //GPS可用
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
                    location=locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if(location!=null)
                    {
                        myLocation=location;
                    }else {
                        //获取网络定位
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
                        netlocation=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if(netlocation!=null)
                        {
                            myLocation=netlocation;
                        }
                    }
                }else {
                    //执行网络定位业务
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
                    location=locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if(location!=null)
                    {
                        myLocation=location;
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            asycLocation();

            // First refresh comes after 1 s; the task then repeats every 30 minutes.
            handler.postDelayed(new LocationRefreshTask(this), 1000);
        }
    }



}
