/*
 * Coroutine body that reads the current value of a state as a BrowserState and completes with Unit
 * without suspending.
 */
package app.webview2;

import androidx.compose.runtime.MutableState;
import app.support.ResultUnwrapper;
import app.webview.BrowserState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SessionStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState state;

   public SessionStateCollector(MutableState state, Continuation completion) {
      super(2, completion);
      this.state = state;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // A new instance per invocation, sharing the same state.
      return new SessionStateCollector(this.state, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Because invokeSuspend never suspends, invoke finishes the whole body before returning
      // Unit.
      scope = (SessionStateCollector)this.create((CoroutineScope)scope, (Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      ((SessionStateCollector)scope).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUnwrapper.throwOnFailure(result);
      // The cast throws ClassCastException if the state holds anything other than a BrowserState;
      // the value is kept in the local result and passed nowhere else.
      result = (BrowserState)this.state.getValue();
      return Unit.INSTANCE;
   }
}
