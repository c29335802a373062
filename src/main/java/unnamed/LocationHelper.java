package unnamed;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Starts the Baidu location client at application start and keeps the last position it reports.
 */
public class LocationHelper {
    private static LocationClient client;
    private static BDLocation lastLocation;

    public static void initialize(Context context) {
        try {
            LocationClient.setAgreePrivacy(true);
            client = new LocationClient(context.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll");
            client.setLocOption(option);
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location.getLocType() == BDLocation.TypeGpsLocation) {
                        lastLocation = location;
                    }
                }
            });
            client.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The last position reported, after asking the client again; null while there is none. */
    public static BDLocation getLocation() {
        if (client != null) {
            client.requestLocation();
        }
        return lastLocation;
    }
}
