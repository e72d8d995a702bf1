package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.LocationInfo;

/**
 * Finds where the device is, through Android's location service (the last place it knows), and
 * answers on the calling thread: null when there is none.
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public interface LocationCallback {
        void onLocationResult(LocationInfo location);
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** mode 2: one location, from the network or GPS. Throws when location is not permitted. */
    public void locate(int mode, LocationCallback callback) throws Exception {
        LocationManager manager = (LocationManager) Baseapplicton.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location found = null;
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (found == null && manager.isProviderEnabled(provider)) {
                found = manager.getLastKnownLocation(provider);
            }
        }
        callback.onLocationResult(found == null ? null : new LocationInfo(found.getLatitude(), found.getLongitude()));
    }
}
