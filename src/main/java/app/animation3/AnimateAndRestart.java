/*
 * The same pattern as AnimateAndReset, except that the job handed to Qn.F_2.I calls
 * animateFloatSpecAlt. Running the lambda stores nothing and never suspends: it passes the scope
 * and the job on, then returns Unit. Each call to create or invoke gets its own instance that
 * carries the same speed, counter state, scope and Animatable.
 */
package app.animation3;

import kotlin.Unit;

public final class AnimateAndRestart extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final float animSpeed;
   public final androidx.compose.runtime.MutableIntState onEnd;
   public final androidx.compose.animation.core.Animatable progress;
   public final kotlinx.coroutines.CoroutineScope scope;

   public AnimateAndRestart(float animSpeed, androidx.compose.runtime.MutableIntState onEnd, kotlinx.coroutines.CoroutineScope scope, androidx.compose.animation.core.Animatable progress, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.scope = scope;
      this.progress = progress;
      this.animSpeed = animSpeed;
      this.onEnd = onEnd;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new AnimateAndRestart(this.animSpeed, this.onEnd, this.scope, this.progress, completion);
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      AnimateAndRestart coroutine = (AnimateAndRestart)this.create(receiver, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      // invoke does not reuse this object; it runs a fresh copy made by create and returns Unit
      // whatever that copy does.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the coroutine resumes with a failed Result, the exception is rethrown here, before any
      // job is handed off.
      kotlin.ResultKt.throwOnFailure(result);
      androidx.compose.runtime.MutableIntState onEnd = this.onEnd;
      androidx.compose.animation.core.Animatable progress = this.progress;
      float animSpeed = this.animSpeed;
      // The job reads the locals captured above, not later field values, and passes its own
      // continuation on to animateFloatSpecAlt.
      Qn.F_2.I(this.scope, null, null, (launched, completion) -> AnimateFloatSpecAltKt.animateFloatSpecAlt(animSpeed, onEnd, this.scope, progress, (kotlin.coroutines.Continuation) completion), 3);
      return Unit.INSTANCE;
   }
}
