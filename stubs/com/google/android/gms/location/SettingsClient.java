// Stand-in for Play-services location (com.google.android.gms.location.SettingsClient): checks that
// location is switched on (a GPS or network provider enabled). If not, the task fails with the
// served ResolvableApiException, whose resolution opens the location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    /** CommonStatusCodes.RESOLUTION_REQUIRED */
    private static final int RESOLUTION_REQUIRED = 6;

    private final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    /**
     * The request is ignored: any enabled GPS or network provider passes, whereas the real client
     * checks the settings each request's priority needs.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return check(new LocationSettingsResponse());
    }

    protected <R extends LocationSettingsResponse> Task<R> check(R response) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = locationManager.isLocationEnabled()
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (enabled) {
            return Tasks.forResult(response);
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(RESOLUTION_REQUIRED, "Location is off", settings)));
    }
}
