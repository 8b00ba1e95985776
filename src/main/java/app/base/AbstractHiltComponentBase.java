/*
 * Abstract class with no members that combines Hilt's ActivityRetainedComponent with the entry
 * points for building activity components and reaching the retained lifecycle, plus the
 * GeneratedComponent marker.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class AbstractHiltComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
