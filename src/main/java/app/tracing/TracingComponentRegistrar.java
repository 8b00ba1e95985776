/*
 * Copies a Firebase component registrar's components into a new list in the same order. Each named
 * component is rebuilt with a TracedComponentCall factory and keeps every other field, while
 * unnamed components are added as they are.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    ArrayList<Component<?>> tracedComponents = new ArrayList<>();
    for (Component<?> component : componentRegistrar.getComponents()) {
      Component<?> resultComponent = component;

      // Only named components get a traced factory
      String name = component.name;
      if (name != null) {
        TracedComponentCall tracedFactory = new TracedComponentCall(name, component);
        // The copy keeps the interfaces, dependencies, instantiation, type and published events,
        // so only the factory changes; the original component becomes the traced factory's
        // delegate.
        resultComponent =
            new Component(
                name,
                component.providedInterfaces,
                component.dependencies,
                component.instantiation,
                component.type,
                tracedFactory,
                component.publishedEvents);
      }

      tracedComponents.add(resultComponent);
    }
    return tracedComponents;
  }
}
