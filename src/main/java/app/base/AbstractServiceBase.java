/*
 * Abstract class with no members that exposes Hilt's view-model factories entry point alongside
 * the GeneratedComponent marker.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class AbstractServiceBase implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
