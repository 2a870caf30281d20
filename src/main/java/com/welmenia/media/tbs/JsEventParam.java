/*
 * Adds only the event name to what BaseParam holds.
 */
package com.welmenia.media.tbs;

/** An event the page listens to. */
public class JsEventParam extends BaseParam {
    public String eventName;
}
