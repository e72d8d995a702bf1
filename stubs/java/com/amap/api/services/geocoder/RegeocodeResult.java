package com.amap.api.services.geocoder;

/** Stand-in for AMap search's RegeocodeResult (not served): the address found for a place. */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
