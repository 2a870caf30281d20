/*
 * Search entry screen: an edit box in the header takes the keyword, and below it a list shows
 * either hot keywords or the saved search history, depending on the checked tab. Hot keywords come
 * from AppConstants.hotKeywords when present. Otherwise AudioProgramTask fetches them with the
 * category and content ids from the intent, and hotCallBack receives them. doSearch logs the
 * keyword and opens the results screen. The footer holding the clear button is built in initViews,
 * so initViews must run before initListeners, which attaches a listener to that button.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.model.Search;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.adapter.KeywordAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.config.AppConstants;
import com.belvebex.zbmy.main.loader.AudioProgramTask;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.main.util.search.SearchHistoryUtil;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;

import java.util.List;

/**
 * 搜索
 *
 */
public class SearchValueActivity extends BaseActivity {

    TextView headRightTv, headLeftTv;//头信息

    Button clearBtn;//清空按钮
    EditText titleEt;//标题
    RadioGroup hotHisRg;//热门历史tab

    ListView historyListView;//历史列表
    KeywordAdapter historyAdapter;//热词adapter

    String keyword;//关键字

    /**
     * <b>历史搜索数据</b>
     */
    public List<String> historyList = null;

    //tab名称
    String[] tabLabels = {"输入搜索", "热门搜索", "历史搜索"};

    String currentTab = tabLabels[0];
    private String catId = "";//分类id
    private String contentId = "";//内容id
    private String pageTitle3 = "";
    /**
     * Must be true, along with a non-empty history, for onResume to show the clear button.
     */
    boolean hasHistory = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_value);
        // The ids feed requestHotSearch, and title also becomes the label used in the search log.
        catId = getIntent().getStringExtra("keyWordCatId");
        contentId = getIntent().getStringExtra("keyWordContendId");
        context = this;
        pageTitle3 = getIntent().getStringExtra("title");
        label = pageTitle3;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initViews();
        initListeners();
    }

    /**
     * 控件
     */
    @Override
    protected void initViews() {
        headRightTv = (TextView) findViewById(R.id.headRight);
        headLeftTv = (TextView) findViewById(R.id.headLeft);
        titleEt = (EditText) findViewById(R.id.headTitle);
        titleEt.setFocusable(true);
        hotHisRg = (RadioGroup) findViewById(R.id.seach_hot_his_rg);
        historyListView = (ListView) findViewById(R.id.sHotHisListView);
        // Adding the footer also assigns clearBtn, which initListeners relies on.
        historyListView.addFooterView(createFooter());

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.headRl);
        // Only theme 2 recolours the header bar; every other theme keeps the layout's colour.
        switch (CustomApplication.themeIndex) {
		case 2:
			layout.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
			break;
		default:
			break;
		}
        
    }

    /**
     * 事件绑定
     */
    @Override
    protected void initListeners() {
        headLeftTv.setOnClickListener(clickListener);
        headRightTv.setOnClickListener(clickListener);

        clearBtn.setOnClickListener(clickListener);

        titleEt.setOnEditorActionListener(new SearchEditorActionListener(this));

        hotHisRg.setOnCheckedChangeListener(new HotHisCheckedListener(this));
        if (ObjTool.isNotNull(AppConstants.hotKeywords)) {
            showHistory(AppConstants.hotKeywords);
        } else {
            requestHotSearch();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is reloaded on every resume, so a keyword saved by the results screen appears on
        // return; the list is redrawn only when the history tab is checked.
        historyList = SearchHistoryUtil.getKeywords();
        titleEt.setFocusable(true);
        titleEt.requestFocus();
        if (hotHisRg.getCheckedRadioButtonId() == R.id.rd_his) {
            showHistory(historyList);
        }

        if (hasHistory) {
            if (ObjTool.isNotNull(historyList)) {
                clearBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 请求热词
     */
    void requestHotSearch() {
        showLoading();
        new AudioProgramTask(
                hotCallBack).execute(catId, contentId);
    }

    NetCallBack hotCallBack = new HotSearchCallBack(this);


    /**
     * 显示历史记录
     */
    void showHistory(List<String> list) {
        // The old adapter is always removed first, so a null or empty list leaves the list blank;
        // otherwise a new adapter and an item listener bound to this same list are installed.
        clearHistoryList();


        if (list != null && list.size() > 0) {
            historyAdapter = new KeywordAdapter(list, context);
            historyListView.setAdapter(historyAdapter);
            historyListView
                    .setOnItemClickListener(new KeywordItemClickListener(this, list));
        }
    }

    /**
     * 清空之前的历史记录
     */
    final void clearHistoryList() {
        if (historyListView != null) {
            historyListView.setAdapter(null);
        }
    }

    /**
     * 执行搜索动作
     */
    void doSearch() {
        // An empty keyword only shows a message. A valid one is first logged as a Search object
        // serialized to JSON under the action "search", and then the results screen opens.
        if (ObjTool.isNotNull(keyword)) {
            //日志上传
            Search obj = new Search();
            obj.setKeyword(keyword);
            MATool.getInstance().sendActionLog(context, label, "search",
                    JSONArray.toJSONString(obj));

            LoginChecker.openSearchResult(
                    context,
                    keyword);

        } else {
            AppTool.tsMsg(context, "关键字不能为空");
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    View.OnClickListener clickListener = new SearchValueClickListener(this);

    public View createFooter() {
        // Inflated without a parent; the clear button inside it is kept in clearBtn.
        View view = View.inflate(this, R.layout.footer_search_view, null);//使用代码实例化布局
        clearBtn = (Button) view.findViewById(R.id.clear_btn);
        return view;
    }
}
