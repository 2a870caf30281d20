/*
 * Shows a pager of recommendation images, one ImageView per entry, loaded through the shared image
 * loader. init builds the adapter over the same views list that addEntries appends to, so
 * notifying the adapter is enough for new pages to appear. The stored callback fires when the last
 * image of a batch is clicked.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.AppRecoStruct;

import com.belvebex.zbmy.yanting.R;

import java.util.ArrayList;
import java.util.List;

public class AppRecoView extends FrameLayout {
	public void setCallBack(CallBack callBack) {
		this.callback = callBack;
	}

	CallBack callback;

	public interface CallBack {
		public void clickLastImg();
	}

	boolean isDone = false;

	public AppRecoView(Context context) {
		super(context);
		// mContext is set before init and later used by addEntries to create the images.
		this.mContext = context;
		init(context);
	}

	public AppRecoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init(context);
	}

	void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.widget_app_reco, this,
				true);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new AppRecoPagerAdapter(views));
	}

	/** 加入广告图，每张一页；点最后一张时回调 clickLastImg */
	public void addEntries(List<AppRecoStruct> entries) {
		for (int i = 0; i < entries.size(); i++) {
			ImageView image = new ImageView(mContext);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			CustomApplication.instance.getImageLoader().displayImage(entries.get(i).image, image,
					CustomApplication.bannerImageOptions, CustomApplication.appState);
			// The listener goes on the last image of each call, so after two calls the last image
			// of both batches fires the callback.
			if (i == entries.size() - 1) {
				image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clicks made before setCallBack are ignored.
						if (callback != null) callback.clickLastImg();
					}
				});
			}
			views.add(image);
		}
		// Runs even for an empty list, and the view is made visible either way.
		pager.getAdapter().notifyDataSetChanged();
		setVisibility(VISIBLE);
	}

	ViewPager pager;
	private Context mContext;
	ArrayList<View> views = new ArrayList<View>();

	/**
	 * The pages are the views themselves, added to the container on instantiate and keyed by
	 * identity.
	 */
	class AppRecoPagerAdapter extends PagerAdapter {
		public AppRecoPagerAdapter(List<View> items) {
			this.items = items;
		}

		List<View> items;

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(items.get(position));
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(items.get(position));
			return items.get(position);
		}
	}
}
