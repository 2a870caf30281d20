package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Plain stand-in for a ShareSDK platform (WeChat, QQ, Weibo: sign-in services that cannot be had here): every
 * sign-in or user request fails at once through the listener, as it does on a device without the platform's app,
 * unless a test or a run names the platform's signed-in account in the system property sharesdk.NAME.userId
 * (e.g. sharesdk.Wechat.userId): then it completes with that account. A share (its ShareParams) completes at once,
 * unless a test or a run sets sharesdk.NAME.shareError: then it fails with that message.
 */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return name.hashCode();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void share(ShareParams params) {
        String error = System.getProperty("sharesdk." + name + ".shareError");
        if (listener == null) return;
        if (error != null) listener.onError(this, ACTION_SHARE, new IllegalStateException(error));
        else listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    /**
     * SSOSetting is ignored here, while in ShareSDK passing true turns off sign-in through the
     * platform's own app.
     */
    public void SSOSetting(boolean disable) {
    }

    /**
     * Always false here, even after a sign-in has filled the db; ShareSDK answers from whether the
     * stored authorization is still valid.
     */
    public boolean isAuthValid() {
        return false;
    }

    /**
     * Does nothing here, so a signed-in account stays in the db; ShareSDK clears the stored
     * authorization.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void authorize() {
        answer(ACTION_AUTHORIZING);
    }

    /**
     * The account argument is ignored here: the answer depends only on the sharesdk.NAME.userId
     * property, as it does for authorize.
     */
    public void showUser(String account) {
        answer(ACTION_USER_INFOR);
    }

    /**
     * The listener is called at once on the caller's thread, whereas ShareSDK reports on a
     * background thread; onCancel is never called here.
     */
    private void answer(int action) {
        String userId = System.getProperty("sharesdk." + name + ".userId");
        if (userId == null) fail(action);
        else {
            db.signIn(userId);
            if (listener != null) listener.onComplete(this, action, new HashMap<>());
        }
    }

    private void fail(int action) {
        if (listener != null) listener.onError(this, action, new IllegalStateException(name + " is not available"));
    }

    /**
     * What a share sends: the values that the caller sets.
     */
    public static class ShareParams extends HashMap<String, Object> {
        public void setTitle(String title) {
            put("title", title);
        }

        public String getTitle() {
            return (String) get("title");
        }

        public void setTitleUrl(String titleUrl) {
            put("titleUrl", titleUrl);
        }

        public String getTitleUrl() {
            return (String) get("titleUrl");
        }

        public void setUrl(String url) {
            put("url", url);
        }

        public String getUrl() {
            return (String) get("url");
        }

        public void setText(String text) {
            put("text", text);
        }

        public String getText() {
            return (String) get("text");
        }

        public void setImageUrl(String imageUrl) {
            put("imageUrl", imageUrl);
        }

        public String getImageUrl() {
            return (String) get("imageUrl");
        }

        public void setImagePath(String imagePath) {
            put("imagePath", imagePath);
        }

        public String getImagePath() {
            return (String) get("imagePath");
        }

        public void setImageData(android.graphics.Bitmap imageData) {
            put("imageData", imageData);
        }

        public android.graphics.Bitmap getImageData() {
            return (android.graphics.Bitmap) get("imageData");
        }

        public void setSite(String site) {
            put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            put("shareType", shareType);
        }

        public int getShareType() {
            Object type = get("shareType");
            return type == null ? 0 : (Integer) type;
        }
    }
}
