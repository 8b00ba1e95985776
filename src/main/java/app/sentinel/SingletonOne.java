/*
 * Exposes one shared INSTANCE of this subclass, which adds no members of its own.
 */
package app.sentinel;

public class SingletonOne extends android.support.v4.media.b_2 {

    public static final SingletonOne INSTANCE = new SingletonOne();

}
