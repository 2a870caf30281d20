/*
 * Runs the message board for one audio channel. It shows two tabs, live user messages and notices,
 * in a ViewPager kept in step with a ColumnItemView header. The screen needs an AudioInfo in the
 * "audioInfo" extra and finishes at once without it. To post a picture, the image button on page 0
 * opens a camera/gallery popup. onActivityResult then decodes, downsizes, rotates and saves the
 * image as PNG, and uploadImage posts it with a local preview. The upload callback finally sends
 * the server URL as a message on page 0.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.app.AlertDialog;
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
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.loader.ImageUploadTask;
import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ItvOther;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.view.ColumnItemView;
import com.belvebex.zbmy.main.view.InteractionNoticeMessageView;
import com.belvebex.zbmy.main.view.InteractionUserMessageView;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSelectPic;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.BitmapUtil;
import com.evnoto.util.FileTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 音频留言板页
 *
 */
public class AudioMessageActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and crop results apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_CROP = 3;
    private static final String IMAGE_TYPE = "image/*";
    private AudioInfo audioInfo;
    PopupWindowSelectPic selectPicPopup;
    private ColumnItemView columnView = null;
    private ViewPager viewPager = null;
    private List<View> pageViews = null;
    ViewPagerAdapter pagerAdapter = null;
    private String title = "";
    /**
     * Index of the visible tab, kept in step by the page listener and the column listener and used
     * by onResume to reload that tab.
     */
    private int currentPos = 0;
    private CategoryStruct currentCategory = null;
    private List<CategoryStruct> categories = new ArrayList<CategoryStruct>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jrcd_new);
        init();
    }

    private void init() {
        context = this;
        // Without the extra, no views or listeners are set up. currentCategory then stays null, so
        // onResume skips refreshPage.
        if (ObjTool.isNotNull(getIntent().getSerializableExtra("audioInfo"))) {
            audioInfo = (AudioInfo) getIntent().getSerializableExtra("audioInfo");
            label = audioInfo.getFc_name();
            initViews();
            initListeners();
        } else {
            finish();
            AppTool.tlMsg(context, "频道ID为空");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        columnView = (ColumnItemView) this.findViewById(R.id.columnItemView);
        viewPager = (ViewPager) this.findViewById(R.id.vpViewPager);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        headerHolder.headLeftTv.setVisibility(View.VISIBLE);
        headerHolder.headTitleTv.setText(title);
        pageViews = new ArrayList<View>();
        viewPager.setOnPageChangeListener(new PageChangeListener());
        initCategories();

    }

    /**
     * 初始化频道分类
     */
    private void initCategories() {
        // Builds two fixed categories whose list order matches the pages. Index 0 is the user
        // message page, loaded once here, and index 1 is the notice page, loaded by refreshPage.
        categories.clear();
        CategoryStruct category_online = new CategoryStruct();
        category_online.setCatid("");
        category_online.setCatname("在线互动");
        CategoryStruct category_notice = new CategoryStruct();
        category_notice.setCatid("");
        category_notice.setCatname("公告信息");
        categories.add(category_online);
        categories.add(category_notice);
        currentCategory = categories.get(0);
        columnView.initColumn(categories, DensityUtil.pxToDp(context, context.getResources().getDimensionPixelOffset(R.dimen.dp30)),
                new ColumnSelectListener());
        for (int i = 0; i < categories.size(); i++) {
            if (0 == i) {
                InteractionUserMessageView view = new InteractionUserMessageView(context);
                view.loadData(StringTool.getParentCatName(currentCategory.getFull_path()), label, audioInfo.getFc_id(), audioInfo);
                pageViews.add(view);
                // The send-image button on the user page is the only path that leads to picture
                // upload.
                view.send_image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPicPopup();
                    }
                });
            } else if (1 == i) {
                InteractionNoticeMessageView view = new InteractionNoticeMessageView(context);
                pageViews.add(view);
            }
        }
        setupPager();
    }

    /**
     * 获取幻灯ID
     */
    private String getSlideCatId(CategoryStruct category) {
        if (ObjTool.isNotNull(category) && ObjTool.isNotNull(category.getItv_other())) {
            for (ItvOther io : category.getItv_other()) {
                if ("slide_catid".equals(io.getType())) {
                    return io.getValue();
                }
            }
        }
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current tab each time the screen returns, for example after the camera or
        // gallery activity.
        if (ObjTool.isNotNull(currentCategory)) {
            refreshPage(currentPos);
            LogUtils.e("onResume-loadData(pos);");
        }
    }

    /**
     * 刷新指定页面
     */
    private void refreshPage(int pos) {
        // Only the notice page (index 1) is reloaded here. The user page at index 0 keeps the data
        // it loaded in initCategories.
        if (pos == 1) {
            ((InteractionNoticeMessageView) pagerAdapter.getPageView(pos)).loadData(StringTool.getParentCatName(currentCategory.getFull_path()),
                    label, audioInfo);
        }
    }

    private void setupPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.refresh();
        }
    }

    /**
     * Joins title and category name with an underscore. With title left at "", the notice tab
     * gives "_公告信息".
     */
    private String buildLabel(String catname) {
        return title + "_" + catname;
    }

    public class PageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg) {
            LogUtils.e(title + "----" + arg);
            columnView.slidingAround(arg);
            selectCategory(arg);
        }
    }

    /**
     * 选定频道栏目
     */
    private void selectCategory(int pos) {
        this.currentPos = pos;
        currentCategory = categories.get(pos);
        LogUtils.e("setloadView-loadData(pos);");
        refreshPage(pos);
        clickInfo.setLabel(buildLabel(currentCategory.getCatname()));
        MATool.getInstance().sendActionLog(context, buildLabel(currentCategory.getCatname()), "nav_click", JSONArray.toJSONString(clickInfo));
    }


    public class ColumnSelectListener implements ColumnItemView.OnItemSelectedListener {

        @Override
        public void onItemSelected(View v, CategoryStruct column, int pos) {
            // setCurrentItem moves the pager. When the page actually changes, PageChangeListener
            // then runs selectCategory for the reload and logging.
            viewPager.setCurrentItem(pos);
            currentPos = pos;
            currentCategory = categories.get(pos);
        }
    }

    /**
     * 显示图片选择弹出框
     */
    final void showPicPopup() {
        // Button clicks in the popup go to pickerClickListener.
        selectPicPopup = new PopupWindowSelectPic(this, pickerClickListener);
        selectPicPopup.getTitleTv().setText("选择图片");
        selectPicPopup.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    String photoPath;

    /**
     * 图片选择按钮监听
     */
    OnClickListener pickerClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    break;
                case R.id.photo_btn:
                    // The camera is told to write the full-size photo to a fixed path in
                    // IMAGE_DIR, where onActivityResult looks for it.
                    Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    photoPath = AppConstants.IMAGE_DIR + AppConstants.CAMERA_IMAGE_NAME;
                    File file = new File(photoPath);
                    intent1.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(intent1, REQUEST_CAMERA);
                    break;
                case R.id.local_img_btn:
                    intent1 = new Intent();
                    intent1.setType(IMAGE_TYPE);
                    // The gallery pick goes through a system chooser. The chosen image's Uri comes
                    // back in the result data and is resolved by getImagePath.
                    intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent1, "选择图片"), REQUEST_GALLERY);
                    break;
            }
            // The popup is dismissed after every button, including cancel.
            selectPicPopup.dismiss();
        }

    };
    Button sendBtn;
    Button confirmBtn;
    AlertDialog dialog;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 上传图片回调
     */
    NetCallBack uploadCallback = new NetCallBack() {
        // Shows a loading message while the upload request runs. Both complete and error dismiss
        // it.
        public void before(String requestUrl) {
            showLoadingMessage("正在上传图片");
        }

        ;

        // A response that StringTool.jsonHasData accepts must hold related.url. That server URL is
        // sent as a picture message from the user page. Otherwise a failure toast is shown.
        public void complete(Object target, String action) {
            dismissLoading();
            LogUtils.e(target.toString());
            String str = (String) target;
            if (StringTool.jsonHasData(str)) {
                try {
                    JSONObject obj = new JSONObject(str).getJSONObject("related");
                    String url = obj.getString("url");
                    ((InteractionUserMessageView) pagerAdapter.getPageView(0)).sendPicMessage("2", url, true);
                } catch (JSONException e) {
                    reportError(e, context);
                }
            } else {
                AppTool.tsMsg(context, "上传图片失败");
            }
        }

        ;

        // The error is reported through onError only when an error object is present. Exceptions
        // from that reporting are caught so the callback cannot throw.
        public void error(int errorCode, Object e, String action) {
            dismissLoading();
            AppTool.tsMsg(context, "上传图片失败");
            try {
                if (ObjTool.isNotNull(e)) {
                    LogUtils.e(e.toString());
                    onError(errorCode, e, action, className);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        ;
    };

    private void uploadImage(File file) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("auth", UserSession.getAuth());
        params.put("channel", audioInfo.getFc_id());
        new ImageUploadTask(uploadCallback).execute(ApiUrls.UPLOAD_IMAGE, file.getParent() + "/", file.getName(), params);
        ((InteractionUserMessageView) pagerAdapter.getPageView(0)).sendMessage("2", "file:///" + file.getAbsolutePath(), false);
        LogUtils.e("filePath_________________:" + file.getAbsolutePath());
    }

    Bitmap croppedBitmap = null;

    /**
     * Converts the EXIF orientation tag into clockwise degrees: 90, 180 or 270. Normal, flipped,
     * transposed or unreadable files give 0, so they are not rotated.
     */
    public int readExifRotation(String filepath) {
        try {
            ExifInterface exif = new ExifInterface(filepath);
            int exifRotateDegree = 0;
            int exifTranslation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (exifTranslation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    exifRotateDegree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    exifRotateDegree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    exifRotateDegree = 270;
                    break;
            }
            return exifRotateDegree;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int degree = 0;
        // Only a RESULT_OK result with the file present at the fixed path counts as success.
        if (REQUEST_CAMERA == requestCode) {
            // The path is rebuilt from constants instead of relying on the photoPath field set
            // before the camera started.
            photoPath = AppConstants.IMAGE_DIR + AppConstants.CAMERA_IMAGE_NAME;
            if (resultCode == RESULT_OK && FileTool.isFileExist(photoPath)) {
                AppTool.tsMsg(context, "拍照成功==" + photoPath);
                degree = readExifRotation(photoPath);
                // Downsizing to 640 px wide happens before rotation, so the width limit applies to
                // the image as stored, not as displayed.
                Bitmap bitmap = decodeSampledBitmap(photoPath, 640, 480);// 根据640*480大小压缩图片
                File file = saveBitmap(bitmap, photoPath, degree);
                if (file != null) {
                    uploadImage(file);
                }
            } else {
                AppTool.tsMsg(context, "拍照获取图片失败");
            }
        } else if (REQUEST_GALLERY == requestCode) {
            String filePath = data == null ? null : getImagePath(data.getData());
            if (filePath == null) {
                AppTool.tsMsg(context, "获取图片失败");
            } else {
                // The gallery image is decoded and rotated from its own path. path gives the
                // .png name under which the copy is saved.
                String path = filePath;
                // For "/sdcard/DCIM/IMG_1.jpg", path becomes "/sdcard/DCIM/IMG_1.png". saveBitmap
                // keeps only "IMG_1.png" and writes it into IMAGE_DIR. A name without a dot is
                // kept unchanged.
                if (path.indexOf(".") >= 0) {
                    path = path.substring(0, path.lastIndexOf(".")) + ".png";
                }
                degree = readExifRotation(filePath);
                Bitmap bitmap = decodeSampledBitmap(filePath, 640, 480);// 根据640*480大小压缩图片
                File file2 = saveBitmap(bitmap, path, degree);
                if (file2 != null) {
                    uploadImage(file2);
                }
            }
        } else if (requestCode == REQUEST_CROP) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The crop result's "data" bitmap is written to temp_head_crop.png in
                    // IMAGE_DIR.
                    croppedBitmap = extras.getParcelable("data");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
                    try {
                        BitmapUtil.storeToSD((AppConstants.IMAGE_DIR + "temp_head_crop.png"), croppedBitmap);
                    } catch (IOException e) {
                        reportError(e, context);
                    }
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the text after the last "/", or the whole string when it has none.
     */
    private String getFileName(String pathandname) {

        return pathandname.substring(pathandname.lastIndexOf("/") + 1);
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column of the first row.
     * It returns null only when the query yields no cursor.
     */
    protected String getImagePath(Uri uri) {

        String[] img = {MediaStore.Images.Media.DATA};

        Cursor cursor = managedQuery(uri, img, null, null, null);

        if (cursor == null) {
            return null;
        }

        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        cursor.moveToFirst();

        String path = cursor.getString(index);

        return path;

    }

    /**
     * Rotates the bitmap if needed, then writes it as PNG into IMAGE_DIR under the source file's
     * base name. Any existing file there is replaced. On a write error or a null bitmap, null is
     * returned.
     */
    public File saveBitmap(Bitmap mBitmap, String fileName, int rotate) {
        LogUtils.e("保存图片");
        if (mBitmap == null) return null;
        Matrix matrix = null;
        if (rotate != 0) {
            matrix = new Matrix();
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            matrix.setRotate(rotate);
            // createBitmap with the rotation matrix returns a new bitmap whose width and height
            // are swapped for 90 and 270 degrees.
            mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, true);
        }
        File newFile = new File(AppConstants.IMAGE_DIR, getFileName(fileName));
        // Deleting first makes the new PNG replace any earlier file. For a camera photo, that
        // earlier file is the captured JPEG itself, since both share one path.
        if (newFile.exists()) newFile.delete();
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(newFile);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);
            outStream.flush();
            outStream.close();
            LogUtils.i("已经保存");
        } catch (FileNotFoundException e) {
            newFile = null;
            e.printStackTrace();
        } catch (IOException e) {
            newFile = null;
            e.printStackTrace();
        }
        return newFile;
    }

    public static Bitmap decodeSampledBitmap(String path,
                                             int width, int height) {
        // Two passes: the first reads only the dimensions, and the second decodes pixels with a
        // sample size based on the ratio to the target width.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(path, options);
        // 得到原图实际宽高
        int w = options.outWidth;
        int h = options.outHeight;
        // 按实际图片宽度和要输出的bitmap宽度的比率缩放
        float s1 = 1, s2 = 1, scale = 1;
        // Only the width is compared. s2 stays 1, so scale is 1 unless the image is wider than
        // width.
        if (w > width) s1 = (float) w / width;
        options.inJustDecodeBounds = false;
        scale = Math.max(s1, s2);
        // The fractional scale is truncated. For example, w = 2000 and width = 640 give scale
        // 3.125 and inSampleSize 3, which BitmapFactory rounds down to a power of two, 2.
        options.inSampleSize = (int) scale;// 设置缩放比
        Bitmap decoded = BitmapFactory.decodeFile(path, options);// 对大图片进行一次缩放，防止后面缩放时OOM
        if (decoded == null) {
            return null;
        }
        // The output width is always the requested width, and the height is h divided by the
        // unrounded scale. For 2000×1500 that gives 640×480. An image at most 640 wide keeps its
        // own height and is stretched to 640 wide.
        return Bitmap.createScaledBitmap(decoded, width, (int) ((float) h / scale), true);

    }
}
