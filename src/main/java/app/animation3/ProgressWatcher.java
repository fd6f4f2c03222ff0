/*
 * A one-argument callback that checks an Animatable passed to it and, once its value reaches 360,
 * passes the scope and a job to Qn.F_2.I. The variant picks which function the job calls:
 * incrementAfterDelay for 0, incrementOnce for 1 and incrementOnceAlt for any other value. Each
 * job works on the captured Animatable and the onComplete counter, not on the argument.
 */
package app.animation3;

import kotlin.Unit;

public final class ProgressWatcher implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
   public final androidx.compose.runtime.MutableIntState onComplete;
   public final androidx.compose.animation.core.Animatable progress;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final int variant;

   public ProgressWatcher(kotlinx.coroutines.CoroutineScope scope, androidx.compose.animation.core.Animatable progress, androidx.compose.runtime.MutableIntState onComplete, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.progress = progress;
      this.onComplete = onComplete;
   }

   @Override
   public final kotlin.Unit invoke(Object value) {
      // The argument is read only for the threshold test; the job always uses the progress field
      // instead.
      androidx.compose.animation.core.Animatable animatable = (androidx.compose.animation.core.Animatable)value;
      switch(this.variant) {
      case 0:
         // 359.9 leaves the job unscheduled, while 360 and anything above it schedule one. Every
         // call at or above the threshold schedules another job, because nothing here remembers an
         // earlier one.
         if(((Number)animatable.getValue()).floatValue() >= 360.0F) {
            androidx.compose.runtime.MutableIntState onComplete = this.onComplete;
            androidx.compose.animation.core.Animatable progress = this.progress;
            kotlin.jvm.functions.Function2 job = (launched, completion) -> IncrementAfterDelayKt.incrementAfterDelay(progress, onComplete, (kotlin.coroutines.Continuation) completion);
            Qn.F_2.I(this.scope, null, null, job, 3);
         }

         return Unit.INSTANCE;
      case 1:
         // Variant 1 uses the same threshold but runs incrementOnce instead.
         if(((Number)animatable.getValue()).floatValue() >= 360.0F) {
            androidx.compose.runtime.MutableIntState onComplete = this.onComplete;
            androidx.compose.animation.core.Animatable progress = this.progress;
            kotlin.jvm.functions.Function2 job = (launched, completion) -> IncrementOnceKt.incrementOnce(progress, onComplete, (kotlin.coroutines.Continuation) completion);
            Qn.F_2.I(this.scope, null, null, job, 3);
         }

         return Unit.INSTANCE;
      default:
         // Any variant other than 0 or 1 comes here and uses incrementOnceAlt.
         if(((Number)animatable.getValue()).floatValue() >= 360.0F) {
            androidx.compose.runtime.MutableIntState onComplete = this.onComplete;
            androidx.compose.animation.core.Animatable progress = this.progress;
            kotlin.jvm.functions.Function2 job = (launched, completion) -> IncrementOnceAltKt.incrementOnceAlt(progress, onComplete, (kotlin.coroutines.Continuation) completion);
            Qn.F_2.I(this.scope, null, null, job, 3);
         }

         return Unit.INSTANCE;
      }
   }
}
