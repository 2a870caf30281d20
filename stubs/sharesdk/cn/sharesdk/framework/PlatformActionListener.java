package cn.sharesdk.framework;

import java.util.HashMap;

/** Plain stand-in for ShareSDK (see ShareSDK): the outcome of an authorisation. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
