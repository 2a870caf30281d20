/*
 * Shows the content of one TV channel's column in a CatConNoGalleryView, under a header whose
 * title or arrow opens a popup for switching channels. The channel arrives as a serialized TvInfo
 * argument: its short name plus its name form the title, and fc_cmsid is the column id passed to
 * the view. Picking a channel in the popup rewrites the title, the id and the TvInfo object in
 * place, then reloads the view without recreating the fragment. A missing title or id shows a
 * message and toggles the sliding menu instead of loading.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.main.loader.CategoryListTask;
import com.belvebex.zbmy.main.model.TvInfo;
import com.belvebex.zbmy.main.view.CatConNoGalleryView;
import com.belvebex.zbmy.main.view.XChannelChooseView_jplm;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowJPLMTvFm;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.AppTool;
import com.evnoto.util.LogUtils;
import com.evnoto.util.ObjTool;

public class CSFragment extends BaseFragment {


    CatConNoGalleryView catView;
    protected TvInfo tvInfo;
    protected  String catName;
    private TextView titleView;
    ImageView rightImage;
    PopupWindowJPLMTvFm tvPopup;
    private View headRl;
    private View headLeft;
    CharSequence title;//title
    String cmsId;//catid
    private View rootView;

    private String catId;
    private String pageSuffix = "";//页面名称

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e("onCreateView");
        rootView = inflater.inflate(R.layout.x_act_jplm_main,null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LogUtils.e("onActivityCreated");
        // Arguments must hold a TvInfo under 'tvInfo', because its getters are called at once
        // without a null check. catId is the category handed to the channel popup.
        tvInfo = (TvInfo)getArguments().getSerializable("tvInfo");

        // Example: fc_short 'A' and fc_name 'B' give the title 'AB'.
        title = tvInfo.getFc_short()+tvInfo.getFc_name();
        cmsId = tvInfo.getFc_cmsid();
        catId = getArguments().getString("catId");

        initAndLoad();
    }

    private void initAndLoad(){
        // mainActivity and context are set before initViews and loadData2, because closeMenu, the
        // toasts and the popup all use them.
        mainActivity = (MainActivity) getActivity();
        context = getActivity();
        pageName = pageSuffix;
        initViews(rootView);
        loadData2();

        requestColumns();
    }


    @Override
    void initViews(View view) {
         catView = (CatConNoGalleryView) view.findViewById(R.id.catcon_view);
         headRl = view.findViewById(R.id.headRl);//标题栏
         headLeft = view.findViewById(R.id.headLeft);//左上角
         titleView = (TextView) view.findViewById(R.id.headTitle); // 头部标题
         headLeft.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 closeMenu();
             }
         });
        rightImage = (ImageView) view.findViewById(R.id.headRightImg);
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The popup is built lazily on the first tap and reused afterwards; tapping the
                // title behaves the same way.
                if (tvPopup == null) {
                    createPopup();
                }
                showPopup();
            }

        });

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvPopup == null) {
                    createPopup();
                }
                showPopup();
            }
        });
    }

    @Override
    void loadData2() {

        // The title is checked first, then the column id. If either is missing, a toast appears
        // and the menu is toggled, so catView is never loaded with an empty id.
        if (ObjTool.isNotNull(title)) {
            titleView.setText(title);
            if (ObjTool.isNotNull(cmsId)) {
                initCatView();
            } else {
                AppTool.tsMsg(context, "栏目ID为空,无法获取数据");
                closeMenu();
            }
        } else {
            AppTool.tsMsg(context, "未选择频道");
            closeMenu();
        }


    }

    private void initCatView(){
        // Reloads the view for cmsId. pageName comes from the empty pageSuffix, so the label is
        // '_' plus the title, for example '_AB'.
        catView.initCatID(cmsId, pageName + "_" + title);
    }


    public void showPopup(){
        if(tvPopup!=null){
            tvPopup.showAsDropDown(headRl);
            // The up arrow marks the open popup; the dismiss listener puts the down arrow back.
            rightImage.setImageResource(R.drawable.array_jplm_up);
        }
    }


    /**
     * 创建电视栏目列表弹出窗口
     */
    final void createPopup(){
        tvPopup = new PopupWindowJPLMTvFm(mainActivity, new XChannelChooseView_jplm.OnChannelPaneClickListener() {
            // 电视频道按钮点击事件
            @Override
            public void onClick(View v) {
                title = ((Button) v).getText();
                // Each channel button carries its column id as its tag, which must be non-null
                // here.
                cmsId = v.getTag().toString();
                tvInfo.setFc_short(((Button) v).getText().toString());
                // Clearing fc_name keeps fc_short + fc_name equal to the button text, the same
                // form used to build the title at creation.
                tvInfo.setFc_name("");
                tvInfo.setFc_cmsid(cmsId);

                initCatView();
                titleView.setText(title);


                if (tvPopup != null) {
                    tvPopup.dismiss();
                }
            }
        },catId);
        tvPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        tvPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                titleView.setTextColor(getResources().getColor(R.color.white));
                rightImage.setImageResource(R.drawable.array_jplm_down);
            }
        });
    }

    //---------------电台------------------//
    public void requestColumns() {
        new CategoryListTask(columnCallBack).execute(15, "catid,catname,child,full_path");
    }

    /**
     * 请求回调
     */
    NetCallBack columnCallBack = new NetCallBack() {
        @Override
        public void onSuccess(String data) {
        }

        @Override
        public void onFail(String message) {
        }

        @Override
        public void onComplete() {
        }
    };


}
