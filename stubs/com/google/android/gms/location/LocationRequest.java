// Stand-in for Play-services location (com.google.android.gms.location.LocationRequest), which is
// not served here: how often and how precisely locations are wanted. z, C, A and D are the names
// the app calls create, setInterval, setFastestInterval and setPriority by.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval = 3600000L;
    long fastestInterval = 600000L;
    int priority = 102;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public static LocationRequest z() {
        return create();
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest C(long millis) {
        return setInterval(millis);
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest A(long millis) {
        return setFastestInterval(millis);
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest D(int priority) {
        return setPriority(priority);
    }
}
