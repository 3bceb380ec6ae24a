/*
 * An OkHttp callback for the weather request. It parses the reply into WeatherInfo on the order,
 * keeps its data, and when a forecast exists posts WeatherUpdateRunnable2 to the UI thread to show
 * it. A failed request is ignored, so the weather views keep their previous text.
 */
package com.raltalor.cloud.android.ui;

import com.raltalor.cloud.android.model.weather.WeatherInfo;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//请求当前天气信息的回调
class WeatherCallback4 implements Callback{
    final MonitorDetailActivityOrder order;
    WeatherCallback4(MonitorDetailActivityOrder order) {
        this.order=order;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response!=null) {
            // The body text goes into the shared order.json field, the same field that
            // RegeoCallback3 writes.
            order.json = response.body().string();//获取到返回的数据
            //解析天气信息,如果天气解析出来正常的话,就显示.
            order.weatherInfo = order.gson.fromJson(order.json,WeatherInfo.class);
            if (order.weatherInfo!=null) {
                //在主线程上更新界面上的天气显示
                order.data = order.weatherInfo.getData();
                // A non-empty forecast list ensures that the runnable's get(0) finds an entry.
                if (order.data!=null&&order.data.getForecast().size()>0) {
                    order.runOnUiThread(new WeatherUpdateRunnable2(this));
                }
            }
        }
    }
}
