/*
 * Binds a home-list item's news list to a banner row. One news item shows as a single cropped
 * image, several fill a ConvenientBanner carousel that auto-turns, and a null item or empty list
 * hides the whole row. channelBeanList remembers the list object last bound, so setData skips
 * rebinding when the adapter passes the same list again. A click on the image or on a carousel
 * page sends a tracking event through the activity, or else the fragment, then navigates through
 * SkipUtil and shows a toast if that fails. The lifecycle callbacks only store flags or drop the
 * context.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.TitlePagerChangeListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.alnonia.tracker.AlnoniaWebDissector;
import com.briberen.generalibrary.ui.util.IAndroidLittleLife;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.HomeListItem;
import com.tornerex.yanting.beans.NewsItem;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.SkipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeBannerHolder extends BaseAbsHolder<HomeListItem> implements IAndroidLittleLife {
    private int lifeMode = 0;

    @BindView(R.id.news_convenientBanner)
    protected ConvenientBanner banner;
    @BindView(R.id.iv_banner)
    protected CustomEXImageView ivPic;
    @BindView(R.id.tv_banner_title)
    protected CustomFontTextView tvTitle;
    @BindView(R.id.title_bg)
    protected ImageView titleBg;

    /**
     * Last news list bound. setData compares it by reference, and the carousel click handler reads
     * pages from it by position.
     */
    private List<NewsItem> channelBeanList;
    private Context context;
    /**
     * Flag kept for the lifecycle manager through setHasInManager and hasInManager.
     */
    private boolean hasInManager;

    public HomeBannerHolder(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        // The height follows the screen width at a 21:9 ratio with integer division. For example,
        // a 1080-pixel width gives 1080 * 9 / 21 = 462 (462.86 truncated).
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int h = width * 9 / 21;
        // banner is read right after super returns, so the views must already be bound by then.
        // The cast also requires the banner's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        params.width = width;
        params.height = h;
        banner.setLayoutParams(params);
        banner.setIs169(false);
        banner.setBottomWhite(context.getResources().getColor(R.color.no_white));
        banner.setBottomBg(R.mipmap.banner_bottom_bg, false);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final HomeListItem item) {
        // A null item, or a list that ListUtils.isListValued rejects, hides the row so that no
        // earlier content stays visible.
        if (item != null && ListUtils.isListValued(item.getNewsItemList())) {
            if (itemView.getVisibility() != View.VISIBLE) {
                itemView.setVisibility(View.VISIBLE);
            }
            // This is a reference comparison. A different list object with equal contents still
            // rebinds, while the same object is skipped even if its contents changed.
            if (item.getNewsItemList() == channelBeanList) {
                // same list already shown, nothing to rebind
            } else {
                // Exactly one item gets a static image instead of a one-page carousel, and the
                // carousel and title background are hidden.
                if (item.getNewsItemList().size() == 1) {
                    banner.setVisibility(View.GONE);
                    ivPic.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    titleBg.setVisibility(View.GONE);
                    GlideUtil.getGlid(context, item.getNewsItemList().get(0).getNewsImage())
                            .centerCrop()
                            .placeholder(R.mipmap.icon_def_8_3)
                            .error(R.mipmap.icon_def_8_3)
                            .into(ivPic);
                    ivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<Pair<String, String>> pairs = new ArrayList<>();
                            pairs.add(new Pair<String, String>("位置", "大图推荐"));
                            // Tracking goes to the activity when it is set, otherwise to the
                            // fragment. With neither, no event is sent, but navigation below still
                            // runs.
                            if (activity != null) {
                                AlnoniaWebDissector.getInstance().trackEvent(activity, "", item.getNewsItemList().get(0).getNewsTitle(), "", 200, pairs);
                            } else if (fragment != null) {
                                AlnoniaWebDissector.getInstance().trackEvent(fragment, "", item.getNewsItemList().get(0).getNewsTitle(), "", 200, pairs);
                            }
                            // The pairs are flattened into a map for SkipUtil. A repeated key
                            // keeps its last value.
                            HashMap<String, String> map = new HashMap<>();
                            for (Pair<String, String> pair : pairs) {
                                map.put(pair.first, pair.second);
                            }
                            // When skipWithNewsItem returns false for this item, the user sees a
                            // short error toast.
                            if (!SkipUtil.skipWithNewsItem(context, item.getNewsItemList().get(0), map)) {
                                Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    banner.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    ivPic.setVisibility(View.GONE);
                    titleBg.setVisibility(View.GONE);
                    // Both title callbacks are empty, so page changes do nothing to any title
                    // view.
                    banner.setTitlePagerChangeListener(new TitlePagerChangeListener<NewsItem>() {
                        @Override
                        public void onTitlePagetChange(TextView tv, int position, NewsItem model) {
                        }

                        @Override
                        public void onTitlePagetChange(TextView tv1, TextView tv2, int position, NewsItem model) {
                        }
                    });
                    // Each page view comes from a new BannerHolder made by the creator. The pages
                    // come from the item's list, with a two-state indicator aligned to the
                    // parent's right.
                    banner.setPages(new CBViewHolderCreator<BannerHolder>() {
                        @Override
                        public BannerHolder createHolder() {
                            return new BannerHolder();
                        }
                    }, item.getNewsItemList())
                            .setPageIndicator(new int[]{R.mipmap.banner_icon_normal, R.mipmap.banner_icon_down})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

                    banner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The page is looked up in channelBeanList at click time, and setData
                            // sets that field to this item's list once binding finishes.
                            NewsItem bean = channelBeanList.get(position);
                            pairs.add(new Pair<String, String>("位置", "大图推荐"));
                            // newPairs adds an action-type entry for the tracking event only. The
                            // navigation map below is built from pairs alone.
                            ArrayList<Pair<String, String>> newPairs = new ArrayList<Pair<String, String>>();
                            newPairs.addAll(pairs);
                            newPairs.add(new Pair<String, String>("行为类型", "点击"));
                            if (activity != null) {
                                AlnoniaWebDissector.getInstance().trackEvent(activity, "", bean.getNewsTitle(), "", 200, newPairs);
                            } else if (fragment != null) {
                                AlnoniaWebDissector.getInstance().trackEvent(fragment, "", bean.getNewsTitle(), "", 200, newPairs);
                            }
                            HashMap<String, String> map = new HashMap<>();
                            for (Pair<String, String> pair : pairs) {
                                map.put(pair.first, pair.second);
                            }
                            if (!SkipUtil.skipWithNewsItem(context, bean, map)) {
                                Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Auto-turning starts only when the carousel is not already turning, so a
                    // rebind leaves a running timer as it is. 3000 is the turning interval passed
                    // to ConvenientBanner.
                    if (!banner.isTurning()) {
                        banner.startTurning(3000);
                    }
                }
                // The list is recorded only after a rebind, so the reference check above skips the
                // next call that passes this same list.
                channelBeanList = item.getNewsItemList();
            }

        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int onIDestory() {
        context = null;
        return 0;
    }

    @Override
    public void setHasInManager(boolean hasInManager) {
        this.hasInManager = hasInManager;
    }

    @Override
    public boolean hasInManager() {
        return hasInManager;
    }

    @Override
    public void setLifeMode(int lifeMode) {
        this.lifeMode = lifeMode;
    }

    @Override
    public int onIPause() {
        return 0;
    }

    @Override
    public int onIResume() {
        return 0;
    }
}
