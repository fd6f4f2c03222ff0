package app.clearalldata;

import wm.k;

/**
 * Shared singleton that ignores its argument and always returns null.
 */
public final class NullFunction implements k {

  public static final NullFunction INSTANCE = new NullFunction();

  @Override
  public final Object invoke(Object obj) {
    return null;
  }
}
