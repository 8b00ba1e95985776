package features.phi;

/**
 * Injector of VideosFragment, implemented by the fragment component.
 */
public interface FragmentInjector {
    void inject(app.videos.VideosFragment fragment);
}
