/*
 * Turns a captured string into a Compose content lambda that forwards it to one of seventeen text
 * composables, chosen by kind, spread across checkout, home, support, product, wallet, commerce,
 * content, form, offer and shop screens. Each branch casts its arguments the same way and passes
 * the text unchanged. It supplies a changed value computed from the captured flags, then returns
 * Unit.
 */
package app.checkout.form;

import androidx.compose.runtime.Composer;
import app.content.ContentComposables;
import app.offer.OfferComposables;
import app.support.FormFields;
import app.support.HomeComposables;
import app.support.SupportTextComposables;
import app.ui.compose4.ProductComposablesKt;
import app.util.ProductComponents;
import app.util.ShopComposables;
import app.util.WalletComposablesKt;
import com.dorsazo.bbw.ui.nativeCommerce.components.CheckoutSections;
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
   /**
    * Captured once at construction, so every invocation derives the same changed value from it.
    */
   public final int flags;
   // selects which text composable is rendered
   public final int kind;
   /**
    * Forwarded unchanged as the first argument of whichever composable the kind selects; no null
    * check is made here.
    */
   public final String text;

   public ScreenRenderer(String text, int flags, int kind) {
      this.kind = kind;
      this.text = text;
      this.flags = flags;
   }

   /**
    * changedArg has to be an Integer, or the cast throws ClassCastException before any composable
    * runs.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      int changed;
      Object result;
      switch(this.kind) {
      case 0:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         // Bit 0 is forced on before the value goes through B0.b_2.D. For example, flags 4 is
         // passed as D(5), and flags 5 is also passed as D(5).
         changed = B0.b_2.D(this.flags | 1);
         ButtonLambda.showButtonLabel(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 1:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         // Kinds 1 to 6 reach home, support, product image, wallet and commerce composables, all
         // with the same argument shape of text, composer and changed value.
         HomeComposables.LoyaltyBarcodeSection(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 2:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         SupportTextComposables.showSupportText(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 3:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         ProductComposablesKt.productImage(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 4:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         WalletComposablesKt.SectionTitle(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 5:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         CommerceComposables.sectionHeader(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 6:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         CheckoutSections.IconRowLabel(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 7:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         ProductComponents.showSubtitle(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 8:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         ProductComponents.showBodyText(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 9:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         ContentComposables.showContentText(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 10:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         // Kind 10 shows the text through the form fields' ErrorText, so the string given for this
         // kind is displayed as an error line.
         FormFields.ErrorText(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 11:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         OfferComposables.UppercaseLabel(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 12:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         OfferComposables.OptionalLabel(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 13:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         // Kinds 13 and 14 call app.product.ProductComposablesKt, a different class from the
         // app.ui.compose4 ProductComposablesKt used by kind 3, which is why the name is fully
         // qualified.
         app.product.ProductComposablesKt.showTitle(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 14:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         app.product.ProductComposablesKt.showDescription(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      case 15:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         ShopComposables.SubtitleText(this.text, composer, changed);
         result = Unit.INSTANCE;
         break;
      // Every kind from 16 upward, and any negative kind, falls through to DashedBorderText.
      default:
         composer = (Composer)composerArg;
         changed = ((Integer)changedArg).intValue();
         changed = B0.b_2.D(this.flags | 1);
         ShopComposables.DashedBorderText(this.text, composer, changed);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
