/*
 * Static file helpers for external storage. They read and write whole files, derive file names
 * from URLs, and measure or delete directory trees.
 */
package com.evnoto.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具：SD 卡路径、读写文件、文件名
 */
public class FileTool {

	/** SD 卡根目录 */
	public static String getSDpath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/** 读取文件全部内容，文件不存在或读取失败时返回 "" */
	public static String readFile(String path) {
		File file = new File(path);
		// Directories and missing paths return "" instead of throwing.
		if (!file.isFile()) {
			return "";
		}
		try (FileInputStream in = new FileInputStream(file)) {
			// Reads every byte through NetConUtil.readInputStream and decodes the bytes as UTF-8.
			return new String(NetConUtil.readInputStream(in), "UTF-8");
		} catch (IOException e) {
			LogUtils.e("readFile " + path, e);
			return "";
		}
	}

	/**
	 * 把输入流写到文件，成功返回 true。先写到同目录的临时文件，写完再改名替换：
	 * 别的线程（如主线程读缓存）读到的是旧的或新的整个文件，不会是刚清空或写了一半的
	 */
	public static boolean FileOutputStream(String path, InputStream input) {
		// Parent directories must exist before the temporary file can be opened beside the target.
		creatFilePrefixx(path);
		// The thread id in the name keeps two threads writing the same path from sharing one
		// temporary file.
		File part = new File(path + "." + Thread.currentThread().getId() + ".part");
		try {
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(part)) {
				byte[] buffer = new byte[4096];
				int len;
				while ((len = input.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
			}
			// A failed rename is treated as a write failure, so the temporary file is removed
			// below.
			if (!part.renameTo(new File(path))) {
				throw new IOException("cannot replace " + path);
			}
			return true;
		} catch (IOException e) {
			LogUtils.e("FileOutputStream " + path, e);
			// Removes a partial temporary file. The target keeps its old content.
			part.delete();
			return false;
		} finally {
			try {
				// The input is always closed, even on success, so callers must not use it
				// afterwards.
				input.close();
			} catch (IOException ignored) {
			}
		}
	}

	/** 建好文件所在目录 */
	public static void creatFilePrefixx(String path) {
		File parent = new File(path).getParentFile();
		if (parent != null && !parent.exists()) {
			// The result of mkdirs is not checked. A failure shows up later when the file is
			// opened.
			parent.mkdirs();
		}
	}

	/** 建好目录 */
	public static void createDirPrefixx(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * A null path counts as missing.
	 */
	public static boolean isFileExist(String path) {
		return path != null && new File(path).exists();
	}

	/** url 最后一段的文件名，没有扩展名时返回 null */
	public static String getFileName(String url) {
		String name = getFileNameWithType(url);
		// Example: "/a/b.png?x=1" gives "b.png", and "/a/readme" gives null.
		return name != null && name.contains(".") ? name : null;
	}

	/** 路径最后一段（含扩展名） */
	public static String getFileNameWithType(String path) {
		if (path == null) {
			return null;
		}
		String p = path;
		int q = p.indexOf('?');
		// Drops the query first, so its slashes or dots cannot affect the name.
		if (q >= 0) p = p.substring(0, q);
		int slash = p.lastIndexOf('/');
		String name = p.substring(slash + 1);
		// A path ending in "/" gives null.
		return name.length() > 0 ? name : null;
	}

	/** url 下载到 SD 卡 dir 目录下时的完整路径 */
	public static String getAbsoluteFilePath(String url, String dir) {
		String name = getFileName(url);
		// Plain concatenation, so dir needs leading and trailing slashes. Example: "/cache/" with
		// "b.png" gives the storage root plus "/cache/b.png".
		return name == null ? null : getSDpath() + dir + name;
	}

	public static Bitmap getImage(String path) {
		return isFileExist(path) ? BitmapFactory.decodeFile(path) : null;
	}

	/** 目录（或文件）的总字节数 */
	public static long getFolderSize(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			// listFiles returns null for a plain file, so the file's own length ends the
			// recursion.
			return file.length();
		}
		long size = 0;
		for (File f : children) {
			size += getFolderSize(f);
		}
		return size;
	}

	/** 删除目录下的全部内容及目录本身 */
	public static void delSDFileRecursion(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File f : children) {
				delSDFileRecursion(f);
			}
		}
		// Children are deleted first, because a directory has to be empty before it can be
		// deleted.
		file.delete();
	}
}
