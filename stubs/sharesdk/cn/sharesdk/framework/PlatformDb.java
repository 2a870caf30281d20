package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's store of a platform's signed-in account: empty until the account that a test or run names
 * signs in (see Platform).
 */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;

    void signIn(String userId) {
        this.userId = userId;
        this.userName = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Always null here; ShareSDK stores the signed-in user's avatar there.
     */
    public String getUserIcon() {
        return userIcon;
    }

    public String exportData() {
        return "{\"userId\":" + userId + ",\"userName\":" + userName + "}";
    }
}
