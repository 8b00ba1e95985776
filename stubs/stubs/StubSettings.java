// Settings of the stand-ins in stubs/ (not part of the app): read from stubs/stub-settings.properties
// (another file through the system property stubs.settings), each key overridable by a system
// property of the same name.
package stubs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class StubSettings {
    private StubSettings() {
    }

    public static String get(String key) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        return load().getProperty(key);
    }

    private static Properties load() {
        Properties properties = new Properties();
        File file = new File(System.getProperty("stubs.settings", "stubs/stub-settings.properties"));
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        return properties;
    }
}
