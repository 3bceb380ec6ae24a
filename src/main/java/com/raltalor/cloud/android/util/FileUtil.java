/*
 * Static helpers for the app's files on external storage and in private app storage. They cover
 * JSON measurement files under taic/MeasureFile, comma-separated result files under
 * tianditu/MeasureResult named createTime_projectName_isUpload-measureType.txt, JPEG images under
 * taic/MeasureImage, a JSON base station file, route XML files under tianditu/RoutesData, and
 * flight records under tianditu/FlyData. Most lookups list one directory and match the exact file
 * name. They catch I/O failures and return a default such as null, false, an empty list or a blank
 * model instead of throwing. Route XML is written by SaveRoutesFile, read by parseRoutesInfoJDOM
 * and edited in place by the UpdateRoutes methods, so their element names must stay identical.
 * Several static fields hold the latest route, map-file and flight-record state and are shared by
 * every caller without synchronization.
 */
package com.raltalor.cloud.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.raltalor.cloud.android.init.NetworkManager;
import com.raltalor.cloud.android.model.BaseStationFileInfo;
import com.raltalor.cloud.android.model.DownLoadMapFileInfo;
import com.raltalor.cloud.android.model.MeasureFileInfo;
import com.raltalor.cloud.android.model.MeasureResultInfo;
import com.raltalor.cloud.android.model.MeasureResultPointInfo;
import com.raltalor.cloud.android.model.PlanTaskInfo;
import com.raltalor.cloud.android.model.PointInfo;
import com.raltalor.cloud.android.model.RoutesDescriptionInfo;
import com.raltalor.cloud.android.model.RoutesInfo;
import com.raltalor.cloud.android.model.RoutesTaskInfo;
import com.raltalor.cloud.android.model.ShowImageInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.http.util.EncodingUtils;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class FileUtil {
	private static final String TAG = "FileUtil";
	/**
	 * Replaced by a fresh list on every getDownLoadMapFileList call, and callers receive this same
	 * list object, so a later call does not alter a list already handed out.
	 */
	private static ArrayList<DownLoadMapFileInfo> mapFileInfos;// 离线地图文件列表
	/**
	 * Replaced by a fresh list on every getLocalRoutes call and returned directly to the caller.
	 */
	private static ArrayList<RoutesInfo> routesInfoList;// 航线文件列表
	/**
	 * Chunk size for zip and unzip reads and for their buffered streams: 2 * 1024 = 2048 bytes.
	 */
	private static final int ZIP_BUFFER_SIZE = 2 * 1024;
	/**
	 * Writer state of AddRecordToFlyData, kept in static fields; the local fw declared in write
	 * shadows this one.
	 */
	private static FileWriter fw;
	private static BufferedWriter bf;
	/**
	 * AddRecordToFlyData sets this once a target record file exists and nothing here resets it; a
	 * missing file is created in append mode anyway, so records always follow earlier content.
	 */
	private static boolean append = false;
	
	
	/**
	 * Filled by SaveRoutesFile: pointInfo holds the last waypoint built, points the whole waypoint
	 * list, description the route header and routesInfo the combined result it returns; each call
	 * replaces all four.
	 */
	public static PointInfo pointInfo;
	public static ArrayList<PointInfo> points;
	public static RoutesDescriptionInfo description;
	public static RoutesInfo routesInfo;
	/**
	 * Used by saveBaseStationFile; the other JSON methods take a Gson from the caller instead.
	 */
	private static Gson gson = new Gson();


	/**
	 * @Title: write
	 * @Description: 写入TXT文件
	 * @param filePath
	 * @param content
	 * @param append
	 */
	public static void write(String filePath, String content, boolean append) {
		// FileWriter encodes with the platform default charset, and append false truncates the
		// file before writing.
		FileWriter fw = null;
		try {
			fw = new FileWriter(filePath, append);
			fw.write(content);
			fw.flush();
		} catch (FileNotFoundException e) {
			Log.d(TAG, "FileNotFoundException " + filePath);
		} catch (IOException e) {
			Log.d(TAG, "IOException " + filePath);
		} finally {
			// Closed in finally so a failed write still releases the file; failures are only
			// logged, so the caller gets no signal either way.
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					Log.d(TAG, "IOException " + filePath);
				}
			}
		}
	}

	/**
	 * @Title: read
	 * @Description: 读取TXT文件并返回字符
	 * @param filePath
	 * @return
	 */
	public static String read(String filePath) {
		// Lines are re-joined with CRLF, and the final trim then drops the trailing CRLF together
		// with any leading or trailing whitespace of the whole text; a missing or unreadable file
		// yields an empty string.
		StringBuilder stringBuilder = new StringBuilder();
		try {
			// FileReader decodes with the platform default charset, unlike the UTF-8 readers
			// further down.
			BufferedReader br = new BufferedReader(new FileReader(filePath));
			String s = null;
			while ((s = br.readLine()) != null) {
				stringBuilder.append(s + "\r\n");
			}
			br.close();
		} catch (FileNotFoundException e) {
			Log.d(TAG, "FileNotFoundException " + filePath);
		} catch (IOException e) {
			Log.d(TAG, "IOException " + filePath);
		}
		return stringBuilder.toString().trim();
	}

	/**
	 * @Title: getMeasureWorkFileByName
	 * @Description: 根据自定义名称获取采集文件
	 * @param fileName
	 * @return File
	 */
	public static File getMeasureWorkFileByName(String fileName) {
		File file = null;
		// Exact, case-sensitive name match inside taic/MeasureFile; null comes back when the
		// directory or the file is absent.
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureFile";
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File objectFile = (File) files[i];
					if (fileName.equals(objectFile.getName())) {
						file = objectFile;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * @Title: saveMeasureFileContent
	 * @Description: 保存数据采集内容
	 * @param fileName
	 * @param saveContent
	 * @return boolean
	 */
	public static boolean saveMeasureFileContent(String fileName, String saveContent) {
		// Only an existing file in taic/MeasureFile is overwritten; an unknown name returns false
		// without creating anything.
		boolean isSaveSuccess = false;
		String resultDir = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureFile";
		File dir = new File(resultDir);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = (File) files[i];
					if (fileName.equals(file.getName())) {
						// append false replaces the whole previous content; getBytes uses the
						// platform default charset, while getMeasureFileByName and
						// readMeasureFileList read these files as UTF-8.
						FileOutputStream saveFile = new FileOutputStream(resultDir + "/" + fileName, false);
						byte[] bytes = saveContent.getBytes();
						saveFile.write(bytes);
						saveFile.close();
						isSaveSuccess = true;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isSaveSuccess;
	}

	/**
	 * @Title: getMeasureFileByName
	 * @Description: 读取采集文件中对应点位数据
	 * @param fileName
	 * @return MeasureFileInfo
	 */
	public static MeasureFileInfo getMeasureFileByName(Gson gson, Type classOfT, String fileName) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureFile";
		// This blank instance is returned when the directory or file is missing; a found file
		// replaces it with whatever Gson parses, which is null for an empty file.
		MeasureFileInfo measureFileInfo = new MeasureFileInfo();
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = (File) files[i];
					if (!fileName.equals(file.getName())) {
						continue;
					}
					FileInputStream inputStream = new FileInputStream(file);
					BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
					StringBuilder stringBuilder = new StringBuilder();
					String str = null;
					// read line by line
					while ((str = bf.readLine()) != null) {
						// Lines are joined without separators, which keeps JSON valid because line
						// breaks between JSON tokens carry no meaning.
						stringBuilder.append(str);
					}
					bf.close();
					// parse file to model by name
					measureFileInfo = gson.fromJson(stringBuilder.toString(), classOfT);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return measureFileInfo;
	}

	/**
	 * @Title: getMeasureFileByName
	 * @Description: 根据自定义名称获取采集结果文件
	 * @return File
	 */
	public static File getMeasureFileByName(String createTime, String projectName, String isUpload, String measureType) {
		File file = null;
		// Result files live under tianditu/MeasureResult, a different root from the taic folders
		// used for measurement files and images.
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/MeasureResult";
		// Name rebuilt from its four parts, e.g. createTime t1, project p, isUpload 0 and
		// measureType Line give t1_p_0-Line.txt; every result-file method below uses this same
		// pattern.
		String resultName = createTime + "_" + projectName + "_" + isUpload + "-" + measureType + ".txt";
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File objectFile = (File) files[i];
					if (resultName.equals(objectFile.getName())) {
						file = objectFile;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file;
	}

	/**
	 * @Title: getMeasureResultFileList
	 * @Description: 获取采集结果文件的图片列表
	 * @return ArrayList<HashMap<String,Object>>
	 */
	public static ArrayList<HashMap<String, Object>> getMeasureResultFileList() {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureImage/";
		// One single-entry map per file, keyed by file name with the file's bytes decoded as UTF-8
		// as value; an exception on any file stops the loop and keeps the maps collected so far.
		ArrayList<HashMap<String, Object>> measureImages = new ArrayList<HashMap<String, Object>>();
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					File file = (File) files[i];
					FileInputStream inStream = new FileInputStream(file);
					// available() is taken as the whole file size, and a single read is expected
					// to fill the buffer.
					byte[] buffer = new byte[inStream.available()];
					inStream.read(buffer);
					String value = EncodingUtils.getString(buffer, "UTF-8"); // 解析字符串
					inStream.close();
					map.put(file.getName(), value);
					measureImages.add(map);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return measureImages;
	}

	/**
	 * @Title: getMeasureFileDataByName
	 * @Description: 根据指定条件获取文件新增数据
	 * @param createTime
	 * @param projectName
	 * @param isUpload
	 * @param measureType
	 * @return MeasureResultInfo
	 */
	public static MeasureResultInfo getMeasureFileDataByName(String createTime, String projectName, String isUpload, String measureType) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/MeasureResult";
		// The returned info always carries these three name parts; its point list is set only when
		// the file is found, and measureType is not copied into it.
		MeasureResultInfo info = new MeasureResultInfo();
		info.setCreateTime(createTime);
		info.setProjectName(projectName);
		info.setIsUpload(isUpload);
		String resultName = createTime + "_" + projectName + "_" + isUpload + "-" + measureType + ".txt";
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = (File) files[i];
					if (resultName.equals(file.getName())) {
						FileInputStream inputStream = new FileInputStream(file);
						// Read as GB2312, then each line goes through getBytes with the platform
						// charset and is decoded as UTF-8, the same conversion every reader and
						// rewriter of result files applies.
						BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "GB2312"));
						ArrayList<MeasureResultPointInfo> pointInfos = new ArrayList<MeasureResultPointInfo>();
						String str = null;
						while ((str = bf.readLine()) != null) {
							str = EncodingUtils.getString(str.getBytes(), "utf-8"); // 解析字符串
							// A line counts as a point row when it contains P, L or A anywhere;
							// the header row 点名,纬度,经度 contains none of them. A row splits on
							// commas into name, latitude and longitude, e.g. P1,30.5,114.2.
							if (str.contains("P") || str.contains("L") || str.contains("A")) {
								MeasureResultPointInfo pointInfo = new MeasureResultPointInfo();
								str = str.trim();
								String[] pointInfoStrs = str.split(",");
								pointInfo.setPointName(pointInfoStrs[0]);
								pointInfo.setLatitude(pointInfoStrs[1]);
								pointInfo.setLongitude(pointInfoStrs[2]);
								pointInfos.add(pointInfo);
							}
						}
						bf.close();
						info.setPoints(pointInfos);
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return info;
	}

	/**
	 * @Title: updateMeasurePointByName
	 * @Description: 更新指定采集结果条件的位置项
	 * @param createTime
	 * @param projectName
	 * @param isUpload
	 * @param measureType
	 * @param pointName
	 * @param latitude
	 * @param longitude
	 * @return boolean
	 */
	public static boolean updateMeasurePointByName(String createTime, String projectName, String isUpload, String measureType, String pointName, String latitude, String longitude) {
		boolean isUpdateSuccess = false;
		String resultDir = Environment.getExternalStorageDirectory().toString() + "/tianditu/MeasureResult";
		String resultName = createTime + "_" + projectName + "_" + isUpload + "-" + measureType + ".txt";
		File dir = new File(resultDir);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = (File) files[i];
					if (resultName.equals(file.getName())) {
						FileInputStream inputStream = new FileInputStream(file);
						BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "GB2312"));
						// available() only sets the starting capacity; the StringBuffer grows as
						// rows are appended.
						int length = inputStream.available();
						StringBuffer sb = new StringBuffer(length);
						String str = null;
						while ((str = bf.readLine()) != null) {
							str = EncodingUtils.getString(str.getBytes(), "utf-8"); // 解析字符串
							if (str.contains("P") || str.contains("L") || str.contains("A")) {
								str = str.trim();
								String[] pointInfoStrs = str.split(",");
								// The point is found by coordinates, not by name: every row whose
								// latitude and longitude text equals the given strings exactly is
								// renamed to pointName, so several rows at one position all
								// change.
								if (pointInfoStrs[1].equals(latitude) && pointInfoStrs[2].equals(longitude)) {
									sb.append(pointName + "," + latitude + "," + longitude).append("\r\n");
								} else {
									sb.append(str).append("\r\n");
								}
							} else {
								// Every non-point line, whatever it held, is written back as the
								// standard header text.
								sb.append("点名,纬度,经度").append("\r\n");
							}
						}
						bf.close();
						// The file is rewritten only after being fully read and closed; FileWriter
						// truncates it and encodes in the platform default charset.
						BufferedWriter bfw = new BufferedWriter(new FileWriter(resultDir + "/" + resultName));
						// Drops the CRLF appended after the last row so the file does not end with
						// a line break, the state addMeasurePointToFile checks before appending.
						sb.delete(sb.lastIndexOf("\r\n"), sb.length());
						bfw.write(sb.toString());
						bfw.close();
						isUpdateSuccess = true;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isUpdateSuccess;
	}

	/**
	 * @Title: deleteMeasurePointByName
	 * @Description: 删除采集文件中的指定点
	 * @param createTime
	 * @param projectName
	 * @param isUpload
	 * @param measureType
	 * @param pointName
	 * @return boolean
	 */
	public static boolean deleteMeasurePointByName(String createTime, String projectName, String isUpload, String measureType, String pointName) {
		boolean isDeleteSuccess = false;
		String resultDir = Environment.getExternalStorageDirectory().toString() + "/tianditu/MeasureResult";
		String resultName = createTime + "_" + projectName + "_" + isUpload + "-" + measureType + ".txt";
		File dir = new File(resultDir);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = (File) files[i];
					if (resultName.equals(file.getName())) {
						FileInputStream inputStream = new FileInputStream(file);
						BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "GB2312"));
						int length = inputStream.available();
						StringBuffer sb = new StringBuffer(length);
						String str = null;
						while ((str = bf.readLine()) != null) {
							str = EncodingUtils.getString(str.getBytes(), "utf-8"); // 解析字符串
							if (str.contains("P") || str.contains("L") || str.contains("A")) {
								str = str.trim();
								String[] pointInfoStrs = str.split(",");
								// Rows are matched by exact point name, so every row carrying that
								// name is removed, not only the first.
								if (pointInfoStrs[0].equals(pointName)) {
									continue;
								} else {
									sb.append(str).append("\r\n");
								}
							} else {
								sb.append("点名,纬度,经度").append("\r\n");
							}
						}
						bf.close();
						BufferedWriter bfw = new BufferedWriter(new FileWriter(resultDir + "/" + resultName));
						// As in updateMeasurePointByName, the trailing CRLF of the last kept row
						// is removed before the rewrite.
						sb.delete(sb.lastIndexOf("\r\n"), sb.length());
						bfw.write(sb.toString());
						bfw.close();
						isDeleteSuccess = true;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isDeleteSuccess;
	}

	/**
	 * @Title: renameMeasureFileName
	 * @Description: 修改采集文件为已上传
	 * @param createTime
	 * @param projectName
	 * @param isUpload
	 * @param measureType
	 */
	public static void renameMeasureFileName(String createTime, String projectName, String isUpload, String measureType) {
		try {
			String resultDir = Environment.getExternalStorageDirectory().toString() + "/tianditu/MeasureResult";
			String resultName = createTime + "_" + projectName + "_" + isUpload + "-" + measureType + ".txt";
			// Only the isUpload part becomes 1, e.g. t1_p_0-Line.txt turns into t1_p_1-Line.txt;
			// renameTo's boolean result is not checked, so a missing source passes silently.
			String newResultName = createTime + "_" + projectName + "_" + "1" + "-" + measureType + ".txt";
			File temp = new File(resultDir, resultName);
			File newName = new File(resultDir, newResultName);
			temp.renameTo(newName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Title: saveMeasureResultFile
	 * @Description: 保存本地测量文件
	 * @param resultName
	 * @param saveContent
	 * @return boolean
	 */
	public static boolean saveMeasureResultFile(String resultName, String saveContent) {
		FileOutputStream saveFile = null;
		boolean isSaveSuccess = false;
		// Creates tianditu/MeasureResult when needed and overwrites a file of the same name;
		// resultName must follow createTime_projectName_isUpload-measureType.txt for the lookups
		// and readMeasureResultList to find and parse it.
		String resultDir = Environment.getExternalStorageDirectory().toString() + "/tianditu/MeasureResult";
		File dir = new File(resultDir);
		if (!dir.isDirectory()) {
			dir.mkdirs();
		}
		File file = null;
		String path = "";
		try {
			path = resultDir + "/" + resultName;
			file = new File(path);
			if (!file.exists()) {
				file.createNewFile();
			}
			saveFile = new FileOutputStream(file);
			byte[] bytes = saveContent.getBytes();
			saveFile.write(bytes);
			saveFile.close();
			isSaveSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSaveSuccess;
	}

	/**
	 * @Title: deleteMeasureResultFile
	 * @Description: 删除本地测量文件
	 * @param resultName
	 */
	public static void deleteMeasureResultFile(String resultName) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/MeasureResult";
		File dir = new File(dirPath);
		// Deletes by exact name, and the result of delete is not checked.
		if (dir.exists()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				if (f.getName().equals(resultName)) {
					f.delete();
				}
			}
		}
	}

	/**
	 * @Title: addMeasurePointToFile
	 * @Description: 向指定的线或是区中添加数据点
	 * @param createTime
	 * @param projectName
	 * @param isUpload
	 * @param measureType
	 * @param pointName
	 * @param latitude
	 * @param longitude
	 * @return boolean
	 */
	public static boolean addMeasurePointToFile(String createTime, String projectName, String isUpload, String measureType, String pointName, String latitude, String longitude) {
		boolean isAddSuccess = false;
		String resultDir = Environment.getExternalStorageDirectory().toString() + "/tianditu/MeasureResult";
		String resultName = createTime + "_" + projectName + "_" + isUpload + "-" + measureType + ".txt";
		File dir = new File(resultDir);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = (File) files[i];
					if (resultName.equals(file.getName())) {
						StringBuffer stringBuffer = new StringBuffer();
						// Reads only the final byte, e.g. offset 19 and length 1 for a 20-byte
						// file; for an empty file the offset is -1, readFromFile returns null and
						// no line break is prepended.
						byte[] lastByte = readFromFile(file.getPath(), (int) file.length() - 1, 1);
						// CRLF is added only when the file does not already end in a line feed, so
						// the new row starts on its own line without leaving a blank line.
						if (lastByte != null && lastByte[0] != '\n') {
							stringBuffer.append("\r\n");
						}
						stringBuffer.append(pointName).append(",").append(latitude).append(",").append(longitude);
						// Opened in append mode; the new row gets no trailing line break, matching
						// the layout the rewrite methods leave behind.
						FileOutputStream saveFile = new FileOutputStream(resultDir + "/" + resultName, true);
						saveFile.write(stringBuffer.toString().getBytes());
						saveFile.close();
						isAddSuccess = true;
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isAddSuccess;
	}

	/**
	 * @Title: copyFile
	 * @Description: 拷贝文件
	 * @param fromFile
	 * @param toFile
	 * @throws IOException
	 */
	public static void copyFile(File fromFile, File toFile) throws IOException {
		// Copies in 5120-byte chunks, creating or truncating toFile; any IOException reaches the
		// caller.
		FileInputStream ins = new FileInputStream(fromFile);
		BufferedInputStream bis = new BufferedInputStream(ins);
		FileOutputStream out = new FileOutputStream(toFile);
		BufferedOutputStream bos = new BufferedOutputStream(out);
		byte[] bt = new byte[1024 * 5];
		int c;
		while ((c = bis.read(bt)) != -1) {
			bos.write(bt, 0, c);
		}
		bos.flush();
		bis.close();
		bos.close();
		out.close();
		ins.close();
	}

	/**
	 * @Title: copyDirectiory
	 * @Description: 复制文件到指定目录
	 * @param sourceDir
	 * @param targetDir
	 * @throws IOException
	 */
	public static void copyDirectiory(String sourceDir, String targetDir) throws IOException {
		// 新建目标目录
		(new File(targetDir)).mkdirs();
		// 获取源文件夹当前下的文件或目录
		File[] file = (new File(sourceDir)).listFiles();
		// Recurses into subdirectories, building both paths with /; files at each level go through
		// copyFile, and the first IOException stops the whole copy.
		for (int i = 0; i < file.length; i++) {
			if (file[i].isFile()) {
				// 源文件
				File sourceFile = file[i];
				// 目标文件
				File targetFile = new File(new File(targetDir).getAbsolutePath() + File.separator + file[i].getName());
				copyFile(sourceFile, targetFile);
			}
			if (file[i].isDirectory()) {
				// 准备复制的源文件夹
				String dir1 = sourceDir + "/" + file[i].getName();
				// 准备复制的目标文件夹
				String dir2 = targetDir + "/" + file[i].getName();
				copyDirectiory(dir1, dir2);
			}
		}
	}

	/**
	 * @Title: delFolder
	 * @Description: 删除文件夹及其内容
	 * @param folderPath
	 */
	public static void delFolder(String folderPath) {
		try {
			// The folder is emptied first because File.delete removes only empty directories.
			delAllFile(folderPath); // 删除完里面所有内容
			String filePath = folderPath;
			filePath = filePath.toString();
			java.io.File myFilePath = new java.io.File(filePath);
			myFilePath.delete(); // 删除空文件夹
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Title: delAllFile
	 * @Description: 删除指定文件夹下所有文件
	 * @param path
	 *            文件夹完整绝对路径
	 * @return boolean
	 */
	public static boolean delAllFile(String path) {
		// Returns true only when at least one subdirectory was met; a folder holding only files is
		// emptied but still yields false, as do a missing path and a plain file.
		boolean flag = false;
		File file = new File(path);
		if (!file.exists()) {
			return flag;
		}
		if (!file.isDirectory()) {
			return flag;
		}
		String[] tempList = file.list();
		File temp = null;
		for (int i = 0; i < tempList.length; i++) {
			if (path.endsWith(File.separator)) {
				temp = new File(path + tempList[i]);
			} else {
				temp = new File(path + File.separator + tempList[i]);
			}
			if (temp.isFile()) {
				temp.delete();
			}
			if (temp.isDirectory()) {
				// delAllFile and delFolder call each other here: this call empties the child, then
				// delFolder empties it once more and removes the child itself.
				delAllFile(path + "/" + tempList[i]);// 先删除文件夹里面的文件
				// 再删除空文件夹
				delFolder(path + "/" + tempList[i]);
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * @Title: copyMeasureImage
	 * @Description: 直接保存照片文件
	 * @param bitmap
	 * @param path
	 */
	public static void copyMeasureImage(Bitmap bitmap, String path) {
		try {
			String resultDir = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureImage/";
			File dir = new File(resultDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File imageFile = new File(resultDir, path);
			// Any existing image of that name is removed first; the bitmap is then stored as JPEG
			// at quality 100.
			if (imageFile.exists()) {
				imageFile.delete();
			}
			FileOutputStream saveFile = new FileOutputStream(imageFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveFile);
			saveFile.flush();
			saveFile.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Title: copyMeasureImage
	 * @Description: 图片文件拷贝到采集图片文件夹
	 * @param srcImage
	 * @param destImage
	 * @return Bitmap
	 */
	public static Bitmap copyMeasureImage(String srcImage, String destImage) {
		try {
			String resultDir = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureImage";
			String dirPath = resultDir + "/" + destImage;

			// Decodes the source and re-encodes it as JPEG at quality 100 into taic/MeasureImage,
			// which this method does not create. The returned bitmap is read back from the saved
			// file, and null signals that an I/O step failed.
			Bitmap srcBitmap = BitmapFactory.decodeFile(srcImage);
			BufferedOutputStream destStream = new BufferedOutputStream(new FileOutputStream(dirPath, false));
			srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, destStream);
			destStream.flush();
			destStream.close();
			return BitmapFactory.decodeFile(dirPath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @Title: saveMeasureImage
	 * @Description: 保存指定文件名称的图片文件
	 * @param bitmap
	 * @param path
	 * @return Bitmap
	 */
	public static Bitmap saveMeasureImage(Bitmap bitmap, String path) {
		try {
			String resultDir = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureImage";
			File dir = new File(resultDir);
			// Unlike the copy method above, this creates the directory when missing; any
			// exception, not only I/O, leads to a null result.
			if (dir != null && !dir.isDirectory()) {
				dir.mkdirs();
			}

			String dirPath = resultDir + "/" + path;
			BufferedOutputStream destStream = new BufferedOutputStream(new FileOutputStream(dirPath, false));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, destStream);
			destStream.flush();
			destStream.close();
			return BitmapFactory.decodeFile(dirPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * @Title: getMeasureImagesFullPath
	 * @Description: 根据采集结果自定义名称获取图片集合的绝对路径
	 * @param projectName
	 * @param pointName
	 * @return ArrayList<ShowImageInfo>
	 */
	public static ArrayList<ShowImageInfo> getMeasureImagesFullPath(String projectName, String pointName) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureImage/";
		ArrayList<ShowImageInfo> imageInfos = new ArrayList<ShowImageInfo>();
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = (File) files[i];
					// Substring match on projectName+pointName: project p and point P1 give p+P1,
					// which also matches images of point P10 such as p+P10_1.jpg.
					if (!file.getName().contains(projectName + "+" + pointName)) {
						continue;
					}
					ShowImageInfo imageInfo = new ShowImageInfo();
					imageInfo.setImageName(file.getName());
					// dirPath already ends with a slash, so the file name is appended directly.
					imageInfo.setImagePath(dirPath + file.getName());
					imageInfos.add(imageInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imageInfos;
	}

	/**
	 * @Title: getMeasureImagesFullPathCount
	 * @Description: 根据采集结果自定义名称获取图片数量
	 * @param projectName
	 * @param pointName
	 * @return int
	 */
	public static int getMeasureImagesFullPathCount(String projectName, String pointName) {
		int count = 0;
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureImage/";
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = (File) files[i];
					// Same substring rule as getMeasureImagesFullPath, so the count equals that
					// list's size for the same arguments.
					if (file.getName().contains(projectName + "+" + pointName)) {
						count++;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return count;
	}

	/**
	 * @Title: getProjectMeasureImages
	 * @Description: 根据项目名称获取图片集合
	 * @param projectName
	 * @return ArrayList<File>
	 */
	public static ArrayList<File> getProjectMeasureImages(String projectName) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureImage/";
		ArrayList<File> imageInfos = new ArrayList<File>();
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = (File) files[i];
					// Plain substring match on projectName, so any image whose name contains that
					// text is included.
					if (!file.getName().contains(projectName)) {
						continue;
					}
					imageInfos.add(file);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imageInfos;
	}

	/**
	 * @Title: readMeasureFileList
	 * @Description: 获取本地采集文件列表
	 * @param fileType
	 *            0:用户ID不为空的文件，其他:用户ID为空字符串的文件
	 * @return ArrayList<MeasureFileInfo>
	 */
	public static ArrayList<MeasureFileInfo> readMeasureFileList(Gson gson, Type classOfT, int fileType) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureFile";
		// Each file in taic/MeasureFile is parsed whole as JSON; a read failure ends the loop, but
		// the entries collected so far are still sorted and returned.
		ArrayList<MeasureFileInfo> files = new ArrayList<MeasureFileInfo>();
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] fileList = dir.listFiles();
			try {
				for (int i = 0; i < fileList.length; i++) {
					File file = (File) fileList[i];
					// Read file context and parse json to object MeasureFileInfo
					FileInputStream inputStream = new FileInputStream(file);
					BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
					StringBuilder stringBuilder = new StringBuilder();
					String str = null;
					// read line by line
					while ((str = bf.readLine()) != null) {
						stringBuilder.append(str);
					}
					bf.close();
					MeasureFileInfo measureFileInfo = gson.fromJson(stringBuilder.toString(), classOfT);
					// Gson yields null for an empty file, so such files are skipped instead of
					// added.
					if (measureFileInfo == null) {
						continue;
					}
					// fileType is 0: keep files with a non-empty uavUserId
					if (fileType == 0) {
						// A null uavUserId passes neither filter, so such files are left out
						// whichever fileType is requested.
						if (measureFileInfo.getUavUserId() != null && !measureFileInfo.getUavUserId().equals("")) {
							files.add(measureFileInfo);
						} else {
							continue;
						}
					} else {
						// other fileType: keep files whose uavUserId is an empty string
						if (measureFileInfo.getUavUserId() != null && measureFileInfo.getUavUserId().equals("")) {
							files.add(measureFileInfo);
						} else {
							continue;
						}
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Sort the list
			if (files.size() > 0) {
				// Order is decided by MeasureFileInfoComparator; the size check only skips sorting
				// an empty list.
				Collections.sort(files, new MeasureFileInfoComparator());
			}
		}
		return files;
	}

	/**
	 * @Title: readMeasureResultList
	 * @Description: 获取本地测量结果文件列表
	 * @return ArrayList<MeasureResultInfo>
	 */
	public static ArrayList<MeasureResultInfo> readMeasureResultList() {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/MeasureResult";
		ArrayList<MeasureResultInfo> resultInfos = new ArrayList<MeasureResultInfo>();
		File dir = new File(dirPath);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					MeasureResultInfo info = new MeasureResultInfo();
					File file = files[i];
					String name = file.getName();
					// 文件名格式: 创建时间_项目名称_是否上传-测量类型.txt
					info.setMeasureType(name.substring(name.indexOf("-") + 1, name.indexOf(".")));
					// Parsing relies on the first - and the first . in the name: t1_p_0-Line.txt
					// gives measureType Line and parts t1, p, 0. A project name containing -, _ or
					// . shifts these fields. A name with no - or fewer than three parts throws a
					// runtime exception that this method does not catch.
					String[] nameParts = name.substring(0, name.indexOf("-")).split("_");
					info.setCreateTime(nameParts[0]);
					info.setProjectName(nameParts[1]);
					info.setIsUpload(nameParts[2]);
					FileInputStream inputStream = new FileInputStream(file);
					BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "GB2312"));
					ArrayList<MeasureResultPointInfo> pointInfos = new ArrayList<MeasureResultPointInfo>();
					String str = null;
					while ((str = bf.readLine()) != null) {
						str = EncodingUtils.getString(str.getBytes(), "utf-8"); // 解析字符串
						// Same point-row rule and comma layout as getMeasureFileDataByName, so
						// both readers agree on which lines are points.
						if (str.contains("P") || str.contains("L") || str.contains("A")) {
							MeasureResultPointInfo pointInfo = new MeasureResultPointInfo();
							str = str.trim();
							String[] pointInfoStrs = str.split(",");
							pointInfo.setPointName(pointInfoStrs[0]);
							pointInfo.setLatitude(pointInfoStrs[1]);
							pointInfo.setLongitude(pointInfoStrs[2]);
							pointInfos.add(pointInfo);
						}
					}
					bf.close();
					info.setPoints(pointInfos);
					resultInfos.add(info);
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The list is built in directory listing order and then sorted with
		// MeasureResultInfoComparator when it has entries.
		if (resultInfos.size() > 0) {
			Collections.sort(resultInfos, new MeasureResultInfoComparator());
		}
		return resultInfos;
	}

	/**
	 * @Title: readBaseStationFile
	 * @Description: 读取基站文件，文件夹不存在时创建空的基站文件
	 * @param gson
	 * @param classOfT
	 * @return BaseStationFileInfo
	 */
	public static BaseStationFileInfo readBaseStationFile(Gson gson, Type classOfT) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/BaseStationFile";
		BaseStationFileInfo stationInfo = new BaseStationFileInfo();
		File dir = new File(dirPath);
		String filePath = dirPath + "/BaseStation.txt";
		// First run: the directory is created together with BaseStation.txt holding a JSON object
		// whose four fields are empty strings, and that same blank object is returned.
		if (dir != null && !dir.isDirectory()) {
			dir.mkdirs();
			stationInfo.setStationName("");
			stationInfo.setCreateDate("");
			stationInfo.setLongitude("");
			stationInfo.setLatitude("");
			try {
				File file = new File(filePath);
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream saveFile = new FileOutputStream(file);
				saveFile.write(gson.toJson(stationInfo).getBytes());
				saveFile.flush();
				saveFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (dir != null && dir.isDirectory()) {
			try {
				File[] files = dir.listFiles();
				// Reads whichever file listFiles returns first, so the directory is expected to
				// hold only BaseStation.txt. An existing but empty directory returns a blank
				// object with no fields set and creates nothing.
				if (files.length > 0) {
					File file = files[0];
					FileInputStream inputStream = new FileInputStream(file);
					BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
					StringBuilder stringBuilder = new StringBuilder();
					String str = null;
					while ((str = bf.readLine()) != null) {
						stringBuilder.append(str);
					}
					bf.close();
					return gson.fromJson(stringBuilder.toString(), classOfT);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return stationInfo;
	}

	/**
	 * @Title: saveBaseStationFile
	 * @Description: 保存基站信息到基站文件
	 * @param stationName
	 * @param createDate
	 * @param longitude
	 * @param latitude
	 */
	public static void saveBaseStationFile(String stationName, String createDate, String longitude, String latitude) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/BaseStationFile";
		File dir = new File(dirPath);
		// Writes only when BaseStation.txt is already present; readBaseStationFile creates it when
		// the directory is missing. Otherwise nothing happens and no error is reported.
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					File file = files[i];
					if ("BaseStation.txt".equals(file.getName())) {
						BaseStationFileInfo stationInfo = new BaseStationFileInfo();
						stationInfo.setStationName(stationName);
						stationInfo.setCreateDate(createDate);
						stationInfo.setLongitude(longitude);
						stationInfo.setLatitude(latitude);
						FileOutputStream saveFile = new FileOutputStream(file);
						// Uses the class-wide Gson and replaces the whole file content.
						saveFile.write(gson.toJson(stationInfo).getBytes());
						saveFile.flush();
						saveFile.close();
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @Title: readBufferFromFile
	 * @Description: 从文件中读取缓冲区数据
	 * @param context
	 * @param pathname
	 * @return buf
	 */
	public static byte[] readBufferFromFile(Context context, String pathname) {
		byte[] buf = null;
		try {
			// Reads from the app's private storage; a missing file or a null context is swallowed
			// and null is returned.
			FileInputStream fis = context.openFileInput(pathname);
			buf = new byte[fis.available()];
			fis.read(buf);
			fis.close();
		} catch (IOException | NullPointerException e) {
		}
		return buf;
	}

	/**
	 * 将缓冲区数据写入文件
	 * 
	 * @param context
	 *            Activity对象
	 * @param filename
	 *            文件名
	 * @param buf
	 *            缓冲区数据
	 */
	public static Boolean writeBufferToFile(Context context, String filename, byte[] buf) {
		try {
			// MODE_PRIVATE replaces any existing file; any failure, including a null buf, returns
			// false.
			FileOutputStream os = context.openFileOutput(filename, Context.MODE_PRIVATE);
			os.write(buf);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * 把数据写入指定路径的磁盘文件中
	 * 
	 * @param filePath
	 *            指定路径
	 * @param content
	 *            写入的数据
	 * @return
	 */
	public static boolean writeSDFile(String filePath, String content) {
		return writeSDFile(filePath, content, "UTF-8");
	}

	/**
	 * 把数据写入指定路径的磁盘文件中
	 * 
	 * @param filePath
	 *            指定路径
	 * @param content
	 *            写入的数据
	 * @param encoding
	 *            指定的编码方式
	 * @return
	 */
	public static boolean writeSDFile(String filePath, String content, String encoding) {
		boolean bl = false;
		// 判断SD卡是否已挂载
		String storageState = Environment.getExternalStorageState();
		// Writes only when external storage is mounted and content is non-null; otherwise false is
		// returned without touching the path.
		if (storageState.equals(Environment.MEDIA_MOUNTED) && content != null) {
			try {
				File file = new File(filePath);
				// A directory at the target path is deleted with all its contents so that a file
				// can take its place.
				if (file.isDirectory()) {
					deleteDir(file);
				}
				FileOutputStream fos = new FileOutputStream(file);
				fos.write(content.getBytes(encoding));
				fos.close();
				bl = true;
			} catch (IOException e) {
				Log.w(TAG, "", e);
			}
		}
		return bl;
	}

	/**
	 * 从指定路径的磁盘文件中读取数据
	 * 
	 * @param filePath
	 * @return 数据
	 */
	public static String readSDFileData(String filePath) {
		return readSDFileData(filePath, "UTF-8");
	}

	/**
	 * 从指定路径的磁盘文件中读取数据
	 * 
	 * @param filePath
	 * @param encoding
	 *            文件存储时的编码
	 * @return 文件数据
	 */
	public static String readSDFileData(String filePath, String encoding) {
		String data = "";
		File file = new File(filePath);
		String storageState = Environment.getExternalStorageState();
		// Returns an empty string for unmounted storage, a missing path or a directory;
		// available() is treated as the file length.
		if (storageState.equals(Environment.MEDIA_MOUNTED) && file.exists() && !file.isDirectory()) {
			try {
				FileInputStream fis = new FileInputStream(file);
				byte[] buffer = new byte[fis.available()];
				fis.read(buffer);
				data = EncodingUtils.getString(buffer, encoding);
				fis.close();
			} catch (IOException e) {
				Log.w(TAG, "", e);
			}
		}
		return data;
	}

	/**
	 * 从私有文件中读取数据
	 * 
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static String readPrivateFileData(Context context, String fileName) {
		return readPrivateFileData(context, fileName, "UTF-8");
	}

	/**
	 * 从私有文件中读取数据
	 * 
	 * @param context
	 * @param fileName
	 * @param encoding
	 * @return
	 */
	public static String readPrivateFileData(Context context, String fileName, String encoding) {
		String res = "";
		// An empty name or a null context short-circuits to an empty string; a missing file is
		// also reported as empty, because FileNotFoundException is an IOException.
		if (TextUtils.isEmpty(fileName) || context == null) {
			return res;
		}

		try {
			FileInputStream fis = context.openFileInput(fileName);
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			res = EncodingUtils.getString(buffer, encoding);
			fis.close();
		} catch (IOException | NullPointerException e) {
		}

		return res;
	}

	/**
	 * 将数据写入应用程序的私有文件中
	 * 
	 * @param context
	 * @param fileName
	 * @param data
	 * @return
	 */
	public static boolean writePrivateFile(Context context, String fileName, String data) {
		return writePrivateFile(context, fileName, data, "UTF-8");
	}

	/**
	 * 将数据写入应用程序的私有文件中
	 * 
	 * @param context
	 * @param fileName
	 * @param data
	 * @param encoding
	 * @return
	 */
	public static boolean writePrivateFile(Context context, String fileName, String data, String encoding) {
		boolean bl = false;
		// Null data returns false before the file is opened, so an existing file is left
		// untouched.
		if (data == null) {
			return false;
		}
		try {
			// MODE_PRIVATE truncates the file; an unsupported encoding name also lands in the
			// catch and returns false.
			FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			outputStream.write(data.getBytes(encoding));
			outputStream.close();
			bl = true;
		} catch (Exception e) {
			e.printStackTrace();
			return bl;
		}
		return bl;
	}

	/**
	 * @Title: FormetFileSize
	 * @Description: 格式化大小单位
	 * @param size
	 * @return String
	 */
	public static String FormetFileSize(long size) {
		DecimalFormat df = new DecimalFormat("0.0");
		String fileSizeString = "";
		// Thresholds are powers of 1024 with one decimal place: 500 gives 500.0 B, 1536 gives 1.5
		// K and 1048576 gives 1.0 M.
		if (size < 1024) {
			fileSizeString = df.format((double) size) + " B";
		} else if (size < 1048576) {
			fileSizeString = df.format((double) size / 1024) + " K";
		} else if (size < 1073741824) {
			fileSizeString = df.format((double) size / 1048576) + " M";
		} else {
			fileSizeString = df.format((double) size / 1073741824) + " G";
		}
		return fileSizeString;
	}

	/**
	 * @Title: getDownLoadMapFileList
	 * @Description: 离线地图文件列表刷新
	 * @return ArrayList<DownLoadMapFileInfo>
	 */
	public static ArrayList<DownLoadMapFileInfo> getDownLoadMapFileList() {
		// The new list is stored before scanning, so a failure part way still returns an empty or
		// partial list.
		mapFileInfos = new ArrayList<DownLoadMapFileInfo>();
		try {
			String dirPath = Environment.getExternalStorageDirectory().toString() + "/osmdroid";
			File dir = new File(dirPath);
			if (dir.exists()) {
				// Only plain files in the osmdroid directory are listed; each is reported as fully
				// downloaded with its formatted size.
				for (File f : dir.listFiles()) {
					if (!f.isDirectory()) {
						DownLoadMapFileInfo mapFileInfo = new DownLoadMapFileInfo();
						mapFileInfo.setName(f.getName());
						mapFileInfo.setSize(FormetFileSize(f.length()));
						mapFileInfo.setDownLoadProcess("100%");
						mapFileInfos.add(mapFileInfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mapFileInfos;
	}

	/**
	 * @Title: deleteDownLoadMapFileByName
	 * @Description: 根据地图名称删除地图文件
	 * @param fileName
	 */
	public static void deleteDownLoadMapFileByName(String fileName) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/osmdroid";
		File dir = new File(dirPath);
		// Exact name match in the osmdroid directory; File.delete removes a directory only when it
		// is empty.
		if (dir.exists()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				if (f.getName().equals(fileName)) {
					f.delete();
				}
			}
		}
	}

	/**
	 * @Title: deleteMeasureFileByName
	 * @Description: 删除采集文件
	 * @param path
	 */
	public static void deleteMeasureFileByName(String path) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureFile/";
		File dir = new File(dirPath);
		// path is a bare file name compared against each entry, not a full path.
		if (dir.exists()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				if (f.getName().equals(path)) {
					f.delete();
				}
			}
		}
	}
	
	/**
	 * @Title: deleteMeasureFileByFull
	 * @Description: 全部删除采集图片文件
	 */
	public static void deleteMeasureFileByFull() {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureImage/";
		File dir = new File(dirPath);
		// Removes every plain file and empty subdirectory of taic/MeasureImage while keeping the
		// directory itself.
		if (dir.exists()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				f.delete();
			}
		}
	}

	/**
	 * @Title: deleteMeasureImageByName
	 * @Description: 根据文件名删除对应采集图片
	 * @param nameOfConditions
	 */
	public static void deleteMeasureImageByName(String nameOfConditions) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/taic/MeasureImage/";
		File dir = new File(dirPath);
		// Exact name match, unlike getMeasureImagesFullPath, which selects images by substring.
		if (dir.exists()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				if (f.getName().equals(nameOfConditions)) {
					f.delete();
				}
			}
		}
	}

	/**
	 * Archives sourceDir into zipFile: a single file becomes one entry, and a directory
	 * contributes its direct files. A subdirectory inside makes FileInputStream fail, which is
	 * caught and yields false, and the partly written zip file remains on disk.
	 */
	public static boolean zip(String sourceDir, String zipFile) {
		boolean isZipSuccess = false;
		try {
			File f = new File(zipFile);
			if (!f.exists()) {
				f.createNewFile();
			}
			FileOutputStream fileOutputStream = new FileOutputStream(f);
			ZipOutputStream zipOutputSteam = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
			FileInputStream inputSteam = null;
			byte[] buffer = new byte[ZIP_BUFFER_SIZE];
			File file = new File(sourceDir);
			// 判断sourceDir是否是目录
			if (!file.isDirectory()) { // 如果不是目录(可能是文件或则为空，为空时异常)
				inputSteam = new FileInputStream(file);
				BufferedInputStream bis = new BufferedInputStream(inputSteam, ZIP_BUFFER_SIZE);
				// The entry name is the bare file name, so unzip recreates the file directly under
				// its output directory.
				zipOutputSteam.putNextEntry(new ZipEntry(file.getName()));
				int len = 0;
				while ((len = bis.read(buffer, 0, ZIP_BUFFER_SIZE)) != -1) {
					zipOutputSteam.write(buffer, 0, len);
				}
				zipOutputSteam.flush();
				zipOutputSteam.close();
				bis.close();
			} else { // 目录，压缩目录中的文件
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					inputSteam = new FileInputStream(files[i]);
					BufferedInputStream bis = new BufferedInputStream(inputSteam, ZIP_BUFFER_SIZE);
					zipOutputSteam.putNextEntry(new ZipEntry(files[i].getName()));
					int len = 0;
					while ((len = bis.read(buffer, 0, ZIP_BUFFER_SIZE)) != -1) {
						zipOutputSteam.write(buffer, 0, len);
					}
					zipOutputSteam.flush();
					bis.close();
				}
				// Closing the ZipOutputStream writes the archive's central directory, so the zip
				// is complete only after this call.
				zipOutputSteam.close();
			}
			isZipSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isZipSuccess;
	}

	/**
	 * 解压一个压缩文档 到指定位置
	 * 
	 * @param zipFileString
	 *            压缩包名字
	 * @param outPathString
	 *            指定的路径
	 * @throws IOException
	 */
	public static void unzip(String zipFileString, String outPathString) throws IOException {
		ZipFile zipFile = new ZipFile(zipFileString);
		File outDir = new File(outPathString);
		Enumeration<?> enumeration = zipFile.entries();
		while (enumeration.hasMoreElements()) {
			ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
			File f;
			// outPathString is joined directly to entry names, so it must end with a separator:
			// /x/out/ plus a/b.txt gives /x/out/a/b.txt, while /x/out gives /x/outa/b.txt, which
			// fails this check. Any entry that resolves outside the output directory, e.g. ../x,
			// aborts with an IOException, and entries extracted earlier stay on disk.
			if (!isInsideDir(outDir, new File(outPathString + zipEntry.getName()))) {
				zipFile.close();
				throw new IOException("Zip entry outside of target directory: " + zipEntry.getName());
			}
			if (zipEntry.isDirectory()) {
				f = new File(outPathString + zipEntry.getName());
				f.mkdirs();
			} else {
				BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(zipEntry));
				File dstFile = new File(outPathString + zipEntry.getName());
				File parentFile = dstFile.getParentFile();
				// Parents are created because an archive may list a file without, or before, its
				// directory entry.
				if (parentFile != null && (!parentFile.exists())) {
					parentFile.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(dstFile);
				BufferedOutputStream bos = new BufferedOutputStream(fos, ZIP_BUFFER_SIZE);
				byte[] b = new byte[ZIP_BUFFER_SIZE];
				int len = 0;
				while ((len = is.read(b, 0, ZIP_BUFFER_SIZE)) != -1) {
					bos.write(b, 0, len);
				}
				bos.flush();
				bos.close();
				is.close();
			}
		}
		zipFile.close();
	}

	/**
	 * Compares canonical paths, which resolve .. segments. The separator added to the prefix keeps
	 * a sibling such as /x/out2 from passing as inside /x/out, and a target equal to the base
	 * itself is accepted.
	 */
	private static boolean isInsideDir(File baseDir, File target) throws IOException {
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}

	/**
	 * 删除文件夹及其子文件夹内所有文件
	 * 
	 * @param file
	 * @return boolean
	 */
	public static boolean deleteDir(File file) {
		// Depth-first: children go before the directory so File.delete can succeed. A null listing
		// means a plain file or unreadable directory, and only file.delete runs; true is returned
		// whatever deletions failed.
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					deleteDir(f);
				} else {
					f.delete();
				}
			}
		}
		file.delete();
		return true;

	}

	/**
	 * 计算文件夹的大小
	 * 
	 * @param dir
	 * @return
	 */
	public static long getDirSize(File dir) {
		// Null or a non-directory gives 0, which also ends the recursion at plain files.
		if (dir == null) {
			return 0;
		}
		if (!dir.isDirectory()) {
			return 0;
		}
		long dirSize = 0;
		File[] files = dir.listFiles();
		for (File file : files) {
			if (file.isFile()) {
				dirSize += file.length();
			} else if (file.isDirectory()) {
				// A subdirectory's own length() is added as well as its contents, so the total can
				// exceed the plain sum of file sizes.
				dirSize += file.length();
				dirSize += getDirSize(file);
			}
		}
		return dirSize;
	}

	/**
	 * 删除修改时间早于指定时间的缓存文件
	 * 
	 * @param cacheDir
	 * @param time
	 * @return 删除的文件数
	 */
	public static int clearCacheFolderByTimestamp(File cacheDir, long time) {
		int deletedFiles = 0;
		if (cacheDir != null && cacheDir.isDirectory()) {
			try {
				File[] files = cacheDir.listFiles();
				for (int i = 0; i < files.length; i++) {
					File temp = (File) files[i];
					// Children are cleaned first, so a directory older than time can afterwards be
					// deleted if that emptied it. The count includes directories; when delete
					// fails, removePathSync is tried and its deletions are not counted.
					if (temp.isDirectory()) {
						deletedFiles += clearCacheFolderByTimestamp(temp, time);
					}
					// time is compared with lastModified, both in milliseconds since the epoch.
					if (temp.lastModified() < time) {
						if (temp.delete()) {
							deletedFiles++;
						} else {
							removePathSync(temp.getAbsolutePath());
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}

	/**
	 * 同步删除指定路径
	 * @param directoryPath
	 */
	public static void removePathSync(String directoryPath) {
		// Runs removePath on the calling thread.
		removePath(directoryPath);
	}

	public static void removePathAsync(String path) {
		new RemovePathTask().execute(path);
	}

	static void removePath(String path) {
		try {
			File p = new File(path);
			if (!p.exists()) {
				return;
			}
			// Removes only one level: direct files and empty subdirectories, then the path itself;
			// a non-empty subdirectory remains, and so then does its parent.
			File[] files = p.listFiles();
			for (File f : files) {
				f.delete();
			}
			p.delete();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断文件或文件夹是否存在
	 * 
	 * @param name
	 * @return
	 */
	public static boolean getObjectFullPath(String name) {
		// Reports whether the path exists as either a file or a directory.
		return new File(name).exists();
	}

	/**
	 * 过滤文件名（去除与系统有关的非法字符）
	 * 
	 * @param name
	 * @return
	 */
	public static String filterName(String name) {
		// Strips colon, space, slash, asterisk, question mark, double quote, angle brackets and
		// pipe, e.g. a:b c?.txt becomes abc.txt. A backslash is kept because the backslash in the
		// class only escapes the asterisk. A name made only of such characters becomes the text
		// null.
		String str = name.replaceAll("[: /\\*?\"<>|]*", "");// 除去跟系统有关的非法字符
		str = "".equals(str) ? "null" : str;
		return str;
	}

	/**
	 * @Title: readFromFile
	 * @Description: 从文件指定偏移读取指定长度的数据，长度为-1时读取整个文件
	 * @param filePath
	 * @param offset
	 * @param targetSize
	 * @return byte[]
	 */
	public static byte[] readFromFile(String filePath, int offset, int targetSize) {
		byte[] res = null;
		if (null != filePath) {
			File file = new File(filePath);
			if (file.exists()) {
				// -1 means the whole file length; with a nonzero offset that size no longer fits,
				// and null is returned.
				if (targetSize == -1) {
					targetSize = (int) file.length();
				}
				// The range must lie inside the file: for a 10-byte file, offset 9 with size 1 is
				// allowed but offset 10 is not. An empty or missing file also yields null.
				if (offset < 0 || targetSize <= 0 || (offset + targetSize) > (int) file.length()) {
					return res;
				}
				try {
					RandomAccessFile randomFile = new RandomAccessFile(filePath, "r");
					res = new byte[targetSize];
					randomFile.seek(offset);
					randomFile.readFully(res);
					randomFile.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return res;
	}

	/**
	 * Builds tianditu/RoutesData/taskcode_actionNo.xml from the task's route2 coordinates and
	 * mirrors every written value into the static description, points and routesInfo fields,
	 * returning routesInfo. A repeated task and action overwrites the same file. If anything
	 * throws, the partly filled static objects are still returned.
	 */
	public static RoutesInfo SaveRoutesFile(RoutesTaskInfo task,String altitude,String speed){
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/RoutesData";
		routesInfo = new RoutesInfo();
		description = new RoutesDescriptionInfo();
		points = new ArrayList<>();

		File dir = new File(dirPath);
		if (!dir.isDirectory()) {
			dir.mkdirs();
		}

		PlanTaskInfo planTaskInfo = task.getResult().getPlantask();
		String fileName = planTaskInfo.getTaskcode() + "_" + planTaskInfo.getActionNo() + ".xml";
		String path = dirPath + "/" + fileName;
		try {
			// route2 is parsed into waypoints that carry the given altitude and speed, so the XML
			// text and the mirrored PointInfo values agree.
			ArrayList<PointInfo> pointList = getRoutesPoints(planTaskInfo.getRoute2(),altitude,speed);

			Element eleRoot = new Element("Root");
			Document doc = new Document(eleRoot);

			Element elementDescription = new Element("Description");
			Element elementTaskcode = new Element("taskcode").
					setText(planTaskInfo.getTaskcode());
			Element elementActionno = new Element("actionno").
					setText(planTaskInfo.getActionNo());
			description.setTaskcode(planTaskInfo.getTaskcode());
			description.setActionno(planTaskInfo.getActionNo());
			Element elementIdAllNum = new Element("IdAllNum").setText(pointList.size() + "");
			description.setIdAllNum(pointList.size() + "");
			String allDis = MeasureUtil.getRoutesLength(pointList);
			Element elementAllDis = new Element("AllDis").setText(allDis + "");
			description.setAllDis(allDis + "");
			// Flight time in whole seconds is distance over speed, truncated: AllDis 1250 and
			// speed 10 give 125. A non-numeric speed throws NumberFormatException, which the catch
			// below absorbs.
			int times = (int)(Double.parseDouble(allDis) / Double.parseDouble(speed));
			String allTimer = StringUtil.secToTime(times);
			Element elementAllTimer = new Element("AllTimer").setText(allTimer);
			description.setAllTimer(allTimer);
			Element elementArea = new Element("area").setText(planTaskInfo.getArea());
			description.setArea(planTaskInfo.getArea());
			// Creation time is formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
			String creatTimer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
			Element elementCreatTimer = new Element("CreatTimer").setText(creatTimer);
			description.setCreatTimer(creatTimer);
			Element elementId = new Element("id").setText(planTaskInfo.getId());
			description.setId(planTaskInfo.getId());
			Element elementTaskname = new Element("taskname").setText(planTaskInfo.getTaskname());
			description.setTaskname(planTaskInfo.getTaskname());
			Element elementTasknumber = new Element("tasknumber").setText(planTaskInfo.getTasknumber());
			description.setTasknumber(planTaskInfo.getTasknumber());
			Element elementIsfinish = new Element("Isfinish").setText(planTaskInfo.getIsfinish());
			description.setIsfinish(planTaskInfo.getIsfinish());
			Element elementCustomerId = new Element("customerId").setText(planTaskInfo.getCustomerId());
			description.setCustomerId(planTaskInfo.getCustomerId());
			Element elementEarthNo = new Element("earthNo").setText(planTaskInfo.getEarthNo());
			description.setEarthNo(planTaskInfo.getEarthNo());
			Element elementPlant = new Element("plant").setText(planTaskInfo.getPlant());
			description.setPlant(planTaskInfo.getPlant());

			elementDescription.addContent(elementTaskcode);
			elementDescription.addContent(elementActionno);
			elementDescription.addContent(elementIdAllNum);
			elementDescription.addContent(elementAllDis);
			elementDescription.addContent(elementAllTimer);
			elementDescription.addContent(elementArea);
			elementDescription.addContent(elementCreatTimer);
			elementDescription.addContent(elementId);
			elementDescription.addContent(elementTaskname);
			elementDescription.addContent(elementTasknumber);
			elementDescription.addContent(elementIsfinish);
			elementDescription.addContent(elementCustomerId);
			elementDescription.addContent(elementEarthNo);
			elementDescription.addContent(elementPlant);

			// The Count attribute and IdAllNum both hold the number of points; point ids are
			// 1-based, so the third point gets id 3.
			Element elementPoints = new Element("Points").setAttribute("Count", pointList.size()+"");
			for (int i = 0; i < pointList.size(); i++) {
				Element elementPoint = new Element("Point");

				pointInfo = new PointInfo();
				Element elementIdPoint = new Element("id").setText((i+1)+"");
				pointInfo.setId((i+1)+"");
				Element elementLongitude  = new Element("Longitude").setText(pointList.get(i).getLongitude());
				pointInfo.setLongitude(pointList.get(i).getLongitude());
				Element elementLatitude  = new Element("Latitude").setText(pointList.get(i).getLatitude());
				pointInfo.setLatitude(pointList.get(i).getLatitude());
				Element elementAltitude = new Element("Altitude").setText(altitude);
				pointInfo.setAltitude(pointList.get(i).getAltitude());
				Element elementSpeed = new Element("Speed").setText(speed);
				pointInfo.setSpeed(pointList.get(i).getSpeed());
				// Every waypoint gets the same fixed mode and task values. parseRoutesInfoJDOM
				// reads all twelve child elements back, so each one must be written.
				Element elementWaypointModel = new Element("WaypointModel").setText("1");
				pointInfo.setWaypointModel("1");
				Element elementWaypointModelName = new Element("WaypointModelName").setText("自动转弯");
				pointInfo.setWaypointModelName("自动转弯");
				Element elementWaypointModelTimer = new Element("WaypointModelTimer").setText("0");
				pointInfo.setWaypointModelTimer("0");
				Element elementWaypointTask = new Element("WaypointTask").setText("1");
				pointInfo.setWaypointTask("1");
				Element elementWaypointTaskName = new Element("WaypointTaskName").setText("无任务");
				pointInfo.setWaypointTaskName("无任务");
				Element elementWaypointTaskTimer = new Element("WaypointTaskTimer").setText("1");
				pointInfo.setWaypointTaskTimer("1");
				Element elementLevelAltitude = new Element("LevelAltitude").setText("0.0");
				pointInfo.setLevelAltitude("0.0");

				elementPoint.addContent(elementIdPoint);
				elementPoint.addContent(elementLongitude);
				elementPoint.addContent(elementLatitude);
				elementPoint.addContent(elementAltitude);
				elementPoint.addContent(elementSpeed);
				elementPoint.addContent(elementWaypointModel);
				elementPoint.addContent(elementWaypointModelName);
				elementPoint.addContent(elementWaypointModelTimer);
				elementPoint.addContent(elementWaypointTask);
				elementPoint.addContent(elementWaypointTaskName);
				elementPoint.addContent(elementWaypointTaskTimer);
				elementPoint.addContent(elementLevelAltitude);

				elementPoints.addContent(elementPoint);
				pointInfo.setIsUpLoad(false);
				pointInfo.setStatus(0);
				points.add(pointInfo);
			}
			eleRoot.addContent(elementDescription);
			eleRoot.addContent(elementPoints);

			Format format = Format.getPrettyFormat();
			XMLOutputter XMLOut = new XMLOutputter(format);
			// The stream is closed in finally even when serialising fails; the exception then goes
			// to the outer catch.
			FileOutputStream out = new FileOutputStream(path);
			try {
				XMLOut.output(doc, out);
			} finally {
				out.close();
			}
			routesInfo.setDescription(description);
			routesInfo.setPoints(points);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set again outside the try so that the returned object is populated on the failure path
		// too.
		routesInfo.setDescription(description);
		routesInfo.setPoints(points);
		return routesInfo;
	}

	public static void DeleteRoutesPoint(String fileName,ArrayList<String> list){
	}


	/**
	 * Reverse of SaveRoutesFile: maps each Description child and each Point's children back into
	 * model objects. A missing element makes getChild return null and the getText call throws,
	 * which getLocalRoutes catches.
	 */
	private static RoutesInfo parseRoutesInfoJDOM(Document document) {
		RoutesInfo info = new RoutesInfo();
		RoutesDescriptionInfo description = new RoutesDescriptionInfo();
		ArrayList<PointInfo> points = new ArrayList<PointInfo>();

		//获得根元素Root
		Element eleRoot = document.getRootElement();

		Element eleDescription = eleRoot.getChild("Description");
		description.setTaskcode(eleDescription.getChild("taskcode").getText());
		description.setActionno(eleDescription.getChild("actionno").getText());
		description.setIdAllNum(eleDescription.getChild("IdAllNum").getText());
		description.setAllDis(eleDescription.getChild("AllDis").getText());
		description.setAllTimer(eleDescription.getChild("AllTimer").getText());
		description.setArea(eleDescription.getChild("area").getText());
		description.setCreatTimer(eleDescription.getChild("CreatTimer").getText());
		description.setId(eleDescription.getChild("id").getText());
		description.setTaskname(eleDescription.getChild("taskname").getText());
		description.setTasknumber(eleDescription.getChild("tasknumber").getText());
		description.setIsfinish(eleDescription.getChild("Isfinish").getText());
		description.setCustomerId(eleDescription.getChild("customerId").getText());
		description.setEarthNo(eleDescription.getChild("earthNo").getText());
		description.setPlant(eleDescription.getChild("plant").getText());

		Element elePoints =  eleRoot.getChild("Points");
		// Every child of Points is treated as a waypoint, whatever its tag name.
		Iterator<Element> iter = elePoints.getChildren().iterator();

		while(iter.hasNext()) {
			PointInfo pointInfo = new PointInfo();
			Element studentElement = iter.next();
			pointInfo.setId(studentElement.getChild("id").getText());
			pointInfo.setLongitude(studentElement.getChild("Longitude").getText());
			pointInfo.setLatitude(studentElement.getChild("Latitude").getText());
			pointInfo.setAltitude(studentElement.getChild("Altitude").getText());
			pointInfo.setSpeed(studentElement.getChild("Speed").getText());
			pointInfo.setWaypointModel(studentElement.getChild("WaypointModel").getText());
			pointInfo.setWaypointModelName(studentElement.getChild("WaypointModelName").getText());
			pointInfo.setWaypointModelTimer(studentElement.getChild("WaypointModelTimer").getText());
			pointInfo.setWaypointTask(studentElement.getChild("WaypointTask").getText());
			pointInfo.setWaypointTaskName(studentElement.getChild("WaypointTaskName").getText());
			pointInfo.setWaypointTaskTimer(studentElement.getChild("WaypointTaskTimer").getText());
			pointInfo.setLevelAltitude(studentElement.getChild("LevelAltitude").getText());
			// The upload flag and status are not stored in the XML, so every read resets them.
			pointInfo.setIsUpLoad(false);
			pointInfo.setStatus(0);
			points.add(pointInfo);
		}
		info.setDescription(description);
		info.setPoints(points);
		return info;
	}

	/**
	 * Parses route2 in the form [lon,lat],[lon,lat]: splitting on ],[ leaves brackets only on the
	 * first and last pieces, which are stripped. [114.1,30.2],[114.3,30.4] gives point 1 at 114.1,
	 * 30.2 and point 2 at 114.3, 30.4. A malformed piece stops parsing, and the points read before
	 * it are returned.
	 */
	public static ArrayList<PointInfo> getRoutesPoints(String route2,String altitude,String speed) {
		ArrayList<PointInfo> points = new ArrayList<>();
		String[] arr = route2.split("\\],\\[");
		try {
			if(arr.length > 0){
				for (int i = 0; i < arr.length; i++) {
					PointInfo info = new PointInfo();
					info.setId((i+1)+"");
					String temp = arr[i];
					// replace removes every [ in the first piece, so an extra outer bracket as in
					// [[a,b],[c,d]] is handled as well.
					if(i == 0){
						temp = temp.replace("[","");
					}
					if(i == arr.length - 1){
						temp = temp.replace("]","");
					}
					String[] strs = temp.split(",");
					info.setLongitude(strs[0].trim());
					info.setLatitude(strs[1].trim());
					info.setAltitude(altitude);
					info.setSpeed(speed);
					points.add(info);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return points;
	}

	public static ArrayList<ShowImageInfo> getImagesFullPath(String path) {
		ArrayList<ShowImageInfo> imageInfos = new ArrayList<ShowImageInfo>();
		File dir = new File(path);
		if (dir != null && dir.isDirectory()) {
			File[] files = dir.listFiles();
			try {
				for (int i = 0; i < files.length; i++) {
					ShowImageInfo imageInfo = new ShowImageInfo();
					imageInfo.setImageName(files[i].getName());
					// path is prefixed verbatim, so it must end with a separator to form valid
					// full paths.
					imageInfo.setImagePath(path + files[i].getName());
					imageInfos.add(imageInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imageInfos;
	}

	/**
	 * @Title: copyImage
	 * @Description: 将图片以JPEG保存到 dirPath + fileName
	 * @return File
	 */
	public static File copyImage(Bitmap bitmap, String dirPath, String fileName) {
		// The file path is dirPath + fileName, so dirPath must end with a separator; the File is
		// returned even when writing failed.
		new File(dirPath).mkdirs();
		File file = new File(dirPath + fileName);
		BufferedOutputStream bos = null;
		try {
			bos = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
		} catch (IOException e) {
			Log.d(TAG, "IOException " + file.getPath());
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					Log.d(TAG, "IOException " + file.getPath());
				}
			}
		}
		return file;
	}

	/**
	 * Rewrites the route file named guid: AllTimer is recomputed from AllDis and the new speed,
	 * and the sElementName child of every waypoint is set to sNewValue. Returns the new time text,
	 * or 00:00:00 when no file matches or the work failed before the time was computed.
	 */
	public static String UpdateRoutesSpeedData(String guid,String sElementName,String sNewValue){
		String sTime = "00:00:00";
		try {
			String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/RoutesData";
			File dir = new File(dirPath);
			if (dir.exists()) {
				File[] files = dir.listFiles();
				for (File f : files) {
					if (!f.getName().equals(guid)) {
						continue;
					}
					SAXBuilder saxBuilder = new SAXBuilder();
					//解析XML文件，生成Document对象
					Document doc = saxBuilder.build(f);
					//获得根元素Root
					Element eleRoot = doc.getRootElement();

					Element eleDescription = eleRoot.getChild("Description");
					String allDis = eleDescription.getChild("AllDis").getText();
					// Same truncating formula as SaveRoutesFile: AllDis 1250 with a new speed of 5
					// gives 250 seconds.
					int times = (int)(Double.parseDouble(allDis) / Double.parseDouble(sNewValue));
					sTime = StringUtil.secToTime(times);
					eleDescription.getChild("AllTimer").setText(sTime);
					Element elePoints =  eleRoot.getChild("Points");
					Iterator<Element> iter = elePoints.getChildren().iterator();

					while(iter.hasNext()) {
						Element studentElement = iter.next();
						// sElementName must name an existing child such as Speed; a missing one
						// throws and leaves the file unchanged, because the rewrite happens after
						// this loop.
						studentElement.getChild(sElementName).setText(sNewValue);
					}

					Format format = Format.getPrettyFormat();
					XMLOutputter XMLOut = new XMLOutputter(format);
					// Writes over the same file it was parsed from, using the same pretty format
					// as SaveRoutesFile.
					FileOutputStream out = new FileOutputStream(dirPath + "/" + guid);
					try {
						XMLOut.output(doc, out);
					} finally {
						out.close();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			return sTime;
	}

	/**
	 * Same in-place rewrite as UpdateRoutesSpeedData without touching AllTimer; sNewValue goes
	 * into the sElementName child of every waypoint.
	 */
	public static void UpdateRoutesAltitudeData(String guid,String sElementName,String sNewValue){
		try {
			String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/RoutesData";
			File dir = new File(dirPath);
			if (dir.exists()) {
				File[] files = dir.listFiles();
				for (File f : files) {
					if (!f.getName().equals(guid)) {
						continue;
					}
					SAXBuilder saxBuilder = new SAXBuilder();
					//解析XML文件，生成Document对象
					Document doc = saxBuilder.build(f);
					//获得根元素Root
					Element eleRoot = doc.getRootElement();

					Element elePoints =  eleRoot.getChild("Points");
					Iterator<Element> iter = elePoints.getChildren().iterator();

					while(iter.hasNext()) {
						Element studentElement = iter.next();
						studentElement.getChild(sElementName).setText(sNewValue);
					}

					Format format = Format.getPrettyFormat();
					XMLOutputter XMLOut = new XMLOutputter(format);
					FileOutputStream out = new FileOutputStream(dirPath + "/" + guid);
					try {
						XMLOut.output(doc, out);
					} finally {
						out.close();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @Title: getLocalRoutes
	 * @Description: 获取本地航线文件
	 * @return ArrayList<RoutesInfo>
	 */
	public static ArrayList<RoutesInfo> getLocalRoutes() {
		routesInfoList = new ArrayList<RoutesInfo>();
		try {
			String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/RoutesData";
			File dir = new File(dirPath);
			if (dir.exists()) {
				File[] files = dir.listFiles();
				// Each file in RoutesData must be a route XML; a failure in any file ends the
				// scan, skips the sort and returns the routes read so far.
				for (File f : files) {
					SAXBuilder build = new SAXBuilder();
					Document doc = build.build(f);
					//解析航线指令文件
					RoutesInfo info = parseRoutesInfoJDOM(doc);
					if (info != null) {
						routesInfoList.add(info);
					}
				}
				Collections.sort(routesInfoList, new RoutesInfoTimeComparator());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return routesInfoList;
	}

	/**
	 * @Title: deleteRoutesFile
	 * @Description: 删除本地航线文件
	 * @param name
	 */
	public static void deleteRoutesFile(String name) {
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/RoutesData";
		File dir = new File(dirPath);
		// name includes the .xml extension, as built by SaveRoutesFile from taskcode and actionNo.
		if (dir.exists()) {
			File[] files = dir.listFiles();
			for (File f : files) {
				if (f.getName().equals(name)) {
					f.delete();
				}
			}
		}
	}

	/**
	 * @Title: UploadFlyDataToCloud
	 * @Description: 检查网络连接
	 * @param FileName
	 */
	public static void UploadFlyDataToCloud(String FileName) {
		if (!NetworkManager.isNetworkConnected()) {
			return;
		}

	}

	public static void UploadRoutesDataFileToCloud() {
		if (!NetworkManager.isNetworkConnected()) {
			return;
		}
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/FlyDataBack";
		File dir = new File(dirPath);
		if (!dir.isDirectory()) {
			dir.mkdirs();
		}
		dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/FlyData";
		File filelist = new File(dirPath);
		if (!filelist.exists()) {
			filelist.mkdirs(); // 如果文件夹路径不存在，则创建此路径
		}
	}

	/**
	 * Adds record to tianditu/FlyData/guid through the static fw, bf and append fields, creating
	 * the directory first when needed.
	 */
	public static void AddRecordToFlyData(String guid, String record) {
		// 创建路径
		String dirPath = Environment.getExternalStorageDirectory().toString() + "/tianditu/FlyData";
		File filelist = new File(dirPath);
		if (!filelist.isDirectory()) {
			filelist.mkdirs();
		}
		try {
			dirPath += "/" + guid;
			File flyFile = new File(dirPath);
			if (flyFile.exists()) {
				append = true;
			}
			fw = new FileWriter(dirPath, append);
			bf = new BufferedWriter(fw);
			// The record is written exactly as given with no line break added, so callers supply
			// their own separators; FileWriter encodes with the platform default charset.
			bf.append(record);
			bf.flush();
			bf.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
