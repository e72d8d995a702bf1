package com.amap.api.services.geocoder;

/** Stand-in for AMap search's RegeocodeAddress (not served): a found address's city code. */
public class RegeocodeAddress {
    private final String cityCode;

    public RegeocodeAddress(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
