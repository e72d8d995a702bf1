/*
 * Keeps a place's point and title but drops its id and snippet, unlike AMap's PoiItem.
 */
package com.amap.api.services.core;

/** Stand-in for AMap search's PoiItem (not served): a named place, its point, province and city. */
public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private String provinceName;
    private String cityName;

    public PoiItem(String id, LatLonPoint latLonPoint, String title, String snippet) {
        this.latLonPoint = latLonPoint;
        this.title = title;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
