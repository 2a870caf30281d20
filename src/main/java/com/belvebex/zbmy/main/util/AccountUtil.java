package com.belvebex.zbmy.main.util;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.model.ContentStruct;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * 账号相关的界面跳转与列表解析
 */
public class AccountUtil {

	public static class LoginChecker extends com.belvebex.zbmy.main.util.login.LoginChecker {
	}

	/** 内容列表解析 */
	public static class ListJsonParser {
		public static ArrayList<ContentStruct> parseContentList(JSONArray array) {
			return new ArrayList<ContentStruct>(JSON.parseArray(array.toString(), ContentStruct.class));
		}
	}
}
