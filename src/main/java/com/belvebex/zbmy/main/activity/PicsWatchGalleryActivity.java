/*
 * Shows a picture set fetched by category and content id as a swipeable gallery, with a caption
 * and page counter for the picture on screen. initListeners reads the ids, wires the buttons and
 * starts AudioProgramTask; contentCallback stores the returned ContentStruct in content and builds
 * the pager through showGallery, and from then on each page change goes through showPage, which
 * keeps currentPage in step. The like button adds or removes the favorite through AddFavoriteTask
 * or FavDeleteTask, and the add result reaches the UI through collectHandler messages. Share,
 * comment and download actions all read the shared content field and do nothing useful until it
 * has loaded.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.handler.DelayHandler;
import com.belvebex.zbmy.main.loader.AddFavoriteTask;
import com.belvebex.zbmy.main.loader.AudioProgramTask;
import com.belvebex.zbmy.main.loader.FavDeleteTask;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.PicStruct;
import com.belvebex.zbmy.main.util.AppSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.ExecuteFailedException;
import com.evnoto.net.NetCallBack;
import com.evnoto.net.Response;
import com.evnoto.net.Task;
import com.evnoto.net.TaskEvent;
import com.evnoto.net.TaskListener;
import com.evnoto.net.TaskMessage;
import com.evnoto.net.TaskResult;
import com.evnoto.security.MD5Tool;
import com.evnoto.util.AppTool;
import com.evnoto.util.FileManager;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.StringTool;
import com.ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import com.ru.truba.touchgallery.GalleryWidget.OnFragmentDataUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class PicsWatchGalleryActivity extends BaseActivity {
	
	/**
	 * Created once, in showGallery, from imageUrls and kept for later calls.
	 */
	com.ru.truba.touchgallery.GalleryWidget.d galleryAdapter;
	
	private PopupWindowComment commentPopup;

	GalleryViewPager viewPager;
	TextView descTv;
	TextView titleTv;
	TextView pageNumTv;
	TextView pageCountTv;
	
	TextView clickTv;
	ImageView likeImg;

	private ImageView shareImg;
	private ImageView downloadImg;

	String conId;
	String catId;

	/**
	 * One-based number of the page on screen; the download button reads pictureurls at currentPage
	 * - 1, so it must only change through showPage.
	 */
	int currentPage = 1;
	
	ContentStruct content;
	
	/**
	 * Filled from content.pictureurls in showGallery, so index i here is the same picture as
	 * pictureurls.get(i) in showPage.
	 */
	List<String> imageUrls = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pics_watch_gallery);
		
		init();
	}
	
	void init(){
		context = this;
		// label is later sent with the collect action log and handed to the comment popup.
		label = getResources().getString(R.string.PicsWatchGalleryActivity);
		
		initViews();
		initListeners();
	}
	
	@Override
	protected void initViews() {
		
		super.initViews();
		descTv = (TextView) findViewById(R.id.descTv);
		descTv.setMovementMethod(ScrollingMovementMethod.getInstance());

		titleTv = (TextView) findViewById(R.id.titTv);

		viewPager = (GalleryViewPager) findViewById(R.id.viewPager);

		pageNumTv = (TextView) findViewById(R.id.pageNumTv);

		pageCountTv = (TextView) findViewById(R.id.pageNumCount);

		clickTv = (TextView)findViewById(R.id.v_b_clicktext);
		likeImg = (ImageView)findViewById(R.id.img_like);
		shareImg = (ImageView) findViewById(R.id.img_share);

		downloadImg = (ImageView) findViewById(R.id.img_download);
	}

	@Override
	protected void initListeners() {
		// The keys are "conID" and "catID", with capital ID; both are read here because
		// loadContent, called at the end of this method, needs them.
		conId = getIntent().getStringExtra("conID");
		catId = getIntent().getStringExtra("catID");
		
		titleTv.setOnClickListener(clickListener);
		likeImg.setOnClickListener(clickListener);
		clickTv.setOnClickListener(clickListener);
		shareImg.setOnClickListener(clickListener);
		downloadImg.setOnClickListener(clickListener);
		
		headerHolder.headLeftTv.setOnClickListener(clickListener);
		headerHolder.headRightTv.setOnClickListener(clickListener);
		
		// Started last, after every view and listener exists, since the callback writes straight
		// into them.
		loadContent();
	}
	
	/**
	 * Does nothing until content and its picture list are non-null. With three pictures it appends
	 * three URLs to imageUrls, so the pager has three pages and showPage(0) shows "1" and " | 3".
	 */
	void showGallery() {
		if (ObjTool.isNotNull(content) && ObjTool.isNotNull(content.pictureurls)) {
			for (PicStruct pic : content.pictureurls)
				imageUrls.add(pic.url);
			if (galleryAdapter == null)
				galleryAdapter = new com.ru.truba.touchgallery.GalleryWidget.d(context, imageUrls);

			titleTv.setText(content.title);

			// ViewPager keeps this many pages on each side of the current one alive, so swiping to
			// a nearby picture does not rebuild it.
			viewPager.setOffscreenPageLimit(3);
			viewPager.setAdapter(galleryAdapter);
			// The listener passes each reported page index on to showPage, which refreshes caption
			// and counter.
			galleryAdapter.a(new OnFragmentDataUpdateListener() {

				@Override
				public void onUpdated(int pageIndex) {
					showPage(pageIndex);
				}
			});

			// Fills caption and counter for the first picture right away, without waiting for a
			// page change to be reported.
			showPage(0);
		}
	}

	/**
	 * pageIndex is zero-based: index 2 of 5 pictures shows that picture's alt text, sets
	 * currentPage to 3 and shows "3" and " | 5". It reads content, so it may only run after
	 * content has loaded.
	 */
	void showPage(int pageIndex) {
		showDesc(content.pictureurls.get(pageIndex).alt);

		currentPage = pageIndex + 1;
		pageNumTv.setText(currentPage + "");
		pageCountTv.setText(" | " + content.pictureurls.size());
	}

	void showDesc(String desc) {
		descTv.setText(desc);
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Before content has loaded there is nothing to favorite, so the tap is ignored.
			case R.id.img_like:
				// 已收藏时取消收藏，否则收藏
				if (!ObjTool.isNotNull(content))
					break;
				if (content.ifinfavorite != 0) {
					MATool.getInstance().sendActionLog(context, clickInfo, content, "btn_click", "取消收藏");
					favorite();
				} else {
					MATool.getInstance().sendActionLog(context, clickInfo, content, "btn_click", "收藏");
					collect();
				}
				break;
			// Tapping the title also opens the share screen; completeBundle fills title, text and
			// link only when content has loaded.
			case R.id.titTv:
				MATool.getInstance().sendActionLog(context, clickInfo, content, "btn_click", "分享");
				completeBundle(Share.getInstance()).showActivity(context);
				break;
			case R.id.v_b_clicktext:
				showCommentPopup();
				break;
			case R.id.img_share:
			case R.id.headRightBtn:
				/** 分享 */
				if (!ObjTool.isNotNull(content))
					break;
                Share.getInstance().setLink(content.getUrl());
				completeBundle(Share.getInstance()).showActivity(context);
				break;
			case R.id.img_download:
				// Converts the one-based counter back to a list index: page 1 downloads
				// pictureurls.get(0).
				if (ObjTool.isNotNull(content)
						&& ObjTool.isNotNull(content.pictureurls)
						&& ObjTool.isNotNull(content.pictureurls.get(currentPage - 1).url)) {
					downloadImage(content.pictureurls.get(currentPage - 1).url);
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
	 * Handles the FavDeleteTask reply. Only a non-null response with CODE_SUCCESS clears the flag
	 * and shows the not-liked icon; any other reply leaves state as it was. dismissLoading runs in
	 * both cases, and on failure MyException calls it.
	 */
	NetCallBack favoriteCallback = new NetCallBack() {
		
		@Override
		public void preExecute() {}
		
		@Override
		public void postExecute(TaskResult result) {
			Response response = (Response) result.getResult();
			if(ObjTool.isNotNull(response)  && response.getCode() == Response.CODE_SUCCESS){
				content.setIfinfavorite(0);
				likeImg.setImageResource(R.drawable.img_pics_gallery_dislike);
				showSuccessTip("取消收藏");
				LogUtils.i("取消收藏......................");
			}
			dismissLoading();
		}
		
		@Override
		public void onExecuteFailed(ExecuteFailedException e) {
			MyException(e);
		}
	};
	
	/**
	 * Turns the AddFavoriteTask reply into a collectHandler message: what 1 for no response, 2 for
	 * CODE_SUCCESS, 3 for CODE_ERROR with the error text in obj. Any other code posts nothing, and
	 * the UI is changed only in the handler.
	 */
	NetCallBack collectCallback = new NetCallBack() {
		
		@Override
		public void preExecute() {}
		
		@Override
		public void postExecute(TaskResult result) {
			Response response = (Response) result.getResult();
			if(response==null)
			{
				LogUtils.i("postExecute()|12345");
				Message msg=collectHandler.obtainMessage();
				msg.what=1;
				collectHandler.sendMessage(msg);
			}
			else if(response.getCode() == Response.CODE_SUCCESS){
				LogUtils.i("postExecute()|54321");
				Message msg=collectHandler.obtainMessage();
				msg.what=2;
				collectHandler.sendMessage(msg);
			}
			else if(response.getCode() == Response.CODE_ERROR){
				LogUtils.i("postExecute()|99999");
				Message msg=collectHandler.obtainMessage();
				msg.what=3;
				msg.obj = response.getErrText();
				collectHandler.sendMessage(msg);
			}
			dismissLoading();
		}
		
		@Override
		public void onExecuteFailed(ExecuteFailedException e) {
			MyException(e);
		}
	};
	/**
	 * Case 1 only shows the failure text. Cases 2 and 3 both set ifinfavorite to 1 and show the
	 * liked icon, case 3 with the server's error text as its tip. The comment popup's share
	 * callback also posts what 2 here.
	 */
	DelayHandler collectHandler = new DelayHandler(this) {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what)
			{
				case 1:{
					showSuccessTip("收藏失败");
				}break;
				case 2:{
					showSuccessTip("收藏成功");
					content.setIfinfavorite(1);
					likeImg.setImageResource(R.drawable.img_pics_gallery_like);
					LogUtils.e("图片ID="+content.id);
				}break;
				case 3:{
					showSuccessTip((String) msg.obj);
					content.setIfinfavorite(1);
					likeImg.setImageResource(R.drawable.img_pics_gallery_like);
				}
	            default:
					break;
			}
		}
	};



	/**
	 * Sends the current ifinfavorite flag with the session auth. The matching dismissLoading is in
	 * favoriteCallback.
	 */
	final void favorite() {
		showLoading();
		// Only called from the like button when ifinfavorite is non-zero, so the value sent here
		// is never zero.
		new FavDeleteTask(favoriteCallback).execute(AppSession.UserSession.getAuth(), content.ifinfavorite);
	}

	/**
	 * Saves under AppConstants.PATCH_PIC, with a name made of the URL's MD5 plus its image suffix,
	 * so downloading the same URL twice targets the same file. The listener is empty, so apart
	 * from the start toast nothing reports the result; when FileManager returns no task, nothing
	 * is posted.
	 */
	final void downloadImage(String url){
		AppTool.tlMsg(context, "开始下载");
		Task task = FileManager.instance().downLoadFileToUrl(context, url,
				AppConstants.PATCH_PIC + MD5Tool.md5(url) + StringTool.getImageSuffix(url));
		if(task != null){
			task.addListener(new TaskListener() {

				@Override
				public void onTaskCompleted(TaskMessage taskMessage) {
					
				}
				@Override
				public void onTaskExecuted(TaskEvent event) {
					
				}
			});
			// The download task runs on the application's background handler, not on the UI
			// thread.
			CustomApplication.getBackgroundHandler().post(task);
		}
	}

	/**
	 * Needs a logged-in session; otherwise it opens LoginActivity and sends no request, so the
	 * user has to tap again after logging in.
	 */
	final void collect() {
		if (AppSession.UserSession.isLoggedIn()) {
			showLoading();
			new AddFavoriteTask(collectCallback).execute(content.getCatid(), content.getId(), AppSession.UserSession.getAuth());
			// The click info is labelled and logged as JSON only when a request was actually sent.
			clickInfo.setLabel("收藏");
			MATool.getInstance().sendActionLog(context, label, "btn_click", JSONArray.toJSONString(clickInfo));
		} else {
			startActivity(new Intent(context, LoginActivity.class));
		}
	}
	
	/**
	 * Only opens when content has loaded, because the popup needs its category, id and title.
	 */
	final void showCommentPopup() {
		if (ObjTool.isNotNull(content)) {
			commentPopup = new PopupWindowComment((Activity) context, content.getCatid(), content.getId(), content.title, label, null, new IShareCallback() {

                @Override
                public void share() {
                    Message msg = collectHandler.obtainMessage();
                    msg.what = 2;

                    collectHandler.sendMessage(msg);
                }
            });
			// With INPUT_METHOD_NEEDED and ADJUST_RESIZE the keyboard can open for typing and the
			// window resizes around it, rather than covering the popup anchored at the bottom
			// centre of headVpRl.
			commentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			commentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			commentPopup.showAtLocation((View) findViewById(R.id.headVpRl), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		} else
			LogUtils.e("showCommentPopWin():没有数据");
	}
	
	void loadContent() {
		showLoading();
		// The auth token is passed as a third argument only when the session has one, so users who
		// are not logged in still get the content.
		if (ObjTool.isNotNull(AppSession.UserSession.getAuth()))
			new AudioProgramTask(contentCallback).execute(catId, conId, AppSession.UserSession.getAuth());
		else
			new AudioProgramTask(contentCallback).execute(catId, conId);
	}
	
	NetCallBack contentCallback = new NetCallBack() {
		
		@Override
		public void preExecute() {}
		
		@Override
		public void postExecute(TaskResult result) {
			Object obj = result.getResult();
			// Any result that is not a ContentStruct, including null, is reported as a wrong
			// return type. dismissLoading is called here only on the ContentStruct branch.
			if (obj instanceof ContentStruct) {
				dismissLoading();
				content = (ContentStruct) obj;
				if (!ObjTool.isNotNull(content))
					MyException(new ExecuteFailedException("没有数据"));
				else {
					showGallery();
				}
			} else {
				LogUtils.w("PicsWatchGalleryActivity.postExecute(): 返回类型错误");
				if (LogUtils.OPEN)
					LogUtils.e(JSON.toJSONString(result));
				MyException(new ExecuteFailedException("返回类型错误"));
			}
		}
		
		@Override
		public void onExecuteFailed(ExecuteFailedException e) {
			MyException(e);
		}
	};

	void showSuccessTip(String tip) {
		// Callers pass failure texts here as well as success texts.
		AppTool.tsMsg(context, tip);
	}

	/** 加载失败：结束加载提示并显示原因 */
	void MyException(Exception e) {
		dismissLoading();
		AppTool.tsMsg(context, e.getMessage());
	}

	/** 分享内容：图集标题、首图和链接 */
	Share completeBundle(Share share) {
		if (ObjTool.isNotNull(content)) {
			share.setTitle(content.title);
			share.setText(content.description);
			share.setLink(content.getUrl());
		}
		return share;
	}
}
