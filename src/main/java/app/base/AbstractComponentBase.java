package app.base;

import components.GeneratedComponent;
import factories.DefaultViewModelFactories;

/**
 * Fragment-level component contract. getEntryPoint casts the component to any of these injectors,
 * so a fragment whose injector is missing from this list fails with ClassCastException.
 */
public abstract class AbstractComponentBase implements CustomViewsFragmentCallback, features.alpha.FragmentInjector,
        features.beta.FragmentInjector, features.gamma.FragmentInjector, features.delta.FragmentInjector,
        features.epsilon.FragmentInjector, features.zeta.FragmentInjector, features.eta.FragmentInjector,
        features.theta.FragmentInjector, features.iota.FragmentInjector, features.kappa.FragmentInjector,
        features.lambda.FragmentInjector, features.mu.FragmentInjector, features.nu.FragmentInjector,
        features.xi.FragmentInjector, features.omicron.FragmentInjector, features.pi.FragmentInjector,
        features.rho.FragmentInjector, features.rho.SecondFragmentInjector, features.rho.ThirdFragmentInjector,
        features.rho.FourthFragmentInjector, features.sigma.FragmentInjector, features.tau.FragmentInjector,
        features.upsilon.FragmentInjector, features.phi.FragmentInjector, features.chi.FragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
