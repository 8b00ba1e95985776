package device;

import app.remote.ApiService;

/**
 * Keeps the ApiService given at construction for the device calls (check-device, FCM token).
 */
public final class DeviceInfo {

    public final ApiService apiService;

    public DeviceInfo(ApiService apiService) {
        this.apiService = apiService;
    }
}
