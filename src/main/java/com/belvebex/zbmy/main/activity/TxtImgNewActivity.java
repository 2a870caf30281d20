/*
 * Shows one picture-and-text article in a WebView. The article is fetched by the "catID" intent
 * extra, and the activity's header shows the "title" extra. Once the loader's callback fills
 * webInfo, showArticle wraps its HTML in a styled page and loads it. After each page load, a
 * script is injected that makes every image call back into Java through the "imagelistner" bridge,
 * which opens an image viewer activity.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.belvebex.zbmy.main.loader.ArticleContentTask;
import com.belvebex.zbmy.main.model.WebInfo;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;
import com.evnoto.util.StringTool;

import java.util.ArrayList;

public class TxtImgNewActivity extends BaseActivity {

	private TextView titleTv;
	private WebView webView;
	private int imgWidth = 480, imgHeight = 360;

	private String title = null;

	WebInfo webInfo;
	NetCallBack loadCallBack;
	private String catId;

	public TxtImgNewActivity() {
		// Created in the constructor, so the callback holds this activity before onCreate runs.
		loadCallBack = new ArticleCallBack(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_txt_img_new);
		initPage();
	}

	void initPage() {
		// context must be set before initListeners, because computeImageSize reads it.
		context = this;
		initViews();
		initListeners();
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleTv = (TextView) findViewById(R.id.titTv);
		webView = (WebView) findViewById(R.id.wv);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ArticleWebViewClient());
		// Page scripts reach this bridge as window.imagelistner; the injected scripts depend on
		// that exact name.
		webView.addJavascriptInterface(new ImageJsBridge(this), "imagelistner");

	}

	@Override
	protected void initListeners() {
		super.initListeners();
		catId = getIntent().getStringExtra("catID");
		title = getIntent().getStringExtra("title");
		// Must run after context is set in initPage.
		computeImageSize();
		headerHolder.headLeftTv.setOnClickListener(new ArticleBackListener(this));
		label = "图文新闻页";
		if (ObjTool.isNotNull(title)) {
			headerHolder.headTitleTv.setText(title);
		} else {
			headerHolder.headTitleTv.setText("");
		}

		loadArticle();
	}

	void loadArticle() {
		showLoading();
		new ArticleContentTask(loadCallBack).execute(catId);
	}

	void showArticle() {
		// Does nothing until webInfo has been filled. After that, every onResume reloads the same
		// HTML into the WebView.
		if (webInfo != null) {
			titleTv.setText(webInfo.getTitle());
			loadHtml(webInfo.getContent());
		}
	}

	@Override
	protected void onResume() {
		showArticle();
		super.onResume();
	}


	/**
	 * Builds a single video tag with the given size, poster image and an mp4 source, for example
	 * width 340 and height 255.
	 */
	private static String buildVideoHtml(String posterSrc, String videoSrc, int width, int height) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<video width=\"").append(width).append("\" height=\"").append(height).append("\" poster=\"")
				.append(posterSrc).append("\" ");
		buffer.append("   preload=\"preload\" controls=\"controls\" > <source src=\"").append(videoSrc)
				.append("\" type=\"video/mp4\" />  ");
		buffer.append(" </video>");
		return buffer.toString();
	}

	void loadHtml(String content) {
		// Images are scaled to the full width and centred. The body font size is the dp18
		// dimension converted from pixels to dp.
		String body = "<HTML><HEAD>" +
				"<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />" +
				"<style> img{width:100%;height:auto;"+
				"px;   display: block;\tmargin:0 auto;}" +
				"  body {background-color: #FFFFFF; font-size: "
				+ DensityUtil.px2dp(context, getResources().getDimension(R.dimen.dp18)) + "px; "
				+ "color:#444444;  " + " " + "line-height:150%; letter-spacing:1px}" + "</style>" + "</head>"
				+ "<body>" + content + "</body></HTML>";

		webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
		webView.requestFocus();

	}

	/**
	 * Load when the page loaded
	 */
	private void injectImageClickScript() {
		// Gives each img an onclick that passes its src to openImage. It is run from
		// onPageFinished, so the images already exist in the page.
		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++)  {"
				+ "    objs[i].onclick=function()  " + "    {          window.imagelistner.openImage(this.src);  "
				+ "    }  " + "}" + "})()");
	}

	private void injectPicsClickScript() {
		// Joins every image as src@alt followed by ";;". For example, a.jpg with alt "x" and b.jpg
		// with no alt give "a.jpg@x;;b.jpg@;;". On click, it sends that string and the index of
		// the first image whose src matches nowsrc.
		webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); "
				+ "\tvar imgsStr ='';" + "\tfor(var j=0;j<objs.length;j++){" + "        imgsStr+=objs[j].src+'@'"
				+ "+objs[j].alt+';;';" + "\t\tvar nowsrc=objs[j].src;" + "\t\tobjs[j].onclick=function(){"
				+ "\t\t\tfor(var jj=0;jj<objs.length;jj++){" + "\t\t\t\tif(nowsrc == objs[jj].src){"
				+ "\t\t\t\t window.imagelistner.openPics(imgsStr,jj);"
				+ "\t\t\t\t\t\tbreak" + ";" + "\t\t\t}" + "\t\t\t}" + "\t}" + "\t}" + "})()");
	}

	void computeImageSize() {
		// Screen width in dp minus 20, with a 4:3 height. For example, a width of 360 gives
		// imgWidth 340 and imgHeight 255.
		imgWidth = PhoneUtil.px2dip(context, PhoneUtil.getDMWidth(context)) - 20;
		imgHeight = (int) (imgWidth * 0.75);
	}

	public class ImageJsBridge {

		private Context context;

		public ImageJsBridge(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void openImage(String img_url) {
			// Only addresses that StringTool.isPic accepts open the viewer; other clicks are
			// ignored.
			if (StringTool.isPic(img_url)) {
				// Uses the activity's context field, not the bridge's own context field.
				Intent intent = new Intent(TxtImgNewActivity.this.context, ScaleImageViewActivity.class);
				intent.putExtra("imgUrl", img_url);
				TxtImgNewActivity.this.context.startActivity(intent);
			}
		}

		@JavascriptInterface
		public void openPics(String imgsStr, String dpos) {
			if (ObjTool.isNotNull(imgsStr)) {
				ArrayList<String> list = new ArrayList<String>();
				// Java's split drops the trailing empty string after the last ";;", so
				// "a.jpg@x;;b.jpg@;;" gives two entries.
				String[] imgs = imgsStr.split(";;");
				for (int i = 0; i < imgs.length; i++) {
					// the address before "@" (the alt text after it is not shown by the gallery)
					String[] t = imgs[i].split("@", -1);
					list.add(t[0]);
				}
				Intent intent = new Intent(TxtImgNewActivity.this.context, PicsWatchGalleryDowloadActivity.class);
				intent.putExtra("imageUrls", list);
				// dpos must be a decimal integer string, or parseInt throws NumberFormatException.
				intent.putExtra("index", Integer.parseInt(dpos));
				TxtImgNewActivity.this.context.startActivity(intent);
			}
		}
	}

	private class ArticleWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Turns JavaScript on again before the click script is injected.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			injectImageClickScript();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

}
