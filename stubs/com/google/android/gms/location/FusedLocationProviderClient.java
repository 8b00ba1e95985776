// Stand-in for Play-services location
// (com.google.android.gms.location.FusedLocationProviderClient): hands location requests on to
// Android's LocationManager (every enabled provider), so the device's locations reach the caller.
// The last known location, if any, is delivered first.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, List<LocationListener>> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        List<LocationListener> registered = new ArrayList<>();
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue;
            }
            LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            // Only the interval is passed on, so priority and fastest interval are ignored; each
            // enabled provider also reports on its own, so GPS and network fixes arrive as
            // separate one-location results rather than one fused stream.
            locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, looper);
            registered.add(listener);
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        listeners.put(callback, registered);
        if (last != null) {
            Location first = last;
            new Handler(looper).post(() -> {
                if (listeners.containsKey(callback)) {
                    callback.onLocationResult(new LocationResult(Collections.singletonList(first)));
                }
            });
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> registered = listeners.remove(callback);
        if (registered != null) {
            for (LocationListener listener : registered) {
                locationManager.removeUpdates(listener);
            }
        }
        return Tasks.forResult(null);
    }
}
