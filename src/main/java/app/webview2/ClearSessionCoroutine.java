/*
 * Coroutine body that hands a ScopeResetLambda to CoroutineLauncher.launch on the host's own scope
 * and then sets the request state to false. ConditionalClearCoroutine starts it only when that
 * state is true, so the request is marked handled once the reset has been handed over. Because
 * invokeSuspend never suspends, invoke runs the whole body before returning.
 */
package app.webview2;

import androidx.compose.runtime.MutableState;
import app.support.ResultUnwrapper;

import session.ScopeOwner;
import session.ScopeResetLambda;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLauncher;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClearSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ScopeOwner host;
   public final MutableState requestState;

   public ClearSessionCoroutine(ScopeOwner host, MutableState requestState, Continuation completion) {
      super(2, completion);
      this.host = host;
      this.requestState = requestState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClearSessionCoroutine(this.host, this.requestState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // create builds a fresh instance with the same host and state for each invocation; the scope
      // argument is only cast and not kept.
      scope = (ClearSessionCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      ((ClearSessionCoroutine)scope).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUnwrapper.throwOnFailure(result);
      ScopeOwner owner = this.host;
      ScopeResetLambda resetLambda = new ScopeResetLambda(owner, null);
      CoroutineLauncher.launch(owner.scope, null, null, resetLambda, 3);
      // Written only after launch returns, so the reset is always handed over before the request
      // flag drops.
      this.requestState.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
