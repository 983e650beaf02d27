/*
 * Writes bytes, or a Bitmap compressed to JPEG, into a file and returns its path, with an empty
 * string meaning failure. The Bitmap overloads convert and delegate to the byte-array overload,
 * which creates the folder when needed.
 */
package com.td.erp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtilcll {
	
	/**
	 * The second argument becomes the file name, not the folder: folder "" makes the writer use a
	 * new timestamped folder.
	 */
	public static String saveFile(Context context, String folName,
			Bitmap bitmap) {
		return saveFile(context, "", folName, bitmap);
	}

	public static String saveFile(Context context, String folName,
			String fileName, Bitmap bitmap) {
				return saveFile(context, folName, fileName, bitmapToBytes(bitmap));
			}

	/**
	 * Bitmap转换成Byte数组
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Quality 100 on a 0 to 100 scale, so the least JPEG loss.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		return bos.toByteArray();
	}

	/**
	 * 保存文件到SD中
	 * 
	 * @param context
	 *            上下文
	 * @param folName
	 *            分类文件夹
	 * @param fileName
	 *            文件名
	 * @return 文件路径
	 */
	@SuppressLint("SimpleDateFormat")
	public static String saveFile(Context context, String folName,String fileName,
			byte[] data) {
		String path = "";
		FileOutputStream outStream = null;
		try {
			// 指定文件夹
			if (folName == null || folName.trim().length() == 0) {
				// A null or blank folder becomes a per-second folder under external storage, so
				// two saves in the same second share one folder.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss",
						Locale.CHINA);
				folName = Environment.getExternalStorageDirectory()
						+ "/eonebox/" + sdf.format(new Date()) + "/";
			}
			File f = new File(folName);
			if (!f.exists()) {
				f.mkdirs();
			}
			// The path is built before writing and reset to "" below if writing or closing fails,
			// so callers should test for an empty result.
			path = new File(folName, "" + fileName).getPath();
			outStream = new FileOutputStream(new File(folName, fileName + ""));
			outStream.write(data);
		} catch (Exception e) {
			path = "";
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					path = "";
				}
			}
		}
		return path;
	}
}
