package app.base;

import android.app.Application;
import android.app.Service;

import com.ralvemex.app.SimiApp;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * The singleton component: built once by BaseApplication, it holds the app-wide objects that the
 * other components hand out, and builds the activity-retained and service components.
 */
public final class SingletonC extends AbstractSettingsBase {
    public final Application application;

    public SingletonC(Application application) {
        this.application = application;
    }

    /**
     * SimiApp declares no injected field.
     */
    @Override
    public void onSimiAppReady(SimiApp simiApp) {
    }

    /**
     * No module binds the flag, so the fragment getContext fix keeps its default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ActivityRetainedC(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            private Service service;

            @Override
            public ServiceComponentBuilder service(Service service) {
                this.service = service;
                return this;
            }

            @Override
            public ServiceC build() {
                return new ServiceC(SingletonC.this, this.service);
            }
        };
    }
}
