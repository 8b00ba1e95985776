/*
 * Injection entry point that HiltBaseFragment casts its generated component to.
 */
package app.allmedia;

public interface FragmentInjector {
    void inject(AllMediaFragment allMediaFragment);
}
