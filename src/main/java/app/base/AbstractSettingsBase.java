/*
 * Abstract class at Hilt's SingletonComponent level that adds a ready-callback interface and entry
 * points for the fragment getContext fix and for building activity-retained and service
 * components.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class AbstractSettingsBase implements SimiAppCallback, dagger.hilt.components.SingletonComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
}
