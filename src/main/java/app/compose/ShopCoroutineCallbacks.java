/*
 * Zero-argument callback for the captured wishlist item. It either starts a ProductDeleteCoroutine
 * on the component's scope or asks the component to show the undo-removal for the item. Variants 0
 * and 2 behave identically, as do 1 and every other value.
 */
package app.compose;

import app.dalnetro.DalneTroComponent;
import app.dalnetro.ProductDeleteCoroutine;
import app.wishlist.WishListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopCoroutineCallbacks implements Function0 {
   public final int variant;
   public final WishListItem request;
   public final DalneTroComponent viewModel;

   public ShopCoroutineCallbacks(DalneTroComponent viewModel, WishListItem request, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.request = request;
   }

   @Override
   public final Object invoke() {
      ProductDeleteCoroutine deleteCoroutine;
      DalneTroComponent viewModel;
      WishListItem request;
      switch (this.variant) {
         case 0:
            viewModel = this.viewModel;
            request = this.request;
            // Each invocation builds a new coroutine object with a null continuation. Repeated
            // calls therefore each hand a separate instance to Qn.F_2.I together with
            // viewModel.scope.
            deleteCoroutine = new ProductDeleteCoroutine(viewModel, request, null);
            Qn.F_2.I(viewModel.scope, null, null, deleteCoroutine, 3);
            return Unit.INSTANCE;
         case 1:
            this.viewModel.showUndoRemove(this.request);
            return Unit.INSTANCE;
         case 2:
            viewModel = this.viewModel;
            request = this.request;
            deleteCoroutine = new ProductDeleteCoroutine(viewModel, request, null);
            Qn.F_2.I(viewModel.scope, null, null, deleteCoroutine, 3);
            return Unit.INSTANCE;
         default:
            this.viewModel.showUndoRemove(this.request);
            return Unit.INSTANCE;
      }
   }
}
