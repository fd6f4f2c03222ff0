/*
 * Singleton one-argument Kotlin function that ignores its argument and always returns null.
 */
package app.clearalldata;

import kotlin.jvm.functions.Function1;

public final class NullFunction implements Function1 {

  public static final NullFunction INSTANCE = new NullFunction();

  @Override
  public final Object invoke(Object obj) {
    return null;
  }
}
