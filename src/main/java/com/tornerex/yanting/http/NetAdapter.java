/*
 * Turns each named backend call into an xUtils request and routes the answer back to an
 * AbsNetCallBack. The public methods only choose GET with a path or POST with an API name. get and
 * post build the request; send records a Call under its owner in the shared calls map and starts
 * it. Each Call parses in prepare, reports through onSuccess or onError, and finally onFinished
 * removes it through done. cancel, send and done all touch the map, so they are synchronized on
 * the adapter.
 */
package com.tornerex.yanting.http;

import com.briberen.generalibrary.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's calls, all through xUtils' HTTP client. Content lists (".json" paths, absolute or relative to the
 * base URL) are read with GET and parsed as they come; the API calls POST their parameters as JSON to
 * "api/<name>" and get back {"code", "msg", "data"}, where code 200 is success and 401 an expired login. Each call
 * is kept under its owner (a screen) so that cancel(owner) drops the answers a closed screen would get; the calls
 * themselves still reach the backend (reports are not lost when a screen closes).
 */
public class NetAdapter {
    /**
     * The envelope codes Call.prepare checks: any code but CODE_OK becomes a ResultException, and
     * CODE_LOGIN_EXPIRED first also runs the callback's whenLoginExpiredBackGround.
     */
    public static final int CODE_OK = 200;
    public static final int CODE_LOGIN_EXPIRED = 401;
    /**
     * One Gson serves every call, both for request bodies in post and for parsing answers in
     * prepare on worker threads; Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();
    /**
     * Maps an owner name to its calls still running; an owner gets a list on its first send and
     * loses it when its last call finishes or on cancel.
     */
    private final Map<String, List<Call<?>>> calls = new HashMap<>();

    /**
     * A plain content read: the url goes through get unchanged, and the whole answer is parsed
     * into the callback's type, with no envelope.
     */
    public <T> void getAdList(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    public <T> void getChannelArray(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    public <T> void getVersionInfo(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    public <T> void getTvLivingList(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    /**
     * A page (from 0) of the appointments at url; the list is read whole.
     */
    public <T> void getSubscribeListPage(String owner, String url, int page, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    /**
     * The lives of a live column's part (on now, or to watch again).
     */
    public <T> void getLiveList(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    /**
     * A live room: the live, its stream and its dynamics.
     */
    public <T> void getLiveDetail(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    /**
     * Counts a play of a news or live (id, type 1 for a live).
     */
    public <T> void addNewOrLivingClick(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        // Like every post, the params map is sent as the JSON body, and the answer must carry the
        // code/msg/data envelope.
        post(owner, "addNewOrLivingClick", params, callBack);
    }

    /**
     * The programmes to watch again: the days of a look-back list, or a day's programmes.
     */
    public <T> void getLookBackList(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    /**
     * A news column's parts (its url from the column list).
     */
    public <T> void getColumnNewsList(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    /**
     * A news' detail (its url from the news list).
     */
    public <T> void getNewsDetail(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    /**
     * The comments of a news (newsId), newest first.
     */
    public <T> void getCommentList(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getCommentList", params, callBack);
    }

    /**
     * A page (index from 0, count long) of the topics, lives or authors (option 2, 3, 4) that match the keyword.
     */
    public <T> void keywordOptionSearchFulltext(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "keywordOptionSearchFulltext", params, callBack);
    }

    /**
     * The words searched most.
     */
    public <T> void getSearchHotWords(String owner, AbsNetCallBack<T> callBack) {
        // No parameters: post sends {} as the body.
        post(owner, "getSearchHotWords", null, callBack);
    }

    /**
     * A page (from 0) of a county's home page at url: page n past the first is url's file with "_n" before ".json".
     */
    public <T> void getOrganDetail(String owner, String url, int page, AbsNetCallBack<T> callBack) {
        get(owner, page == 0 ? url : url.replaceFirst("\\.json$", "_" + page + ".json"), callBack);
    }

    /**
     * A page (index from 0, count long) of the tip-offs of the types, newest first; with mine only the user's
     * (userId, token).
     */
    public <T> void getRebllionList(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getRebllionList", params, callBack);
    }

    /**
     * The answers to a tip-off (infoId).
     */
    public <T> void getReplyDetail(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getReplyDetail", params, callBack);
    }

    /**
     * Likes an item (dynamicId, fType 101 a tip-off) for the user (ParamsEditor's userId and token), or takes the
     * like back.
     */
    public <T> void doUpForDynamics(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "doUpForDynamics", params, callBack);
    }

    /**
     * An anchor's home page (its url from the anchor's row).
     */
    public <T> void getAnchorDetail(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    /**
     * A page (index from 0, count long) of an anchor's dynamics (anchorId), newest first.
     */
    public <T> void getAnchorDynamics(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getAnchorDynamics", params, callBack);
    }

    public <T> void postGetUserData(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getUserData", params, callBack);
    }

    public <T> void getServiceData(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getServiceData", params, callBack);
    }

    /**
     * Builds the one-entry body with cityId itself, so callers pass only the id.
     */
    public <T> void getServiceCityList(String owner, String cityId, AbsNetCallBack<T> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("cityId", cityId);
        post(owner, "getServiceCityList", params, callBack);
    }

    /**
     * A non-200 login answer reaches the callback's onError with the backend's msg and code.
     */
    public <T> void postLogin(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "login", params, callBack);
    }

    /**
     * A page (pageIndex, from 1) of the user's messages (userId, token).
     */
    public <T> void postGetMessageList(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getMessageList", params, callBack);
    }

    /**
     * Marks the user's message (msgId) read.
     */
    public <T> void postSetReadMessage(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "setReadMessage", params, callBack);
    }

    /**
     * The user's collected news (userId, token).
     */
    public <T> void getCollectionList(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getCollectionList", params, callBack);
    }

    /**
     * Hands in an invitation code (inviteCode) for the user (userId, token).
     */
    public <T> void checkInvitationCode(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "checkInvitationCode", params, callBack);
    }

    /**
     * An API call named by the caller whose answer is a plain result.
     */
    public <T> void postGetSingle(String owner, String name, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        // The caller's name is appended after "api/" unchanged.
        post(owner, name, params, callBack);
    }

    public <T> void addUserOperate(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "addUserOperate", params, callBack);
    }

    public <T> void addOnline(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "addOnline", params, callBack);
    }

    /**
     * A goods' data file of the mall (its full url).
     */
    public <T> void getMallStringData(String owner, String url, AbsNetCallBack<T> callBack) {
        get(owner, url, callBack);
    }

    /**
     * The delivery addresses of the user (phone number, token).
     */
    public <T> void getAddrList(String owner, String phone, String token, AbsNetCallBack<T> callBack) {
        // The phone number goes out under the key userId, alongside the token.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", phone);
        params.put("token", token);
        post(owner, "getAddrList", params, callBack);
    }

    /**
     * Redeems goods (goodsId, count) for the user's points, sent to an address of the user's (addrId).
     */
    public <T> void addGoodsOrder(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "addGoodsOrder", params, callBack);
    }

    /**
     * The user's redemptions (userId, token), newest first.
     */
    public <T> void getRedemptionRecord(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getRedemptionRecord", params, callBack);
    }

    /**
     * The key of the live-streaming library (licenseType).
     */
    public <T> void getLicensekey(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getLicensekey", params, callBack);
    }

    /**
     * The channels the user may stream to (ParamsEditor's encrypted userId).
     */
    public <T> void getLiveConfig(String owner, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        post(owner, "getLiveConfig", params, callBack);
    }

    /**
     * The short videos of the short-video tab.
     */
    public <T> void getShortVideoList(String owner, AbsNetCallBack<T> callBack) {
        get(owner, "sctv/short_video.json", callBack);
    }

    /**
     * Marks the owner's calls dropped and forgets them. The requests keep running, but each Call
     * then returns early in prepare, onSuccess and onError and skips onEnd, so the callback hears
     * nothing more. An owner with no calls is a no-op.
     */
    public synchronized void cancel(String owner) {
        List<Call<?>> list = calls.remove(owner);
        if (list == null) return;
        // dropped is volatile because it is set here under the adapter's lock but read without it
        // on xUtils' worker and main threads.
        for (Call<?> c : list) c.dropped = true;
    }

    /**
     * envelope false: the body is the data itself. getOrganDetail's pages arrive here already
     * renamed, so page 2 of "county/a.json" is "county/a_2.json"; page 0 keeps the url, and a url
     * not ending in ".json" stays the same for every page.
     */
    private <T> void get(String owner, String url, AbsNetCallBack<T> callBack) {
        send(owner, HttpMethod.GET, new RequestParams(UrlUtils.linkUrls(NetUtils.getBaseUrl(), url)), false, callBack);
    }

    private <T> void post(String owner, String name, Map<String, Object> params, AbsNetCallBack<T> callBack) {
        // getBaseUrl always ends with "/", so this gives base + "api/login" and the like.
        RequestParams request = new RequestParams(NetUtils.getBaseUrl() + "api/" + name);
        request.setAsJsonContent(true);
        // A null params map becomes an empty JSON object, so every POST has a body.
        request.setBodyContent(gson.toJson(params == null ? new HashMap<String, Object>() : params));
        send(owner, HttpMethod.POST, request, true, callBack);
    }

    /**
     * Registers the call before starting it, so a cancel(owner) that arrives before the answer
     * still finds and drops it.
     */
    private synchronized <T> void send(final String owner, HttpMethod method, RequestParams request, boolean envelope,
                                       AbsNetCallBack<T> callBack) {
        Call<T> call = new Call<>(owner, envelope, callBack);
        List<Call<?>> list = calls.get(owner);
        if (list == null) calls.put(owner, list = new ArrayList<>());
        list.add(call);
        // xUtils runs the request asynchronously, so the lock covers only the registration.
        x.http().request(method, request, call);
    }

    /**
     * Runs from onFinished once per call. After a cancel, the owner's entry is gone or belongs to
     * newer calls, so remove finds nothing and the map is left alone. An emptied list is removed
     * so owners don't pile up.
     */
    private synchronized void done(Call<?> call) {
        List<Call<?>> list = calls.get(call.owner);
        if (list != null && list.remove(call) && list.isEmpty()) calls.remove(call.owner);
    }

    /**
     * An answer with a code other than 200.
     */
    public static class ResultException extends Exception {
        /**
         * The envelope's code, passed on to AbsNetCallBack.onError(ex, msg, code).
         */
        public final int code;

        ResultException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Links one request to its AbsNetCallBack: xUtils hands the raw body String to prepare off the
     * main thread, then the prepared Object to onSuccess, or the failure to onError, and in every
     * case calls onFinished.
     */
    private class Call<T> implements Callback.PrepareCallback<String, Object> {
        private final String owner;
        /**
         * True for API posts, whose body is wrapped in code, msg and data; false for content GETs,
         * which are parsed whole.
         */
        private final boolean envelope;
        private final AbsNetCallBack<T> callBack;
        volatile boolean dropped;

        Call(String owner, boolean envelope, AbsNetCallBack<T> callBack) {
            this.owner = owner;
            this.envelope = envelope;
            this.callBack = callBack;
        }

        /**
         * Runs off the main thread: parses the answer and lets the caller rework it.
         */
        @Override
        public Object prepare(String body) throws Throwable {
            // A dropped call skips parsing; the null result then reaches onSuccess, which checks
            // dropped too.
            if (dropped) return null;
            JsonElement json = JsonParser.parseString(body);
            if (envelope) {
                // A body that is not a JSON object throws here and reaches onError with code -1,
                // just as a body that isn't JSON at all.
                JsonObject result = json.getAsJsonObject();
                // A missing code counts as success, so such an envelope is unwrapped like a 200.
                int code = result.has("code") ? result.get("code").getAsInt() : CODE_OK;
                if (code != CODE_OK) {
                    // The login-expired hook runs on this worker thread before the failure is
                    // thrown.
                    if (code == CODE_LOGIN_EXPIRED) callBack.whenLoginExpiredBackGround();
                    // Thrown from prepare, this ends in onError below with its code; a missing msg
                    // gives an empty message.
                    throw new ResultException(code, result.has("msg") ? result.get("msg").getAsString() : "");
                }
                // Only data is parsed; a missing or null data makes Gson return null, so onSuc can
                // receive null.
                json = result.get("data");
            }
            // Parses into the callback's getType: its Class, or the type argument it resolves,
            // such as List<ADynamicsItem>.
            T data = gson.fromJson(json, callBack.getType());
            // doInBackground still runs off the main thread, and whatever it returns is what onSuc
            // receives.
            return callBack.doInBackground(data);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object result) {
            // The cast is unchecked: result is whatever doInBackground returned.
            if (!dropped) callBack.onSuc((T) result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // A dropped call reports nothing, whatever the failure.
            if (dropped) {
                return;
            } else if (ex instanceof ResultException) {
                callBack.onError(ex, ex.getMessage(), ((ResultException) ex).code);
            } else if (ex instanceof HttpException) {
                // An HTTP failure carries the response status, such as 404 or 500.
                callBack.onError(ex, ex.getMessage(), ((HttpException) ex).getCode());
            } else {
                // Any other failure, such as a network error or bad JSON, gets code -1;
                // String.valueOf turns a null message into "null" instead of passing null.
                callBack.onError(ex, String.valueOf(ex.getMessage()), -1);
            }
        }

        /**
         * Nothing to report: this adapter never cancels requests itself, and drops are handled by
         * the dropped flag.
         */
        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
            // Unregisters first, even for dropped calls, so the map keeps no finished calls; onEnd
            // follows onSuc or onError only for calls still wanted.
            done(this);
            if (!dropped) callBack.onEnd();
        }
    }
}
