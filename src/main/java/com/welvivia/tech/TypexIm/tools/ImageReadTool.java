/*
 * Reads an image file's width and height from its header without loading its pixels, after
 * checking that the path is an existing non-directory file.
 */
package com.welvivia.tech.TypexIm.tools;

import android.graphics.BitmapFactory;

import java.io.File;

public class ImageReadTool {

	/**
	 * 获取图片宽和长
	 * @param path 图片地址
	 * @return 包含宽高的元组
	 * @throws Exception 文件不存在或是目录
	 */
	public synchronized static ImageReadWH getImageSize(String path) throws Exception {
		if (!ImageReadTool.isFileExistsAndNotDir(path)) {
			// A missing path and a directory raise the same exception, so callers can't tell the
			// two apart.
			throw new Exception("file not exists or is dictionary");
		}
		BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
		// 当inJustDecodeBounds设为true时,BitmapFactory.decodeFile返回值为Null
		bitmapFactoryOptions.inJustDecodeBounds = true; 
		// 读取图片
		BitmapFactory.decodeFile(path, bitmapFactoryOptions);
		// 读取图片高和图片宽
		int height = bitmapFactoryOptions.outHeight;
		// If the file can't be decoded as an image, BitmapFactory leaves these values at -1.
		int width = bitmapFactoryOptions.outWidth;
		return new ImageReadWH(width, height);		
	} 

	/**
	 * 判断文件是否存在且不是目录
	 * @param path 文件地址
	 * @return 文件存在且不是目录时返回true
	 */
	public static boolean isFileExistsAndNotDir(String path) {
		boolean res = false;
		// Any exception here, such as one from a null path, leaves res false.
		try {
			File f = new File(path);
			if (f.exists()) {
				if (!f.isDirectory()) {
					res = true;
				}
			}
		} catch (Exception e) {
			
		}
		return res;
	}
	
}
