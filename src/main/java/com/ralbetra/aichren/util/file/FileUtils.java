/*
 * Creates directories and shrinks images. compressImage reads only the source's bounds, picks a
 * power-of-two sample size, decodes at that size, creates the target's parent folders through
 * makeDirs and writes a JPEG.
 */
package com.ralbetra.aichren.util.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件辅助类
 */
public final class FileUtils {
	/**
	 * 压缩后图片的最长边（像素）
	 */
	private static final int MAX_SIDE = 1280;
	/**
	 * JPEG压缩质量
	 */
	private static final int QUALITY = 80;

	private FileUtils() {
	}

	/**
	 * 创建目录（包括不存在的上级目录）
	 *
	 * @return 目录已存在或创建成功时返回true
	 */
	public static boolean makeDirs(String dirPath) {
		if (TextUtils.isEmpty(dirPath)) {
			return false;
		}
		File dir = new File(dirPath);
		// A plain file already at the path yields false, because mkdirs cannot create a directory
		// where a file exists.
		return (dir.exists() && dir.isDirectory()) || dir.mkdirs();
	}

	/**
	 * 压缩图片：缩小到最长边不超过MAX_SIDE，再以JPEG写入目标路径。
	 * The whole image is decoded before the target is written, so srcPath and destPath may be the
	 * same file.
	 *
	 * @return 压缩后的文件，失败时返回null
	 */
	public static File compressImage(String srcPath, String destPath) {
		if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath) || !new File(srcPath).isFile()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sampleSize = 1;
		// Doubles the sample size until the longest side fits: for a 4000x3000 image, 4000/1 and
		// 4000/2=2000 both exceed 1280, while 4000/4=1000 does not, so sampleSize ends at 4.
		while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) {
			return null;
		}

		File destFile = new File(destPath);
		File parent = destFile.getParentFile();
		if (parent != null) {
			// Its result is ignored; if the folder cannot be created, opening the stream throws an
			// IOException and the method returns null.
			makeDirs(parent.getAbsolutePath());
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(destFile);
			if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
				return null;
			}
			out.flush();
			return destFile;
		} catch (IOException e) {
			return null;
		} finally {
			// Runs on every path after a successful decode, so the bitmap is freed whether the
			// write succeeds or fails.
			bitmap.recycle();
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}
}
