// Stand-in for Play-services location: the app's own name for LocationSettingsResponse.
package f5;

import com.google.android.gms.location.LocationSettingsResponse;

public class e_2 extends LocationSettingsResponse {
}
