/*
 * A context element holding an ArrayList of chunks, and every instance reports the same static
 * ListContextKey.
 */
package net.rentarex;

import java.util.ArrayList;

import app.text2.ListContextKey;
import graphql.core.n_2;
import graphql.core.o_2;

public final class ListContext implements n_2 {
   /**
    * One key is shared by all instances, so any two ListContext values report the same key.
    */
   public static final ListContextKey Key = new ListContextKey();
   public final ArrayList chunks;

   public ListContext(ArrayList chunks) {
      this.chunks = chunks;
   }

   @Override
   public final o_2 getKey() {
      return Key;
   }
}
