/*
 * Each create call opens a trace section named after the component and runs the wrapped
 * component's own factory. The section is closed in finally, so it ends even when the factory
 * throws.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Wraps a component's factory so that creating the component is recorded as a trace section.
 */
public final class TracedComponentCall implements ComponentFactory {
  public final String name;
  public final Component delegate;

  public TracedComponentCall(String name, Component delegate) {
    this.name = name;
    this.delegate = delegate;
  }

  @Override
  public final Object create(ComponentContainer container) {
    String name = this.name;
    Component delegate = this.delegate;
    try {
      Trace.beginSection(name);
      // The wrapped factory's result, or its exception, passes through unchanged.
      return delegate.factory.create(container);
    } finally {
      Trace.endSection();
    }
  }
}
