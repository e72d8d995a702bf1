package com.amap.api.services.geocoder;

/** Stand-in for AMap search's GeocodeResult (not served): an address's coordinates. */
public class GeocodeResult {
}
