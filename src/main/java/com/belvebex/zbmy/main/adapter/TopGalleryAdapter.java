/*
 * Fills a Gallery banner with full-size cropped images, one per content item's thumb URL. The
 * title override supplies the text for ItemAdapter, while getView draws only the image.
 */
package com.belvebex.zbmy.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.ContentStruct;

import java.util.List;

/**
 * 轮播图：每项为内容的大图
 */
@SuppressWarnings("deprecation")
public class TopGalleryAdapter extends ItemAdapter<ContentStruct> {
	public TopGalleryAdapter(List<ContentStruct> list, Context context) {
		super(list, context);
	}

	@Override
	protected String title(ContentStruct item) {
		return item.title;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused only when it is already an ImageView; anything else gets a new
		// ImageView.
		ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Loads asynchronously with bannerImageOptions, which shows default_image_h until the
		// image arrives or if loading fails.
		CustomApplication.instance.getImageLoader().displayImage(list.get(position).thumb, image,
				CustomApplication.bannerImageOptions, CustomApplication.appState);
		return image;
	}
}
