package app.base;

import components.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Component contract for retained and activity-builder entry points.
 */
public abstract class AbstractHiltComponentBase implements retained.RetainedEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent {
}
