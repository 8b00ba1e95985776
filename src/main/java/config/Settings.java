package config;

/**
 * Settings screen dependencies: the remote data source the device-name request goes through
 * (app.remote.ApiService, read back with a cast).
 */
public final class Settings {
    public final Object dataSource;

    public Settings(Object dataSource) {
        this.dataSource = dataSource;
    }
}
