/*
 * Builds a horizontally scrolling strip of day tabs from a list of AudioPlayBillList, with each
 * TextView showing an entry's week and play date on two lines and a cursor image animated under
 * the selected tab. initColumn sizes the tabs from the display width and the number of entries,
 * then calls initSet, setMenus and setCurrentPos in order. Each later index is passed to
 * slidingAround, which scrolls the strip one tab in the direction of travel and hands the index to
 * setCurrentPos. CURRENT_POS, originalIndex, lastIndex and posViewIdMap carry the state between
 * these calls.
 */
package com.belvebex.zbmy.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.AudioPlayBillList;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

import java.util.HashMap;
import java.util.List;

public class ColumnItemViewChannelAudio extends FrameLayout{
	
	OnItemSelectedListener onItemSelectedListener;
	//当前位置
	int CURRENT_POS = 0;
	LinearLayout.LayoutParams lp;
	/**
	 * Maps a tab index to its assigned view id; setCurrentPos unboxes the result of get, so every
	 * index it receives must have an entry.
	 */
	@SuppressLint("UseSparseArrays")
	//pos 和 viewId
	HashMap<Integer,Integer> posViewIdMap = new HashMap<Integer,Integer>();
	
	/**
	 * Tab width in pixels; initColumn replaces it, and cursor positions and scroll targets are
	 * multiples of it.
	 */
	int ITEM_WIDTH = 150;
	int ITEM_HIGHT = 160;
	int TEXT_SIZE = 18;
	public ImageView cursor = null;
	/**
	 * Cursor position in tabs: set by setCurrentPos, stepped by one in slidingAround.
	 */
	private int originalIndex = 0; // 动画图片偏移量
	private Context mContext = null;
	private Animation animation = null;
	public HorizontalScrollView horizontalScrollView = null;
	/**
	 * Index from the previous slidingAround call, used to tell forward moves from backward ones.
	 */
	private int lastIndex = 0 ;//上次所在的位置
	
	private List<AudioPlayBillList> menuList = null;
	
	public LinearLayout container;
	
	public ColumnItemViewChannelAudio(Context context) {
		super(context);
		this.mContext=context;
	}

	/**
	 * Only this constructor inflates column_item_view and finds the container, cursor and scroll
	 * view; it attaches no arrow or touch listeners.
	 */
	public ColumnItemViewChannelAudio(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		  LayoutInflater.from(context).inflate(R.layout.column_item_view, this);//别忘加上this, this指此类，而非上下文对像
		 container = (LinearLayout) this.findViewById(R.id.container);
		  cursor = (ImageView) findViewById(R.id.ivCursor);
		  this.horizontalScrollView= (HorizontalScrollView)findViewById(R.id.horizontalScrollView);
	}

	public ColumnItemViewChannelAudio(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	
	/**
	 * 选择监听
	 * @param listener
	 */
	public void setOnItemSelectedListener(OnItemSelectedListener listener){
		this.onItemSelectedListener=listener;
	}
	
	 /**
	  * Attached as each tab's tag so that a handler given the view can read back its index, id and
	  * play bill.
	  */
	 class ItemTag{
		 private int position;
		 private int viewId;
		 private AudioPlayBillList playBill;
		public int getViewId() {
			return viewId;
		}
		public void setViewId(int viewId) {
			this.viewId = viewId;
		}
		
		public int getPosition() {
			return position;
		}
		public void setPosition(int position) {
			this.position = position;
		}
		public AudioPlayBillList getPlayBill() {
			return playBill;
		}
		public void setPlayBill(AudioPlayBillList playBill) {
			this.playBill = playBill;
		}
		public ItemTag(int pos, int vid, AudioPlayBillList c) {
			this.position = pos;
			this.viewId = vid;
			this.playBill = c;
		}
	 }
	
	public interface OnItemSelectedListener{
		public void onItemSelected(View view,AudioPlayBillList category, int position);
	}
	
	/**
	 * 初始化游标
	 */
	public void initCursor(int size) {
		Matrix matrix = new Matrix(); // 创建变换矩阵
		// The cursor starts offset by half of lastIndex tabs, in integer pixels: width 270 and
		// lastIndex 1 give 135.
		matrix.setTranslate( ITEM_WIDTH *lastIndex/2  , 0);// 此处控制游标的对齐方式
		cursor.setImageMatrix(matrix);
	}
	
	
	public void initSet(int itemWidth,int itemHeight){
		this.ITEM_WIDTH = itemWidth;
		this.ITEM_HIGHT = PhoneUtil.dip2px(mContext, itemHeight);
		// The text size is not converted, unlike the height: a tabHight of 32 gives 32*9/16 = 18.
		this.TEXT_SIZE = itemHeight*9/16 ;
	}
	
	
	
	public void setMenus(List<AudioPlayBillList> menus){
		this.menuList = menus;
		lp = new LinearLayout.LayoutParams(ITEM_WIDTH,ITEM_HIGHT);
		
		// Tabs are added after any views the container already holds, and each gets id 1000 + i,
		// so tab 2 gets 1002.
		int size = menus.size();
		for(int i=0;i<size;i++){
			
			AudioPlayBillList category = menus.get(i);
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = mInflater.inflate(R.layout.column_view, null);
			TextView tvContent = (TextView) view.findViewById(R.id.content);
			// Week and play date are joined by a newline, and setLines(2) below keeps every tab
			// two lines tall to fit them.
			tvContent.setText(category.getWeek()+"\n"+category.getPlaydate());
			tvContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
			tvContent.setEllipsize(TextUtils.TruncateAt.END);
			// Text size comes from the dp14 dimension converted from pixels to sp.
			tvContent.setTextSize(DensityUtil.px2sp(mContext,getResources().getDimensionPixelOffset(R.dimen.dp14)));
			tvContent.setLines(2);
			int vid = 1000+ i;//动态设置id
			posViewIdMap.put(i, vid);
			tvContent.setId(vid);
			tvContent.setTag(new ItemTag(i,vid,category));
			tvContent.setOnClickListener(new AudioColumnItemClickListener(this));
			// Only the tab at CURRENT_POS starts selected.
			if(i == CURRENT_POS){
				setSelectViewStyle(tvContent,true);
			}else{
				setSelectViewStyle(tvContent,false);
			}
			
			container.addView(view,lp);
		}
		initCursor(menus.size());
	}
	
	
	
	@SuppressLint("ResourceAsColor")
	private void setSelectViewStyle(TextView txt,boolean isSelect){
		// The background is the same in both states; only the text color changes, from red for the
		// selected tab to dark grey for the others.
		if(isSelect){
			txt.setBackgroundResource(R.drawable.column_item_color);
			txt.setTextColor(Color.rgb(226, 44, 30));
		}else{
			txt.setBackgroundResource(R.drawable.column_item_color);
			txt.setTextColor(Color.rgb(0x3f, 0x3f, 0x3f));
		}
	}

	
	 /**
     * 设置当前的位置
     */
    public void setCurrentPos(int pos) {
    	// The same position is ignored, so initColumn's first call with lastIndex 0 changes
    	// nothing.
    	if(pos!=CURRENT_POS ){//有改变
    		//有左移、右移 复位两种情况
    		animation = new TranslateAnimation( ITEM_WIDTH * originalIndex, 
	        							 	ITEM_WIDTH * pos, 0, 0);
    		animation.setFillAfter(true);// true表示图片停在动画结束位置
    		animation.setDuration(300);
		    cursor.startAnimation(animation);
		    originalIndex=pos;
		    //改变背景
		    setSelectViewStyle((TextView) container.findViewById(posViewIdMap.get(CURRENT_POS)),false);
		    setSelectViewStyle((TextView) container.findViewById(posViewIdMap.get(pos)),true);
		    CURRENT_POS=pos;
		}
		
    }
   
    /**
	 * 根据位置实现标签的移动
	 * @param lastIndex
	 */
	public void slidingAround(int lastIndex)
	{
		if(ObjTool.isNotNull(this.menuList)){
			LogUtils.e(this.lastIndex+":"+lastIndex+":"+ menuList.size());
			// Forward: with width 270 and originalIndex 3, the strip scrolls to 540 px and
			// originalIndex then becomes 4.
			if(lastIndex>2 && lastIndex<menuList.size() && this.lastIndex<lastIndex)
			{
				horizontalScrollView.smoothScrollTo( ITEM_WIDTH*(originalIndex-1), 0);
				originalIndex ++;
			}
			else if(originalIndex > 0  && lastIndex<menuList.size()-1 && this.lastIndex>lastIndex)
			{
				originalIndex --;
				horizontalScrollView.smoothScrollTo( ITEM_WIDTH*(originalIndex-2), 0);
			}
			
			// Runs in either case, so the cursor and colors follow the index even when no scroll
			// happened.
			this.setCurrentPos(lastIndex);
			this.lastIndex=lastIndex;
		}
		else
		{
			LogUtils.e("传入的栏目信息为空");
		}
	}
	
	
	/***
	 * 初始化栏目
	 * @param menulist
	 * @param tabHight
	 */
	public void initColumn(List<AudioPlayBillList> menulist, int tabHight,ColumnItemViewChannelAudio.OnItemSelectedListener onItemSelectListener)
	{
		if(ObjTool.isNotNull(menulist))
		{
			this.menuList = menulist;
			// initSet replaces this with tabHight passed through dip2px.
			this.ITEM_HIGHT = tabHight;
			
			int width = 0;
			// One to three entries split the getDMWidth value evenly, and four or more take a
			// quarter each; with 1080 and 6 entries, each tab is 270 px.
			if(menuList.size()==1){
				width=PhoneUtil.getDMWidth(mContext);
			}else if(menuList.size()==2){
				width=PhoneUtil.getDMWidth(mContext)/2;
			}else if(menuList.size()==3){
				width=PhoneUtil.getDMWidth(mContext)/3;
			}else{
				width=PhoneUtil.getDMWidth(mContext)/4;
			}
			
			
			//宽度=屏宽/显示个数
			LinearLayout.LayoutParams linearlayoutParm = new LinearLayout.LayoutParams(width, 5);
			
			this.cursor.setLayoutParams(linearlayoutParm);
			
			LogUtils.e(width+"");
			this.initSet(width,tabHight);//初始化要放在setMenus之前，否则造成宽度与显示的个数不符
			
			this.setMenus(menulist);
			
			//设置选择监听
			this.setOnItemSelectedListener(onItemSelectListener);
			
			//设置当前栏目
			this.setCurrentPos(lastIndex);
		}
		else
		{
			LogUtils.e("传入的栏目信息为空");
		}
	}
	
}
