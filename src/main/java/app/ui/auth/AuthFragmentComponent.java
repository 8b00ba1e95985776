package app.ui.auth;

/**
 * HiltFragment casts its component to this interface to inject an AuthFragment.
 */
public interface AuthFragmentComponent {
    void inject(AuthFragment fragment);
}
