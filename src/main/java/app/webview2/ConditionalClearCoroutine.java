/*
 * Coroutine body that reads a Boolean request state and, only when it is true, launches a
 * ClearSessionCoroutine in the captured scope with the same state and host. The launched coroutine
 * does the reset and sets the state back to false, so this class only decides whether that work is
 * needed.
 */
package app.webview2;

import androidx.compose.runtime.MutableState;
import app.support.ResultUnwrapper;

import session.ScopeOwner;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLauncher;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ConditionalClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoroutineScope scope;
   public final MutableState requestState;
   public final ScopeOwner host;

   public ConditionalClearCoroutine(CoroutineScope scope, MutableState requestState, ScopeOwner host, Continuation completion) {
      super(2, completion);
      this.scope = scope;
      this.requestState = requestState;
      this.host = host;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The new instance gets the captured state and host; the scope passed to invoke is cast, but
      // the stored scope field is what later launches.
      MutableState request = this.requestState;
      ScopeOwner owner = this.host;
      return new ConditionalClearCoroutine(this.scope, request, owner, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      scope = (ConditionalClearCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      ((ConditionalClearCoroutine)scope).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUnwrapper.throwOnFailure(result);
      MutableState request = this.requestState;
      // Unboxing throws NullPointerException if the state holds null; false launches nothing and
      // just returns Unit.
      if ((Boolean)request.getValue()) {
         ClearSessionCoroutine clearCoroutine = new ClearSessionCoroutine(this.host, request, null);
         CoroutineLauncher.launch(this.scope, null, null, clearCoroutine, 3);
      }

      return Unit.INSTANCE;
   }
}
