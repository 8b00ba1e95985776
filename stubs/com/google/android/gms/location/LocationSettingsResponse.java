// Stand-in for Play-services location (com.google.android.gms.location.LocationSettingsResponse):
// the device's location settings suit the request.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
