/*
 * Coroutine body that copies two flags for one wishlist product from the component's stateHolder
 * into two Compose MutableStates. firstState receives isActionable and secondState receives
 * isProcessing for request.id. It has no suspension point, so one invokeSuspend call sets both
 * values and completes. UpdateFlagsCoroutine performs the same steps through accessor methods.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import app.dalnetro.DalneTroComponent;
import app.dalnetro.ProductListState;
import app.support.ResultUnwrapper;
import app.wishlist.WishListProduct;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RefreshFlagsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState firstState;
   public final WishListProduct request;
   public final MutableState secondState;
   public final DalneTroComponent viewModel;

   /**
    * The arity of 2 matches the scope and continuation pair passed to invoke.
    */
   public RefreshFlagsCoroutine(DalneTroComponent viewModel, WishListProduct request, MutableState firstState, MutableState secondState, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.request = request;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RefreshFlagsCoroutine(this.viewModel, this.request, this.firstState, this.secondState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RefreshFlagsCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resume value passes through ResultUnwrapper.throwOnFailure before any flag is read.
      ResultUnwrapper.throwOnFailure(result);
      this.firstState.setValue(((ProductListState)this.viewModel.stateHolder.getValue()).isActionable(this.request.id));
      this.secondState.setValue(((ProductListState)this.viewModel.stateHolder.getValue()).isProcessing(this.request.id));
      return Unit.INSTANCE;
   }
}
