package unnamed;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;

/** The chat input bar's location: where the user is (latitude, longitude) and the city's code. */
public class LocationExtensionConfig extends DefaultExtensionConfig {
    public final double latitude;
    public final double longitude;
    public final String cityCode;

    public LocationExtensionConfig(double latitude, double longitude, String cityCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
    }
}
