/*
 * Static helpers that produce Bitmaps from resources, an HTTP URL, a file on disk, raw bytes or a
 * laid-out View. Images read from a file are downsampled by powers of two toward a requested size.
 * Another helper writes a Bitmap to a path as JPEG. The network and file loaders print their
 * failures and return null rather than throwing.
 */
package com.evnoto.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 对Bitmap进行操作的工具类
 * 
 * 
 */
public class BitmapUtil {

	/**
	 * 根据ResId得到Drawable
	 * 
	 * @param context
	 *            Context类型
	 * @param resId
	 *            资源ID
	 * @return Drawable
	 */
	public static Drawable getDrawable(Context context, int resId) {
		return (Drawable) context.getResources().getDrawable(resId);

	}

	/**
	 * 根据ResId得到Bitmap
	 * 
	 * @param context
	 *            Context类型
	 * @param resId
	 *            资源ID
	 * @return Bitmap
	 */
	public static Bitmap getBitmap(Context context, int resId) {
		// The cast assumes the resource is a bitmap drawable; any other drawable type, such as a
		// shape, throws ClassCastException here.
		BitmapDrawable bd = (BitmapDrawable) context.getResources()
				.getDrawable(resId);
		return bd.getBitmap();

	}

	public static Bitmap downLoadBmp(String filePath) {
		InputStream is = null;
		HttpURLConnection conn;
		try {
			URL tempUrl = new URL(filePath);
			conn = (HttpURLConnection) tempUrl.openConnection();
			conn.setDoInput(true);
			// The 10000 ms limit applies to establishing the connection only.
			conn.setConnectTimeout(10000);// 设置超时时间
			conn.setRequestMethod("GET");
			is = conn.getInputStream();
			// decodeStream returns null when the data isn't a decodable image, so callers get null
			// both for errors and for non-image responses.
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			return bitmap;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// Runs on every exit path, including after the bitmap has been returned, so the stream
			// is always closed once opened.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 根据路径获取图片
	 */
	public static Bitmap getBitMapFile(String path, int w, int h) {
		Bitmap btm = null;
		try {
			File f = new File(path);
			// A missing file, or any exception while decoding, leaves btm null.
			if (f.exists()) {
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// The bounds are read first, then inSampleSize is chosen so the decoded image
				// stays at least w x h while skipping unneeded pixels.
				opt.inJustDecodeBounds = true;
				opt.outHeight = h;
				opt.outWidth = w;
				BitmapFactory.decodeFile(path, opt);
				int sample = 1;
				// Example: a 2000x1500 file with w=480, h=360 passes 1000>=480 and 750>=360 to
				// reach 2, passes 500>=480 and 375>=360 to reach 4, then stops at 250<480,
				// decoding at 500x375; if w or h is 0 or less, sample stays 1 and full size is
				// decoded.
				while (w > 0 && h > 0 && opt.outWidth / (sample * 2) >= w
						&& opt.outHeight / (sample * 2) >= h) {
					sample *= 2;
				}
				opt.inSampleSize = sample;
				opt.inJustDecodeBounds = false;
				btm = BitmapFactory.decodeFile(path, opt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return btm;
	}

	/**
	 * 将当前图片以JPEG格式存到指定的路径中
	 * 
	 * @param url
	 *            保存路径
	 * @param btm
	 *            要保存的图片
	 * @throws IOException
	 */
	public static void storeToSD(String url, Bitmap btm) throws IOException {
		// 创建文件夹
		FileTool.creatFilePrefixx(url);
		File f = new File(url);
		FileOutputStream fos = new FileOutputStream(f);
		// Quality 50 of 100 trades detail for a smaller file; an existing file at url is
		// overwritten.
		btm.compress(Bitmap.CompressFormat.JPEG, 50, fos);
		fos.flush();
		fos.close();
	}

	public static Bitmap getBitmapFromByte(byte[] data) {
		Bitmap bitmap = null;
		// Null input gives null, and decodeByteArray also returns null for undecodable data.
		if (data != null) {
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		return bitmap;
	}

	public static Bitmap getBitmapFromView(View view) {
		// Clears any old cache, then measures with UNSPECIFIED so the view takes its natural size
		// and lays it out at that size, since a view not yet laid out has no size to draw.
		view.destroyDrawingCache();
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.setDrawingCacheEnabled(true);
		// The result is the view's drawing cache, which stays enabled after this call.
		Bitmap bitmap = view.getDrawingCache(true);
		return bitmap;
	}

}
