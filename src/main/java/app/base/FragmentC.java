package app.base;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component: one per fragment. It injects the fragments (each through the injector
 * its base casts to) and hands out the view-model factory.
 * It lists the injectors of the fragments in the build; once all of them compile it extends
 * AbstractComponentBase, which names the same set.
 */
public final class FragmentC implements FragmentComponent,
        // accounts

        // profiles

        // launcher

        // media

        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final SingletonC singletonC;
    public final ActivityC activityC;
    public final Fragment fragment;

    public FragmentC(SingletonC singletonC, ActivityC activityC, Fragment fragment) {
        this.singletonC = singletonC;
        this.activityC = activityC;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityC.getHiltInternalFactoryFactory();
    }

    // accounts

    // profiles

    // launcher

    // media

}
