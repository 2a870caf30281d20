/*
 * Bundles account-side helpers: a nested LoginChecker that only re-exposes the login package's
 * checker, a camera intent whose output goes to one fixed file, a gallery picker started from a
 * fragment, and a parser that turns an org.json array into ContentStruct objects.
 */
package com.belvebex.zbmy.main.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.ContentStruct;

import org.json.JSONArray;

import java.io.File;
import java.util.ArrayList;

/**
 * 账号相关的界面跳转与列表解析
 */
public class AccountUtil {

	/**
	 * Empty subclass, so the login package's LoginChecker and all its static methods are reachable
	 * as AccountUtil.LoginChecker.
	 */
	public static class LoginChecker extends com.belvebex.zbmy.main.util.login.LoginChecker {
	}

	/** 拍照，照片存为 IMAGE_DIR 下的 CAMERA_IMAGE_NAME */
	public static Intent getTakePhotoIntent() {
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(AppConstants.IMAGE_DIR + AppConstants.CAMERA_IMAGE_NAME)));
	}

	/** 从相册选图，结果回到 fragment 的 onActivityResult */
	public static void getMultiImage(Fragment fragment, int requestCode) {
		// ACTION_PICK on the external images URI returns the chosen image's URI in the result
		// data, and requestCode lets the fragment tell this result apart from others.
		fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
	}

	/** 内容列表解析 */
	public static class ListJsonParser {
		public static ArrayList<ContentStruct> parseContentList(JSONArray array) {
			// The array goes through its toString text and fastjson parses it again into
			// ContentStruct; copying into a new ArrayList gives the caller a mutable list of that
			// type.
			return new ArrayList<ContentStruct>(JSON.parseArray(array.toString(), ContentStruct.class));
		}
	}
}
