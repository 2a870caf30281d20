/*
 * Holds the logged-in user. Only the avatar and the bind type can change after loading, through
 * their setters; the id, phone, name and token are read-only.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A logged-in user as the backend returns it from login; kept by UserManager.
 */
public class FUsers implements Serializable {
    private String userId;
    private String phoneNumber;
    private String nickName;
    private String avatar;
    private String token;
    private int bindType;

    public String getUserId() {
        return userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Replaces the avatar on this object only; other copies of the user keep the old value.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToken() {
        return token;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }
}
