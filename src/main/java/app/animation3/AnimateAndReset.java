package app.animation3;

/**
 * Coroutine that always launches AnimateFloatSpecLate with the captured speed and end callback.
 */
public final class AnimateAndReset extends nm.i_2 implements wm.n_2 {
   public final float animSpeed;
   public final B0.i0_2 onEnd;
   public final c0.d_2 progress;
   public final Qn.D_2 scope;

   public AnimateAndReset(float animSpeed, B0.i0_2 onEnd, Qn.D_2 scope, c0.d_2 progress, lm.d_2 completion) {
      super(2, completion);
      this.scope = scope;
      this.progress = progress;
      this.animSpeed = animSpeed;
      this.onEnd = onEnd;
   }

   @Override
   public final lm.d_2 create(Object value, lm.d_2 completion) {
      return new AnimateAndReset(this.animSpeed, this.onEnd, this.scope, this.progress, completion);
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      AnimateAndReset coroutine = (AnimateAndReset)this.create(receiver, (lm.d_2)completion);
      hm.A_2 unit = hm.A_2.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      mm.a_2 suspended = mm.a_2.COROUTINE_SUSPENDED;
      Jf.P2_2.f(result);
      B0.i0_2 onEnd = this.onEnd;
      c0.d_2 progress = this.progress;
      float animSpeed = this.animSpeed;
      // A fire-and-forget launch: completion is reported through onEnd, not through this
      // coroutine.
      Qn.F_2.I(this.scope, null, null, new AnimateFloatSpecLate(animSpeed, onEnd, this.scope, progress, null), 3);
      return hm.A_2.a;
   }
}
