/*
 * Reads the bundled area.json once into a cached list of AreaBean. Every call returns that same
 * list object to all callers, and access is synchronized so only one thread parses it.
 */
package com.belvebex.zbmy.main.area;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.LogUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址的省、市、区：随应用的 res/raw/area.json，读一次后留在内存
 */
public class AreaManager {
	private static final AreaManager instance = new AreaManager();
	private List<AreaBean> areas;

	public static AreaManager getInstance() {
		return instance;
	}

	/** 全部地区 */
	public synchronized List<AreaBean> getAreaList(Context context) {
		if (areas == null) {
			try (InputStream in = context.getResources().openRawResource(R.raw.area)) {
				areas = JSON.parseArray(new String(readAll(in), "UTF-8"), AreaBean.class);
			} catch (Exception e) {
				LogUtils.e("地区读取失败", e);
				// On failure, an empty list is returned but nothing is cached, so the next call
				// tries to read the file again.
				return new ArrayList<AreaBean>();
			}
		}
		return areas;
	}

	private static byte[] readAll(InputStream in) throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Copies 4 KB at a time until read returns 0 or -1; the stream is closed by the
		// try-with-resources in getAreaList.
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
