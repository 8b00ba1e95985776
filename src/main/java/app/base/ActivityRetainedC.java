package app.base;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

/**
 * The activity-retained component: one per activity across configuration changes; builds the
 * activity components.
 */
public final class ActivityRetainedC extends AbstractHiltComponentBase {
    public final SingletonC singletonC;
    public final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    public ActivityRetainedC(SingletonC singletonC) {
        this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityC build() {
                return new ActivityC(ActivityRetainedC.this.singletonC, ActivityRetainedC.this, this.activity);
            }
        };
    }

    /**
     * The library casts this to its own lifecycle class and tells it when the activity is gone.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.lifecycle;
    }
}
