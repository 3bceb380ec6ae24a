/*
 * Listener registered by MyLocationManager that copies each non-null fix into its myLocation and
 * switches providers as they toggle; the provider name passed in is ignored and only the GPS state
 * is checked.
 */
package com.raltalor.cloud.android.init;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

class ProviderLocationListener implements LocationListener
{
    final MyLocationManager manager;

    ProviderLocationListener(MyLocationManager mylocationmanager) {
        super();
        manager = mylocationmanager;
    }

    public void onLocationChanged(Location location)
    {
        if(location!=null)
        {
            this.manager.myLocation=location;
        }
    }

    /**
     * When GPS is now off, network updates are requested again at 1000 ms with the same listener.
     */
    public void onProviderDisabled(String s)
    {
        if(!MyLocationManager.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            try
            {
                MyLocationManager.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, manager.locationListener);
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * When GPS is on, GPS updates are requested again at 1000 ms with no minimum distance; a
     * SecurityException from missing permission is only printed.
     */
    public void onProviderEnabled(String s)
    {
        if(MyLocationManager.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            try
            {
                MyLocationManager.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, manager.locationListener);
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void onStatusChanged(String s, int i, Bundle bundle)
    {
    }
}
