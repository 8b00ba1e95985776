/*
 * Target interface that HiltFragment.inject casts its generated component to for injecting
 * LoginFragment.
 */
package loginui;

import com.ralvemex.app.ui.login.LoginFragment;

public interface LoginFragmentInjector {
  void injectLoginFragment(LoginFragment fragment);
}
