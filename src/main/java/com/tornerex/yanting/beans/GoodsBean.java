/*
 * Holds one goods of the points mall; the price and the points stay text as the mall sends them
 * and can be replaced through their setters.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A goods of the points mall: its pictures, price and the points it takes (as the mall gives them, text).
 */
public class GoodsBean implements Serializable {
    private String goodsId;
    /**
     * A list of picture addresses, so one goods can show several pictures; it is null when the
     * data gives none.
     */
    private List<String> goodsIcon;
    private String goodsPrice;
    /**
     * Kept as text, so a points total for several goods needs parsing before any arithmetic.
     */
    private String goodsIntegral;

    public String getGoodsId() {
        return goodsId;
    }

    public List<String> getGoodsIcon() {
        return goodsIcon;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsIntegral() {
        return goodsIntegral;
    }

    public void setGoodsIntegral(String goodsIntegral) {
        this.goodsIntegral = goodsIntegral;
    }
}
