/*
 * Gives RandomBase the calling thread's ThreadLocalRandom, so each thread uses its own generator
 * instead of one shared instance.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.base.RandomBase;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomProvider extends RandomBase {
    @Override
    public Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
