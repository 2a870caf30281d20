/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh and load-more, and
 * opens a message's detail screen when one is tapped. A refresh resets the page counter to 1 and a
 * load-more advances it while pages remain. Both paths go through getMessageData, which checks
 * network and login, posts the page request, replaces or extends msgList on success, and picks
 * which of three panels (list, empty, no network) is visible. currentIndex and pageAll are shared
 * by all these paths and are overwritten from each response. An expired login is routed through a
 * Handler to the login screen. A successful login or a RESULT_OK return from message settings
 * reloads page 1.
 */
package com.tornerex.yanting.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.alnonia.tracker.AlnoniaWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.tornerex.yanting.R;
import com.tornerex.yanting.base.BaseActivity;
import com.tornerex.yanting.beans.MessageInfo;
import com.tornerex.yanting.beans.MessageListVo;
import com.tornerex.yanting.beans.SingleResult;
import com.tornerex.yanting.http.AbsNetCallBack;
import com.tornerex.yanting.http.NetUtils;
import com.tornerex.yanting.ui.adapter.MessageListAdapter;
import com.tornerex.yanting.ui.utils.TitleUtils;
import com.tornerex.yanting.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 消息中心
 * */

public class MyMessageCenterActivity extends BaseActivity implements MessageListAdapter.OnItemClickListener, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.message_list_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView messageListView;
    @BindView(R.id.title_top_edit)
    protected CustomFontTextView edit;
    @BindView(R.id.message_layout)
    protected LinearLayout messageLayout;
    @BindView(R.id.message_null)
    protected LinearLayout messageNull;

    @BindView(R.id.message_not_network)
    protected LinearLayout noNetwork;

    private MessageListAdapter adapter;
    /**
     * Messages from all loaded pages. It stays null until a successful page-1 response, and later
     * pages are appended only when it is non-null.
     */
    private List<MessageInfo> msgList;


    /**
     * Page index in use. A refresh sets it to 1 and a load-more bumps it. A failed page beyond the
     * first rolls it back by one, and each success overwrites it with the server's pageIndex.
     */
    private int currentIndex = 0;
    /**
     * Total page count from the last successful response. It is 0 before any response, so until
     * then load-more only closes its indicator.
     */
    private int pageAll = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle("消息中心");
        edit.setText("设置");
        edit.setVisibility(View.VISIBLE);
        // Created in onCreate on the main thread, so TO_LOGIN messages posted from the network
        // callback's expired-login hook open the login screen from the main looper.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (null != msg) {
                    if (msg.what == TO_LOGIN) {
                        toLoginView();
                    }
                }
            }
        };
        initView();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        messageListView.setLayoutManager(lm);
        // The adapter starts with no data; setData fills it after the first successful response.
        adapter = new MessageListAdapter(this, null);

        messageListView.setAdapter(adapter);
        adapter.setListener(this);

        // Starts a refresh as soon as the list is set up, so the first page loads on open.
        refreshLayout.autoRefresh();


    }


    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so the response handler replaces msgList instead of
        // appending to it.
        currentIndex = 1;
        getMessageData();
    }

    @Override
    public void onLoadMore() {

        // A load-more while a refresh is running is closed at once, so it does not move
        // currentIndex while page 1 is in flight.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
            return;
        }
        // Example: with pageAll 3 and currentIndex 3, no request is made and the indicator closes.
        // With currentIndex 2, it becomes 3 and page 3 is requested.
        if (pageAll <= currentIndex) {
            refreshLayout.loadMoreComplete();
        } else {
            ++currentIndex;
            getMessageData();
        }
    }

    private void getMessageData() {
        // Without a network, the no-network panel replaces both list and empty panels and no
        // request is sent.
        if (NetModeUtil.NONE == NetModeUtil.GetNetype(this)) {
            messageLayout.setVisibility(View.GONE);
            messageNull.setVisibility(View.GONE);
            noNetwork.setVisibility(View.VISIBLE);
            return;
        }
        // Without a stored user, no request is made and toLogin takes over.
        if (UserManager.getInstance().getUser() == null) {
            toLogin();
            return;
        }
        ArrayMap<String, Object> paras = new ArrayMap<>();

        // Pages are numbered from 1, since a refresh sends 1.
        paras.put("pageIndex", currentIndex);
        paras.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        paras.put("token", UserManager.getInstance().getUser().getToken());
        NetUtils.getNetAdapter().postGetMessageList(getOwnerName(), paras, new AbsNetCallBack<MessageListVo>(MessageListVo.class) {
            @Override
            public void onSuc(MessageListVo result) {
                // The server's pageAll and pageIndex replace the local values, so later load-more
                // checks and onNetFinish use what the server reported.
                pageAll = result.getPageAll();
                currentIndex = result.getPageIndex();

                JLog.e("", "messageList pageAll = " + pageAll + " ---index =" + currentIndex);

                // Page 1 replaces the list outright. A later page is appended to the existing
                // list, or dropped if no page-1 list is stored yet.
                if (currentIndex == 1) {
                    msgList = result.getMsgList();
                } else {
                    if (msgList != null)
                        msgList.addAll(result.getMsgList());
                }
                // If page 1 brought back a null list, only the page counters change and the panels
                // stay as they were.
                if (msgList == null) {
                    return;
                }
                // When the list is non-empty, the whole accumulated list goes to the adapter and
                // the list panel is shown; otherwise the empty panel is shown.
                if (msgList.size() > 0) {
                    messageLayout.setVisibility(View.VISIBLE);
                    messageNull.setVisibility(View.GONE);
                    noNetwork.setVisibility(View.GONE);
                    adapter.setData(msgList);
                    adapter.notifyDataSetChanged();
                } else {
                    messageLayout.setVisibility(View.GONE);
                    messageNull.setVisibility(View.VISIBLE);
                    noNetwork.setVisibility(View.GONE);
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                onNetFinish();
            }

            @Override
            public void onError(Throwable e, String errorMessage) {
                super.onError(e, errorMessage);
                // A failed load-more undoes its increment, so the next attempt asks for the same
                // page; page 1 is never taken down to 0. Example: if page 3 fails, currentIndex
                // goes back to 2.
                if (currentIndex > 1) {
                    --currentIndex;
                }
            }

            @Override
            public boolean whenLoginExpiredBackGround() {
                Message msg;
                msg = new Message();
                msg.what = TO_LOGIN;
                handler.sendMessage(msg);
                return true;
            }
        });
    }

    /**
     * 刷新结束
     */
    private synchronized void onNetFinish() {

        // The order matters little, but all three always run together. Load-more stays enabled
        // only while currentIndex < pageAll. For example, page 2 of 3 keeps it on and page 3 of 3
        // turns it off.
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        refreshLayout.setLoadMoreEnabled(currentIndex < pageAll);
    }

    @Override
    public void onItemClick(MessageInfo message) {
        ArrayList<Pair<String, String>> eventProperty = new ArrayList<>();
        eventProperty.add(new Pair<>("页面", "消息中心"));
        eventProperty.add(new Pair<>("行为类型", "点击"));
        AlnoniaWebDissector.getInstance().trackEvent(this, "", "消息详情", "", 200, eventProperty);
        Intent intent = new Intent(this, MessageInfoActivity.class);
        intent.putExtra("message_info_content", message.getContent());
        intent.putExtra("message_info_time", message.getDate());
        startActivity(intent);
        setMessageRead(message.getMsgId());
        setResult(RESULT_OK);

    }

    private void setMessageRead(String messageId) {
        // A linear scan stops at the first message whose id matches, ignoring case, and sets its
        // status to 1.
        for (int i = 0; i < msgList.size(); i++) {
            if (msgList.get(i).getMsgId().equalsIgnoreCase(messageId)) {
                msgList.get(i).setStatus(1);
                break;
            }
        }
        // The adapter is refreshed before the server call, so the new status shows at once
        // whatever the server replies.
        adapter.setData(msgList);
        adapter.notifyDataSetChanged();

        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("msgId", messageId);
        map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        map.put("token", UserManager.getInstance().getUser().getToken());
        NetUtils.getNetAdapter().postSetReadMessage(getOwnerName(), map, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                // RESULT_OK is set again only when the server reports success; onItemClick has
                // already set it.
                if (result.isSuccess()) {
                    setResult(RESULT_OK);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onError(Throwable e, String errorMessage) {
                super.onError(e, errorMessage);
            }
        });

    }

    /**
     * Logs a settings click event and opens message settings under TO_MESSAGE_CENTER, so
     * onActivityResult can reload page 1 when settings returns RESULT_OK.
     */
    @OnClick({R.id.title_top_edit})
    protected void click(View v) {
        ArrayList<Pair<String, String>> eventProperty = new ArrayList<>();
        eventProperty.add(new Pair<>("页面", "消息中心"));
        if (v.getId() == R.id.title_top_edit) {
            eventProperty.add(new Pair<>("行为类型", "点击"));
            AlnoniaWebDissector.getInstance().trackEvent(this, "", "消息设置", "", 200, eventProperty);
            Intent intent = new Intent(this, MessageSettingActivity.class);
            startActivityForResult(intent, TO_MESSAGE_CENTER);
        }
    }

    /**
     * TO_LOGIN is a Handler message code, while TO_MESSAGE_CENTER is the request code for the
     * settings screen.
     */
    private static final int TO_LOGIN = 2;
    private static final int TO_MESSAGE_CENTER = 1;

    /**
     * Assigned in onCreate and used by the expired-login hook in getMessageData.
     */
    private Handler handler;

    /**
     * Opens login for a result under CODE_REQUEST_LOGIN, so onActivityResult can reload the list
     * after sign-in.
     */
    private void toLoginView() {

        Toast.makeText(this, "登录用户失效，请重新登录！", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, CODE_REQUEST_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login or a RESULT_OK return from settings, page 1 is reloaded
        // directly rather than through onRefresh. RESULT_OK is then passed on to this screen's
        // caller.
        if ((requestCode == CODE_REQUEST_LOGIN || requestCode == TO_MESSAGE_CENTER) && resultCode == RESULT_OK) {
            JLog.e("exchange city  ---", "");
            currentIndex = 1;
            getMessageData();
            setResult(RESULT_OK);
        }
    }

}
