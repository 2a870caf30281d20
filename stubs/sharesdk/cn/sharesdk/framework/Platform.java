package cn.sharesdk.framework;

/**
 * Plain stand-in for a ShareSDK platform (see ShareSDK): authorising reports that it was cancelled, since no
 * third-party sign-in can happen here.
 */
public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        if (listener != null) listener.onCancel(this, ACTION_AUTHORIZING);
    }
}
