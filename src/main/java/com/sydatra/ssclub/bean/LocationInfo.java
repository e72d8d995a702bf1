package com.sydatra.ssclub.bean;

/** A place the device is at: its province and city. */
public class LocationInfo {
    private String province;
    private String city;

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
