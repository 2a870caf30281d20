/*
 * Builds a horizontally scrolling strip of category tabs from a list of CategoryStruct, with one
 * TextView per entry inflated into the container and a cursor image that animates to the selected
 * tab. initColumn is the entry point: it sizes each tab from the display width and the number of
 * entries, then calls initSet, setMenus and setCurrentPos in that order. After that, each new
 * index goes to slidingAround, which scrolls the strip, toggles the left and right arrow images
 * and passes the index on to setCurrentPos. setCurrentPos recolors the old and new tabs through
 * posViewIdMap. CURRENT_POS, originalIndex and lastIndex are the state these calls share.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;
import com.evnoto.util.PhoneUtil;

import java.util.HashMap;
import java.util.List;

public class ColumnItemView extends FrameLayout{
	
	OnItemSelectedListener onItemSelectedListener;
	//当前位置
	int CURRENT_POS = 0;
	/**
	 * Shared by every tab that setMenus adds, and rebuilt there from ITEM_WIDTH and ITEM_HIGHT, so
	 * initSet has to run before it.
	 */
	LinearLayout.LayoutParams lp;
	/**
	 * Maps a tab index to the view id that setMenus gave it; setCurrentPos looks up both the old
	 * and the new tab here, so an index with no entry makes get return null and the unboxing
	 * throw.
	 */
	@SuppressLint("UseSparseArrays")
	//pos 和 viewId
	HashMap<Integer,Integer> posViewIdMap = new HashMap<Integer,Integer>();
	
	/**
	 * Pixel width of one tab; initColumn replaces this default, and every cursor offset and scroll
	 * target is a multiple of it.
	 */
	int ITEM_WIDTH = 150;
	int ITEM_HIGHT = 80;
	int TEXT_SIZE = 16;
	public ImageView cursor = null;
	/**
	 * Tab index the cursor was last animated to; setCurrentPos sets it to the new position, and
	 * slidingAround steps it by one before scrolling.
	 */
	private int originalIndex = 0; // 动画图片偏移量
	private Context mContext = null;
	private Animation animation = null;
	public HorizontalScrollView horizontalScrollView = null;
	/**
	 * Index from the previous slidingAround call; comparing it with the new index decides the
	 * scroll direction, and initCursor and initColumn also read it.
	 */
	private int lastIndex = 0 ;//上次所在的位置
	
	List<CategoryStruct> menuList = null;
	ImageView left_back = null;
	ImageView right_next = null;
	
	public LinearLayout container;
	
	public ColumnItemView(Context context) {
		super(context);
		this.mContext=context;
	}

	/**
	 * Only this constructor inflates the layout and looks up the container, arrows, cursor and
	 * scroll view; with the other two these fields stay null, so initColumn needs a view built
	 * this way.
	 */
	public ColumnItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext=context;
		  LayoutInflater.from(context).inflate(R.layout.column_item_view, this);//别忘加上this, this指此类，而非上下文对像
		 container = (LinearLayout) this.findViewById(R.id.container);
		  left_back = (ImageView) findViewById(R.id.left_back);
		  right_next = (ImageView) findViewById(R.id.right_next);
		  cursor = (ImageView) findViewById(R.id.ivCursor);
		  this.horizontalScrollView= (HorizontalScrollView)findViewById(R.id.horizontalScrollView);
		  left_back.setOnClickListener(new LeftArrowListener(this));
		  right_next.setOnClickListener(new RightArrowListener(this));
		  horizontalScrollView.setOnTouchListener(new ScrollTouchListener(this));
	}

	public ColumnItemView(Context context, AttributeSet attrs, int defStyle) {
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
	  * Set as the tag of each tab TextView, so code given only the clicked view can recover its
	  * index, view id and category.
	  */
	 class ItemTag{
		 private int position;
		 private int viewId;
		 private CategoryStruct category;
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
		public CategoryStruct getCategory() {
			return category;
		}
		public void setCategory(CategoryStruct category) {
			this.category = category;
		}
		public ItemTag(int pos, int vid, CategoryStruct c) {
			this.position = pos;
			this.viewId = vid;
			this.category = c;
		}
	 }
	
	public interface OnItemSelectedListener{
		public void onItemSelected(View view, CategoryStruct category, int position);
	}
	
	/**
	 * 初始化游标
	 */
	public void initCursor(int size) {
		Matrix matrix = new Matrix(); // 创建变换矩阵
		// Shifts the cursor by half of lastIndex tabs in integer pixels: lastIndex 0 gives no
		// shift, and width 216 with lastIndex 3 gives 216*3/2 = 324.
		matrix.setTranslate( ITEM_WIDTH *lastIndex/2  , 0);// 此处控制游标的对齐方式
		cursor.setImageMatrix(matrix);
	}
	
	
	public void initSet(int itemWidth,int itemHeight){
		this.ITEM_WIDTH = itemWidth;
		// The height is taken in dp and converted; the text size comes from the same dp value with
		// integer division, so a height of 40 gives 360/80 = 4 before conversion.
		this.ITEM_HIGHT = PhoneUtil.dip2px(mContext, itemHeight);
		this.TEXT_SIZE = PhoneUtil.dip2px(mContext, itemHeight*9/80) ;
	}
	
	
	
	public void setMenus(List<CategoryStruct> menus){
		// At one fifth of the width each, five tabs fill the strip, so a sixth entry is the point
		// at which the right arrow is shown.
		if(menus.size()>5){
			this.right_next.setVisibility(View.VISIBLE);
			
		}
		this.menuList = menus;
		lp = new LinearLayout.LayoutParams(ITEM_WIDTH,ITEM_HIGHT);
		RelativeLayout.LayoutParams leftImageParams  = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT  ,ITEM_HIGHT);
		RelativeLayout.LayoutParams rightImageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ITEM_HIGHT);
		leftImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		leftImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		left_back.setLayoutParams(leftImageParams);
		
		rightImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rightImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		right_next.setLayoutParams(rightImageParams);
		
		int size = menus.size();
		container.removeAllViews();
		for(int i=0;i<size;i++){
			CategoryStruct category = menus.get(i);
			LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each tab is its own inflated column_view; only its content TextView is styled and
			// tagged, and the whole inflated view is added with lp.
			final View view = mInflater.inflate(R.layout.column_view, null);
			TextView tvContent = (TextView) view.findViewById(R.id.content);
			tvContent.setText(category.getCatname());
			tvContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
			tvContent.setEllipsize(TextUtils.TruncateAt.END);
			tvContent.setSingleLine(true); 
			// Text size comes from the dp18 dimension converted from pixels to sp, not from
			// TEXT_SIZE.
			tvContent.setTextSize(DensityUtil.px2sp(mContext,getResources().getDimensionPixelOffset(R.dimen.dp18)));
			// Ids start at 1000 plus the index, so tab 3 gets id 1003; a second call replaces the
			// tabs, as the container is cleared first.
			int vid = 1000+ i;//动态设置id
			posViewIdMap.put(i, vid);
			tvContent.setId(vid);
			tvContent.setTag(new ItemTag(i,vid,category));
			tvContent.setOnClickListener(new ColumnItemClickListener(this));
			// Only the tab at CURRENT_POS starts with the selected style; on a fresh view that is
			// index 0.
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
		// Both states use the same background drawable, so only the text color marks the selected
		// tab (red) against the others (grey).
		if(isSelect){
			txt.setBackgroundResource(R.drawable.column_item_color);
			txt.setTextColor(Color.rgb(232, 25, 19));
		}else{
			txt.setBackgroundResource(R.drawable.column_item_color);
			txt.setTextColor(Color.rgb(0x88, 0x88, 0x88));
		}
	}

	
	 /**
     * 设置当前的位置
     */
    public void setCurrentPos(int pos) {
    	// Passing the current position does nothing, so initColumn's call with lastIndex 0 on a
    	// fresh view keeps the styling that setMenus set.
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
			// A forward move needs a new index above 2, inside the list and larger than the
			// previous one. The scroll uses originalIndex before the step, so width 216 and
			// originalIndex 3 scroll the strip to 432 px.
			if(lastIndex>2 && lastIndex<menuList.size() && this.lastIndex<lastIndex)
			{
				horizontalScrollView.smoothScrollTo( ITEM_WIDTH*(originalIndex-1), 0);
				originalIndex ++;
				// Arrows change only when there are more than five entries; with 8 entries, index
				// 5 leaves three after it and shows both, while index 6 leaves two and hides the
				// right arrow.
				if(this.menuList.size()>5)
				{
					if(lastIndex<=2)
					{
						left_back.setVisibility(View.GONE);
						right_next.setVisibility(View.VISIBLE);
					}
					 else if(lastIndex>2 && (menuList.size()-lastIndex>2))
					{
						left_back.setVisibility(View.VISIBLE);
						right_next.setVisibility(View.VISIBLE);
					}
					else if(lastIndex>2 && (menuList.size()-lastIndex<=2))
					{
						left_back.setVisibility(View.VISIBLE);
						right_next.setVisibility(View.GONE);
					}
				}
			}
			else if(originalIndex > 0  && lastIndex<menuList.size()-1 && this.lastIndex>lastIndex)
			{
				originalIndex --;
				horizontalScrollView.smoothScrollTo( ITEM_WIDTH*(originalIndex-2), 0);
				if(this.menuList.size()>5)
				{
				    // With 8 entries, index 5 or above shows only the left arrow, 3 or 4 shows
				    // both, and 2 or below shows only the right.
				    if(lastIndex>=menuList.size()-3)
					{
						left_back.setVisibility(View.VISIBLE);
						right_next.setVisibility(View.GONE);
					}
					 else if(lastIndex<menuList.size()-3 && lastIndex>2)
					{
						left_back.setVisibility(View.VISIBLE);
						right_next.setVisibility(View.VISIBLE);
					}
					else if(lastIndex<=3)
					{
						left_back.setVisibility(View.GONE);
						right_next.setVisibility(View.VISIBLE);
					}
				}
			}
			
			// Runs whether or not a scroll branch matched, so the cursor and tab colors still
			// follow the index; lastIndex is stored afterwards for the next comparison.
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
	public void initColumn(List<CategoryStruct> menulist, int tabHight,ColumnItemView.OnItemSelectedListener onItemSelectListener)
	{
		if(ObjTool.isNotNull(menulist))
		{
			this.menuList = menulist;
			// initSet below overwrites this with tabHight passed through dip2px.
			this.ITEM_HIGHT = tabHight;
			
			int width = 0;
			// One to four entries split the getDMWidth value evenly, and five or more take a fifth
			// each; with 1080 and 7 entries, each tab is 216 px and the strip scrolls.
			if(menuList.size()==1){
				width=PhoneUtil.getDMWidth(mContext);
			}else if(menuList.size()==2){
				width=PhoneUtil.getDMWidth(mContext)/2;
			}else if(menuList.size()==3){
				width=PhoneUtil.getDMWidth(mContext)/3;
			}else if(menuList.size()==4){
				width=PhoneUtil.getDMWidth(mContext)/4;
			}else{
				width=PhoneUtil.getDMWidth(mContext)/5;
			}
			
			
			//宽度=屏宽/显示个数
			LinearLayout.LayoutParams linearlayoutParm = new LinearLayout.LayoutParams(width,PhoneUtil.px2dip(mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp3) ));
			this.cursor.setLayoutParams(linearlayoutParm);
			
			this.initSet(width,tabHight);//初始化要放在setMenus之前，否则造成宽度与显示的个数不符
			//根据已有栏目信息动态加载栏目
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
