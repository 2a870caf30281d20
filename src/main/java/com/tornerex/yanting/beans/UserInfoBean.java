/*
 * Keeps the user's data as parsed; integral alone has a setter, so the points can be updated in
 * place while the rest stays as received.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * The user's data (name, avatar, points, the address of his anchor page if he is an anchor) as the backend returns it
 * for a logged-in user; kept in Cache.
 */
public class UserInfoBean implements Serializable {
    private String userId;
    private String nickName;
    private String avatar;
    private int integral;
    private String anchorInfoUrl;

    public String getNickName() {
        return nickName;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getAnchorInfoUrl() {
        return anchorInfoUrl;
    }
}
