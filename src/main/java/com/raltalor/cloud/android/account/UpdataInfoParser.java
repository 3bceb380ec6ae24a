/*
 * Reads an app update description from an XML stream into one UpdateInfo, copying the text of the
 * version, ftpApkFilePath, ftpApkFile, description and updateContent elements.
 */
package com.raltalor.cloud.android.account;

import android.util.Xml;

import com.raltalor.cloud.android.model.UpdateInfo;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 更新app的解析
 *
 */
public class UpdataInfoParser {
	public static UpdateInfo getUpdateInfo(InputStream is) throws XmlPullParserException, IOException{
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "utf-8");

		int type = parser.getEventType();
		UpdateInfo info = new UpdateInfo();

		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
			case XmlPullParser.START_TAG:
				// Tags are matched by name at any depth; nextText returns the element's text and
				// leaves the parser on its end tag, so <version>2.1</version> gives
				// setVersion("2.1"). A repeated tag overwrites the earlier value.
				if ("version".equals(parser.getName())) {
					info.setVersion(parser.nextText());
				} else if ("ftpApkFilePath".equals(parser.getName())) {
					info.setFtpApkFilePath(parser.nextText());
				} else if ("ftpApkFile".equals(parser.getName())) {
					info.setFtpApkFile(parser.nextText());
				}else if ("description".equals(parser.getName())) {
					info.setDescription(parser.nextText());
				}else if ("updateContent".equals(parser.getName())) {
					info.setUpdateContent(parser.nextText());
				} 
				break;
			default:
				break;
			}
			type = parser.next();
		}
		// Any element that never appeared leaves its UpdateInfo field at whatever the constructor
		// set.
		return info;
	}
}
