/*
 * Coroutine body that reads progress from a supplied function and, once it reaches 1.0, sets the
 * loading state to false and resets a float offset to 0. Below 1.0 it changes nothing, so it must
 * run again as progress advances to have an effect.
 */
package app.webview2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import app.support.ResultUnwrapper;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressWatcherCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function0 progress;
   public final MutableState loadingState;
   public final MutableFloatState offset;

   public ProgressWatcherCoroutine(Function0 progress, MutableState loadingState, MutableFloatState offset, Continuation completion) {
      super(2, completion);
      this.progress = progress;
      this.loadingState = loadingState;
      this.offset = offset;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState loading = this.loadingState;
      MutableFloatState offsetState = this.offset;
      // Each invocation gets a new instance carrying the same function and both states.
      return new ProgressWatcherCoroutine(this.progress, loading, offsetState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      scope = (ProgressWatcherCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      ((ProgressWatcherCoroutine)scope).invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUnwrapper.throwOnFailure(result);
      // The function must return a Number, and a null result throws NullPointerException. Example:
      // 0.95 leaves both states as they are, while 1.0 or more sets loading to false and the
      // offset to 0.0.
      if (((Number)this.progress.invoke()).floatValue() >= 1.0F) {
         this.loadingState.setValue(Boolean.FALSE);
         this.offset.setFloatValue(0.0F);
      }

      return Unit.INSTANCE;
   }
}
