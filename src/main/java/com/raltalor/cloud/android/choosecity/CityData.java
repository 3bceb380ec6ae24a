/*
 * Loads the bundled city.json asset through the given Context's AssetManager and returns its whole
 * text as one string.
 */
package com.raltalor.cloud.android.choosecity;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 获取城市列表
 */
public class CityData {

    /**
     * 城市Json文件
     */
    private static final String fileName="city.json";

    /**获取城市的json数据
     * @param context
     * @return Json String
     */
    public static String getJson(Context context) {

        StringBuilder builder= new StringBuilder();
        try{
            AssetManager assetManager = context.getAssets();
            // The reader is closed on every exit path, and lines are appended without their line
            // breaks.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    builder.append(line);
                }
            }

        }catch (IOException e){
            // A missing asset or a read error is only printed, so the caller gets whatever was
            // read so far, possibly an empty string.
            e.printStackTrace();
        }
        return builder.toString();
    }

}
