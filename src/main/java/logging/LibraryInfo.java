/*
 * Shared instance holding a default logger provider, along with a static version string and the
 * provider's class name.
 */
package logging;

import factories.DefaultLoggerProvider;

import logfactory.LoggerProvider;

public class LibraryInfo {
  public static final LibraryInfo INSTANCE = new LibraryInfo();

  public static String version = "1.6.99";

  public final LoggerProvider codec = new DefaultLoggerProvider(8);

  public static final String className = DefaultLoggerProvider.class.getName();
}
