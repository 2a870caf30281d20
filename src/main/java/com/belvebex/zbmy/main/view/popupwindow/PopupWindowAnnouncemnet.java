/*
 * Full-screen focusable popup that shows a list of announcements in an AnnounceView over a
 * translucent backdrop. The list is filled once in the constructor. The finish listener gets a
 * reference to this popup so the view's finish action can act on it.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.view.AnnounceView;
import com.belvebex.zbmy.yanting.R;

import java.util.ArrayList;

public class PopupWindowAnnouncemnet extends PopupWindow{

	private Activity context;
	private View mPaneView;
	AnnounceView cView;

	public PopupWindowAnnouncemnet(Activity context, ArrayList<ContentStruct> list) {
		super(context);
		this.context = context;
		mPaneView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_announment, null);
		cView = (AnnounceView) mPaneView.findViewById(R.id.announceView);
		// Attached before fillPane, so the listener is already in place when the list is filled.
		cView.setFinishClickListener(new AnnounceFinishClickListener(this));
		cView.fillPane(list);
		setContentView(mPaneView);
		setWidth(LayoutParams.FILL_PARENT);
		setHeight(LayoutParams.FILL_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

}
