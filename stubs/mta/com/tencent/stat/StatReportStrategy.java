package com.tencent.stat;

/** Plain stand-in for Tencent MTA analytics (an outside service): the report strategies MATool sets. */
public enum StatReportStrategy {
    /**
     * Only two of MTA's report strategies; the real enum also has others, such as BATCH.
     */
    INSTANT, APP_LAUNCH
}
