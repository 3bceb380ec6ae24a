/*
 * An OkHttp callback for reverse geocoding one point. On success it stores the formatted address
 * on the order, requests weather for the district and posts what=5 so the address is shown. Every
 * other outcome falls back to order.getRegeoByGeocoder with the same point: network failure,
 * unparsable JSON, a status other than "1", or a missing regeocode.
 */
package com.raltalor.cloud.android.ui;

import android.os.Message;

import com.google.gson.JsonParseException;
import com.raltalor.cloud.android.vo.RegeoCodeVo;

import java.io.IOException;

import org.osmdroid.api.IGeoPoint;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//逆地理编码请求的回调，失败时改用地理反编码进行解析
class RegeoCallback3 implements Callback {
    final MonitorDetailActivityOrder order;
    final IGeoPoint point;
    RegeoCallback3(MonitorDetailActivityOrder order,IGeoPoint point) {
        this.order=order;
        this.point=point;
    }

    @Override
    public void onFailure(Call call, IOException e) {//如果请求出现了失败的情况.
        order.getRegeoByGeocoder(point);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response!=null) {
            //如果response 不为空的情况下
            order.json = response.body().string();//读取返回的内容
            //进行json 格式的解析
            try {
                // A parse error is treated like an empty result, so it takes the geocoder fallback
                // below.
                order.regeoCodeVo = order.gson.fromJson(order.json, RegeoCodeVo.class);
            } catch (JsonParseException e) {
                order.regeoCodeVo = null;
            }
            //如果解析正常的话
            if (order.regeoCodeVo != null) {
                //如果访问正常,
                if (order.regeoCodeVo.getStatus().equals("1")) {
                    order.regeoCodeInfo = order.regeoCodeVo.getRegeocode();
                    if (order.regeoCodeInfo!=null) {
                        String district = order.regeoCodeInfo.getAddressComponent()
                                .getDistrict();//获取区
                        order.location = order.regeoCodeInfo.getFormatted_address();//获取到详细的地址.
                        //获取到区之后查询天气
                        order.getWeather(null,district);
                        //将解析出来的地址放到文本显示文件里面。
                        order.msg=new Message();
                        // what=5 makes UiMessageHandler put this address in the location text.
                        order.msg.what=5;
                        order.msg.obj=order.location;
                        order.mHander.sendMessage(order.msg);
                    }else{
                        //如果返回数据有问题，使用地理反编码进行解析
                        order.getRegeoByGeocoder(point);
                    }
                }else{
                    order.getRegeoByGeocoder(point);
                }
            } else {
                //解析地址出现异常
                order.getRegeoByGeocoder(point);
            }
        }else{
            //返回为空的情况处理方式
            order. getRegeoByGeocoder(point);
        }
    }
}
