/*
 * Gives Kotlin's platform random the calling thread's ThreadLocalRandom, fetched anew on every
 * getImpl call.
 */
package util.random;

import kotlin.jvm.internal.Intrinsics;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
  @Override
  public final Random getImpl() {
    Random random = ThreadLocalRandom.current();
    Intrinsics.checkNotNullExpressionValue(random, "current(...)");
    return random;
  }
}
