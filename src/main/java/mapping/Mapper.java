/*
 * Mapper is both a Source of V and a Transform from T to V. It also exposes a Builder that is
 * itself a Transform of the same types.
 */
package mapping;

import functions.Transform;

import markers.FunctionMarker;

public interface Mapper<T, V> extends Source<V>, Transform<T, V> {

    Builder<T, V> builder();

    public interface Builder<T, V> extends MapperElement, FunctionMarker, Transform<T, V> {
    }
}
