package app.ui.auth;

/**
 * Injector of AuthFragment, implemented by the fragment component.
 */
public interface AuthFragmentComponent {
    void inject(AuthFragment authFragment);
}
