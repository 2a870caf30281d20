/*
 * Shows a county's column menu as a three-column grid and sends each tapped entry to the screen
 * for its menu type. onCreate reads the type value and page name from the launching intent, sets
 * up the header and grid, starts a MenuLoadTask for that type value, and then switches the
 * app-wide CustomApplication.themeIndex to that county's code; finish() puts the saved index back.
 * MenuAdapter binds the activity's menus list, and every cell gets a MenuClickListener that picks
 * a target by the menu's type string, opens it with a Bundle, and in most branches sends a
 * nav_click action log built from the shared clickInfo.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.jalrirex.protollib.model.OnClickInfo;
import com.jalrirex.protollib.util.MATool;
import com.belvebex.zbmy.main.activity.radio.AudioLiveListActivity;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.config.ApiUrls;
import com.belvebex.zbmy.main.loader.MenuLoadTask;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.util.prefs.AreaManager;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.main.util.login.LoginChecker;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.app.BaseApplication;
import com.evnoto.util.AppTool;
import com.evnoto.util.ObjTool;
import com.evnoto.util.TranTool;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.List;

/**
 * 功能：区县详情页
 */
public class QuxianDetailActivity extends Activity {
    /**
     * Query key handed to MenuLoadTask and matched in applyAreaCode; getStringExtra gives null
     * when the intent has no "typeValue" extra.
     */
    private String typeValue; //类型值

    // 栏目的菜单集合
    List<LeftMenu> menus;

    private String pageName;//页面名称
    /**
     * One instance is reused for every click: each logging branch overwrites its label with the
     * menu name, then serializes it to JSON for the action log.
     */
    private OnClickInfo clickInfo;//点击实体

    private TextView leftButton, titleView;

    /**
     * Theme index that was current when this page opened, kept so finish() can write it back to
     * CustomApplication.themeIndex.
     */
    private int savedAreaCode;

    RecyclerView recyclerView;//列表视图
    ProgressBar progressBar;//进度条

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quxian_detail);
        // Order matters: initViews reads the intent extras that loadMenus and applyAreaCode use.
        // It also picks the header colour before applyAreaCode changes themeIndex, so that colour
        // follows the index the app had on entry.
        initViews();
        loadMenus();
        applyAreaCode();
    }

    private void initViews() {
        clickInfo = new OnClickInfo();
        //获取数据
        typeValue = getIntent().getStringExtra("typeValue");
        //栏目名
        pageName = getIntent().getStringExtra("name");
        titleView = (TextView) findViewById(R.id.headTitle);
        leftButton = (TextView) findViewById(R.id.headLeft);
        titleView.setText(pageName);
        leftButton.setBackgroundResource(R.drawable.back_btn_selector);
        //返回
        leftButton.setOnClickListener(new BackClickListener4(this));
        //进度栏
        progressBar = (ProgressBar) findViewById(R.id.pb);
        //列表
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Three equal columns scrolling vertically; each cell is built by MenuAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.headRl);
        // Only theme index 2 gets its own header colour; any other index keeps the layout's
        // default.
        switch (CustomApplication.themeIndex) {
            case 2:
                relativeLayout.setBackgroundColor(getResources().getColor(R.color.zizhou_titlebar_background));
                break;
            default:
                break;
        }
    }

    private void loadMenus() {
        MenuLoadCallback loadCallback = new MenuLoadCallback(this);
        // The task gets the type value as its only key and reports to a callback built with this
        // activity.
        MenuLoadTask task = new MenuLoadTask(loadCallback, typeValue);
        task.execute();
    }

    @Override
    public void finish() {
        // Restoring before super.finish() resets the shared theme index as the page closes, and
        // the system back key reaches here through Activity's default onBackPressed.
        restoreAreaCode();
        super.finish();
    }

    private void applyAreaCode() {
        // Captured before any change so restoreAreaCode can undo it.
        savedAreaCode = CustomApplication.themeIndex;
        // Fixed mapping: mianyang 1, zizhou 2, pingwu 3, beichuan 4; e.g. typeValue "pingwu"
        // opened while the index is 1 sets themeIndex to 3 and keeps 1 for later. Any other value,
        // null included, leaves themeIndex as it was, and the saved copy is still recorded.
        if ("mianyang".equals(typeValue)) {
            CustomApplication.themeIndex = 1;
            Log.e("--当前区县码--", "1");
        } else if ("zizhou".equals(typeValue)) {
            CustomApplication.themeIndex = 2;
            Log.e("--当前区县码--", "2");
        } else if ("pingwu".equals(typeValue)) {
            CustomApplication.themeIndex = 3;
            Log.e("--当前区县码--", "3");
        } else if ("beichuan".equals(typeValue)) {
            CustomApplication.themeIndex = 4;
            Log.e("--当前区县码--", "4");
        }
        // AreaManager is given the index from before this page changed it, not the new one.
        AreaManager.enterArea(savedAreaCode);
    }

    private void restoreAreaCode() {
        CustomApplication.themeIndex = savedAreaCode;
        Log.e("--当前区县码--", CustomApplication.themeIndex + "");
        // Called only from finish(), pairing with the enterArea call made during onCreate.
        AreaManager.exitArea();
    }

    /**
     * Reads the outer activity's menus field on every call, so that list has to be assigned before
     * this adapter is attached to the grid.
     */
    class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(QuxianDetailActivity.this, R.layout.view_quxian_item, null);
            //-给视图加间隙
            view.setPadding(0, 0, 1, 1);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            LeftMenu leftMenu = menus.get(position);
            CustomApplication.instance.getImageLoader().displayImage(leftMenu.getIcon(),
                    holder.icon, CustomApplication.newsImageOptions, null);
            holder.title.setText(leftMenu.getName());
            // A fresh listener per bind captures this position's menu, so a recycled holder opens
            // the menu it currently shows.
            holder.itemView.setOnClickListener(new MenuClickListener(leftMenu));
        }

        @Override
        public int getItemCount() {
            return menus.size();
        }

        /**
         * Caches the cell's icon (R.id.iv) and title (R.id.tv) so binding needs no lookups.
         */
        class ItemHolder extends RecyclerView.ViewHolder {
            public View itemView;

            public ImageView icon;
            public TextView title;

            public ItemHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                icon = (ImageView) itemView.findViewById(R.id.iv);
                title = (TextView) itemView.findViewById(R.id.tv);
            }
        }
    }

    //跳转不同栏目的点击监听
    class MenuClickListener implements View.OnClickListener {
        /**
         * Menu captured at bind time; its type string decides the target screen in onClick.
         */
        private LeftMenu menu;

        MenuClickListener(LeftMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onClick(View v) {
            // One Bundle per click, filled only by the branch that runs.
            Bundle bundle = new Bundle();
            if (ObjTool.isNotNull(menu)) {
                // menu0 passes the whole LeftMenu as the "item" extra, while the other branches
                // copy single fields into the Bundle.
                if ("menu0".equals(menu.getType())) {
                    Intent intent = new Intent(QuxianDetailActivity.this, TouTiaoActivity.class);
                    intent.putExtra("item", menu);
                    QuxianDetailActivity.this.startActivity(intent);

                    clickInfo.setLabel(menu.getName());
                    MATool.getInstance()
                            .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                } else if (!"menu2".equals(menu.getType()) && !"menu9".equals(menu.getType()) && !"menu10".equals(menu.getType())) {
                    //网络链接类型
                    if ("menu4".equals(menu.getType())) {
                        // menu4 is a web link: nothing opens when values is null; when needlogin
                        // is set and no user is logged in, the login screen opens instead of the
                        // page. The click is logged either way.
                        if (ObjTool.isNotNull(menu.getValues())) {
                            if (menu.isNeedlogin()) {
                                if (UserSession.isLoggedIn()) {
                                    openMenuUrl(menu);
                                } else {
                                    TranTool.toAct(QuxianDetailActivity.this, LoginActivity.class);
                                }
                            } else {
                                openMenuUrl(menu);
                            }
                        }

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu5".equals(menu.getType())) {
                        // The sub-menu list is cast to Serializable before going into the Bundle;
                        // the cast throws if the returned list type is not Serializable.
                        if (ObjTool.isNotNull(menu.getSub_menu())) {
                            bundle.putSerializable("data", (Serializable) menu.getSub_menu());
                            bundle.putSerializable("title", menu.getName());
                            TranTool.toAct(QuxianDetailActivity.this, ZhengwuHomeAct.class, bundle);
                        } else {
                            AppTool.tsMsg(QuxianDetailActivity.this, "栏目数据有误");
                        }

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu6".equals(menu.getType())) {
                        if (ObjTool.isNotNull(menu.getValues())) {
                            // Only the first entry of values becomes catId, so a non-null values
                            // array must hold at least one entry here.
                            bundle.putSerializable("catId", menu.getValues()[0]);
                            bundle.putSerializable("title", menu.getName());
                            TranTool.toAct(QuxianDetailActivity.this, UHActivity.class, bundle);
                        } else {
                            AppTool.tsMsg(QuxianDetailActivity.this, "栏目数据有误");
                        }

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu7".equals(menu.getType())) {
                        // With fewer than two values the search screen still opens, carrying only
                        // the title.
                        if (ObjTool.isNotNull(menu.getValues()) && menu.getValues().length >= 2) {
                            bundle.putString("keyWordCatId", menu.getValues()[0]);
                            bundle.putString("keyWordContendId", menu.getValues()[1]);
                        }
                        bundle.putSerializable("title", menu.getName());
                        TranTool.toAct(QuxianDetailActivity.this, SearchValueActivity.class, bundle);

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu8".equals(menu.getType())) {
                        if (ObjTool.isNotNull(menu.getType())) {
                            bundle.putSerializable("data", (Serializable) menu.getSub_menu());
                            bundle.putString("title", menu.getName());
                            TranTool.toAct(QuxianDetailActivity.this, ShipinActivity.class, bundle);
                        } else {
                            AppTool.tsMsg(QuxianDetailActivity.this, "栏目数据有误");
                        }

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu11".equals(menu.getType())) {
                        // menu11 and menu12 open with only a title when values is missing or
                        // empty.
                        if (ObjTool.isNotNull(menu.getValues()) && menu.getValues().length >= 1) {
                            bundle.putString("catId", menu.getValues()[0]);
                        }
                        bundle.putSerializable("title", menu.getName());
                        TranTool.toAct(QuxianDetailActivity.this, JTActivityFirst.class, bundle);

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu12".equals(menu.getType())) {
                        if (ObjTool.isNotNull(menu.getValues()) && menu.getValues().length >= 1) {
                            bundle.putString("catId", menu.getValues()[0]);
                        }
                        bundle.putSerializable("title", menu.getName());
                        TranTool.toAct(QuxianDetailActivity.this, ZhuanLanActivity.class, bundle);

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu20".equals(menu.getType())) {
                        // menu20 needs no values; only the title is passed.
                        bundle.putSerializable("title", menu.getName());
                        TranTool.toAct(QuxianDetailActivity.this, NXCZGActivity.class, bundle);

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu28".equals(menu.getType())) {
                        if (ObjTool.isNotNull(menu.getValues())) {
                            bundle.putSerializable("catId", menu.getValues()[0]);
                            bundle.putSerializable("title", menu.getName());
                            TranTool.toAct(QuxianDetailActivity.this, AudioLiveListActivity.class, bundle);
                        } else {
                            AppTool.tsMsg(QuxianDetailActivity.this, "栏目数据有误");
                        }

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu29".equals(menu.getType())) {
                        // menu29 opens with an empty Bundle.
                        TranTool.toAct(QuxianDetailActivity.this, NXPeopleActivity.class, bundle);

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu35".equals(menu.getType())) {
                        if (ObjTool.isNotNull(menu.getValues())) {
                            bundle.putString("catId", menu.getValues()[0]);
                            bundle.putString("title", menu.getName());
                            TranTool.toAct(QuxianDetailActivity.this, RecommendActivity.class, bundle);
                        } else {
                            AppTool.tsMsg(QuxianDetailActivity.this, "栏目数据有误");
                        }

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else if ("menu34".equals(menu.getType())) {
                        // menu34 both opens and logs only when name and sub-menu are present;
                        // otherwise the tap does nothing.
                        if (ObjTool.isNotNull(menu.getName()) && ObjTool.isNotNull(menu.getSub_menu())) {
                            bundle.putSerializable("data", (Serializable) menu.getSub_menu());
                            bundle.putString("title", menu.getName());
                            TranTool.toAct(QuxianDetailActivity.this, HOFActivity.class, bundle);
                            clickInfo.setLabel(menu.getName());
                            MATool.getInstance().sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click",
                                    JSONArray.toJSONString(clickInfo));
                        }
                        //-=====================跳转区县列表页面=============================
                    } else if ("site".equals(menu.getType())) {
                        // The county list screen receives the sub-menus under "subMenu" and the
                        // entry name under "name".
                        if (ObjTool.isNotNull(menu.getSub_menu())) {
                            bundle.putSerializable("subMenu",(Serializable) menu.getSub_menu());
                            bundle.putString("name",menu.getName());
                            TranTool.toAct(QuxianDetailActivity.this, QuxianActivity.class,bundle);
                        }else {
                            AppTool.tsMsg(QuxianDetailActivity.this, "栏目数据有误");
                        }

                        clickInfo.setLabel(menu.getName());
                        MATool.getInstance()
                                .sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click", JSONArray.toJSONString(clickInfo));
                    } else {
                        // Any type not matched above shows the upgrade prompt and sends no action
                        // log.
                        AppTool.tlMsg(QuxianDetailActivity.this, "当前版本不支持该类型，请升级到最新版");
                    }
                } else if (ObjTool.isNotNull(menu.getType())) {
                    bundle.putSerializable("data", (Serializable) menu.getSub_menu());
                    TranTool.toAct(QuxianDetailActivity.this, LiveTvRadioActivity.class, bundle);
                    clickInfo.setLabel(menu.getName());
                    MATool.getInstance().sendActionLog(QuxianDetailActivity.this, menu.getName(), "nav_click",
                            JSONArray.toJSONString(clickInfo));
                } else {
                    AppTool.tsMsg(QuxianDetailActivity.this, "栏目数据有误");
                }
            }
        }

        /**
         * Expects values to be non-null with a non-null first entry, which the menu4 branch checks
         * for non-null. A link containing ApiUrls.APP_SITE_URL always gets "?" appended, then
         * authcode, ua and from=android when the session has an auth code: e.g. link P with auth
         * code A becomes P?authcode=A&ua=<encoded agent>&from=android, or just P? with no code.
         * Other links get authcode and ua only when needauth is set, and otherwise open unchanged.
         */
        private void openMenuUrl(LeftMenu menu) {
            if (menu.getValues()[0].trim().contains(ApiUrls.APP_SITE_URL.trim())) {
                String url = menu.getValues()[0] + "?";
                if (ObjTool.isNotNull(UserSession.getAuthCode())) {
                    // The one-argument URLEncoder.encode uses the platform's default charset.
                    url += "authcode=" + URLEncoder.encode(UserSession.getAuthCode());
                    url += "&ua=" + URLEncoder.encode(BaseApplication.USER_AGENT);
                    url += "&from=android";
                }
                LoginChecker.openPage(QuxianDetailActivity.this, url, menu.getName(), null);
            } else {
                if (menu.isNeedauth()) {
                    String url = menu.getValues()[0] + "?";
                    if (ObjTool.isNotNull(UserSession.getAuthCode())) {
                        url += "authcode=" + URLEncoder.encode(UserSession.getAuthCode());
                        url += "&ua=" + URLEncoder.encode(BaseApplication.USER_AGENT);
                    }
                    LoginChecker.openPage(QuxianDetailActivity.this, url, menu.getName(), null);
                } else {
                    LoginChecker.openPage(QuxianDetailActivity.this, menu.getValues()[0], menu.getName(), null);
                }
            }
        }
    }
}
