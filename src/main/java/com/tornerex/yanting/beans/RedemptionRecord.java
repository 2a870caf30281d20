/*
 * Holds one order of the points mall, read-only; for example, count 2 with integral 200 means two
 * of the goods for 200 points paid.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * An order of the user's in the points mall: the goods, how many, the points paid, where it goes and when.
 */
public class RedemptionRecord implements Serializable {
    private String goodsName;
    private int count;
    private int integral;
    private String address;
    private String orderTime;

    public String getGoodsName() {
        return goodsName;
    }

    public int getCount() {
        return count;
    }

    public int getIntegral() {
        return integral;
    }

    public String getAddress() {
        return address;
    }

    public String getOrderTime() {
        return orderTime;
    }
}
