package com.baidu.mapapi.search.core;

/** Plain stand-in for the Baidu route search SDK (see RoutePlanSearch): a search result's error code. */
public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
