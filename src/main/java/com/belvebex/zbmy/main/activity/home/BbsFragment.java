/*
 * Displays the page given by the webUrl argument in a WebView with JavaScript and DOM storage
 * enabled, and lets the page receive uploaded pictures. Page loads show and hide the base loading
 * dialog. The header's left button steps back through web history, and the right button shares the
 * page unless the URL or the title marks a fixed page. A picture is chosen through a popup and
 * returned in onActivityResult. It is then corrected for EXIF rotation, scaled to 640 pixels wide,
 * saved as PNG under IMAGE_DIR and uploaded, and the server's reply is passed to the page's
 * setImageUrl function as an escaped string literal.
 */
package com.belvebex.zbmy.main.activity.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.belvebex.zbmy.main.activity.ShareHelper;
import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.AuthTask;
import com.belvebex.zbmy.main.loader.UploadTask;
import com.belvebex.zbmy.main.util.AccountUtil;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.session.UserSession;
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
import java.util.Locale;

/**
 *  论坛
 */
public class BbsFragment extends BaseFragment{

    /**
     * Request codes for startActivityForResult. onActivityResult matches them as the literals 1, 2
     * and 3, so the two places must stay in step.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CROP = 3;
    private static final String IMAGE_TYPE = "image/*";

    private static final int ERROR_CODE = 1; // 失败
    private static final int PERMISSION_CODE = 101; // 应用权限
    protected static final int BASE_CODE = 100; //起始码

    private View rootView;
    WebView webView;
    String webUrl, title, opAuth;
    AlertDialog dialog;
    int[] maxSize = new int[]{640, 480};//确定压缩图片大小

    // 摄像机和图库选项圆圈列表
    Button cameraBtn, galleryBtn;
    PopupWindowSelectPic picPopup;

    /**
     * On API levels 11 to 15 a delivered value opens the picture picker; from API 16 on it does
     * nothing.
     */
    ValueCallback<Uri> uploadMessage = new ValueCallback<Uri>() {

        public void onReceiveValue(Uri value) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                showPicPicker();

            }

        }
    };



    String imageUrl = "";
    String shareTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set on the whole host window, not only on this fragment.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.act_web_inneropen,null);

        initData();
        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if(ObjTool.isNotNull(webView)){
            webView.destroy();
        }
    }

    void initData(){
        // context must be set before initWebView, because the WebViewClient's page callbacks open
        // the loading dialog with it. initWebView must run before initParams, which loads the URL
        // into webView.
        context = getActivity();
        pageName = getResources().getString(R.string.WebInnerOpenActivity);

        initWebView();
        initParams();
    }

    /**
     * 设置WebView
     */
    public void initWebView() {
        // 获取页面控件
        webView = (WebView) rootView.findViewById(R.id.web_view);
        // 启用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //允许js打开窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 启用js
        webView.getSettings().setJavaScriptEnabled(true);
        // 支持缩放
        webView.getSettings().setSupportZoom(true);
        //使用宽视图
        webView.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView and true is returned, so no outside
                // browser is launched.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start opens the dialog and onPageFinished closes it, so redirects can
                // show it several times.
                showLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoading();

            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            // 配置权限（同样在WebChromeClient中实现）
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        });

        ChromeClient chromeClient = new ChromeClient(this);
        webView.setWebChromeClient(chromeClient);
    }

  public void initParams(){
      // initHeader installs a menu-toggle listener on the left button, which is replaced right
      // after by the web back handler.
      initHeader(rootView);
      headerHolder.headLeftTv.setOnClickListener(leftClickListener);

      Bundle bundle = getArguments();

      // webUrl must be present, because contains() is called on it below without a null check.
      webUrl = bundle.getString("webUrl");
      title = bundle.getString("title");
      opAuth = bundle.getString("op_auth");
      imageUrl = bundle.getString("imageUrl");
      shareTitle = bundle.getString("shareTitle");

      // 网址中带有UA字段或为固定页面时，右上角的分享按钮不显示
      if (webUrl.contains("&ua=") || "关于".equals(title) || "反馈".equals(title) || "法律声明".equals(title) || "版本说明".equals(title)) {
          // Share is hidden when the URL already carries an &ua= parameter or when the title is
          // one of the fixed pages. The listener below is still attached but cannot be tapped
          // while the button is hidden.
          headerHolder.headRightTv.setVisibility(View.GONE);
      }

      headerHolder.headRightTv.setBackgroundResource(R.drawable.btn_selector_share);
      headerHolder.headRightTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              ShareHelper.shareCustomerMessage(title,imageUrl,shareTitle,webUrl,context);
          }
      });

      webView.loadUrl(webUrl);

  }


    /**
     * 返回按钮点击事件
     */
    View.OnClickListener leftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing on the first page of history. Leaving the fragment is handled by
            // handleKeyDown.
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
            }
        }
    };

    /**
     * 向服务器请求加密参数
     */
    private void fetchAuth() {
        // opAuth is sent to the server. On success, authCallBack reloads webUrl with the returned
        // code appended by buildUrl.
        new AuthTask(authCallBack).execute(opAuth);
    }

    /**
     * 请求回调
     */
    NetCallBack authCallBack = new NetCallBack() {

        @Override
        public void onSuccess(String data) {
            String newUrl = BbsFragment.this.buildUrl(BbsFragment.this.webUrl, data);
            webView.loadUrl(newUrl);
        }

        @Override
        public void onFail(String message) {
        }

        @Override
        public void onComplete() {
        }
    };


    /**
     * 构造url
     *
     * @param authCode 认证码
     * @return 返回带有认证码的url
     */
    private String buildUrl(String news_url, String authCode) {
        // Chooses '?' or '&' depending on whether the URL already has a query. Example: news_url
        // 'a.html' with code X gives 'a.html?system=0&auth=X', followed by the login info text,
        // then '&ua=' and the user agent. 'a.html?id=5' gives 'a.html?id=5&system=0&auth=X' with
        // the same tail.
        String result = "";
        if (news_url.contains("?")) {
            result = new StringBuffer(news_url).append("&system=0").append("&auth=").append(authCode).
                    append(LoginChecker.getLoginInfo()).append("&ua=" + BaseApplication.USER_AGENT).toString();
        } else {
            result = new StringBuffer(news_url).append("?system=0").append("&auth=").append(authCode).
                    append(LoginChecker.getLoginInfo()).append("&ua=" + BaseApplication.USER_AGENT).toString();
        }

        return result;

    }


    /**
     * 显示选择图片的弹出窗口
     */
    final void showPicPicker() {
        // A new popup is built on every call, anchored at the bottom centre of the R.id.main view.
        picPopup = new PopupWindowSelectPic(getActivity(), pickListener);
        picPopup.getTitleTv().setText("选择图片");
        picPopup.showAtLocation((View) rootView.findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    View.OnClickListener pickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = null;
            switch (view.getId()) {
                case R.id.photo_btn: // 拍照
                    // The camera result is read back in onActivityResult from the fixed path
                    // IMAGE_DIR + CAMERA_IMAGE_NAME.
                    intent = AccountUtil.getTakePhotoIntent();
                    startActivityForResult(intent, REQUEST_CAMERA);
                    break;
                case R.id.local_img_btn: // 从图库选择
                    // Gallery results arrive with request code 2 and are resolved to a file path
                    // through getPathFromUri.
                    AccountUtil.getMultiImage(BbsFragment.this, REQUEST_GALLERY);
                    break;
            }
        }

    };

    /**
     * 上传图片
     *
     * @param data 图片路径
     * @param name 文件名
     */
    private void uploadImage(String data, String name) {

        showLoading("图片上传中，请稍等");
        // The auth code and the user agent are URL-encoded into a query string appended to
        // UPLOAD_IMAGE. The raw auth code is also passed to UploadTask as its first argument.
        String uploadUrl = "?authcode=" + URLEncoder.encode(UserSession.getAuthCode()) + "&ua=" + URLEncoder.encode(BaseApplication.USER_AGENT) + "&from=android";
        new UploadTask(uploadCallBack).execute(UserSession.getAuthCode(), ApiUrls.UPLOAD_IMAGE + uploadUrl, data, name);
    }

    /**
     * 上传回调
     */
    NetCallBack uploadCallBack = new NetCallBack() {

        @Override
        public void onSuccess(String data) {
            // Back history is cleared before the URL is handed to the page's setImageUrl function.
            webView.clearHistory();
            // The reply is wrapped by toJsStringLiteral, so quotes or line breaks inside it cannot
            // end the JavaScript string early.
            webView.loadUrl("javascript:setImageUrl(" + toJsStringLiteral(data) + ")");
        }

        @Override
        public void onFail(String message) {
            AppTool.tsMsg(context, message);
        }

        @Override
        public void onComplete() {
            dismissLoading();
        }
    };

    /**
     * 将文本转换为JavaScript字符串字面量
     *
     * @param value 文本
     * @return 带引号的字符串字面量
     */
    private static String toJsStringLiteral(String value) {
        // null becomes an empty literal. Only ASCII letters and digits are copied as they are;
        // every other UTF-16 unit becomes a backslash-u escape with four lowercase hex digits. For
        // example, 'a/b' becomes 'a', then the escape for code 002f, then 'b', all inside single
        // quotes. Characters outside the BMP are escaped as their two surrogates, which JavaScript
        // joins back into one character.
        String text = value == null ? "" : value;
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.append("'").toString();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }



    public int getRotation(String filepath) {
        // Returns 90, 180 or 270 for the matching EXIF rotate tags. Any other orientation, a
        // missing tag (read as 1) or an unreadable file gives 0.
        int rotation = 0;
        final ExifInterface exif;
        try {
            exif = new ExifInterface(filepath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    ;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotation;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // path is filled per request code. Both picture branches run the same steps: rotation,
        // scaling, saving and upload.
        String path = "";
        switch (requestCode) {
            case 1:
                // A cancelled camera shot leaves the method without any message.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                path = AppConstants.IMAGE_DIR + AppConstants.CAMERA_IMAGE_NAME;

                if (FileTool.isFileExist(path)) {
                    AppTool.tsMsg(context, "拍照成功==" + path);
                    int degree = getRotation(path);

                    // The photo is scaled to 640 pixels wide before rotation, so the EXIF angle is
                    // applied to the smaller bitmap.
                    Bitmap bitmap = decodeSampledBitmap(path, 640, 480);


                    // Writes the bitmap into IMAGE_DIR under the photo's file name. It returns
                    // null on write errors, and the upload is then skipped.
                    File rotateFile = saveBitmap(bitmap, path, degree);

                    //上传
                    if (null != rotateFile) {
                        uploadImage(rotateFile.getAbsolutePath(), getFileName(rotateFile.getAbsolutePath()));
                    }

                } else {
                    AppTool.tsMsg(context, "拍照获取图片失败");

                }

                break;
            case 2:

                // Gallery results are not checked against RESULT_OK. Null data or a URI that
                // resolves to no path only shows a toast.
                if (data == null) {
                    AppTool.tsMsg(context, "获取图片失败");
                } else {

                    path = getPathFromUri(data.getData());
                    if (path == null) {
                        AppTool.tsMsg(context, "获取图片失败");
                        break;
                    }
                    int degree = getRotation(path);

                    Bitmap bitmap = decodeSampledBitmap(path, 640, 480);

                    File rotateFile = saveBitmap(bitmap, path, degree);

                    //上传
                    if (null != rotateFile) {
                        uploadImage(rotateFile.getAbsolutePath(), getFileName(rotateFile.getAbsolutePath()));
                    }

                }
                break;
            case 3:

                if (data != null) {
                    Bundle extras = data.getExtras();

                    if (extras != null) {
                        // A crop result carries its bitmap in the 'data' extra. It is kept in
                        // cropBitmap and written to temp_head_crop.png, and write errors go to
                        // logError.
                        cropBitmap = extras.getParcelable("data");
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        cropBitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                        try {
                            BitmapUtil.storeToSD(AppConstants.IMAGE_DIR + "temp_head_crop.png", cropBitmap);
                        } catch (IOException e) {
                            logError(e, context);

                        }
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    Bitmap cropBitmap = null;

    /**
     * 获取文件名
     *
     * @param path 文件路径
     * @return 文件名
     */
    private String getFileName(String path) {
        // Returns the text after the last '/'. A path without '/' is returned whole, since
        // lastIndexOf gives -1 and the substring then starts at 0.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    protected String getPathFromUri(Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // managedQuery hands the cursor to the activity, which manages its lifecycle, so the
        // cursor is not closed here. Returns null when there is no cursor, no DATA column or no
        // row.
        Cursor actualimagecursor = this.getActivity().managedQuery(uri, proj, null, null, null);
        if (actualimagecursor == null) {
            return null;
        }
        int actual_image_column_index = actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (actual_image_column_index < 0 || !actualimagecursor.moveToFirst()) {
            return null;
        }
        String img_path = actualimagecursor.getString(actual_image_column_index);
        return img_path;
    }

    /**
     * @param bmp      图片
     * @param filePath 文件路径
     * @param degree   旋转角度
     * @return 保存后的文件，失败时为null
     */
    public File saveBitmap(Bitmap bmp, String filePath, int degree) {
        LogUtils.e("保存图片");
        // Rotation happens only for non-zero angles. createBitmap with the matrix returns a new
        // bitmap, with width and height swapped for 90 and 270.
        if (degree != 0) {
            Matrix m = new Matrix();
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            m.setRotate(degree); // 旋转angle度
            bmp = Bitmap.createBitmap(bmp, 0, 0, width, height, m, true);// 从新生成图片

        }

        // The output keeps the source's file name but always lives in IMAGE_DIR, and an existing
        // file of that name is deleted first.
        File zip = new File(AppConstants.IMAGE_DIR, getFileName(filePath));

        if (zip.exists()) {
            zip.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(zip);
            // PNG is lossless, so compress ignores the quality value 90.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            LogUtils.i("已经保存");
        } catch (FileNotFoundException e) {
            // On failure the returned file is null, so callers skip the upload.
            zip = null;
            e.printStackTrace();
        } catch (IOException e) {
            zip = null;
            e.printStackTrace();
        }
        return zip;
    }




    /**
     * 图片按宽度等比例缩到maxWidth以下
     */
    public static Bitmap decodeSampledBitmap(String pathName, int maxWidth, int maxLength) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(pathName, options);

        float ratio = 1;
        int width = options.outWidth;
        int length = options.outHeight;

        // ratio stays 1 unless the image is wider than maxWidth. Example: 1920x1080 with maxWidth
        // 640 gives ratio 3.0 and inSampleSize 3, which the decoder may round down to 2. The final
        // bitmap is 640 x 360 either way, because createScaledBitmap sets the size.
        if (width > maxWidth) {
            ratio = (float) width / maxWidth;
        }

        options.inJustDecodeBounds = false;
        float max = Math.max(ratio, ratio);
        // The cast truncates. A 1000x800 image gives ratio 1.5625 and sample size 1, so it decodes
        // at full size and is then scaled to 640 x 512.
        options.inSampleSize = (int) (max);
        WeakReference<Bitmap> weak = new WeakReference<Bitmap>(BitmapFactory.decodeFile(pathName, options));
        Bitmap compressed = Bitmap.createScaledBitmap(weak.get(), maxWidth, (int) (length / max), true);
        return compressed;
    }


    /**
     * 获得回退键的点击事件
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back while the WebView has history; otherwise it passes the key to the host
        // activity's onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return getActivity().onKeyDown(keyCode, event);
    }

    /**
     * Empty because BaseFragment requires this method; this fragment sets itself up in initData.
     */
    @Override
    void initViews(View view) {
    }

    @Override
    void loadData2() {
    }

}
