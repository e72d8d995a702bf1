package com.amap.api.services.geocoder;

/** Stand-in for AMap search's GeocodeSearch (not served): the listener of (reverse) geocoding results. */
public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
