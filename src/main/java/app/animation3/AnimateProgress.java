/*
 * A suspend lambda that hands an animateFloatSpec job to Qn.F_2.I only when delayTime is positive.
 * The job gets the end value, the counter state, the scope and the Animatable; delayTime is used
 * only for that check. Otherwise the lambda does nothing, and in both cases it returns Unit
 * without suspending.
 */
package app.animation3;

import kotlin.Unit;

public final class AnimateProgress extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final float delayTime;
   public final float end;
   public final androidx.compose.runtime.MutableIntState onEnd;
   public final androidx.compose.animation.core.Animatable progress;
   public final kotlinx.coroutines.CoroutineScope scope;

   public AnimateProgress(float delayTime, kotlinx.coroutines.CoroutineScope scope, androidx.compose.animation.core.Animatable progress, float end, androidx.compose.runtime.MutableIntState onEnd, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.delayTime = delayTime;
      this.scope = scope;
      this.progress = progress;
      this.end = end;
      this.onEnd = onEnd;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // The constructor takes its arguments in a different order from the field declarations, so
      // create passes them in that order, with delayTime first and onEnd last.
      return new AnimateProgress(this.delayTime, this.scope, this.progress, this.end, this.onEnd, completion);
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      AnimateProgress coroutine = (AnimateProgress)this.create(receiver, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // Zero, negative and NaN delays all fail this test and skip the animation. For example, 0.5
      // passes and starts the job, while 0.0 returns at once.
      if(this.delayTime > 0.0F) {
         androidx.compose.runtime.MutableIntState onEnd = this.onEnd;
         androidx.compose.animation.core.Animatable progress = this.progress;
         float end = this.end;
         Qn.F_2.I(this.scope, null, null, (launched, completion) -> AnimateFloatSpecKt.animateFloatSpec(end, onEnd, this.scope, progress, (kotlin.coroutines.Continuation) completion), 3);
      }

      return Unit.INSTANCE;
   }
}
