/*
 * Wraps one GoodsBean under a data field; callers unwrap it with getData, which returns null when
 * the data holds no goods.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A goods' data file of the mall: the goods under "data".
 */
public class GoodsBeanInfo implements Serializable {
    private GoodsBean data;

    public GoodsBean getData() {
        return data;
    }
}
