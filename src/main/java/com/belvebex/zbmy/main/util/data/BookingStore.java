/*
 * Reads the booking list, stored as one JSON array text under the key list in the private bookings
 * preferences file, into YueStruct objects.
 */
package com.belvebex.zbmy.main.util.data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.model.YueStruct;
import com.evnoto.app.BaseApplication;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;

/**
 * 本机保存的节目预约
 */
public class BookingStore {
	private static final String PREFS = "bookings";

	public static ArrayList<YueStruct> getBookings() {
		String json = BaseApplication.mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("list", null);
		// When ObjTool.isNotNull rejects the stored text, as when nothing was saved, the method
		// returns a new empty mutable list instead of null.
		return ObjTool.isNotNull(json) ? new ArrayList<YueStruct>(JSON.parseArray(json, YueStruct.class)) : new ArrayList<YueStruct>();
	}
}
