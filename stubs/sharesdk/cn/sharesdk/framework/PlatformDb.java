package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's store of a platform's signed-in account: empty, as no account can sign in here.
 */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String exportData() {
        return "{\"userId\":" + userId + ",\"userName\":" + userName + "}";
    }
}
