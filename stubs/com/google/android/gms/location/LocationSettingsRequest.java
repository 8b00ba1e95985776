// Stand-in for Play-services location (com.google.android.gms.location.LocationSettingsRequest):
// the location requests whose settings are checked.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LocationSettingsRequest {
    final List<LocationRequest> requests;

    /**
     * alwaysShow and needBle are dropped here; the real request keeps both.
     */
    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object unused) {
        this.requests = requests;
    }

    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addAllLocationRequests(Collection<LocationRequest> requests) {
            this.requests.addAll(requests);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(requests, false, false, null);
        }
    }
}
