/*
 * A composable callback that calls AppUtils.showPointsBalance with the captured enabled flag,
 * index and dirty1, the current Composer and flags derived from dirty; the changed argument is
 * ignored.
 */
package app.animation3;

import androidx.compose.runtime.Composer;
import app.util.AppUtils;
import kotlin.Unit;

public final class ComposeSlot implements kotlin.jvm.functions.Function2 {
   public final int dirty;
   public final int dirty1;
   public final boolean enabled;
   public final int index;

   public ComposeSlot(int index, int dirty1, int dirty, boolean enabled) {
      this.enabled = enabled;
      this.index = index;
      this.dirty1 = dirty1;
      this.dirty = dirty;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // OR-ing with 1 always sets bit 0 before B0.b_2.D is called; for example, dirty 6 becomes 7.
      int flags = B0.b_2.D(this.dirty | 1);
      AppUtils.showPointsBalance(this.enabled, this.index, this.dirty1, currentComposer, flags);
      return Unit.INSTANCE;
   }
}
