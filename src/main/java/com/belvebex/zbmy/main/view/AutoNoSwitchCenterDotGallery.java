/*
 * Shows a top picture gallery, sized to the screen width, with a row of dot indicators and a title
 * text. setData either fills the gallery from a list of content items or hides the whole view and
 * clears the adapter. fillGallery builds a new adapter, creates the dots once, and attaches
 * selection and click listeners that receive this view.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.adapter.TopGalleryAdapter;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.BitmapUtil;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

import java.util.ArrayList;

public class AutoNoSwitchCenterDotGallery extends BaseFrameLayout {
	TopGalleryAdapter adapter;

	TextView topItemTitle;

	RelativeLayout tgContainer;

	TopGallery topGallery;

	int currentSelectedIndex;

	Drawable dSelected;

	Drawable dUnselected;

	ArrayList<CategoryStruct> menuList;

	ArrayList<ContentStruct> topGalleryList;

	LinearLayout lytopNews;

	public AutoNoSwitchCenterDotGallery(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public AutoNoSwitchCenterDotGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AutoNoSwitchCenterDotGallery(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.widget_auto_centerdot_gallery, this);
		tgContainer = (RelativeLayout) contentView.findViewById(R.id.tg_rl);
		topGallery = (TopGallery) contentView.findViewById(R.id.top_gallery);

		// The gallery spans the full screen width at a 260:600 height ratio; for example, 1080 px
		// wide gives 1080*260/600 = 468 px high.
		topGallery.setLayoutParams(new RelativeLayout.LayoutParams(PhoneUtil
				.getDMWidth(context), PhoneUtil.getDMWidth(context) * 260 / 600));
		lytopNews = (LinearLayout) contentView.findViewById(R.id.ly_desc_ll);
		topItemTitle = (TextView) contentView.findViewById(R.id.desc_titl_tv);

		// The two dot drawables are loaded once and reused for every dot.
		if (dSelected == null) {
			dSelected = BitmapUtil.getDrawable(context, R.drawable.p_n_h);
		}
		if (dUnselected == null) {
			dUnselected = BitmapUtil.getDrawable(context, R.drawable.p_n);
		}
	}

	public void setData(ArrayList<ContentStruct> gallerylist, String mLabel, String wCat) {
		// The label and category are stored even when the list is rejected.
		this.mLabel = mLabel;
		this.wCat = wCat;
		if (ObjTool.isNotNull(gallerylist)) {
			this.setVisibility(View.VISIBLE);
			this.topGalleryList = gallerylist;
			fillGallery();
		} else {
			this.topGalleryList = null;
			this.setVisibility(View.GONE);
			// The list is dropped and the gallery emptied as well as hidden.
			topGallery.setAdapter(null);
		}

	}

	/**
	 * 首页大图
	 */

	@SuppressWarnings({ "deprecation" })
	private void fillGallery() {
		adapter = new TopGalleryAdapter(topGalleryList, context);
		topGallery.setAdapter(adapter);
		// Dots are built only when none exist, so a later setData with a different item count
		// keeps the first count of dots.
		if (lytopNews.getChildCount() == 0) {
			for (int i = 0; i < topGalleryList.size(); i++) {
				ImageView imageView = new ImageView(context);
				// Each dot is 12 by 12 pixels with 5-pixel margins on the left, top and bottom,
				// and the first dot starts selected.
				LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
						12, 12);
				lp2.leftMargin = 5;
				lp2.topMargin = 5;
				lp2.bottomMargin = 5;
				if (i == 0) {
					imageView.setImageDrawable(dSelected);
				} else {
					imageView.setImageDrawable(dUnselected);
				}
				lytopNews.addView(imageView, lp2);
			}
		}
		// The listeners are attached after the adapter is set, on every call.
		topGallery.setOnItemSelectedListener(new GallerySelectedListener(this));
		topGallery.setOnItemClickListener(new GalleryItemClickListener(this));
	}
}
