package app.random;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

/**
 * Random source backed by the current thread's {@link ThreadLocalRandom}.
 */
public final class ThreadLocalRandomProvider extends eg.a_2 {
    @Override
    public final Random c() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Intrinsics.d("current()", random);
        return random;
    }
}
