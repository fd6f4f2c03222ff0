/*
 * A composable callback that passes the captured progress, dirty1 and dirty2 to
 * GiftCardComposablesKt.ProgressDials with the current Composer, and ignores the changed argument.
 */
package app.animation3;

import androidx.compose.runtime.Composer;
import app.util.GiftCardComposablesKt;
import kotlin.Unit;

public final class ConditionalEffect implements kotlin.jvm.functions.Function2 {
   public final int dirty;
   public final int dirty1;
   public final int dirty2;
   public final float progress;

   public ConditionalEffect(float progress, int dirty1, int dirty2, int dirty) {
      this.progress = progress;
      this.dirty1 = dirty1;
      this.dirty2 = dirty2;
      this.dirty = dirty;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // The low bit of dirty is forced on before B0.b_2.D is called, so 4 becomes 5 and 5 stays 5.
      int flags = B0.b_2.D(this.dirty | 1);
      int dirty1 = this.dirty1;
      int dirty2 = this.dirty2;
      float progress = this.progress;
      GiftCardComposablesKt.ProgressDials(progress, dirty1, dirty2, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
