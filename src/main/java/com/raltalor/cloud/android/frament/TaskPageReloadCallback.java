/*
 * Handles a reload reply for the task page in the same way as the load callback: the body is
 * parsed through gson with the fragment's type. On code 1 the new data is swapped in and the list
 * rebuilt; otherwise the no-connection layout and a toast are shown.
 */
package com.raltalor.cloud.android.frament;

import android.widget.Toast;

import com.raltalor.cloud.android.okhttp.callback.StringCallback;


import okhttp3.Call;

/**
 * 数据加载回调
 *
 */
class TaskPageReloadCallback extends StringCallback {

    final TaskPageFragment fragment;

    TaskPageReloadCallback(TaskPageFragment fragment){
        this.fragment = fragment;
    }

    public void handleResponse(String response,int id){
        fragment.loadingView.hide();
        if(response!=null){
            //是否有错
            fragment.orderListVo = fragment.gson.fromJson(response.toString(),fragment.type);
            if(fragment.orderListVo!= null){
                //返回信息码是否正常
                if(fragment.orderListVo.getResCode().equals("1")){
                    if (!fragment.mNetData.isEmpty()) {
                        fragment.mNetData.clear();
                    }
                    // getResult must be non-null on success; mNetData then refers to the list
                    // object parsed from the reply.
                    fragment.mNetData = fragment.orderListVo.getResult().getDatas();
                    fragment.initRefreshListView();
                }else{
                    fragment.viewNoConnectLayout();
                    Toast.makeText(fragment.mContext,"获取数据失败："+fragment.orderListVo.getResDesc(),Toast.LENGTH_SHORT).show();
                }
            }else{
                fragment.viewNoConnectLayout();
                Toast.makeText(fragment.mContext,"获取数据失败："+"服务器异常",Toast.LENGTH_SHORT).show();
            }
        }else{
            fragment.viewNoConnectLayout();
            Toast.makeText(fragment.mContext,"获取数据失败："+"服务器异常",Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onError(Call call, Exception e, int id) {
        // Every request exception ends here and gets the same retry toast, after the loading view
        // is hidden.
        fragment.loadingView.hide();
        fragment.viewNoConnectLayout();
        Toast.makeText(fragment.mContext,"请求超时,请重试",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        this.handleResponse((String) response,id);
    }
}
