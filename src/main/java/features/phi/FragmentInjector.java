package features.phi;

import app.videos.VideosFragment;

/**
 * Injector of VideosFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(VideosFragment videosFragment);
}
