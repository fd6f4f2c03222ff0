/*
 * Coroutine body that sets firstState to the stateHolder's isActionable and secondState to its
 * isProcessing, both for the captured product's id, reading through getStateHolder and getId. With
 * no suspension point, it completes in one invokeSuspend call. RefreshFlagsCoroutine carries out
 * the same two updates through direct field access.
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

public final class UpdateFlagsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState firstState;
   public final WishListProduct request;
   public final MutableState secondState;
   public final DalneTroComponent viewModel;

   public UpdateFlagsCoroutine(DalneTroComponent viewModel, WishListProduct request, MutableState firstState, MutableState secondState, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.request = request;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new UpdateFlagsCoroutine(this.viewModel, this.request, this.firstState, this.secondState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Invoke builds a new instance through create and runs it with Unit, so the instance it is
      // called on only serves as a template.
      return ((UpdateFlagsCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUnwrapper.throwOnFailure(result);
      // The actionable flag is written first, then the processing flag, each from its own getValue
      // read.
      this.firstState.setValue(((ProductListState)this.viewModel.getStateHolder().getValue()).isActionable(this.request.getId()));
      this.secondState.setValue(((ProductListState)this.viewModel.getStateHolder().getValue()).isProcessing(this.request.getId()));
      return Unit.INSTANCE;
   }
}
