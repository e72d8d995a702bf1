/*
 * Carries one found place: the coordinates are fixed when it is built, while province and city are
 * filled in afterwards and read back through the getters.
 */
package com.sydatra.ssclub.bean;

/** A place the device found: latitude and longitude, and the province and city there. */
public class LocationInfo {
    private final double latitude;
    private final double longitude;
    /**
     * Null until setProvince or setCity is called, unlike the coordinates.
     */
    private String province;
    private String city;

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
