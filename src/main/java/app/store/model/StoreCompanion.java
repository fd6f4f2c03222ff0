package app.store.model;

public final class StoreCompanion {
   /**
    * Returns the shared StoreItemSerializer instance for this model.
    */
   public final no.b_2 serializer() {
      return StoreItemSerializer.INSTANCE;
   }
}
