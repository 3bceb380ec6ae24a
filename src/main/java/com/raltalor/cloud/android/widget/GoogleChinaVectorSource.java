/*
 * Road-map tile source for osmdroid that uses four mirror hosts and puts the tile's x, y and zoom
 * into query parameters.
 */
package com.raltalor.cloud.android.widget;

import org.osmdroid.tileprovider.MapTile;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;

/**
 * 功能描述 : 谷歌中国矢量道路图层(GCJ-02坐标)
 */
public class GoogleChinaVectorSource extends OnlineTileSourceBase {

	public GoogleChinaVectorSource() {
		// It serves zoom levels 0 to 19 as 256-pixel PNG tiles. The base URLs differ from the
		// satellite source only in the lyrs value, and the extension is not put into the request
		// URL.
		super("GoogleChinaRoad", 0, 19, 256, ".png", new String[] {
				"http://mt0.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn",
				"http://mt1.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn",
				"http://mt2.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn",
				"http://mt3.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn" });
	}

	@Override
	public String getTileURLString(MapTile aTile) {
		// getBaseUrl picks one of the four hosts per call, so requests are spread across the
		// mirrors.
		return getBaseUrl() + "&x=" + aTile.getX() + "&y=" + aTile.getY() + "&z=" + aTile.getZoomLevel();
	}
}
