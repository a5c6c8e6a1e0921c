package util.random;

import internal.Intrinsics;

import j$.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import random.PlatformRandom;

public final class ThreadLocalRandomSource extends PlatformRandom {
  @Override
  public final Random getRandom() {
    Random random = ThreadLocalRandom.current();
    Intrinsics.checkNotNullExpressionValue(random, "current(...)");
    return random;
  }
}
