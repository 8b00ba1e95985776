// Stand-in for Play-services location: the app's own name for LocationCallback, whose a receives
// each LocationResult.
package f5;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public abstract class b_2 extends LocationCallback {
    public void a(LocationResult result) {
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        a(result);
    }
}
