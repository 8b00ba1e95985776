/*
 * Launcher entry, either empty or built from a ResolvedApp, carrying display data, a launch Intent
 * and optional child items. equals compares only a random int drawn when the object is created, so
 * two items are equal only when they share that number.
 */
package app.model3;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Random;

public class LauncherItem {
    public String label;
    public String name;
    public String packageName;
    public int type;
    public Drawable icon;
    public int width;
    public int height;
    public int badgeCount = 0;
    public int unreadCount = 0;
    public int visibility = 1;
    public int enabled = 1;
    public int count;
    public Intent intent;
    public List<LauncherItem> children;
    public int randomId = new Random().nextInt();

    /**
     * name and packageName start as empty strings rather than null; label and intent stay null.
     */
    public LauncherItem() {
        this.name = "";
        this.packageName = "";
    }

    /**
     * The mapping crosses over: the app label becomes name and the profile name becomes label. The
     * Intent targets the exact activity and sets NEW_TASK so it can be started from a context that
     * is not an activity.
     */
    public static LauncherItem fromResolvedApp(ResolvedApp app) {
        LauncherItem ai = new LauncherItem();
        ai.type = 1;
        ai.name = app.label;
        ai.icon = app.icon;
        ai.label = app.profileName;
        ai.packageName = app.packageName;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName(app.packageName, app.className);
        ai.intent = intent;
        return ai;
    }

    public Integer getRandomId() {
        return randomId;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof LauncherItem) {
            return randomId == ((LauncherItem) o).randomId;
        }
        return false;
    }
}
