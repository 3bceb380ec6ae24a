/*
 * Handles the server reply to a coordinate upload: the response string is parsed into CommonVO,
 * stored on the manager and the outcome logged, with onResponse delegating to handleResponse and
 * onError logging the exception.
 */
package com.raltalor.cloud.android.init;

import okhttp3.Call;

import android.util.Log;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;
import com.raltalor.cloud.android.vo.CommonVO;

class LocationUploadCallback extends StringCallback
{

    final MyLocationManager manager;

    LocationUploadCallback(MyLocationManager mylocationmanager) {
        super();
        manager = mylocationmanager;
    }

    public void handleResponse(String response, int id) {
        if (response != null) {
            // The parsed result overwrites the manager's shared commonVO, so it holds only the
            // latest reply.
            manager.commonVO = manager.gson.fromJson(response.toString(), manager.type);

            if(manager.commonVO!=null)
            {
                // A response code of "1" counts as success; any other code logs the server's
                // description, and a null response is logged as a server error.
                if(manager.commonVO.getResCode().equals("1"))
                {
                    Log.i("addLocation", "写入位置成功");
                }
                else {
                    Log.i("addLocation", "写入位置失败："+manager.commonVO.getResDesc());
                }
            }
        } else {
            Log.i("addLocation", "写入位置失败：：服务器异常");
        }
    }

    public void onError(Call call, Exception e, int id)
    {
        Log.i("addLocation", "写入位置失败："+e.toString());
    }

    public void onResponse(Object obj, int i) {
        handleResponse((String) obj, i);
    }
}
