/*
 * Hosts one web page in a WebView and lets that page upload pictures taken with the camera or
 * picked from the gallery. Launch extras supply the URL, header title, an auth option and share
 * data. initViews configures the WebView and its chrome client, then initListeners wires the
 * header buttons and loads the URL. A file-chooser request from the page opens the picture popup,
 * and the choice comes back through onActivityResult. There the image is turned upright per EXIF,
 * downsampled, saved under IMAGE_DIR and posted by UploadTask, and a non-null upload result
 * reloads the page. The refresh button fetches an auth code and reloads the URL with it appended.
 */
package com.belvebex.zbmy.main.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.AuthTask;
import com.belvebex.zbmy.main.loader.UploadTask;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.AppSession.UserSession;
import com.belvebex.zbmy.main.util.CategoryTagUtil;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectPic;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.app.BaseApplication;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.BitmapUtil;
import com.evnoto.util.FileTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class WebInnerOpenActivity extends BaseActivity {

	/**
	 * 拍照相关项
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	private static final int REQUEST_CROP = 3;
	private static final String IMAGE_MIME_TYPE ="image/*";

	protected static final int REQUEST_CODE_WEB = 100;

	/**
	 * The camera is launched with this code, whose value 1 equals REQUEST_CAMERA, so its result is
	 * handled by the REQUEST_CAMERA branch of onActivityResult.
	 */
	private static final int CAMERA_REQUEST_CODE = 1;

	private static final int GALLERY_REQUEST_CODE = 101;

	int maxImageSize[]={640,480};

	WebView webView;

	PopupWindowSelectPic imageSelectPopup;

	AlertDialog dialog;
	
	String webUrl;
	String title,opAuth,versionName;
	
	Button cameraButton,albumButton;
	
	ValueCallback<Uri> uploadCallback = new ValueCallback<Uri>(){

		@Override
		public void onReceiveValue(Uri uri) {
			showImagePicker();
		}
	};
	
	/**
	 * 分享相关项
	 */
	String imageUrl = "", shareTitle = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_web_inneropen);
		
		// versionName is read before initPage because initViews appends it to the user-agent
		// string.
		versionName = CategoryTagUtil.getVersionName(WebInnerOpenActivity.this);
		
        // Drops session cookies so the page does not start with cookies left from an earlier
        // session.
        CookieManager.getInstance().removeSessionCookie();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		
		initPage();
		
		FileTool.createDirPrefixx(AppConstants.IMAGE_DIR);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(ObjTool.isNotNull(webView)){
			webView.setVisibility(View.GONE);
		}

	}

	void initPage(){
		context = WebInnerOpenActivity.this;
		label = getResources().getString(R.string.WebInnerOpenActivity);
		initViews();
		initListeners();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi", "JavascriptInterface" })
	@Override
	public void initViews() {
		super.initViews();
		webView = (WebView) findViewById(R.id.web_view);

		// The user-agent suffix carries a per-area tag plus the app version, chosen by themeIndex
		// 1 to 6; for index 6 it appends zbyt_ua_android_ followed by versionName, and any other
		// index leaves the default user agent unchanged.
		switch (CustomApplication.themeIndex) {
			case 1:
				webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " zbmy_ua_android_" + versionName);
				break;
			case 2:
				webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " zbzz_ua_android_" + versionName);
				break;
			case 3:
				webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " zbpw_ua_android_" + versionName);
				break;
			case 4:
				webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " zbbc_ua_android_" + versionName);
				break;
			case 5:
				webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " zbzt_ua_android_" + versionName);
				break;
			case 6:
				webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " zbyt_ua_android_" + versionName);
				break;
			default:
				break;
		}

		//启用JavaScript
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(true);

		// Every link the page follows is loaded in this same WebView; returning true keeps the
		// system from handing the URL to another app.
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				webView.loadUrl(url);
				return true;
			}
		}); 

		webView.setWebChromeClient(new WebChromeClient());

		// Replaces the plain client set just above; it shows load progress, native dialogs for
		// JavaScript alert and confirm, and sends file-chooser requests to the image popup.
		WebChromeClient chromeClient = new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The previous progress message is dismissed on every callback and a new one shown
				// only below 100, so at 100 no loading message remains.
				dismissLoading();
				if (newProgress != 100) {
					showLoadingMessage(label + ": " + newProgress + "%");
				}
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					final JsResult result) {
				// Returning true tells the WebView the dialog is handled here; the dialog is not
				// cancelable and its only button confirms, so the page's script resumes once OK is
				// pressed.
				new AlertDialog.Builder(WebInnerOpenActivity.this)
				.setTitle("ExampleTV")
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						result.confirm();
					}
				})
				.setCancelable(false)
				.create()
				.show();
				return true;
			};

			@Override
			public boolean onJsConfirm(WebView view, String url,
					String message, final JsResult result) {
				// OK confirms and Cancel cancels, so the page's confirm() gets true or false; with
				// cancel-by-back disabled, the JsResult is settled by one of the two buttons.
				new AlertDialog.Builder(WebInnerOpenActivity.this)
				.setTitle("ExampleTV")
				.setMessage(message)
				.setPositiveButton(android.R.string.ok,
						new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						result.confirm();
					}
				})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						result.cancel();
					}
				})
				.setCancelable(false)
				.create()
				.show();
				return true;
			};

			@Override
			public boolean onJsPrompt(WebView view, String url,
					String message, String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

			// The chosen picture goes up through uploadImage and the page reloads; the page's request
			// is answered at once, else its next chooser request waits for that answer.
			@SuppressWarnings("unused")
			public void openFileChooser( ValueCallback<Uri> uploadMsg) {  
				if (uploadMsg != null) uploadMsg.onReceiveValue(null);
				showImagePicker();
			};

			@SuppressWarnings("unused")
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {  
				if (uploadMsg != null) uploadMsg.onReceiveValue(null);
				showImagePicker();
			}  

			@SuppressWarnings("unused")
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {  
				if (uploadMsg != null) uploadMsg.onReceiveValue(null);
				showImagePicker();
			} 
		};
		webView.setWebChromeClient(chromeClient);
	}

	@Override
	public void initListeners() {
		super.initListeners();

		headerHolder.headLeftTv.setOnClickListener(leftClickListener);

		// The intent must carry a webUrl extra, since contains is called on it below with no null
		// check.
		webUrl = getIntent().getStringExtra("webUrl");
		title = getIntent().getStringExtra("title");
		opAuth = getIntent().getStringExtra("op_auth");
		
		imageUrl = getIntent().getStringExtra("imageUrl");
		shareTitle = getIntent().getStringExtra("shareTitle");
		
		// The share button is hidden for URLs that already carry a ua parameter and for the about,
		// feedback, legal and version-notes pages, which are matched by their Chinese titles.
		if (webUrl.contains("&ua=") || "关于".equals(title) || "反馈".equals(title) || "法律声明".equals(title) || "版本说明".equals(title))
		{
			headerHolder.headRightTv.setVisibility(View.GONE);
		}

		headerHolder.headRightTv2.setVisibility(View.VISIBLE);
		headerHolder.headRightTv2.setBackgroundResource(R.drawable.btn_selector_shuaxin);
		headerHolder.headRightTv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Refresh does not simply reload: it fetches a fresh auth code and loads the URL
				// with that code appended.
				requestOpenAuth();
			}
		});

		headerHolder.headRightTv.setBackgroundResource(R.drawable.share_btn_webinner);
		headerHolder.headRightTv.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				if (ObjTool.isNotNull(WebInnerOpenActivity.this))
				{
					/**
					 * 分享逻辑：按缩略图和标题是否存在选择分享内容
					 */
					if (ObjTool.isNotNull(imageUrl) && ObjTool.isNotNull(shareTitle))
					{
						// With both image and title, the constant TITLE_TEXT is shared with the
						// page image. With a title only, shareTitle is shared with the cover
						// image. Otherwise TITLE_TEXT is shared with the cover.
						new ShareHelper(WebInnerOpenActivity.this,"",AppConstants.TITLE_TEXT,webUrl,imageUrl,AppConstants.FENGMIAN_URL,"").share(headerHolder.headRightTv);
					}else if (ObjTool.isNotNull(shareTitle)) { //只有标题
						new ShareHelper(WebInnerOpenActivity.this,"",shareTitle,webUrl, AppConstants.FENGMIAN_URL,AppConstants.FENGMIAN_URL,"").share(headerHolder.headRightTv);
					}else {
						new ShareHelper(WebInnerOpenActivity.this,"",AppConstants.TITLE_TEXT,webUrl, AppConstants.FENGMIAN_URL,AppConstants.FENGMIAN_URL,"").share(headerHolder.headRightTv);
					}
				}

			}
		});

		//论坛页面只显示分享按钮
		if (webUrl.contains("forum.portal.example"))
		{
			// Forum pages show only the share button, overriding the title-based hiding above.
			headerHolder.headRightTv2.setVisibility(View.GONE);
			headerHolder.headRightTv.setVisibility(View.VISIBLE);
		}

		headerHolder.headTitleTv.setText(title);

		webView.loadUrl(webUrl);
	}

	/**
	 * 在一些连接中要进行特别处理
	 */
	private void requestOpenAuth(){
		new AuthTask(requestCallback).execute(opAuth);
	}

	NetCallBack requestCallback = new NetCallBack() {

		@Override
		public void netEnd(Object result) {
			if (result != null) {
				String authcode = (String) result;
				// A null result leaves the current page in place; otherwise the launch URL webUrl,
				// not the page currently shown, is loaded with the auth code.
				webView.loadUrl(buildUrl(webUrl, authcode));
			}
		}
	};

	/**
	 * 装配进行认证的URL。
	 * 
	 * @param option
	 * @param authCode
	 *            授权码
	 */
	private String buildUrl(String option, String authCode) {
		String url = option;

		StringBuffer sb = null;
		// The separator depends on whether the URL already has a query. a/b becomes
		// a/b?system=0&auth=CODE, followed by the user params and &ua= plus USER_AGENT. a/b?x=1
		// gets &system=0&auth=CODE and the same tail.
		if(url.contains("?")){
			sb = new StringBuffer(url).append("&system=0&auth=").append(authCode).append(
					LoginChecker.getUserParams()).append("&ua=" + BaseApplication.USER_AGENT);
		}else{
			sb = new StringBuffer(url).append("?system=0&auth=").append(authCode).append(
					LoginChecker.getUserParams()).append("&ua=" + BaseApplication.USER_AGENT);
		}

		return sb.toString();
	}

	final void showImagePicker(){
		// A new popup is built for each request and kept in imageSelectPopup so the click listener
		// can dismiss it.
		imageSelectPopup = new PopupWindowSelectPic(WebInnerOpenActivity.this, popupClickListener);
		imageSelectPopup.getTitleTv().setText("选择图片");
		imageSelectPopup.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	OnClickListener popupClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.local_img_btn:	
				try {
					// The gallery result returns under REQUEST_GALLERY with the picked content URI
					// in data.
					Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.putExtra("return-data", true);
					startActivityForResult(intent, REQUEST_GALLERY);
				} catch (Exception e) {
					// A launch failure, such as no app able to handle the intent, only shows a
					// retry toast; the popup is dismissed either way.
					AppTool.tsMsg(context, "再试一次");
				}
				imageSelectPopup.dismiss();
				break ;
			case R.id.photo_btn:	
				try {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
					// The camera writes its full-size photo to this fixed file, and
					// onActivityResult reads it back by the same path, so each new photo replaces
					// the previous one.
					Uri imageUri = Uri.fromFile(new File(AppConstants.IMAGE_DIR + AppConstants.CAMERA_PHOTO_NAME));  
					intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);  
					startActivityForResult(intent, CAMERA_REQUEST_CODE);
				} catch (Exception e) {
					AppTool.tsMsg(context, "再试一次");
				}

				imageSelectPopup.dismiss();
				break ;
			case R.id.btn_cancel:	
				imageSelectPopup.dismiss();
				break ;
			default:
				break;
			}
		}		
	};

	/***
	 * 上传图片
	 * 
	 * @param picturePath
	 *            图片地址
	 */
	private void uploadImage(String picturePath, String fileName) {

		showLoadingMessage("图片上传中，请稍等");

		// The auth code and user agent are URL-encoded into the query. UploadTask gets the raw
		// auth code, the full URL, the local path and the file name, in that order.
		String URI_UPLOAD_IMAGE 
		= "?authcode=" + URLEncoder.encode(UserSession.getAuthCode()) + "&ua="
		+ URLEncoder.encode(BaseApplication.USER_AGENT) + "&from=android";

		UploadTask uploadTask = new UploadTask(imageUploadCallback);
		uploadTask.execute(UserSession.getAuthCode(),
				ApiUrls.UPLOAD_IMAGE_URL + URI_UPLOAD_IMAGE, picturePath, fileName);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 获取图片颠倒角度
	 * @param path
	 * @return
	 */
	public int getImageRotation(String path)
	{
		// Maps the EXIF orientation tag to the angle saveBitmap rotates by: 90, 180 or 270. A
		// normal, missing or mirrored orientation, or a file that cannot be read, gives 0.
		ExifInterface exifInterface;
		int rotate = 0;
		try {
			exifInterface = new ExifInterface(path);
			int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (ori) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotate;
	}

	@SuppressLint("ShowToast")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		/**相机照片*/
		if (requestCode == REQUEST_CAMERA) { //相机
			// The camera app wrote the photo to this fixed path, so data is not read here; a
			// canceled capture or a missing file only shows a failure toast.
			String picPath = AppConstants.IMAGE_DIR + AppConstants.CAMERA_PHOTO_NAME; //根据照相保存的文件名
			if(resultCode == RESULT_OK && FileTool.isFileExist(picPath)){
				AppTool.tsMsg(context, "拍照成功==" + picPath);
				int rotate = getImageRotation(picPath);
				// The picture is downsampled to 640 px wide, rotated and re-saved before upload; a
				// failed save returns null and skips the upload.
				File cameraImg = saveBitmap(decodeSampledBitmap(picPath, 640, 480), picPath, rotate);
				if(cameraImg!=null)
				{
					uploadImage(cameraImg.getAbsolutePath() , getFileName(cameraImg.getAbsolutePath())); 
				}
			}else{
				AppTool.tsMsg(context, "拍照获取图片失败");
			}
		}else if (requestCode == REQUEST_GALLERY) { //相册
			// A canceled picker gives null data and a URI with no MediaStore file path gives null;
			// both end in the failure toast.
			String picPath = data == null ? null : getPathFromUri(data.getData());
			if(picPath==null){
				AppTool.tsMsg(context, "获取图片失败");
			}else{
				int rotate = getImageRotation(picPath);
				File photoImg = saveBitmap(decodeSampledBitmap(picPath, 640, 480), picPath, rotate);
				if(photoImg!=null)
				{
					uploadImage(photoImg.getAbsolutePath() , getFileName(photoImg.getAbsolutePath())); 
				}
			}
		}else if (requestCode == REQUEST_CROP && data != null) { //裁剪后返回的
			Bundle extras = data.getExtras();
			if(extras!=null)
			{
				// The crop result is the bitmap in the data extra, which is stored as a file under
				// IMAGE_DIR; this branch does not upload it.
				croppedBitmap = (Bitmap) extras.getParcelable("data");
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);

				try {
					BitmapUtil.storeToSD((AppConstants.IMAGE_DIR + "temp_head_crop.png"), croppedBitmap);
				} catch (IOException e) {
					reportError(e, context);
				}
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private String getFileName(String path)
	{
		// Keeps everything after the last slash, so /a/b/c.jpg gives c.jpg; a path with no slash
		// is returned whole because lastIndexOf gives -1.
		return path.substring(path.lastIndexOf("/")+1);
	}

	Bitmap croppedBitmap = null;
	
	protected String getPathFromUri(Uri uri) {

		String[] projection = { MediaStore.Images.Media.DATA }; 

		// Reads the file-system path from the DATA column of the picked media row; a null cursor,
		// a missing column or an empty result each give null.
		Cursor cursor = managedQuery(uri, projection, null, null, null);          
		if (cursor == null) {
			return null;
		}
		int column_index;
		try {
			column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);          
		} catch (IllegalArgumentException e) {
			return null;
		}
		if (!cursor.moveToFirst()) {
			return null;
		}
		return cursor.getString(column_index);     
	} 

	/**
	 * 保存位图
	 * 
	 * @param bm
	 * @param imagePath
	 * @param rotate
	 * @return
	 * 		File 返回的文件名
	 */
	public File saveBitmap(Bitmap bm, String imagePath, int rotate) {
		LogUtils.e("保存图片");
		// A non-zero angle builds a new, filtered bitmap through the rotation matrix; at zero the
		// decoded bitmap is saved as it is.
		if (rotate != 0) {
			Matrix m = new Matrix();

			int width = bm.getWidth();
			int height = bm.getHeight();

			m.setRotate(rotate);
			// 从新生成图片
			bm = Bitmap.createBitmap(bm, 0, 0, width, height, m, true);
		}

		// Output goes into IMAGE_DIR under the source file's name, so a gallery picture is copied
		// there under its own name; any existing file with that name is deleted first.
		File file = new File(AppConstants.IMAGE_DIR, getFileName(imagePath));

		// 将要保存图片的路径
		if (file.exists()) {
			file.delete();
		}
		try {

			FileOutputStream out = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.PNG, 90, out);

			out.flush();
			out.close();
			LogUtils.i("已经保存");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Any write failure returns null, which both callers treat as no upload.
			file = null;
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		}
		return file;
	}

	/**
	 * 按宽度缩放图片
	 * @param dstPath
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(String dstPath, int reqWidth, int reqHeight) {

		// first decode with inJustDecodeBounds=true to check dimensions  
		final BitmapFactory.Options options = new BitmapFactory.Options();  
		// The first decode only fills in the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;  
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		BitmapFactory.decodeFile(dstPath, options);
		int outWidth = options.outWidth;
		int outHeight = options.outHeight;
		float scale;
		// Example: a 3264x2448 photo with reqWidth 640 gives scale 5.1. The pixel decode then uses
		// inSampleSize 5, and the result is scaled to exactly 640 wide and 2448 / 5.1 = 480 high.
		if (outWidth > reqWidth) {
			scale = (float) outWidth / reqWidth;
		} else {
			scale = 1.0f;
		}

		options.inJustDecodeBounds = false;
		Math.max(scale, scale);
		options.inSampleSize = (int) scale;
		WeakReference<Bitmap> mSrc = new WeakReference<Bitmap>(BitmapFactory.decodeFile(dstPath, options));
		return Bitmap.createScaledBitmap(mSrc.get(), reqWidth, (int) (outHeight / scale), true);
	} 

	NetCallBack imageUploadCallback = new NetCallBack() {

		@Override
		public void netEnd(Object result) {
			// Only a non-null upload result reloads the page; a failed upload leaves it as it is.
			if (result != null) {
				webView.reload();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		boolean retValue=true; 
		// Back walks the WebView history first and leaves the activity only when there is no
		// earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&& webView.canGoBack()) { 
			webView.goBack();
		} 
		else retValue = super.onKeyDown(keyCode, event); 
		return retValue; 
	}


	OnClickListener leftClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// The header's left button closes the activity at once, without stepping back through
			// web history.
			finish();
		}
	}; 

}
