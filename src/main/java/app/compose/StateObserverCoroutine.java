/*
 * Coroutine body that requests the next page of the product list. It proceeds only if four
 * conditions hold: isEnabledState is true, stateHolder reports no reload, listState's uiState is
 * an InitialLoadSucceeded, and that state carries a nextPageHandle. It then calls startSync with
 * the handle and three callbacks built around the component and the loaded state. It never
 * suspends, so each run makes at most one startSync call.
 */
package app.compose;

import androidx.compose.runtime.State;

import app.actions2.ActionRunnable;
import app.dalnetro.InitialLoadSucceeded;
import app.dalnetro.DalneTroComponent;
import app.dalnetro.ProductListState;
import app.paging.PageHandle;
import app.support.ResultUnwrapper;
import app.util.ScreenContent;

import account.onboarding.DispatchingFunction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DalneTroComponent viewModel;
   public final State isEnabledState;

   public StateObserverCoroutine(DalneTroComponent viewModel, State isEnabledState, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.isEnabledState = isEnabledState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new StateObserverCoroutine(this.viewModel, this.isEnabledState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((StateObserverCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUnwrapper.throwOnFailure(result);
      // Both conditions are read fresh on each run, so a run while disabled or reloading does
      // nothing.
      if ((Boolean)this.isEnabledState.getValue() && !((ProductListState)this.viewModel.stateHolder.getValue()).isReloading) {
         ScreenContent uiState = ((ProductListState)this.viewModel.listState.getValue()).uiState;
         InitialLoadSucceeded loaded;
         if (uiState instanceof InitialLoadSucceeded) {
            loaded = (InitialLoadSucceeded)uiState;
         } else {
            loaded = null;
         }

         // Any other uiState type leaves loaded null and ends the run without a call.
         if (loaded != null) {
            PageHandle nextPageHandle = loaded.nextPageHandle;
            if (nextPageHandle != null) {
               // The last callback is ActionCallbacks variant 6, which applies ListStateReducer(9)
               // to listState when invoked.
               this.viewModel.startSync(nextPageHandle, new ActionRunnable(12, this.viewModel, loaded), new DispatchingFunction(14, this.viewModel, loaded), new ActionCallbacks(this.viewModel, 6));
            }
         }
      }

      return Unit.INSTANCE;
   }
}
