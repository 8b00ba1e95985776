// Stand-in for Play-services location: the app's own name for SettingsClient, with
// c = checkLocationSettings.
package f5;

import android.app.Activity;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

public class h_2 extends SettingsClient {
    public h_2(Activity activity) {
        super(activity);
    }

    public final Task<e_2> c(LocationSettingsRequest request) {
        return check(new e_2());
    }
}
