package app.base;

/**
 * Injector of the activities that keep InjectableActivityBase's injection, implemented by the
 * activity component.
 */
public interface BaseActivityCallback {
    void onBaseActivityReady(BaseActivity baseActivity);
}
