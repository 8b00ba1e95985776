/*
 * This is the empty ExtensionHooks that AppEnvironmentImpl returns from getExtensionHooks.
 */
package app.home.drag;

import app.bootstrap.AppEnvironment;

public class NoOpExtensionHooks implements AppEnvironment.ExtensionHooks {
}
