/*
 * Repeating task on the manager's Handler that starts a location upload check every 30 minutes.
 */
package com.raltalor.cloud.android.init;

class LocationRefreshTask implements Runnable
{
    final MyLocationManager manager;

    LocationRefreshTask(MyLocationManager mylocationmanager) {
        super();
        manager = mylocationmanager;
    }

    public void run()
    {
        // Reposts itself first; 1000*60*30 = 1,800,000 ms, which is 30 minutes.
        manager.handler.postDelayed(this, 1000*60*30);
        manager.asycLocation();
    }
}
