package com.welmenia.media.tbs;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * The chrome client of a DWebView; containers override what they show (title, progress, full-screen video).
 */
public class BaseWebChromeClient extends WebChromeClient {
}
