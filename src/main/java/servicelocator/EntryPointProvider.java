/*
 * Service lookup helpers. getEntryPoint asks the ServiceRegistry's entry-point locator to provide
 * an object. resolveService passes a context's unwrapped application context and the requested
 * class to ServiceCasts.castService and returns the result.
 */
package servicelocator;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import lookup.ServiceCasts;

import registry.ServiceLocator;
import registry.ServiceRegistry;

import suppliers.ContextUnwrapper;
import suppliers.EntryPointSupplier;
import suppliers.LogSink;
import suppliers.Logger;

public final class EntryPointProvider implements EntryPointSupplier {
    public static final EntryPointProvider INSTANCE = new EntryPointProvider();

    @Override
    public Object getEntryPoint() {
        Logger logger = LogSink.DEFAULT;
        return ((ServiceLocator) ServiceRegistry.INSTANCE.entryPoints.get()).provide();
    }

    public static final Object resolveService(Context context, Class<?> factoryClass) {
        // A null context fails here, before getApplicationContext is called.
        Intrinsics.checkNotNullParameter(context, "context");
        return ServiceCasts.castService(ContextUnwrapper.unwrap(context.getApplicationContext()), factoryClass);
    }
}
