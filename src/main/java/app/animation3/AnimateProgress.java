package app.animation3;

/**
 * Coroutine that starts the float animation only when delayTime is positive.
 */
public final class AnimateProgress extends nm.i_2 implements wm.n_2 {
   public final float delayTime;
   public final float end;
   public final B0.i0_2 onEnd;
   public final c0.d_2 progress;
   public final Qn.D_2 scope;

   public AnimateProgress(float delayTime, Qn.D_2 scope, c0.d_2 progress, float end, B0.i0_2 onEnd, lm.d_2 completion) {
      super(2, completion);
      this.delayTime = delayTime;
      this.scope = scope;
      this.progress = progress;
      this.end = end;
      this.onEnd = onEnd;
   }

   @Override
   public final lm.d_2 create(Object value, lm.d_2 completion) {
      return new AnimateProgress(this.delayTime, this.scope, this.progress, this.end, this.onEnd, completion);
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      AnimateProgress coroutine = (AnimateProgress)this.create(receiver, (lm.d_2)completion);
      hm.A_2 unit = hm.A_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      mm.a_2 suspended = mm.a_2.COROUTINE_SUSPENDED;
      Jf.P2_2.f(result);
      // When delayTime is zero or negative, no animation is launched and onEnd is never passed on.
      if(this.delayTime > 0.0F) {
         B0.i0_2 onEnd = this.onEnd;
         c0.d_2 progress = this.progress;
         float end = this.end;
         // The animation runs as a separate child job, so this coroutine does not wait for it.
         Qn.F_2.I(this.scope, null, null, new AnimateFloatSpec(end, onEnd, this.scope, progress, null), 3);
      }

      return hm.A_2.a;
   }
}
