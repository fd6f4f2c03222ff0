/*
 * Value holder for a list of tiles whose equality, hash and text depend only on that list. The
 * name shown by toString is fixed text, not a field.
 */
package app.modal;

import java.util.ArrayList;

public final class ProductCarousel {
   public final ArrayList tiles;

   public ProductCarousel(ArrayList tiles) {
      this.tiles = tiles;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductCarousel)) {
         return false;
      } else {
         ProductCarousel carousel = (ProductCarousel)other;
         // Delegates to ArrayList.equals, so two carousels match when their tiles are equal
         // element by element and in the same order.
         return this.tiles.equals(carousel.tiles);
      }
   }

   public int hashCode() {
      // The constant stands for the fixed carousel name.
      return this.tiles.hashCode() + 705665864;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ProductCarousel(name=Carousel title, tiles=");
      builder.append(this.tiles);
      builder.append(')');
      return builder.toString();
   }
}
