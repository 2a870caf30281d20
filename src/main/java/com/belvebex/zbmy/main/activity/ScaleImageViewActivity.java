/*
 * Full-screen image viewer: it reads the image URL from the "imgUrl" intent extra and loads it
 * into a ScaleableImageView through the application's shared image loader, using the news image
 * options.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.view.ScaleableImageView;
import com.belvebex.zbmy.yanting.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片缩放
 *
 */
public class ScaleImageViewActivity extends BaseActivity {

	String imageUrl = "";
	ScaleableImageView imageView;
	ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_scaleimageview);
		initView();
	}

	void initView() {
		context = this;
		label =  getResources().getString(R.string.ScaleImageViewActivity);
		imageUrl = getIntent().getStringExtra("imgUrl");
		imageView = (ScaleableImageView) findViewById(R.id.imgIv);
		// setAct hands the view this activity; CustomApplication.appState is passed as the fourth
		// displayImage argument.
		imageView.setAct(this);
		CustomApplication.instance.getImageLoader().displayImage(imageUrl,
				imageView, CustomApplication.newsImageOptions,
				CustomApplication.appState);
	}
}
