package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.LocationInfo;

import java.util.List;
import java.util.Locale;

/**
 * Finds where the device is, through Android's location service (the last place it knows), with
 * the province and city the geocoder names there, and answers on the calling thread: null when
 * there is none.
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    public final Geocoder geocoder = new Geocoder(Baseapplicton.getInstance(), Locale.CHINA);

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
        if (found == null) {
            callback.onLocationResult(null);
            return;
        }
        LocationInfo info = new LocationInfo(found.getLatitude(), found.getLongitude());
        List<Address> places = geocoder.getFromLocation(found.getLatitude(), found.getLongitude(), 1);
        if (places != null && !places.isEmpty()) {
            info.setProvince(places.get(0).getAdminArea());
            info.setCity(places.get(0).getLocality());
        }
        callback.onLocationResult(info);
    }
}
