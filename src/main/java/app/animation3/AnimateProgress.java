package app.animation3;

/**
 * Coroutine that starts the float animation only when delayTime is positive.
 */
public final class AnimateProgress extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final float delayTime;
   public final float end;
   public final B0.i0_2 onEnd;
   public final c0.d_2 progress;
   public final kotlinx.coroutines.CoroutineScope scope;

   public AnimateProgress(float delayTime, kotlinx.coroutines.CoroutineScope scope, c0.d_2 progress, float end, B0.i0_2 onEnd, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.delayTime = delayTime;
      this.scope = scope;
      this.progress = progress;
      this.end = end;
      this.onEnd = onEnd;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new AnimateProgress(this.delayTime, this.scope, this.progress, this.end, this.onEnd, completion);
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      AnimateProgress coroutine = (AnimateProgress)this.create(receiver, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = hm.UnitValue.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // When delayTime is zero or negative, no animation is launched and onEnd is never passed on.
      if(this.delayTime > 0.0F) {
         B0.i0_2 onEnd = this.onEnd;
         c0.d_2 progress = this.progress;
         float end = this.end;
         // The animation runs as a separate child job, so this coroutine does not wait for it.
         Qn.F_2.I(this.scope, null, null, new AnimateFloatSpec(end, onEnd, this.scope, progress, null), 3);
      }

      return hm.UnitValue.a;
   }
}
