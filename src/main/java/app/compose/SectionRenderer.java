/*
 * Lets Compose re-run one of two section composables. The same three captured Function0 callbacks
 * are passed, in the same order, to whichever composable variant selects.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.screens.AvatarView;

import com.dorsazo.bbw.ui.nativeCommerce.components.CheckoutSections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback that re-invokes one of two section composables with the captured callbacks.
public final class SectionRenderer implements Function2 {
   public final int variant;
   public final Function0 first;
   public final Function0 second;
   public final Function0 third;
   /**
    * Captured changed-flag bits. Invoke ignores its own changed argument and reuses these on every
    * restart.
    */
   public final int flags;

   public SectionRenderer(Function0 first, Function0 second, Function0 third, int flags, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // Only 0 selects ScreenContent; every other value, including negatives, renders AvatarRow.
      switch (this.variant) {
         case 0:
            // Both branches OR bit 0 into the flags before updateChangedFlags, which forces the
            // called composable to recompose instead of skipping.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            AvatarView.ScreenContent(this.first, this.second, this.third, currentComposer, updatedFlags);
            return Unit.INSTANCE;
         default:
            int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            CheckoutSections.AvatarRow(this.first, this.second, this.third, currentComposer, defaultFlags);
            return Unit.INSTANCE;
      }
   }
}
