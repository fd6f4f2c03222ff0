package app.store.model;

/**
 * serializer() always returns the single StoreItemSerializer.INSTANCE.
 */
public final class StoreCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return StoreItemSerializer.INSTANCE;
   }
}
