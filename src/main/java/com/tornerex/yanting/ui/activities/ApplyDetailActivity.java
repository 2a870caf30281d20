/*
 * Shows the detail screen for one application record (an FRebellion passed in the launching
 * intent) together with the official replies to it. onCreate reads the "my" flag, then initView
 * sets up the title and lists and pulls the record and extras from the intent, and initTop fills
 * every header view from that record. After that, getData requests the replies by the record's
 * infoId and initInfo inflates one row per reply. A like click runs doUp, which posts to the
 * server and, on success, flips the local like state and count, redraws the like view, logs the
 * change and broadcasts a DoUpEvent. Image, cover and play clicks open the picture preview or the
 * video player with paths prefixed by the media host.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.other.CanRecyclerViewHeaderFooter;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.DensityUtil;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseDetailActivity;
import com.tornerex.yanting.beans.ADynamicsItem;
import com.tornerex.yanting.beans.DoUpEvent;
import com.tornerex.yanting.beans.FComment;
import com.tornerex.yanting.beans.FRebellion;
import com.tornerex.yanting.beans.ImageUr;
import com.tornerex.yanting.beans.Reply;
import com.tornerex.yanting.beans.ReplyDetail;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.http.ParamsEditor;
import com.tornerex.yanting.ui.adapter.CommentDetailAdapter;
import com.tornerex.yanting.ui.adapter.PicAdapter;
import com.tornerex.yanting.ui.adapter.holder.AnchorHomeDynamicsHolder;
import com.tornerex.yanting.ui.util.RBaseItemDecoration;
import com.tornerex.yanting.ui.utils.GlideCircleTransform;
import com.tornerex.yanting.ui.utils.GlideUtil;
import com.tornerex.yanting.ui.utils.SkipUtil;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Calls such as setTypeName, getOwnerName, toast, toLogin, showCommentDialog and addInvitation,
 * and the butterUnbinder field, are not declared here, so they come from the BaseDetailActivity
 * chain.
 */
public class ApplyDetailActivity extends BaseDetailActivity {
    private int capacity = 20;
    private Handler handler;
    private int indexNumber = 0;
    private CommentDetailAdapter adapter;
    /**
     * Starts as the comment list's vertical linear manager and is replaced by the picture grid's
     * GridLayoutManager whenever initView(List) runs. The comment list keeps the instance it was
     * first given.
     */
    private LinearLayoutManager manager;

    @BindView(R.id.can_content_view)
    protected RecyclerView comment_list;

    @BindView(R.id.comment_refresh)
    protected CanRefreshLayout refreshLayout;
    private int requestType = 4;
    /**
     * Overwritten in initView from the "ex_comment_type" extra, which also falls back to 4. The
     * value is passed to every showCommentDialog call on this screen.
     */
    private int commentType = 4;

    /**
     * Six-slot grid used only for exactly four images: slots 1, 2, 4 and 5 are filled and slots 3
     * and 6 are cleared, which leaves a two-by-two layout.
     */
    @BindView(R.id.item_anchor_dynamics_home_page_ll_four)
    protected ViewGroup four_ll;

    @BindView(R.id.item_anchor_home_dynamics_img)
    protected ImageView img;


    @BindView(R.id.item_anchor_dynamics_home_page_img1)
    protected CustomEXImageView img1;

    @BindView(R.id.item_anchor_dynamics_home_page_img2)
    protected CustomEXImageView img2;

    @BindView(R.id.item_anchor_dynamics_home_page_img3)
    protected CustomEXImageView img3;

    @BindView(R.id.item_anchor_dynamics_home_page_img4)
    protected CustomEXImageView img4;

    @BindView(R.id.item_anchor_dynamics_home_page_img5)
    protected CustomEXImageView img5;

    @BindView(R.id.item_anchor_dynamics_home_page_img6)
    protected CustomEXImageView img6;

    @BindView(R.id.item_anchor_dynamics_home_page_intro)
    protected TextView intro;

    @BindView(R.id.item_title)
    protected CustomFontTextView item_title;

    @BindView(R.id.comment_foot_loadmore)
    protected View allLoaded;

    @BindView(R.id.item_anchor_dynamics_home_page_comment)
    protected LinearLayout llComment;

    @BindView(R.id.item_anchor_dynamics_home_name)
    protected CustomFontTextView name;

    @BindView(R.id.comment_footer)
    protected CanRecyclerViewHeaderFooter footer;

    @BindView(R.id.comment_foot_pb)
    protected ProgressBar pb;
    private PicAdapter picAdapter;

    @BindView(R.id.item_anchor_dynamic_home_pic)
    protected RecyclerView pic_list;

    @BindView(R.id.item_anchor_home_dynamics_video_play)
    protected ImageView play;

    @BindView(R.id.item_anchor_dynamics_home_page_rl)
    protected ViewGroup rl_type;

    @BindView(R.id.item_achor_single_temp)
    protected View singleTemp;

    @BindView(R.id.item_anchor_dynamics_home_time)
    protected CustomFontTextView time;

    @BindView(R.id.title_top_logo_layout)
    protected LinearLayout title_top_logo_layout;

    @BindView(R.id.title_top_share)
    protected CustomFontTextView title_top_share;

    @BindView(R.id.title_top_title)
    protected CustomFontTextView title_top_title;

    @BindView(R.id.comment_foot_lay_empty)
    protected View layFootEmpty;
    @BindView(R.id.comment_foot_lay_normal)
    protected ViewGroup layFootNormal;

    @BindView(R.id.tv_status)
    protected CustomFontTextView tv_status;

    @BindView(R.id.item_anchor_home_dynamics_video_rl)
    protected ViewGroup video_rl;

    @BindView(R.id.item_anchor_home_dynamics_video_coverImg)
    protected ImageView coverImage;
    @BindView(R.id.rebllion_commit_address_title)
    protected CustomFontTextView address_cv;

    @BindView(R.id.tv_anchor_up)
    protected CustomFontTextView tvUp;

    @BindView(R.id.tv_anchor_comment)
    protected CustomFontTextView tvComment;

    /**
     * Taken from the "do_up_pos" extra, or -1 when absent, and sent back unchanged in every
     * DoUpEvent so that listeners can find the matching row.
     */
    private int position;
    /**
     * Holds the last like icon drawn by doUp, either the pressed or the normal drawable.
     */
    Drawable showIcon = null;

    /**
     * Set in initView from the "ex_data" extra and read by almost every method and click handler
     * below.
     */
    private FRebellion dynamicsItem;

    private AnchorHomeDynamicsHolder lastHolder = null;
    /**
     * True only when the "my" string extra equals "my"; it switches the title between the "my
     * apply" and plain "apply" strings.
     */
    private boolean my = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleUtils title = new TitleUtils(this);
        setTypeName(2);
        // The null check on the extra comes before equals, so a missing extra leaves my false
        // instead of throwing.
        if (getIntent() != null && getIntent().getStringExtra("my") != null && getIntent().getStringExtra("my").equals("my")){
            my = true;
        }
        // initView must run first because it assigns dynamicsItem, and getData reads the item's
        // infoId at once.
        initView();
        getData();
    }


    @Override
    protected void initInject() {
        // setContentView must come before ButterKnife.bind, because binding looks the annotated
        // views up in the content view that was just inflated.
        final int layoutResID = R.layout.activity_apply_detail;
        setContentView(layoutResID);
        butterUnbinder = ButterKnife.bind(this);
    }


    /**
     * Sends a plain map holding only infoId. On success the reply list is rendered by initInfo. On
     * failure a "no data" toast is shown and the screen stays as initTop drew it. onEnd does
     * nothing.
     */
    private void getData() {
        final HashMap<String, Object> paramsEditor = new HashMap<>();
        paramsEditor.put("infoId", dynamicsItem.getInfoId());
        NetUtils.getNetAdapter().getReplyDetail(getOwnerName(), paramsEditor, new AbsNetCallBack<ReplyDetail>(ReplyDetail.class) {
            @Override
            public void onSuc(ReplyDetail s) {
                initInfo(s.getReply());
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onError(Throwable ex, String error) {
                toast(R.string.loading_no_data);
            }
        });
    }

    /**
     * Also sets the title, the divider and the vertical layout of the comment list, so those parts
     * are ready before any data arrives.
     */
    private void initView() {
        title_top_logo_layout.setVisibility(View.GONE);
        title_top_title.setVisibility(View.VISIBLE);
        if (my){
            title_top_title.setText(getText(R.string.tv_my_apply));
        }else {
            title_top_title.setText(getText(R.string.tv_apply));

        }
        handler = new Handler();
        // The orientation argument 1 is the vertical constant of LinearLayoutManager, and false
        // keeps the normal, non-reversed order.
        manager = new LinearLayoutManager(this, 1, false);
        comment_list.setItemAnimator(new DefaultItemAnimator());
        comment_list.setLayoutManager(manager);
        // Adds a 1dp divider in the list divider color between comment rows. dip2px converts dp to
        // pixels for the screen density.
        comment_list.addItemDecoration(
                new RBaseItemDecoration(DensityUtil.dip2px(this, 1.0f), ContextCompat.getColor(this, R.color.colorItemListDivider)));
        Intent intent = getIntent();
        // With no intent there is nothing to show, so the screen toasts, finishes, and skips
        // reading the extras.
        if (intent == null) {
            toast(R.string.data_wrong);
            finish();
            return;
        }
        // The cast assumes "ex_data" holds an FRebellion. initTop dereferences it straight away,
        // so the extra must be present.
        dynamicsItem = (FRebellion) intent.getSerializableExtra("ex_data");
        initTop(dynamicsItem);
        requestType = getIntent().getIntExtra("ex_type_news", 4);
        commentType = getIntent().getIntExtra("ex_comment_type", 4);
        // -1 marks a screen opened without a list position.
        position = getIntent().getIntExtra("do_up_pos", -1);
    }

    /**
     * Opens the comment dialog for the record itself. The empty third argument means no particular
     * comment is being answered, unlike commentItemClick, which passes a comment id.
     */
    @OnClick(R.id.item_anchor_dynamics_home_page_comment)
    public void commentClick(View view) {
        showCommentDialog(dynamicsItem.getInfoId(), dynamicsItem.getDiscloseTitle(), "", commentType);
    }

    /**
     * When the list has entries, old rows are removed first so that a repeat load does not
     * duplicate them. Each Reply then gets an item_reply row showing its date and content, with
     * missing values shown as empty text. An empty or null list hides the reply block and blanks
     * the comment count.
     */
    private void initInfo(List<Reply> response) {

        if (ListUtils.isListValued(response)) {
            llComment.setVisibility(View.VISIBLE);
            llComment.removeAllViews();
            LayoutInflater flater = LayoutInflater.from(this);
            for (Reply reply : response) {
                RelativeLayout layout = (RelativeLayout) flater.inflate(R.layout.item_reply, null);
                TextView time = layout.findViewById(R.id.time);
                time.setText(TextUtils.isEmpty(reply.getReplyDate()) ? "" : reply.getReplyDate());
                TextView content = layout.findViewById(R.id.content);
                content.setText(TextUtils.isEmpty(reply.getReplyContent()) ? "" : reply.getReplyContent());
                llComment.addView(layout);
            }
        }else {
            tvComment.setText("");
            llComment.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only after the login check in the like listeners. Before the request it calls
     * setDrawableEnlarge on the like view. The request carries the record id, the current user id
     * and fType 101, and is encrypted with the user token.
     */
    private void doUp() {
        tvUp.setDrawableEnlarge();
        ParamsEditor paramsEditor = new ParamsEditor();
        paramsEditor.put("dynamicId", dynamicsItem.getInfoId());
        paramsEditor.put("userId", UserManager.getInstance().getUser().getUserId());
        paramsEditor.put("fType", 101);
        NetUtils.getNetAdapter().doUpForDynamics(getOwnerName(),
                paramsEditor.getEncryptedParams(UserManager.getInstance().getToken()), new AbsNetCallBack<SingleResult>(SingleResult.class) {
                    @Override
                    public void onSuc(SingleResult s) {
                        // The new state comes from toggling the local flag, not from the response
                        // body. For example, isDigg false with count 5 becomes true and 6, and
                        // isDigg true with count 1 becomes false and 0.
                        if (s.isSuccess() && dynamicsItem != null) {
                            if (dynamicsItem.getIsDigg()) {
                                dynamicsItem.setIsDigg(!dynamicsItem.getIsDigg());
                                dynamicsItem.setCountDigg(dynamicsItem.getCountDigg() - 1);
                                // Both branches post the event after updating, so listeners
                                // receive the new flag and count together with the list position
                                // from the intent.
                                EventBus.getDefault().post(new DoUpEvent(position, dynamicsItem.getIsDigg(), dynamicsItem.getCountDigg()));
                            } else {
                                dynamicsItem.setIsDigg(!dynamicsItem.getIsDigg());
                                int num = dynamicsItem.getCountDigg() + 1;
                                dynamicsItem.setCountDigg(num);
                                EventBus.getDefault().post(new DoUpEvent(position, dynamicsItem.getIsDigg(), dynamicsItem.getCountDigg()));
                            }
                            // The statistics call takes 1 for a new like and 2 for a removed one.
                            // It sends the phone number when logged in and an empty string
                            // otherwise.
                            if (dynamicsItem.getIsDigg()) {
                                if (UserManager.isLoginS()) {
                                    StatisticsMainInit.thumbsUpLog(UserManager.getInstance().getUser().getPhoneNumber(), dynamicsItem.getInfoId(), dynamicsItem.getDiscloseTitle(), 1);
                                }else {
                                    StatisticsMainInit.thumbsUpLog("", dynamicsItem.getInfoId(), dynamicsItem.getDiscloseTitle(), 1);
                                }
                                Drawable drawPraise = getResources().getDrawable(R.mipmap.icon_compere_btn_press);
                                // Bounds must be set by hand, because setDrawables uses the
                                // drawable as given, and a drawable with no bounds would not be
                                // drawn.
                                drawPraise.setBounds(0, 0, drawPraise.getMinimumWidth(), drawPraise.getMinimumHeight());

                                tvUp.setDrawables(drawPraise, null, null, null);
                                tvUp.setTextColor(getResources().getColor(R.color.colorTxRedMain_));
                                showIcon = drawPraise;
                            } else {
                                if (UserManager.isLoginS()) {
                                    StatisticsMainInit.thumbsUpLog(UserManager.getInstance().getUser().getPhoneNumber(), dynamicsItem.getInfoId(), dynamicsItem.getDiscloseTitle(), 2);
                                }else {
                                    StatisticsMainInit.thumbsUpLog("", dynamicsItem.getInfoId(), dynamicsItem.getDiscloseTitle(), 2);
                                }
                                Drawable drawPraise = getResources().getDrawable(R.mipmap.icon_compere_btn_normal);
                                drawPraise.setBounds(0, 0, drawPraise.getMinimumWidth(), drawPraise.getMinimumHeight());
                                tvUp.setDrawables(drawPraise, null, null, null);
                                tvUp.setTextColor(getResources().getColor(R.color.colorOpinionSelectNo));
                                showIcon = drawPraise;
                            }
                            // A positive count is shown as a number, while zero shows a fixed text
                            // label. This differs from initTop, which shows empty text for zero.
                            int praise = dynamicsItem.getCountDigg();
                            if (praise > 0) {
                                tvUp.setText(String.valueOf(praise));
                            } else {
                                tvUp.setText("点赞");
                            }
                            // addInvitation runs only when the item is liked after the toggle,
                            // never when a like is removed.
                            if (dynamicsItem.getIsDigg()) {
                                addInvitation(9, false);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the header from the record and sets the like and play listeners. A record with the
     * anonymous flag equal to 1 shows the anonymous label in place of the user name.
     */
    public void initTop(FRebellion item) {
        item_title.setText(!TextUtils.isEmpty(item.getDiscloseTitle()) ? item.getDiscloseTitle() : "");
        if (item.getIsAnon() == 1){
            name.setText((getText(R.string.tv_apply_person) + ": ") + getText(R.string.tv_apply_person_annoy));
        }else {
            name.setText((getText(R.string.tv_apply_person) + ": ") + (!TextUtils.isEmpty(item.getUserName()) ? item.getUserName() : ""));

        }
        // Status 3 shows the done text in blue. Status 2 shows the branch name followed by the
        // in-progress text in red, and it reads getBranch(), so the branch must be set for that
        // status. Status 1 shows the waiting text in red. Any other value hides the label.
        if (item.getAccessStatus() == 3){
            tv_status.setText(getResources().getText(R.string.tv_done));
            tv_status.setTextColor(getResources().getColor(R.color.color_FF35C4FF));
            tv_status.setVisibility(View.VISIBLE);
        }else if(item.getAccessStatus() == 2){
            tv_status.setText(item.getBranch().branchName + getResources().getText(R.string.tv_doing));
            tv_status.setTextColor(getResources().getColor(R.color.colorTxRedMain_));
            tv_status.setVisibility(View.VISIBLE);
        }else if(item.getAccessStatus() == 1){
            tv_status.setText(getResources().getText(R.string.tv_wait));
            tv_status.setTextColor(getResources().getColor(R.color.colorTxRedMain_));
            tv_status.setVisibility(View.VISIBLE);
        }else {
            tv_status.setVisibility(View.GONE);
        }
        // When pubTime is empty, the relative time text is left blank and the DateUtils call is
        // skipped.
        time.setText(!TextUtils.isEmpty(item.getPubTime()) ? DateUtils.timeAgo(DateUtils.getDataDate(item)) : "");
        intro.setText(TextUtils.isEmpty(item.getDiscloseText()) ? "" : item.getDiscloseText());
        address_cv.setText(item.getLocation());
        if (TextUtils.isEmpty(item.getLocation())){
            address_cv.setVisibility(View.GONE);
        }else
            address_cv.setVisibility(View.VISIBLE);

        // Zero or negative counts show empty text, so only positive numbers appear next to the
        // icons.
        int countC = item.getCountComment();
        if (countC > 0){
            tvComment.setText(String.valueOf(countC));

        }else {
            tvComment.setText("");

        }
        if (!item.getIsDigg()){
            Drawable drawPraise = getResources().getDrawable(R.mipmap.icon_compere_btn_normal);
            drawPraise.setBounds(0, 0, drawPraise.getMinimumWidth(), drawPraise.getMinimumHeight());
            tvUp.setDrawables(drawPraise, null, null, null);
            tvUp.setTextColor(getResources().getColor(R.color.colorOpinionSelectNo));
        }else {
            Drawable drawPraise = getResources().getDrawable(R.mipmap.icon_compere_btn_press);
            drawPraise.setBounds(0, 0, drawPraise.getMinimumWidth(), drawPraise.getMinimumHeight());
            tvUp.setDrawables(drawPraise, null, null, null);
            tvUp.setTextColor(getResources().getColor(R.color.colorTxRedMain_));
        }
        int praise = item.getCountDigg();
        if (praise > 0) {
            tvUp.setText(String.valueOf(praise));
        } else {
            tvUp.setText("");
        }
        // internalClick is assigned when the activity is constructed, so the null check passes
        // here. A logged-out user is sent to login instead of liking.
        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (internalClick != null) {
                    if (!UserManager.isLoginS()) {
                        toLogin();
                        return;
                    }
                    doUp();
                }
            }
        });
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (internalClick != null) {

                }
            }
        });
        // Starts playback from position 0. playClick passes the saved played position instead.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UrlUtils.linkUrls("http://file.media-center.example/", dynamicsItem.getDiscloseVideo());
                SkipUtil.skipToVideoPlay(ApplyDetailActivity.this, url, 0, 0);
            }
        });
        // Avatars are drawn round through GlideCircleTransform, with the default circle avatar
        // used both while loading and on error. An empty avatar path sets the default directly,
        // without calling Glide.
        if (!TextUtils.isEmpty(item.getUserAvator())) {
            GlideUtil.getGlid(this, item.getUserAvator()).error(R.mipmap.icon_circle_avatar).placeholder(R.mipmap.icon_circle_avatar).transform(new BitmapTransformation[]{new GlideCircleTransform(this)}).into(img);
        } else {
            img.setImageResource(R.mipmap.icon_circle_avatar);
        }

        final int margin_top = getResources().getDimensionPixelOffset(R.dimen.item_list_large_margin_top);
        // The whole media block is hidden only when there is neither a video nor any image.
        if (TextUtils.isEmpty(item.getDiscloseVideo()) && !ListUtils.isListValued(item.getDiscloseImage())) {
            rl_type.setVisibility(View.GONE);
        } else {
            rl_type.setVisibility(View.VISIBLE);
        }
        // A non-empty video path takes precedence over images. The cover is then shown with a play
        // button, even if images are also present.
        if (TextUtils.isEmpty(item.getDiscloseVideo())) {
            //图片
            play.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
            if (ListUtils.isListValued(item.getDiscloseImage())) {
                // Picks the layout by image count. One image fills the cover slot, four use the
                // two-by-two grid, and any other count uses the three-column list. For example,
                // five images give two grid rows of 3 and 2.
                if (item.getDiscloseImage().size() == 1) {
                    pic_list.setVisibility(View.GONE);
                    video_rl.setVisibility(View.VISIBLE);
                    coverImage.setVisibility(View.VISIBLE);
                    four_ll.setVisibility(View.GONE);
                    GlideUtil.getGlideWith11DefNoFit(this, item.getDiscloseImage().get(0).getImageUrl()).into(coverImage);
                } else if (item.getDiscloseImage().size() == 4) {
                    pic_list.setVisibility(View.GONE);
                    video_rl.setVisibility(View.GONE);
                    four_ll.setVisibility(View.VISIBLE);
                    GlideUtil.loadImgWith11Def(this, item.getDiscloseImage().get(0).getImageUrl(), img1);
                    GlideUtil.loadImgWith11Def(this, item.getDiscloseImage().get(1).getImageUrl(), img2);
                    // The third and fourth images go to slots 4 and 5, which keeps the second row
                    // aligned under the first. imgClick maps these slots back to indexes 2 and 3.
                    GlideUtil.loadImgWith11Def(this, item.getDiscloseImage().get(2).getImageUrl(), img4);
                    GlideUtil.loadImgWith11Def(this, item.getDiscloseImage().get(3).getImageUrl(), img5);
                    img3.setImageDrawable(null);
                    img6.setImageDrawable(null);
                } else {
                    initView(item.getDiscloseImage());
                    pic_list.setVisibility(View.VISIBLE);
                    video_rl.setVisibility(View.GONE);
                    four_ll.setVisibility(View.GONE);
                }
            } else {
                pic_list.setVisibility(View.GONE);
                video_rl.setVisibility(View.GONE);
                four_ll.setVisibility(View.GONE);
            }
        } else {
            //视频
            pic_list.setVisibility(View.GONE);
            four_ll.setVisibility(View.GONE);
            video_rl.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.VISIBLE);
            play.setVisibility(View.VISIBLE);
            GlideUtil.getGlideWithMid169DefNoFit(this, item.getCoverImage()).into(coverImage);
        }
    }

    /**
     * Sets up the picture list as a three-column grid. Nested scrolling is disabled so that the
     * outer layout does the scrolling. An existing PicAdapter is reused through setData instead of
     * being rebuilt.
     */
    private void initView(List<ImageUr> items) {
        manager = new GridLayoutManager(this, 3);
        pic_list.setItemAnimator(new DefaultItemAnimator());
        pic_list.setLayoutManager(manager);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        pic_list.setHasFixedSize(true);
        pic_list.setNestedScrollingEnabled(false);
        if (picAdapter == null) {
            picAdapter = new PicAdapter(this, items);
        } else {
            picAdapter.setData(items);
        }
        pic_list.setAdapter(picAdapter);
    }

    /**
     * The preview receives every image of the record, each prefixed with the media host, and opens
     * at the index of the tapped slot. The list is passed as Serializable, which ArrayList
     * satisfies.
     */
    @OnClick({R.id.item_anchor_dynamics_home_page_img1, R.id.item_anchor_dynamics_home_page_img2, R.id.item_anchor_dynamics_home_page_img4, R.id.item_anchor_dynamics_home_page_img5})
    public void imgClick(View view) {
        Intent intent = new Intent(this, PictureExternalPreviewActivity.class);
        switch (view.getId()) {
            case R.id.item_anchor_dynamics_home_page_img1:
                intent.putExtra("position", 0);

                break;
            case R.id.item_anchor_dynamics_home_page_img2:
                intent.putExtra("position", 1);

                break;
            case R.id.item_anchor_dynamics_home_page_img4:
                intent.putExtra("position", 2);

                break;

            case R.id.item_anchor_dynamics_home_page_img5:
                intent.putExtra("position", 3);

                break;


        }
        List<LocalMedia> selectList = new ArrayList<>();
        for (ImageUr pic : dynamicsItem.getDiscloseImage()) {
            LocalMedia media = new LocalMedia();
            media.setPath("http://file.media-center.example/" + pic.getImageUrl());
            selectList.add(media);
        }
        intent.putExtra("type", 1);
        intent.putExtra("previewSelectList", (Serializable) selectList);
        startActivity(intent);

    }

    /**
     * Previews only the first image, and only when there is no video and that image has a
     * non-empty path. When a video is present, this click does nothing.
     */
    @OnClick({R.id.item_anchor_home_dynamics_video_coverImg, R.id.item_anchor_dynamics_home_page_img, R.id.item_title})
    public void onlyImgClick(View view) {
        if (dynamicsItem == null) {
            return;
        }

        if (TextUtils.isEmpty(dynamicsItem.getDiscloseVideo())
                && dynamicsItem.getDiscloseImage() != null && dynamicsItem.getDiscloseImage().size() != 0
                && dynamicsItem.getDiscloseImage().get(0) != null
                && !TextUtils.isEmpty(dynamicsItem.getDiscloseImage().get(0).getImageUrl())) {
            String imgUrl = UrlUtils.linkUrls("http://file.media-center.example/", dynamicsItem.getDiscloseImage().get(0).getImageUrl());
            // The type is chosen by file extension alone. For example, "x/pic.GIF" becomes
            // image/gif, and "x/pic.jpg" becomes image.
            String pictureType = imgUrl.endsWith(".gif") || imgUrl.endsWith(".GIF") ? "image/gif" : "image";

            Intent intent = new Intent(this, PictureExternalPreviewActivity.class);
            intent.putExtra("type", 1);
            List<LocalMedia> selectList = new ArrayList<>();
            selectList.add(new LocalMedia(imgUrl, "", pictureType));
            intent.putExtra("previewSelectList", (Serializable) selectList);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /**
     * Resumes from the record's played position, unlike the play listener set in initTop, which
     * starts at 0.
     */
    @OnClick(R.id.item_anchor_home_dynamics_video_play)
    public void playClick(View view) {
        String url = UrlUtils.linkUrls("http://file.media-center.example/", dynamicsItem.getDiscloseVideo());
        SkipUtil.skipToVideoPlay(ApplyDetailActivity.this, url, dynamicsItem.getPlayedPos(), 0);
    }

    /**
     * Routes clicks on child views of adapter items by view id: the play button opens the item's
     * video, and the like view goes through the same login check before doUp. It also gates the
     * like listener set in initTop.
     */
    OnItemInternalClick internalClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View view, View clickedView, int position) {
            switch (clickedView.getId()) {
                case R.id.item_anchor_home_dynamics_video_play:
                    ADynamicsItem item = (ADynamicsItem) adapter.getItem(position);
                    String url = "http://file.media-center.example/";

                    url = UrlUtils.linkUrls(url, item.getContentVideo());
                    SkipUtil.skipToVideoPlay(ApplyDetailActivity.this, url, item.getPlayedPos(), position);
                    break;
                case R.id.tv_anchor_up:
                    if (!UserManager.isLoginS()) {
                        toLogin();
                        return;
                    }
                    doUp();
                    break;

            }
        }
    };
    /**
     * Opens a reply dialog for the tapped comment when it has an id, and otherwise shows a fixed
     * toast instead of opening a dialog with no target.
     */
    private OnItemInternalClick commentItemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View view, View clickedView, int position) {
            FComment item = (FComment) adapter.getItem(position);
            if (!TextUtils.isEmpty(item.getCommentId())) {
                showCommentDialog(dynamicsItem.getInfoId(), dynamicsItem.getDiscloseTitle(), item.getCommentId(), commentType);
            } else {
                toast("评论id为空");
            }

        }
    };
}
