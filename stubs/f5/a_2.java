// Stand-in for Play-services location: the app's own name for FusedLocationProviderClient, with
// d = requestLocationUpdates and c = removeLocationUpdates.
package f5;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

public class a_2 extends FusedLocationProviderClient {
    public a_2(Context context) {
        super(context);
    }

    public final Task<Void> d(LocationRequest request, LocationCallback callback, Looper looper) {
        return requestLocationUpdates(request, callback, looper);
    }

    public final Task<Void> c(LocationCallback callback) {
        return removeLocationUpdates(callback);
    }
}
