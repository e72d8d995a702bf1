package unnamed;

import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.LocationInfo;

import java.util.List;
import java.util.Locale;

/**
 * Where the device is: its last known location (or the next fix), with the province and city the
 * geocoder names for it.
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    public final Geocoder geocoder = new Geocoder(Baseapplicton.getInstance(), Locale.CHINA);

    public interface LocationCallback {
        /** On the main thread; null when no location or place could be had. */
        void onLocationResult(LocationInfo location);
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Locates once. The mode is the caller's kind of request (2: one fix). Throws SecurityException
     * without the location permission.
     */
    @SuppressLint("MissingPermission")
    public void locate(int mode, LocationCallback callback) {
        LocationManager manager = (LocationManager) Baseapplicton.getInstance().getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                describe(last, callback);
                return;
            }
        }
        if (manager.getProviders(true).isEmpty()) {
            callback.onLocationResult(null);
            return;
        }
        manager.requestSingleUpdate(manager.getProviders(true).get(0), location -> describe(location, callback), Looper.getMainLooper());
    }

    private void describe(Location location, LocationCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            LocationInfo info = null;
            try {
                List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    info = new LocationInfo();
                    info.setProvince(found.get(0).getAdminArea());
                    info.setCity(found.get(0).getLocality());
                }
            } catch (Exception e) {
                DialogUtils.log("geocode: " + e);
            }
            LocationInfo result = info;
            main.post(() -> callback.onLocationResult(result));
        }).start();
    }
}
