package app.base;

import components.GeneratedComponent;
import factories.ViewModelFactories;

/**
 * Component contract that exposes view-model factories.
 */
public abstract class AbstractServiceBase implements ViewModelFactories.FactoriesEntryPoint, GeneratedComponent {
}
