/*
 * Keeps one shared list of launchable activities for the process. create builds the single
 * instance, whose constructor loads the list and registers a package receiver; each broadcast it
 * receives calls reload. reload refills resolvedApps in place, then tells the loaded, updated and
 * changed listeners, in that order, passing each the same list.
 */
package app.popup;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.home.listener.AppsChangeListener;
import app.home.listener.AppsUpdateListener;
import app.loader.AppsLoadedListener;
import app.model3.LauncherItem;
import app.model3.ResolvedApp;

/**
 * The launchable activities installed on the device, reloaded when a package is added or changed.
 */
public class SessionConfig {
    public static SessionConfig instance;
    public final Context context;
    /**
     * The list is cleared and refilled rather than replaced, so anyone holding it, including each
     * listener, sees the new contents after a reload.
     */
    public final List<ResolvedApp> resolvedApps = new ArrayList<>();
    public final List<AppsLoadedListener> updateListeners = new ArrayList<>();
    public final List<AppsUpdateListener> updateCallbacks = new ArrayList<>();
    public final List<AppsChangeListener> changeListeners = new ArrayList<>();

    public SessionConfig(Context context) {
        this.context = context.getApplicationContext();
        // The list is filled before the receiver is registered, so it is never empty when the
        // first broadcast arrives.
        load();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // A removal reloads through HomeFragment, once the launcher has looked the removed app up.
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                reload();
            }
        };
        // From API 33 the overload that takes an export flag exists, and it is used here.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    /**
     * synchronized keeps two threads from building two instances. Once the instance is built, the
     * context argument of later calls is ignored.
     */
    public static synchronized SessionConfig create(Context context) {
        if (instance == null) {
            instance = new SessionConfig(context);
        }
        return instance;
    }

    public static SessionConfig getInstance(Context context) {
        return create(context);
    }

    public void load() {
        // The new list is built first and swapped in afterwards, so an exception from the query
        // leaves the old contents in place.
        List<ResolvedApp> apps = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            apps.add(new ResolvedApp(pm, info));
        }
        resolvedApps.clear();
        resolvedApps.addAll(apps);
    }

    public void reload() {
        load();
        // Each loop walks a copy, so a listener may add or remove listeners during its callback.
        // The boolean results are ignored.
        for (AppsLoadedListener listener : new ArrayList<>(updateListeners)) {
            listener.onAppsLoaded(resolvedApps);
        }
        for (AppsUpdateListener listener : new ArrayList<>(updateCallbacks)) {
            listener.onAppsUpdated(resolvedApps);
        }
        for (AppsChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onAppsChanged(resolvedApps);
        }
    }

    /** The app of the intent's component, or null. */
    public ResolvedApp resolve(Intent intent) {
        // Only explicit intents resolve; an intent without a component gives null.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        ComponentName component = intent.getComponent();
        for (ResolvedApp app : resolvedApps) {
            if (app.packageName.equals(component.getPackageName()) && app.className.equals(component.getClassName())) {
                return app;
            }
        }
        return null;
    }

    public ResolvedApp findByIntent(Intent intent) {
        return resolve(intent);
    }

    /** The app of the item's intent component, else the first app of its package, or null. */
    public ResolvedApp findApp(LauncherItem item) {
        ResolvedApp app = resolve(item.intent);
        if (app != null) {
            return app;
        }
        // Fallback: if the item's exact activity is gone but its package still has one, the first
        // such app in query order is returned.
        for (ResolvedApp candidate : resolvedApps) {
            if (candidate.packageName.equals(item.packageName)) {
                return candidate;
            }
        }
        return null;
    }

    public ResolvedApp findByItem(LauncherItem item) {
        return findApp(item);
    }
}
