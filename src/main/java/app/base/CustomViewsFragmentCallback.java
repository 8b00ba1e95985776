/*
 * One-method interface; InjectableFragmentBase.inject() casts its component to it and passes in
 * the fragment.
 */
package app.base;

public interface CustomViewsFragmentCallback {
    void onCustomViewsFragmentReady(CustomViewsFragment customViewsFragment);
}
