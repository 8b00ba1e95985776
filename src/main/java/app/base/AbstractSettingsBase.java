package app.base;

import components.GeneratedComponent;
import getcontextfix.FragmentGetContextFix;

/**
 * Component contract that receives the SimiApp and answers singleton entry-point lookups.
 */
public abstract class AbstractSettingsBase implements SimiAppCallback, singleton.SingletonEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, GeneratedComponent {
}
