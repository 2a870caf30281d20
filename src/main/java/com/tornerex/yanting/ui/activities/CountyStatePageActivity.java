/*
 * Shows an organisation's page: header icon, name and hot level from the launching intent, plus a
 * paged list of news items fetched as FOrganDetail from a ".json" URL. A pull-to-refresh resets to
 * page 0 and a load-more asks for the next page while it is below pageAll. onNetFinish then closes
 * the spinners and turns load-more on only if another page remains. The activity also acts as the
 * refresh layout's IScrollView, answering whether the list under the finger can still scroll, so
 * the pull gesture starts only at the list's edges.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.briberen.generalibrary.ui.util.ViewUtils;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseDetailActivity;
import com.tornerex.yanting.beans.FOrganDetail;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.CityStaHomepageAdapter;
import com.tornerex.yanting.ui.util.RBaseItemDecoration;
import com.tornerex.yanting.ui.utils.GlideCircleTransform;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.TitleUtils;

import java.util.List;

/**
 * Acts as refresh listener, load-more listener and scroll checker for its own CanRefreshLayout,
 * and is registered for all three in initView.
 */
public class CountyStatePageActivity extends BaseDetailActivity implements CanRefreshLayout.OnRefreshListener,
    CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.IScrollView {

  /**
   * Intent extra key for the hot level: "0", "1" and "2" select the high, mid and low icons, and
   * any other value leaves the icon unchanged.
   */
  public final static String HOT_TAG = "hot_tag";
  public final static String CHANNEL_SUBSCRIBE = "channel_isSubscribe";
  public final static String INIT_SUBSCRIBE = "init_isSubscribe";
  /**
   * Any result for this request code reloads page 0, whatever the result code.
   */
  public static final int REQUEST_CODE_LOGIN = 101;

  /**
   * Result code for which an OK result closes this screen.
   */
  private static final int TO_CHOOSE_CITY = 1;
  @BindView(R.id.title_top_layout_edit)
  protected CustomFontTextView share;
  @BindView(R.id.city_sta_homepager_refreshLayout)
  protected CanRefreshLayout refreshLayout;
  @BindView(R.id.city_sta_home_page_icon)
  protected CustomEXImageView icon;
  @BindView(R.id.city_sta_home_page_hot)
  protected ImageView hot_icon;
  @BindView(R.id.city_sta_home_page_isSubscribe)
  protected CustomFontTextView status;
  @BindView(R.id.city_sta_home_page_channelName)
  protected CustomFontTextView channelName;
  @BindView(R.id.city_sta_home_page_list)
  protected RecyclerView video_list;
  @BindView(R.id.can_content_view)
  protected CustomLinearLayout layout;

  /**
   * Zero-based page index; page 0 replaces the list and higher pages append to it.
   */
  private int currentPage = 0;
  /**
   * Total page count, taken from the first response that reports a non-zero value and then kept.
   */
  private int pageAll = 0;
  private String id;
  private String title;
  private String detailUrl;
  private LinearLayoutManager manager;
  private CityStaHomepageAdapter adapter;
  /**
   * Copy of the ACTION_DOWN event, so scroll checks during a drag use where the gesture started.
   */
  private MotionEvent mCurrentMotion;
  private FOrganDetail detail;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new TitleUtils(this);
    // initView reads the @BindView fields, so it must run after initInject has bound them.
    initView();
  }

  /**
   * Sets the layout and binds the annotated fields; the view setup in initView depends on both.
   */
  @Override protected void initInject() {
    setContentView(R.layout.activity_city_sta_homepage);
    ButterKnife.bind(this);
  }

  private void initView() {
    ImageView top_logo = (ImageView) findViewById(R.id.title_top_logo);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);

    // Load-more stays off until onNetFinish learns that more than one page exists.
    refreshLayout.setLoadMoreEnabled(false);
    id = getIntent().getStringExtra("ex_id");
    title = getIntent().getStringExtra("ex_title");
    detailUrl = getIntent().getStringExtra("ex_url");
    String hot = getIntent().getStringExtra(HOT_TAG);
    if (!TextUtils.isEmpty(hot)) {
      if (hot.equals("0")) {
        hot_icon.setImageResource(R.mipmap.icon_hot_high);
      } else if (hot.equals("1")) {
        hot_icon.setImageResource(R.mipmap.icon_hot_mid);
      } else if (hot.equals("2")) {
        hot_icon.setImageResource(R.mipmap.icon_hot_low);
      }
    }
    status.setVisibility(View.GONE);
    share.setVisibility(View.GONE);
    // The title extra fills the header name only when it is non-empty; otherwise the layout's text
    // stays.
    if (!TextUtils.isEmpty(title)) {
      channelName.setText(title);
    }
    manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    video_list.setLayoutManager(manager);
    video_list.setItemAnimator(new DefaultItemAnimator());
    video_list.addItemDecoration(new RBaseItemDecoration(2));
    // Lets the content layout ask this activity, through canScrollUp and canScrollDown, whether
    // the list can still scroll.
    layout.setiScrollView(this);
    // Starts the first load through the refresh layout instead of fetching directly, so the
    // refresh spinner shows.
    refreshLayout.autoRefresh();
  }

  @Override public void onRefresh() {
    // Only the page index is reset; pageAll keeps the value from an earlier response.
    currentPage = 0;
    getDetailList(currentPage);
  }

  @Override public void onLoadMore() {
    // A running refresh wins, so the load-more request is closed at once without a fetch.
    if (refreshLayout.isRefreshing()) {
      refreshLayout.loadMoreComplete();
    } else {
      // Example: pageAll 3, currentPage 1 becomes 2 and, since 2 < 3, page 2 is fetched; from 2 it
      // becomes 3 and nothing is requested.
      currentPage += 1;
      if (currentPage < pageAll) {
        getDetailList(currentPage);
      }
    }
  }

  /**
   * Loads the page of the detail URL; shows a data error when the detail URL is not a JSON URL.
   */
  private void getDetailList(int page) {
    // Refuses an empty URL or one not ending in ".json", shows a toast and makes no request.
    if (TextUtils.isEmpty(detailUrl) || !detailUrl.endsWith(".json")) {
      toast("数据错误");
      return;
    }
    // The list is requested under this activity's owner name; onSuc fills the screen and onEnd
    // hands over to onNetFinish.
    NetUtils.getNetAdapter().getOrganDetail(getOwnerName(), detailUrl, page, new AbsNetCallBack<FOrganDetail>(FOrganDetail.class) {
      @Override public void onSuc(FOrganDetail data) {
        setDetailData(data);
      }

      @Override public void onEnd() {
        onNetFinish();
      }
    });
  }

  /**
   * Example: after page 0 with pageAll 3, 0 + 1 < 3 turns load-more on; after page 2, 3 < 3 is
   * false and load-more turns off.
   */
  private synchronized void onNetFinish() {
    if (refreshLayout.isRefreshing()) {
      refreshLayout.refreshComplete();
    }
    if (refreshLayout.isLoading()) {
      refreshLayout.loadMoreComplete();
    }
    refreshLayout.setLoadMoreEnabled(currentPage + 1 < pageAll);
  }

  private void setDetailData(FOrganDetail data) {
    if (pageAll == 0) {
      pageAll = data.getPageAll();
    }
    initInfo(data);
    List<NewsItem> list = data.getDynamicList();
    // An empty or missing list leaves the adapter untouched, so a refresh that returns no items
    // keeps the old ones on screen.
    if (ListUtils.isListValued(list)) {
      for (int i = 0; i < list.size(); i++) {
        // Every item is tagged with news type 7 before the adapter receives it.
        list.get(i).setNewsType(7);
      }
      if (currentPage == 0) {
        // The adapter is created on the first page-0 result only; later refreshes replace its
        // data.
        if (adapter == null) {
          adapter = new CityStaHomepageAdapter(this, list);
          video_list.setAdapter(adapter);
        } else {
          adapter.setData(list);
        }
      } else {
        adapter.addDatas(list);
      }
    }
  }

  /**
   * Loads the institution image into the header icon, cropped to a circle, with the default avatar
   * shown while loading and on failure.
   */
  private void initInfo(FOrganDetail data) {
    GlideUtil.getGlid(this, data.getInstitutionImage())
        .error(R.mipmap.icon_circle_avatar)
        .placeholder(R.mipmap.icon_circle_avatar)
        .transform(new GlideCircleTransform(this))
        .into(icon);
  }

  @OnClick({ R.id.city_sta_home_page_isSubscribe, R.id.title_top_layout_back, R.id.title_top_layout_edit }) public void
  ItemClcik(View view) {
    // Only the back id is handled; taps on the subscribe and edit views reach this switch and do
    // nothing.
    switch (view.getId()) {
      case R.id.title_top_layout_back:
        finish();
        break;
    }
  }

  @Override public void onBackPressed() {
    // The screen finishes here with RESULT_OK before super.onBackPressed runs.
    setResultes();
    super.onBackPressed();
  }

  private void setResultes() {
    // Returns the launching intent unchanged as the result data, so the caller gets back the
    // extras it sent.
    setResult(RESULT_OK, getIntent());
    finish();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_LOGIN) {
      onRefresh();
    } else if (requestCode == TO_CHOOSE_CITY && resultCode == RESULT_OK) {
      finish();
    }
  }

  @Override public boolean canScrollUp(MotionEvent event) {
    if (video_list == null) {
      return false;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The incoming event is copied with obtain, so later moves still have the original down
        // position.
        mCurrentMotion = MotionEvent.obtain(event);
        return canScrolledUp(event);
      case MotionEvent.ACTION_MOVE:
        // During a move, the decision is made from the down position if one was kept, otherwise
        // from the current event.
        return mCurrentMotion != null ? canScrolledUp(mCurrentMotion) : canScrolledUp(event);
      default:
        // Up, cancel and other actions drop the stored copy and decide from the current event.
        mCurrentMotion = null;
        return canScrolledUp(event);
    }
  }

  /**
   * True only when the touch point lies inside video_list and the list can still scroll further
   * down (direction 1); otherwise false.
   */
  @Override public boolean canScrollDown(MotionEvent event) {
    if (video_list == null) {
      return false;
    }
    if (ViewUtils.isTouchPointInView(video_list, event.getRawX(), event.getRawY(), 0)) {
      return ViewCompat.canScrollVertically(video_list, 1);
    } else if (ViewUtils.isTouchPointInView(video_list, event.getRawX(), event.getRawY(), 0)) {
      return ViewCompat.canScrollVertically(video_list, 1);
    }
    return false;
  }

  /**
   * Direction -1 means toward the top: true when the touch lies inside video_list and the list is
   * not yet at its top.
   */
  private boolean canScrolledUp(MotionEvent event) {
    if (ViewUtils.isTouchPointInView(video_list, event.getRawX(), event.getRawY(), 0)) {
      return ViewCompat.canScrollVertically(video_list, -1);
    } else if (ViewUtils.isTouchPointInView(video_list, event.getRawX(), event.getRawY(), 0)) {
      return ViewCompat.canScrollVertically(video_list, -1);
    }
    return false;
  }
}
