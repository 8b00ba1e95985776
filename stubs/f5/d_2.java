// Stand-in for Play-services location: the app's own name for LocationSettingsRequest.
package f5;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.List;

public class d_2 extends LocationSettingsRequest {
    public d_2(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object unused) {
        super(requests, alwaysShow, needBle, unused);
    }
}
