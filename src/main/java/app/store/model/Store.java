/*
 * Wraps a list of StoreItem values and compares, hashes and prints through that list. Two stores
 * are equal when their lists are equal element by element in order.
 */
package app.store.model;

import B0.l0_2;

import java.util.List;

public final class Store {
   /**
    * This must be non-null: equals and hashCode dereference it and would throw
    * NullPointerException.
    */
   public final List<StoreItem> storeItems;

   public Store(List<StoreItem> storeItems) {
      this.storeItems = storeItems;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof Store)) {
         return false;
      } else {
         Store store = (Store)other;
         return this.storeItems.equals(store.storeItems);
      }
   }

   @Override
   public final int hashCode() {
      return this.storeItems.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Store(storeItems=");
      // The list and the closing parenthesis are handed to l0_2.n together with the builder to
      // produce the text.
      return l0_2.n(this.storeItems, ")", builder);
   }
}
