/*
 * Wraps one float size as a Compose content lambda that draws one of four spacer composables
 * chosen by kind. These are Spacers.spacer, the address form's SectionSpacer, the checkout
 * VerticalSpacer, and for any other kind the gift card VerticalSpacer. The size is passed
 * unchanged, and the changed value comes from the captured flags.
 */
package app.checkout.form;

import androidx.compose.runtime.Composer;
import app.birthday.GiftCardComposablesKt;
import app.support.AddressFormKt;
import app.util.Spacers;
import com.dorsazo.bbw.ui.nativeCommerce.components.CheckoutSections;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedComposable implements Function2 {
   /**
    * Fixed at construction and turned into the changed argument on every call, never read from the
    * incoming changedArg.
    */
   public final int flags;
   // selects which spacer composable is rendered
   public final int kind;
   public final float size;

   public SizedComposable(float size, int flags, int kind) {
      this.kind = kind;
      this.size = size;
      this.flags = flags;
   }

   /**
    * changedArg has to be an Integer or the cast throws ClassCastException.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      Object result;
      Integer changed;
      int updated;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         changed = (Integer)changedArg;
         // Bit 0 is forced on first, so flags 2 becomes D(3) and flags 3 stays D(3).
         updated = B0.b_2.D(this.flags | 1);
         Spacers.spacer(this.size, composer, updated);
         result = Unit.INSTANCE;
         break;
      case 1:
         composer = (Composer)composerArg;
         changed = (Integer)changedArg;
         updated = B0.b_2.D(this.flags | 1);
         AddressFormKt.SectionSpacer(this.size, composer, updated);
         result = Unit.INSTANCE;
         break;
      case 2:
         composer = (Composer)composerArg;
         changed = (Integer)changedArg;
         updated = B0.b_2.D(this.flags | 1);
         CheckoutSections.VerticalSpacer(this.size, composer, updated);
         result = Unit.INSTANCE;
         break;
      // Every kind other than 0, 1 and 2, negative values included, draws the gift card spacer.
      default:
         composer = (Composer)composerArg;
         changed = (Integer)changedArg;
         updated = B0.b_2.D(this.flags | 1);
         GiftCardComposablesKt.VerticalSpacer(this.size, composer, updated);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
