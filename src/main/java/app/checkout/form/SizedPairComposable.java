/*
 * Wraps a float size as a Compose content lambda for spacer composables that take a fourth int
 * argument. The captured extra value is forwarded after the changed value to Spacers.spacerPair,
 * to CheckoutFormContent.renderVerticalSpacer, or, for any kind other than 0 and 1, to
 * AddressFormKt.VerticalSpacer. Unit is returned after drawing.
 */
package app.checkout.form;

import androidx.compose.runtime.Composer;
import app.support.AddressFormKt;
import app.util.CheckoutFormContent;
import app.util.Spacers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedPairComposable implements Function2 {
   /**
    * Passed as the last argument exactly as stored, unlike flags, which goes through B0.b_2.D with
    * bit 0 set first.
    */
   public final int extra;
   // selects which spacer composable is rendered
   public final int kind;
   public final int flags;
   public final float size;

   public SizedPairComposable(float size, int flags, int extra, int kind) {
      this.kind = kind;
      this.size = size;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      Integer changed;
      int updated;
      Object result;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         changed = (Integer)changedArg;
         // For example, flags 8 and extra 8 arrive as D(9) and 8 respectively.
         updated = B0.b_2.D(this.flags | 1);
         Spacers.spacerPair(this.size, composer, updated, this.extra);
         result = Unit.INSTANCE;
         break;
      case 1:
         composer = (Composer)composerArg;
         changed = (Integer)changedArg;
         updated = B0.b_2.D(this.flags | 1);
         CheckoutFormContent.renderVerticalSpacer(this.size, composer, updated, this.extra);
         result = Unit.INSTANCE;
         break;
      // Any kind other than 0 and 1, including negative values, uses the address form spacer.
      default:
         composer = (Composer)composerArg;
         changed = (Integer)changedArg;
         updated = B0.b_2.D(this.flags | 1);
         AddressFormKt.VerticalSpacer(this.size, composer, updated, this.extra);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
