/*
 * A no-argument supplier that returns the Animatable's current value, unboxed through Number to a
 * float; every variant gives the same result.
 */
package app.animation3;

public final class ProgressSupplier implements kotlin.jvm.functions.Function0 {
   public final androidx.compose.animation.core.Animatable progress;
   public final int variant;

   public ProgressSupplier(androidx.compose.animation.core.Animatable progress, int variant) {
      this.variant = variant;
      this.progress = progress;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         // The cast needs the Animatable to hold a Number, or it throws ClassCastException.
         return ((Number)this.progress.getValue()).floatValue();
      default:
         return ((Number)this.progress.getValue()).floatValue();
      }
   }
}
