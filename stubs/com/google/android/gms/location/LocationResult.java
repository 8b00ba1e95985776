// Stand-in for Play-services location (com.google.android.gms.location.LocationResult): a batch of
// locations, oldest first (q is the name the app reads the list by).
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public class LocationResult {
    public final List<Location> q;

    LocationResult(List<Location> locations) {
        this.q = Collections.unmodifiableList(locations);
    }

    public List<Location> getLocations() {
        return q;
    }
}
