/*
 * Keeps one lazily created instance per process. Values live only in memory, so they are gone when
 * the process ends and must be set again. Setters store the given list itself, so later changes to
 * that list show here too.
 */
package com.tornerex.yanting.application;

import android.text.TextUtils;

import com.tornerex.yanting.beans.FocusColumn;
import com.tornerex.yanting.beans.ServiceCityListVo;
import com.tornerex.yanting.beans.UserInfoBean;

import java.util.List;

/**
 * What the running app keeps in memory between screens: the user's data, the home columns, the current column,
 * the chosen city and a few one-time flags.
 */
public class Cache {
    private static Cache instance;

    private UserInfoBean userInfo;
    private List<FocusColumn> fChannels;
    private List<ServiceCityListVo.CityInfo> serviceCityList;
    /**
     * Reads before any set give an empty string rather than null.
     */
    private String currentChannelId = "";
    private String choosedCityIcon;
    private String choosedCityTitle;
    private boolean checkNet;
    private boolean homeToAudio;
    private boolean startAdClicked;

    /**
     * Synchronized so two first calls cannot create two instances.
     */
    public static synchronized Cache getInstance() {
        if (instance == null) instance = new Cache();
        return instance;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setfChannels(List<FocusColumn> fChannels) {
        this.fChannels = fChannels;
    }

    /**
     * The id of the first cached column named like one of names, or "" when none is.
     */
    public String getCurrentColumnId(String... names) {
        // With no columns stored, the lookup gives "".
        if (fChannels != null) {
            // Columns are the outer loop, so the stored order wins over the order of names. For
            // example, with columns A (id 3) then B (id 5), names ("B", "A") give "3". Matching is
            // exact and null-tolerant through TextUtils.equals.
            for (FocusColumn column : fChannels) {
                for (String name : names) {
                    if (TextUtils.equals(name, column.getChannelName())) return String.valueOf(column.getChannelId());
                }
            }
        }
        return "";
    }

    public String getCurrentChannelId() {
        return currentChannelId;
    }

    public void setCurrentChannelId(String currentChannelId) {
        this.currentChannelId = currentChannelId;
    }

    public void setServiceCityList(List<ServiceCityListVo.CityInfo> serviceCityList) {
        this.serviceCityList = serviceCityList;
    }

    public String getChoosedCityIcon() {
        return choosedCityIcon;
    }

    public String getChoosedCityTitle() {
        return choosedCityTitle;
    }

    public boolean isCheckNet() {
        return checkNet;
    }

    public void setCheckNet(boolean checkNet) {
        this.checkNet = checkNet;
    }

    public boolean isHomeToAudio() {
        return homeToAudio;
    }

    public void setHomeToAudio(boolean homeToAudio) {
        this.homeToAudio = homeToAudio;
    }

    public void setStartAdClicked(boolean startAdClicked) {
        this.startAdClicked = startAdClicked;
    }
}
