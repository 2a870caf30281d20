/*
 * Custom view: a horizontal LinearLayout that inflates an icon-plus-label layout into itself and
 * keeps the inflated ImageView and TextView in public fields. Its setters forward directly to
 * those two views.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.yanting.R;

public class ImageText extends LinearLayout{
    String textContent;
    public ImageView imgV;
    public TextView tv;
	
	/**
	 * Only this constructor centers the children; the attribute-set constructor relies on the
	 * layout or XML for gravity.
	 */
	public ImageText(Context context) {
		super(context);
		this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        init(context);
	}
	
	/**
	 * This constructor calls init, so imgV and tv are set before setText, setImage and
	 * setDrawable are used.
	 */
	public ImageText(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        init(context);
	}
	
	/**
	 * Inflating with attachToRoot true adds the layout's children directly under this view, so the
	 * two lookups must come after inflate; until init runs, imgV and tv stay null and the setters
	 * would fail.
	 */
	void init(Context context){
        this.setBackgroundResource(R.drawable.color_click_actionmenu);
        LayoutInflater.from(context).inflate(R.layout.widget_img_txt, this, true);
        imgV = (ImageView) this.findViewById(R.id.img_iv);
        tv = (TextView) this.findViewById(R.id.txt_tv);
	}
	public void setText(String text){
		tv.setText(text);
	}
	public void setImage(int resId){
		imgV.setImageResource(resId);
	}
	public void setDrawable(Drawable d){
		imgV.setImageDrawable(d);
	}
}
