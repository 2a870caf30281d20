/*
 * Shows a bottom-sheet grid of six share targets and shares the content supplied through setShares
 * to the one the user taps. A tap looks up the ShareSDK platform by the item's tag and registers
 * this fragment as that platform's callback. It then builds web-page share parameters from the
 * IShares object and starts the share. The SDK's complete, error and cancel callbacks post
 * messages to a Handler, which shows a toast and, on success, dismisses the sheet. setShares must
 * be called before any tap; the two optional listeners get the chosen channel and a label pair.
 */
package com.briberen.generalibrary.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jiongbull.jlog.JLog;
import com.mob.tools.utils.ResHelper;
import com.briberen.generalibrary.R;
import com.briberen.generalibrary.beans.ShareItem;
import com.briberen.generalibrary.ui.adapter.ShareGrideAdapter;
import com.briberen.generalibrary.ui.util.FragmentDialogShowHelper;
import com.briberen.generalibrary.utils.IShares;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareFragment extends BaseBottomSheetFrag implements AdapterView.OnItemClickListener, PlatformActionListener {
    protected FragmentDialogShowHelper fragmentDialogShowHelper;
    private GridView shareList;
    private IShares shares;
    private ShareGrideAdapter shareAdapter;
    private SystemShareDialogFragment mDialogFragment;
    /**
     * Channel code of the last target resolved by getShareParams: 0 for the two Wechat targets, 1
     * for Weibo, 2 for QQ and QZone, 3 for email and before any tap.
     */
    private int channelId = 3;
    private String shareType;
    private ShareSuccess listener;
    private OnShareFragmentClickListener onShareFragmentClickListener;
    /**
     * Key/label pair built for the last tapped target; it keeps its value across taps and is
     * handed to OnShareFragmentClickListener after each share call.
     */
    private Pair<String, String> pairs;

    /**
     * Called from getShareParams as soon as parameters are built, before Platform.share runs, with
     * that target's type text and channelId.
     */
    public void setShareSuccessListener(ShareSuccess listener) {
        this.listener = listener;
    }

    public void setOnShareFragmentClickListener(OnShareFragmentClickListener listener) {
        this.onShareFragmentClickListener = listener;
    }

    public interface ShareSuccess {
        void OnShareSuccess(String type, int channel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.share_;
    }

    @Override
    public void initView() {
        shareList = ((GridView) rootView.findViewById(R.id.share_list));
        // Full display width, so the grid spans the whole screen regardless of the layout's own
        // width.
        int w = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        shareList.getLayoutParams().width = w;
        // Each item's tag is a ShareSDK platform NAME; onItemClick passes that tag to
        // ShareSDK.getPlatform, so a tag must match a registered platform name.
        List<ShareItem> items = new ArrayList<>();
        items.add(new ShareItem(R.drawable.icon_share_wx, R.string.share_weixin).setTag(Wechat.NAME));
        items.add(new ShareItem(R.drawable.icon_share_wfcircle, R.string.share_pyq).setTag(WechatMoments.NAME));
        items.add(new ShareItem(R.drawable.icon_share_qq, R.string.share_qq).setTag(QQ.NAME));
        items.add(new ShareItem(R.drawable.icon_share_qspace, R.string.share_qq_space).setTag(QZone.NAME));
        items.add(new ShareItem(R.drawable.icon_share_wb, R.string.share_sina).setTag(SinaWeibo.NAME));
        items.add(new ShareItem(R.drawable.icon_share_email, R.string.share_eamil).setTag(Email.NAME));
        shareAdapter = new ShareGrideAdapter(getContext(), items);
        shareList.setAdapter(shareAdapter);
        shareList.setOnItemClickListener(this);
    }

    public IShares getShares() {
        return shares;
    }

    /**
     * 设置分享信息的实现类，<b>必须要设置</b>
     */
    public void setShares(IShares shares) {
        this.shares = shares;
    }


    /**
     * Registers this fragment as the platform's action listener, which is what routes the SDK
     * result into onComplete, onError or onCancel.
     */
    private void setSharePlatform(Platform platform, final IShares shares) {
        platform.setPlatformActionListener(this);
    }


    /**
     * Maps a platform name to a new ShareParams and, as side effects, sets channelId, shareType
     * and pairs. Returns null for a name outside the six handled targets, leaving those three
     * fields unchanged.
     */
    private Platform.ShareParams getShareParams(String packageName, IShares ishare) {
        JLog.e("ishare=" + ishare);
        Platform.ShareParams sp = null;
        // Decides whether setUrl is called below; only the Weibo branch clears it, so email keeps
        // this initial true.
        boolean isTitleUrl = true;
        if (QQ.NAME.equals(packageName)) {
            channelId = 2;
            shareType = "分享到QQ好友";
            sp = new Platform.ShareParams();
            pairs = new Pair<String, String>("行为类型","分享到QQ好友");
            isTitleUrl = true;
        } else if (QZone.NAME.equals(packageName)) {
            channelId = 2;
            shareType = "分享到QQ空间";
            sp = new Platform.ShareParams();
            pairs = new Pair<String, String>("行为类型","分享到QQ空间");
            isTitleUrl = true;
        } else if (Wechat.NAME.equals(packageName)) {
            channelId = 0;
            shareType = "分享到微信好友";
            sp = new Platform.ShareParams();
            pairs = new Pair<String, String>("行为类型","分享到微信好友");
            isTitleUrl = true;
        } else if (WechatMoments.NAME.equals(packageName)) {
            channelId = 0;
            shareType = "分享到朋友圈";
            sp = new Platform.ShareParams();
            pairs = new Pair<String, String>("行为类型","分享到朋友圈");
            isTitleUrl = true;
        } else if (SinaWeibo.NAME.equals(packageName)) {
            channelId = 1;
            shareType = "分享到微博";
            sp = new Platform.ShareParams();
            pairs = new Pair<String, String>("行为类型","分享到微博");
            isTitleUrl = false;
        } else if (Email.NAME.equals(packageName)) {
            channelId = 3;
            shareType = "分享到电子邮箱";
            sp = new Platform.ShareParams();
            pairs = new Pair<String, String>("行为类型","分享到电子邮箱");
        }

        // A null sp means no target matched, so none of the parameters below are filled in and no
        // listener is told.
        if (sp != null) {

            sp.setTitle(ishare.getShareTitle());
            sp.setTitleUrl(ishare.getShareURL());
            if (isTitleUrl) {
                sp.setUrl(ishare.getShareURL());
            }
            // Every target shares as a web page whose title links to the IShares URL, with a fixed
            // image, site URL, site name and default text.
            sp.setShareType(Platform.SHARE_WEBPAGE);

            sp.setImageUrl("http://files.example/logo/logo.png");
            sp.setTitleUrl(ishare.getShareURL());
            sp.setSiteUrl("http://www.site.example");
            sp.setSite(getString(R.string.app_name));
            sp.setText("直播盐亭，盐亭一站式新闻信息生活服务平台");
            // Weibo gets its own text, the title, a space and the URL; for a title "News" and URL
            // "u" the text is "News u".
            if (SinaWeibo.NAME.equals(packageName)) {
                sp.setText(ishare.getShareTitle() + " " + ishare.getShareURL());
                // isValidClientSina returns true for any name, so this setUrl call does not run.
                if (!isValidClientSina("com.sina.weibo")) {
                    sp.setUrl(ishare.getShareURL());
                }
            }
            if (listener != null)
                listener.OnShareSuccess(shareType, channelId);
        } else {
            JLog.e("have none match :" + packageName);
        }
        return sp;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JLog.e("in item click pos:" + position);
        if (shares == null) {
            toast("数据错误");
            return;
        }
        ShareItem item = shareAdapter.getItem(position);
        JLog.e("pos:" + position + " shares:" + shares + " item:" + item);
        if (item != null && !TextUtils.isEmpty(item.getTag())) {
            String key = item.getTag();
            Platform pt = ShareSDK.getPlatform(key);
            // The listener must be set before pt.share so that the SDK result reaches this
            // fragment.
            setSharePlatform(pt, shares);
            Platform.ShareParams sp = getShareParams(pt.getName(), shares);
            if (sp == null) {
                toast("解析分享渠道错误");
                return;
            }
            JLog.e("platform:" + pt + " listener:" + pt.getPlatformActionListener());
            pt.share(sp);
            // Runs right after share is started, not when it finishes; pairs is non-null here
            // whenever getShareParams returned parameters.
            if (onShareFragmentClickListener != null&&pairs!=null){
                onShareFragmentClickListener.onClick(pairs);
            }
        } else {
            toast("组件数据错误");
        }
    }

    /**
     * Message codes that tell the Handler which SDK callback fired.
     */
    private static final int WHAT_ERROR = 1;
    private static final int WHAT_CANCLE = 2;
    private static final int WHAT_SUC = 3;

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        handler.sendEmptyMessage(WHAT_SUC);
    }

    /**
     * Builds the toast text for a failed share. It starts from a default text and, when a
     * throwable is given, picks a string resource key from the exception's simple class name.
     */
    @Override
    public void onError(Platform platform, int i, final Throwable throwable) {
        Message message = Message.obtain();
        message.what = WHAT_ERROR;
        message.obj = "分享失败";
        if (throwable != null) {
            throwable.printStackTrace();
            JLog.e("msg:" + throwable.getMessage() + "\ncause:" + throwable.getCause() + "\n" + throwable.getLocalizedMessage());
            String expName = throwable.getClass().getSimpleName();
            String key = null;
            if ("WechatClientNotExistException".equals(expName)
                    || "WechatTimelineNotSupportedException".equals(expName)
                    || "WechatFavoriteNotSupportedException".equals(expName)) {
                key = "ssdk_wechat_client_inavailable";
            } else if ("GooglePlusClientNotExistException".equals(expName)) {
                key = "ssdk_google_plus_client_inavailable";
            } else if ("QQClientNotExistException".equals(expName)) {
                key = "ssdk_qq_client_inavailable";
            } else if ("YixinClientNotExistException".equals(expName)
                    || "YixinTimelineNotSupportedException".equals(expName)) {
                key = "ssdk_yixin_client_inavailable";
            } else if ("KakaoTalkClientNotExistException".equals(expName)) {
                key = "ssdk_kakaotalk_client_inavailable";
            } else if ("KakaoStoryClientNotExistException".equals(expName)) {
                key = "ssdk_kakaostory_client_inavailable";
            } else if ("WhatsAppClientNotExistException".equals(expName)) {
                key = "ssdk_whatsapp_client_inavailable";
            } else if ("FacebookMessengerClientNotExistException".equals(expName)) {
                key = "ssdk_facebookmessenger_client_inavailable";
            } else if (throwable.getMessage() != null && throwable.getMessage().contains("invalid_access_token")) {
                key = "权限错误:" + throwable.getMessage();
            } else {
                key = "ssdk_oks_share_failed";
            }
            if (key != null) {
                // ResHelper returns the resource id for the key name; only an id above 0 replaces
                // the default text, so an unknown key keeps it.
                int data = ResHelper.getStringRes(getContext(), key);
                if (data > 0) {
                    message.obj = getContext().getString(data);
                }
            }
        }
        handler.sendMessage(message);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        JLog.e("ShareFragment ", "------onCancel--------");
        handler.sendEmptyMessage(WHAT_CANCLE);
    }

    /**
     * Returns true for any input without looking at it.
     */
    public static boolean isValidClientSina(String name) {
        return true;
    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * fragment. The SDK callbacks post here rather than touching the UI from whatever thread they
     * run on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) return;
            JLog.e("msg:" + msg);
            switch (msg.what) {
                case WHAT_ERROR:
                    toast((String) msg.obj);
                    break;
                case WHAT_CANCLE:
                    toast("分享取消");
                    break;
                case WHAT_SUC:
                    toast("分享成功");
                    // Success is the only outcome that closes the sheet. The state-loss variant
                    // lets the dismiss go through even after the host activity has saved its
                    // state.
                    dismissAllowingStateLoss();
                    break;
            }
        }
    };

    /**
     * Separate from the grid flow: sends only the title as plain text through the system chooser
     * and uses no ShareSDK platform or listener.
     */
    public void shareBySystem(IShares iShares) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, iShares.getShareTitle());
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_system_title)));
    }

    /**
     * Receives the key/label pair of the target just shared to.
     */
    public interface OnShareFragmentClickListener {
        void onClick(Pair<String, String> pair);
    }

}
