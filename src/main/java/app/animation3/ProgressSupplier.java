package app.animation3;

/**
 * Reads the current progress value as a float. Both variants do exactly the same thing.
 */
public final class ProgressSupplier implements kotlin.jvm.functions.Function0 {
   public final c0.d_2 progress;
   public final int variant;

   public ProgressSupplier(c0.d_2 progress, int variant) {
      this.variant = variant;
      this.progress = progress;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return ((Number)this.progress.d()).floatValue();
      default:
         return ((Number)this.progress.d()).floatValue();
      }
   }
}
