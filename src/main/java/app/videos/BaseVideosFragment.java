package app.videos;

import app.base.InjectableFragmentBase;

/**
 * Hilt base of VideosFragment: the fragment part of the component, injected once through its
 * injector.
 */
public abstract class BaseVideosFragment extends InjectableFragmentBase {

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((features.phi.FragmentInjector) generatedComponent()).inject((app.videos.VideosFragment) this);
        }
    }
}
