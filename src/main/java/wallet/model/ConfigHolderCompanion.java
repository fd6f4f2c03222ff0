/*
 * Returns ConfigHolder's serializer, forcing its Lazy to initialize on first access.
 */
package wallet.model;

public final class ConfigHolderCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) ConfigHolder.lazySerializer).getValue();
   }
}
