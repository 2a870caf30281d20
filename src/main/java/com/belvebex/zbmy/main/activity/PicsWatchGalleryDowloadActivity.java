/*
 * Shows a list of image URLs passed in the "imageUrls" extra as a swipeable gallery, opening at
 * the "index" extra, with a page counter and a download button for the image on screen.
 * initListeners reads the extras and builds the pager through showGallery, and the counter follows
 * page changes through showPage. downloadImage saves the current image into the public Pictures
 * directory and, on success, registers it with MediaStore and broadcasts a media scan for its
 * path. The class also holds static helpers that add file paths to MediaStore, plus helpers that
 * scan, delete or check a fixed DemoPicture.jpg in the same directory.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.handler.DelayHandler;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.Task;
import com.evnoto.net.TaskEvent;
import com.evnoto.net.TaskListener;
import com.evnoto.net.TaskMessage;
import com.evnoto.security.MD5Tool;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileManager;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;
import com.ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import com.ru.truba.touchgallery.GalleryWidget.OnFragmentDataUpdateListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class PicsWatchGalleryDowloadActivity extends BaseActivity {
	
	private com.ru.truba.touchgallery.GalleryWidget.d galleryAdapter;
	
	private GalleryViewPager viewPager;
	private TextView titleTv;
	private TextView pageNumTv;
	private TextView pageCountTv;
	
	private ImageView downloadImg;

	int currentPage = 1;
	
	/**
	 * Stays null until initListeners reads the extra; showPage and the download button read it
	 * after that.
	 */
	List<String> imageUrls = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pics_watch_gallery_dowload);
		
		init();
	}
	
	void init(){
		context = this;
		label = getResources().getString(R.string.PicsWatchGalleryActivity);
		
		initViews();
		initListeners();
	}
	
	@Override
	protected void initViews() {
		
		super.initViews();

		titleTv = (TextView) findViewById(R.id.titTv);

		viewPager = (GalleryViewPager) findViewById(R.id.viewPager);

		pageNumTv = (TextView) findViewById(R.id.pageNumTv);

		pageCountTv = (TextView) findViewById(R.id.pageNumCount);

		downloadImg = (ImageView) findViewById(R.id.img_download);
	}

	@Override
	protected void initListeners() {
		// Without the extra there is nothing to show, so the screen closes; finish does not end
		// this method, which is why every further step sits in the else branch.
		if(!ObjTool.isNotNull(getIntent().getSerializableExtra("imageUrls"))){
			finish();
		}else{
			imageUrls = (List<String>) getIntent().getSerializableExtra("imageUrls");
			// index is zero-based and defaults to 0: index 4 gives currentPage 5, and showGallery
			// then moves the pager to item 4.
			currentPage = getIntent().getIntExtra("index",0)+1;
			
			downloadImg.setOnClickListener(clickListener);
			
			headerHolder.headLeftTv.setOnClickListener(clickListener);
			// This screen has no share action, so the right header button is hidden.
			headerHolder.headRightTv.setVisibility(View.GONE);
			
			showGallery();
		}
	}
	
	void showGallery() {
		if (ObjTool.isNotNull(imageUrls)) {
			if (galleryAdapter == null)
				galleryAdapter = new com.ru.truba.touchgallery.GalleryWidget.d(context, imageUrls);

			viewPager.setOffscreenPageLimit(3);
			viewPager.setAdapter(galleryAdapter);
			// Moves to the start page before the page listener is set, and showPage is then called
			// by hand so the counter matches the start page.
			viewPager.setCurrentItem(currentPage-1);
			
			galleryAdapter.a(new OnFragmentDataUpdateListener() {

				@Override
				public void onUpdated(int pageIndex) {
					showPage(pageIndex);
				}
			});

			showPage(currentPage-1);
		}
	}

	/**
	 * Takes a zero-based index and shows it one-based next to the total: index 0 of 7 URLs shows
	 * "1" and " | 7".
	 */
	void showPage(int pageIndex) {
		currentPage = pageIndex + 1;
		pageNumTv.setText(currentPage + "");
		pageCountTv.setText(" | " + imageUrls.size());
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.img_download:
				// Downloads the URL under the current page, read at currentPage - 1.
				if (ObjTool.isNotNull(imageUrls)
						&& ObjTool.isNotNull(imageUrls.get(currentPage - 1))) {
					downloadImage(imageUrls.get(currentPage - 1));
				}
				break;
			case R.id.headTitRl:
			case R.id.headLeftTv:
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Treats msg.what as a zero-based page index and passes it to showPage.
	 */
	DelayHandler pageHandler = new DelayHandler(this) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			showPage(msg.what);
		}
	};

	/**
	 * Creates the public Pictures directory if it is missing, then names the file by the URL's MD5
	 * plus its image suffix, so repeated downloads of one URL reuse one name. When FileManager
	 * returns no task, nothing is posted.
	 */
	final void downloadImage(final String url){
		AppTool.tlMsg(context, "开始下载");
		File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!picturesDir.exists()) {
			picturesDir.mkdirs();
		}
		Task task = FileManager.instance().downLoadFileToUrl(context, url,
				picturesDir.getAbsolutePath() + "/" + MD5Tool.md5(url) + StringTool.getImageSuffix(url));
		if(task != null){
			task.addListener(new TaskListener() {

				@Override
				public void onTaskCompleted(TaskMessage taskMessage) {
					// The task result is read as an Intent carrying a "success" flag and the saved
					// "filePath".
					Intent intent = (Intent) taskMessage.getMessage();
					// 检测是否下载成功
					if (null == intent || !intent.getBooleanExtra("success", false)) {
						LogUtils.i("图片下载失败...................");
						return;
					}
					AppTool.tlMsg(context, "保存图片成功");
					String path = intent.getStringExtra("filePath");
					//扫描图库
					LogUtils.e("path:"+path);
					
					// Adds the saved file to MediaStore first, then broadcasts a scan for the same
					// path.
					insertImage(context, path, url);
					
					broadcastScanFile(path,context);
				}
				@Override
				public void onTaskExecuted(TaskEvent event) {
					
				}
			});
			// The download runs on the application's background handler.
			CustomApplication.getBackgroundHandler().post(task);
		}
	}

	/**
	 * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI built from filePath;
	 * broadcastScanFile does the same as a static method.
	 */
	public void scanFile(Context context, String filePath) {

		Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

		Uri fileUri = Uri.fromFile(new File(filePath));

		scanFileIntent.setData(fileUri);

		context.sendBroadcast(scanFileIntent);

    }

	/**
	 * Sends a directory URI with the action in SCAN_DIR_ACTION, in the same way scanFile sends a
	 * file URI.
	 */
	public void scanDir(Context context, String dirPath) {

		Intent scanDirIntent = new Intent(SCAN_DIR_ACTION);

		Uri dirUri = Uri.fromFile(new File(dirPath));

		scanDirIntent.setData(dirUri);

		context.sendBroadcast(scanDirIntent);

	}
    
    public static final String SCAN_DIR_ACTION = "android.intent.action.MEDIA_SCANNER_SCAN_DIR";

    /**
     * Hands the file's absolute path to MediaStore.Images.Media.insertImage with the same
     * MD5-plus-suffix title as the download name; a missing file is printed and logged, not
     * rethrown.
     */
    private void insertImage(Context context, String filePath, String url) {

        File file = new File(filePath);

        try {

            MediaStore.Images.Media.insertImage(this.context.getContentResolver(), file.getAbsolutePath(),
            		MD5Tool.md5(url) + StringTool.getImageSuffix(url), null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

	public static void broadcastScanFile(String filename, Context context)
	    {
	    Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

	    Uri uri = Uri.fromFile(new File(filename));
	    i.setData(uri);
	    context.sendBroadcast(i);
	    }

	/**
	 * Returns true whenever external storage is mounted, even if the insert or query throws,
	 * because ret is set after the catch; it returns false only when storage is not mounted. The
	 * row is tagged image/jpeg whatever the file holds.
	 */
	public static boolean insertImageToMediaStore(String filepath, String filename)
	        {
	        boolean ret = false;
	        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	                {
	                try
	                        {
	                        ContentValues values = new ContentValues();
	                        values.put(MediaStore.Images.Media.DATE_TAKEN, new java.util.Date()
	                                        .toString());
	                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");//图片格式可根据自己要保存的格式更改
	                        values.put(MediaStore.Images.ImageColumns.DATA, filepath);
	                        values.put(MediaStore.Images.ImageColumns.TITLE, filename);
	                        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);

	                        ContentResolver contentResolver = CustomApplication.getInstance().getContentResolver();
	                        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	                        // Queries the new uri for image/jpeg rows ordered by DATE_TAKEN, then
	                        // logs the DATA path of the last row and each row before it.
	                        Cursor cursor = contentResolver.query(uri,null,MediaStore.Images.Media.MIME_TYPE+"=?", new
	                                String[]{"image/jpeg"}, MediaStore.Images.ImageColumns.DATE_TAKEN);//查询对应的文件路径
	                        
	                        cursor.getCount();
	                        cursor.moveToLast();
	                        String string = cursor.getString(cursor.getColumnIndex
	                                (MediaStore.Images.ImageColumns.DATA));
	                        LogUtils.e("path2:"+string);
	                        
	                        while (cursor.moveToPrevious()) {
	                        	String string2 = cursor.getString(cursor.getColumnIndex
					                   (MediaStore.Images.ImageColumns.DATA));
	                        	LogUtils.e("path2:"+string2);
						}
	                        }
	                catch (Exception e)
	                        {
	                        e.printStackTrace();
	                        }

	                ret = true;
	                }

	        return ret;
	        }

	public static boolean insertPngToMediaStore(String filename)
	        {
	        boolean ret = false;
	        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	                {
	                LogUtils.e("path==" +filename);
	                try
	                        {
	                        ContentValues values = new ContentValues();
	                        values.put(MediaStore.Images.Media.DATE_TAKEN, new java.util.Date()
	                                        .toString());
	                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
	                        values.put(MediaStore.Images.ImageColumns.DATA, filename);

	                        Application app = CustomApplication.getInstance();
	                        ContentResolver contentResolver = app.getContentResolver();
	                        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
	                                        values);
	                        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
	                                        Uri.parse("file://" + filename)));
	                        }
	                catch (Exception e)
	                        {
	                        e.printStackTrace();
	                        }
	                ret = true;
	                }
	        return ret;
	        }
	
	/**
	 * Makes sure the Pictures directory exists, then asks MediaScannerConnection to scan
	 * DemoPicture.jpg there and logs the path and URI when the scan completes.
	 */
	void scanDefaultPicture(){
		File path1 = Environment.getExternalStoragePublicDirectory(
	            Environment.DIRECTORY_PICTURES);
		File file = new File(path1, "DemoPicture.jpg");
		path1.mkdirs();

		MediaScannerConnection.scanFile(this,
		        new String[] { file.toString() }, null,
		        new MediaScannerConnection.OnScanCompletedListener() {
		    public void onScanCompleted(String path, Uri uri) {
		        Log.i("ExternalStorage", "Scanned " + path + ":");
		        Log.i("ExternalStorage", "-> uri=" + uri);
		    }
		});
	}
	void deleteDefaultPicture(){
		File path1 = Environment.getExternalStoragePublicDirectory(
	            Environment.DIRECTORY_PICTURES);
		File file = new File(path1, "DemoPicture.jpg");
		file.delete();
	}
	
	/**
	 * Checks for DemoPicture.jpg in the public Pictures directory.
	 */
	boolean hasDefaultPicture(String fileName){
		File path1 = Environment.getExternalStoragePublicDirectory(
	            Environment.DIRECTORY_PICTURES);
		File file = new File(path1, "DemoPicture.jpg");
		return file.exists();
	}
}
