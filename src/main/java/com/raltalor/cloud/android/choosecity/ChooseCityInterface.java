package com.raltalor.cloud.android.choosecity;

/**
 * 选择城市接口
 */
public interface ChooseCityInterface {

     /*
     传入所选择的城市，可以传入一个城市，也可以传入两个城市
      */

    void sure( String[] cityName);

}
