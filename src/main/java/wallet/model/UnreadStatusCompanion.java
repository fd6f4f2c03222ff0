/*
 * Returns the shared UnreadStatusSerializer instance directly; no initialization happens in this
 * call.
 */
package wallet.model;

public final class UnreadStatusCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return UnreadStatusSerializer.INSTANCE;
   }
}
