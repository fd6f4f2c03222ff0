/*
 * Shared no-argument callback that does nothing and returns null on every call.
 */
package app.util2;

import kotlin.jvm.functions.Function0;

public final class NullInvoker implements Function0 {
   public static final NullInvoker INSTANCE = new NullInvoker();

   @Override
   public final Object invoke() {
      return null;
   }
}
