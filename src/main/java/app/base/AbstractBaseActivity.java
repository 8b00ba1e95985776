/*
 * Abstract class with no members that pairs the CoreInjector interface with Hilt's
 * GeneratedComponent marker.
 */
package app.base;

import dagger.hilt.internal.GeneratedComponent;

public abstract class AbstractBaseActivity implements features.core.CoreInjector, GeneratedComponent {
}
