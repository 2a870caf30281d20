/*
 * Shows a radio channel's programme schedules, one page per date. init reads an AudioInfo extra
 * from the intent; if it is missing, only the placeholder background is shown and no pages or
 * listeners are set up. Otherwise a column of dates and one AudioPlayBillView per schedule are
 * built in the same order. Tapping a date or swiping to a page both update currentIndex and
 * currentBill and reload that page's list; a swipe also logs a nav_click event named after the
 * date. onResume reloads the current page whenever a schedule exists.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.adapter.ViewPagerAdapter;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.AudioPlayBillList;
import com.belvebex.zbmy.main.util.DensityUtil;
import com.belvebex.zbmy.main.view.AudioPlayBillView;
import com.belvebex.zbmy.main.view.ColumnItemViewChannelAudio;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 节目单列表（多页放一Activity 中）
 *
 */
public class AudioBillListActivity extends BaseActivity{

	
    private ColumnItemViewChannelAudio columnView = null;  //节目列表

    private ViewPager pager = null;
    private List<View> pageViews = null;
    private ViewPagerAdapter pagerAdapter = null;
    private LinearLayout rootLayout;
    
    private String channelName = "";  // 电台名称
    private AudioInfo audioInfo;
    /**
     * Shared by the column listener, the page listener and onResume, so a resume reloads whichever
     * date was last selected.
     */
    private int currentIndex = 0;   // 当前索引
    private AudioPlayBillList currentBill = null;  // 当前日期节目单
    private List<AudioPlayBillList> bills = new ArrayList<AudioPlayBillList>(); // 节目单
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audio_bill_list);
		init();
	}
	
    private void init() {
        context = this;
        initViews();
        // With no AudioInfo, initListeners never runs, so pageViews and the adapter stay null and
        // currentBill stays null.
        if(!ObjTool.isNotNull(getIntent().getSerializableExtra("audioInfo"))){
            rootLayout.setBackgroundResource(R.drawable.wjmd);
        }else{
            audioInfo = (AudioInfo) getIntent().getSerializableExtra("audioInfo");
            label = audioInfo.getFc_name();
            channelName = audioInfo.getFc_name();
            initListeners();
        }
            
    }

    @Override
    public void initViews() {
        super.initViews();
        columnView = (ColumnItemViewChannelAudio) findViewById(R.id.columnItemView);
        pager = (ViewPager) findViewById(R.id.vpViewPager);
        rootLayout = (LinearLayout) findViewById(R.id.main);
 
    }

    @Override
    public void initListeners() {
        super.initListeners();
        headerHolder.headLeftTv.setVisibility(View.VISIBLE);
        headerHolder.headTitleTv.setText(channelName);
        pageViews = new ArrayList<View>();

        pager.setOnPageChangeListener(new PageChangeListener());
        // Called last, after pageViews is created, because populatePages adds into it.
        populatePages();
    }
    
    
    /** 动态创建 View 添加 ViewPager 中 */
    private void populatePages() {
    	// bills holds the same schedules as audioInfo.getPrograme() in the same order, so one
    	// index selects both the column entry and the page.
    	bills.clear();
    	bills.addAll(audioInfo.getPrograme());
        // Without any schedule only the placeholder background shows.
        if(bills.isEmpty()){
            rootLayout.setBackgroundResource(R.drawable.wjmd);
            return;
        }
        // The first date is the default, matching currentIndex's starting value of 0.
        currentBill = bills.get(0);
        // The column height comes from the dp50 dimension, read in pixels and converted back to dp
        // before being passed.
        columnView.initColumn(bills,
    			DensityUtil.pxToDp(context, context.getResources().getDimensionPixelOffset(R.dimen.dp50)), 
        					new BillSelectedListener());
        for(int i=0;i<audioInfo.getPrograme().size();++i){
            AudioPlayBillView radioView = new AudioPlayBillView(context);
            radioView.loadData(audioInfo.getPrograme().get(i).getContent(),audioInfo);
            pageViews.add(radioView);  
        }
        
        updatePager();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // currentBill is set only after the pages and adapter exist, so this check also keeps
        // loadBillData from running without an adapter.
        if(ObjTool.isNotNull(currentBill)){
            loadBillData(currentIndex); // 更新节目单
        }
    }
    
    private void loadBillData(int i) {
        // i must be a valid index into both the adapter's pages and audioInfo.getPrograme(), which
        // were built in the same order.
        AudioPlayBillView currentBillView=(AudioPlayBillView) pagerAdapter.getPageView(i);
        currentBillView.loadData(audioInfo.getPrograme().get(i).getContent(), audioInfo);
    }
    
    /**
     * 发布页面列表
     * 
     */
    private void updatePager() {
    	
        if (null == pagerAdapter) {
            pagerAdapter = new ViewPagerAdapter(pageViews);
            pager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.refresh();
        }
    }
    
    /**
     * 添加前缀
     */
    private String withPrefix(String str){
        // Example: channel name "A" and text "B" give "A_B".
        return channelName+"_"+str;
    }
    
    
    /**
     * 节目单选择
     *
     */
    public class BillSelectedListener implements ColumnItemViewChannelAudio.OnItemSelectedListener{
        
		@Override
        public void onItemSelected(View view, AudioPlayBillList data, int num) {
            // If num differs from the shown page, setCurrentItem also fires onPageSelected, which
            // runs selectBill and logs the click; tapping the date already shown only reloads it
            // here.
            pager.setCurrentItem(num);
            currentIndex=num;
            currentBill = bills.get(num);
            // 更新节目单
            loadBillData(num); 
            
        }
    }
    
    /**
     * 页面切换
     *
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener{
        
        @Override
        public void onPageScrollStateChanged(int state) {
            
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            
        }
        
        @Override
        public void onPageSelected(int pos) {
            LogUtils.e(channelName+"----"+pos);

            // Keeps the date column's highlight in step with a swipe.
            columnView.slidingAround(pos);
            
            selectBill(pos);
            
        }

        
    }
    
    /**
     * 节目单选择
     */
    private void selectBill(int index){
        currentIndex = index;
        currentBill = bills.get(index);
        loadBillData(index);  // 更新节目单
        // The label is the week and play date joined by a newline and prefixed with the channel
        // name; the same text is sent as the event name.
        clickInfo.setLabel(withPrefix(currentBill.getWeek()+"\n"+ currentBill.getPlaydate()));
        MATool.getInstance().sendActionLog(context, withPrefix(currentBill.getWeek()+"\n"+ currentBill.getPlaydate()), 
                "nav_click", JSONArray.toJSONString(clickInfo));
    }

}
