/*
 * Zero-argument callback that forwards the captured wishlist product's id to the component's
 * onProductTileClick.
 */
package app.compose;

import app.dalnetro.DalneTroComponent;
import app.wishlist.WishListProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringCallback implements Function0 {
   public final int variant;
   public final WishListProduct item;
   public final DalneTroComponent viewModel;

   public StringCallback(DalneTroComponent viewModel, WishListProduct item, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      String productId;
      // Both branches do the same thing, so the variant value does not change the result.
      switch (this.variant) {
         case 0:
            // The id is read each time the callback runs, not when it is built.
            productId = this.item.getId();
            this.viewModel.onProductTileClick(productId);
            return Unit.INSTANCE;
         default:
            productId = this.item.getId();
            this.viewModel.onProductTileClick(productId);
            return Unit.INSTANCE;
      }
   }
}
