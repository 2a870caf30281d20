package cn.sharesdk.sina.weibo;

/** Plain stand-in for ShareSDK's Sina Weibo platform (see cn.sharesdk.framework.ShareSDK): its name. */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
