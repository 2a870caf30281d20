/*
 * Lists the subcategories of one category as buttons in a white vertical column. Nothing loads
 * until setCatId, which starts a CategoryListTask for that id asking for catid, catname, child and
 * full_path. Each result becomes a button labelled with catname and tagged with catid, and a tap
 * hands the button itself to the pane listener.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Button;

import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.evnoto.net.NetCallBack;

import java.util.List;

/**
 * 选择精品栏目：加载栏目下的子栏目（各为一个按钮），点一个子栏目通知监听者
 */
public class XChannelChooseView_jplm extends LinearLayout {

	/** 点一个子栏目：v 为该栏目的按钮，文字为栏目名，tag 为栏目 id */
	public interface OnChannelPaneClickListener {
		void onClick(View v);
	}

	private OnChannelPaneClickListener paneClickListener;

	public XChannelChooseView_jplm(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(0xFFFFFFFF);
	}

	public void setPaneClickListener(OnChannelPaneClickListener listener) {
		paneClickListener = listener;
	}

	/**
	 * Each call starts a new load; because showCategories clears the old buttons, the result that
	 * arrives last is the one shown.
	 */
	public void setCatId(String catId) {
		new CategoryListTask(new NetCallBack() {
			@Override
			@SuppressWarnings("unchecked")
			public void netEnd(Object result) {
				if (result != null) {
					showCategories((List<CategoryStruct>) result);
				}
			}
		}).execute(catId, "catid,catname,child,full_path");
	}

	void showCategories(List<CategoryStruct> categories) {
		removeAllViews();
		for (final CategoryStruct category : categories) {
			Button item = new Button(getContext());
			item.setText(category.getCatname());
			item.setTag(category.getCatid());
			item.setGravity(Gravity.CENTER_VERTICAL);
			item.setPadding(32, 24, 32, 24);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read when the button is tapped; with none set, the tap is
					// ignored.
					if (paneClickListener != null) paneClickListener.onClick(v);
				}
			});
			addView(item);
		}
	}
}
