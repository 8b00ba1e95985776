// Stand-in for Play-services location (com.google.android.gms.location.LocationCallback): receives
// the locations a FusedLocationProviderClient delivers.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
