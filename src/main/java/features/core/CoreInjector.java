package features.core;

/**
 * Injector of the service component. No service of the app is injected yet, so it declares nothing.
 */
public interface CoreInjector {
}
