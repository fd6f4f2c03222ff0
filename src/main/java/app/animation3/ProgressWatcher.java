package app.animation3;

/**
 * Watches the animation value and, once it reaches a full turn, launches a follow-up job chosen by
 * variant.
 */
public final class ProgressWatcher implements kotlin.jvm.functions.Function1 {
   public final B0.i0_2 onComplete;
   public final c0.d_2 progress;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final int variant;

   public ProgressWatcher(kotlinx.coroutines.CoroutineScope scope, c0.d_2 progress, B0.i0_2 onComplete, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.progress = progress;
      this.onComplete = onComplete;
   }

   @Override
   public final Object invoke(Object value) {
      c0.d_2 animatable = (c0.d_2)value;
      switch(this.variant) {
      case 0:
         // A value of 360 or more counts as a completed rotation. Below that, nothing happens.
         if(((Number)animatable.d()).floatValue() >= 360.0F) {
            B0.i0_2 onComplete = this.onComplete;
            c0.d_2 progress = this.progress;
            IncrementAfterDelay job = new IncrementAfterDelay(progress, onComplete, null);
            // Launched in the captured scope, so it runs after this callback has returned.
            Qn.F_2.I(this.scope, null, null, job, 3);
         }

         return hm.UnitValue.a;
      case 1:
         if(((Number)animatable.d()).floatValue() >= 360.0F) {
            B0.i0_2 onComplete = this.onComplete;
            c0.d_2 progress = this.progress;
            IncrementOnce job = new IncrementOnce(progress, onComplete, null);
            Qn.F_2.I(this.scope, null, null, job, 3);
         }

         return hm.UnitValue.a;
      default:
         if(((Number)animatable.d()).floatValue() >= 360.0F) {
            B0.i0_2 onComplete = this.onComplete;
            c0.d_2 progress = this.progress;
            IncrementOnceAlt job = new IncrementOnceAlt(progress, onComplete, null);
            Qn.F_2.I(this.scope, null, null, job, 3);
         }

         return hm.UnitValue.a;
      }
   }
}
