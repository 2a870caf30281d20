/*
 * Builds the request map for a paged query. Builder collects the page number, page size, at most
 * one order direction, at most one sort field and two free payload objects. build copies these
 * into an immutable PagedCreator, and adapt turns that into a String-keyed map. Each order or sort
 * setter clears its siblings first, so the last one called wins and the map never carries
 * conflicting values.
 */
package com.welmenia.media.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建分页参数工具类.
 *
 * current 当前页码. 默认 1.
 * size 分页条数. 默认 10.
 * sort (字段) 以(字段)排序 (id|createTime|updateTime).
 * order 升序或者降序 (ascending|descending).
 * model 条件数据. 由外部传入.
 * */
public class PagedCreator {

    // 键名
    private static final String KEY_MAP = "map";
    private static final String KEY_ORDER = "order";
    private static final String KEY_MODEL = "model";
    private static final String KEY_PAGE = "current";
    private static final String KEY_SORT = "sort";
    private static final String KEY_SIZE = "size";
    // 升序降序
    private static final String ORDER_DESCENDING = "descending";
    private static final String ORDER_ASCENDING = "ascending";
    // 排序字段
    private static final String SORT_CREATE_TIME = "createTime";
    private static final String SORT_UPDATE_TIME = "updateTime";
    private static final String SORT_ID = "id";

    /**
     * Copied from the builder at build time, so later builder changes do not affect this instance.
     * model and extra still refer to the same objects, though.
     */
    private final int current;
    private final int size;
    private final boolean orderDescending;
    private final boolean orderAscending;
    private final boolean sortId;
    private final boolean sortCreateTime;
    private final boolean sortUpdateTime;
    private final Object model;
    private final Object extra;

    private PagedCreator(Builder builder){
        this.current      = builder.current;
        this.orderDescending  = builder.orderDescending;
        this.orderAscending   = builder.orderAscending;
        this.sortId           = builder.sortId;
        this.sortCreateTime   = builder.sortCreateTime;
        this.sortUpdateTime   = builder.sortUpdateTime;
        this.size             = builder.size;
        this.model            = builder.model;
        this.extra            = builder.extra;
    }

    /**
     * current, size and model are always present, model even when it is null. extra goes under the
     * key map only when it is non-null, and order and sort appear only if a setter was called. For
     * example, builder().current(2).orderAscending().sortCreateTime().build().adapt() gives
     * current=2, size=10, model=null, order=ascending and sort=createTime.
     */
    public Map<String,Object> adapt(){
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGE,  current);
        map.put(KEY_SIZE,  size);
        map.put(KEY_MODEL, model);
        if (extra != null) map.put(KEY_MAP, extra);

        // The builder keeps at most one direction flag true, so the order of these puts never
        // decides the value.
        if (this.orderDescending) map.put(KEY_ORDER, ORDER_DESCENDING);
        if (this.orderAscending)  map.put(KEY_ORDER, ORDER_ASCENDING);
        if (this.sortId)          map.put(KEY_SORT, SORT_ID);
        if (this.sortCreateTime)  map.put(KEY_SORT, SORT_CREATE_TIME);
        if (this.sortUpdateTime)  map.put(KEY_SORT, SORT_UPDATE_TIME);

        return map;
    }

    /**
     * 获取构造器.
     * */
    public static Builder builder(){
        return new Builder();
    }

    public static class Builder {

        /**
         * No check is made on current or size; zero or negative values pass straight into the map.
         */
        private int     current        =  1;
        private int     size           =  10;
        private boolean orderDescending = false;
        private boolean orderAscending  = false;
        private boolean sortId          = false;
        private boolean sortCreateTime  = false;
        private boolean sortUpdateTime  = false;

        private Object  model          =  null;
        private Object  extra          =  null;

        private Builder(){}

        /**
         * @param current 当前页码. 默认 1.
         * */
        public Builder current(int current){
            this.current = current;
            return this;
        }

        /**
         * 降序 (descending).
         * */
        public Builder orderDescending(){
            // 重置
            orderDescending = false;
            // Clearing both flags lets this call override an earlier orderAscending. For example,
            // orderAscending().orderDescending() leaves only descending set.
            orderAscending  = false;
            orderDescending = true;
            return this;
        }

        /**
         * 升序 (ascending).
         * */
        public Builder orderAscending(){
             // 重置
            orderAscending  = false;
            orderDescending = false;
            orderAscending  = true;
            return this;
        }

        /**
         * 以(id)排序.
         * */
        public Builder sortId(){
            // 重置
            sortId         = false;
            // The same clearing applies to sort fields: sortId().sortUpdateTime() ends with only
            // updateTime set.
            sortCreateTime = false;
            sortUpdateTime = false;
            sortId         = true;
            return this;
        }

        /**
         * 以(createTime)排序.
         * */
        public Builder sortCreateTime(){
            // 重置
            sortId         = false;
            sortCreateTime = false;
            sortUpdateTime = false;
            sortCreateTime = true;
            return this;
        }

        /**
         * 以(updateTime)排序.
         * */
        public Builder sortUpdateTime(){
            // 重置
            sortId          = false;
            sortCreateTime  = false;
            sortUpdateTime  = false;
            sortUpdateTime  = true;
            return this;
        }

        /**
         * @param size 分页条数. 默认 10.
         * */
        public Builder size(int size){
            this.size = size;
            return this;
        }

        /**
         * @param model 条件数据. 由外部传入.
         * */
        public Builder model(Object model){
            this.model = model;
            return this;
        }

        /**
         * @param extra 条件数据. 由外部传入.
         * */
        public Builder extra(Object extra){
            // Sent under the key map, not extra.
            this.extra = extra;
            return this;
        }

        /**
         * 构造.
         * */
        public PagedCreator build(){
            // The builder stays usable after build, so one builder can produce several instances
            // with different settings.
            return new PagedCreator(this);
        }
    }
}
