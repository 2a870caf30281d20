/*
 * Wraps the city list of one answer; each CityInfo holds a city's id, name and icon exactly as
 * parsed, and the list is null when the answer lacks it.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The cities whose services the backend offers for a city id.
 */
public class ServiceCityListVo implements Serializable {
    private List<CityInfo> listInfo;

    public List<CityInfo> getListInfo() {
        return listInfo;
    }

    public static class CityInfo implements Serializable {
        private String cityId;
        private String cityName;
        private String cityIcon;
    }
}
