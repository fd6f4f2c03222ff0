/*
 * Renders checkout confirmation pieces as a Compose content lambda taking (composer, changed),
 * reading everything from one MutableState captured at construction. The kind decides both what is
 * drawn and how the state's value is cast. Kinds 0 to 2 take one ItemsDetails group from a
 * CheckoutState2's order details and pass it to ButtonLambda.showSection. Kind 3 passes a
 * ConsentState to ConsentDialogs.showConsent, and other kinds show a String through AppText with
 * design-system typography, colour and spacing. Every branch first tests the same skip condition.
 */
package app.checkout.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.J0_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.checkout2.CheckoutState2;
import app.checkout2.ItemsDetails;
import app.checkout2.OrderDetails;
import app.color.TypographyStyle;
import app.consent.ConsentState;
import app.consent2.ConsentComposables;
import app.strings.AppStrings;
import app.support.AppText;
import app.theme.CustomColors;
import app.theme.CustomTypography;
import app.theme.DesignSystem;
import app.theme.SpacingTokens;
import app.util.ClickHelpers;
import app.util.ConsentDialogs;
import app.util.ContainerViews;
import app.util.GestureHelpers;
import kotlin.Unit;
import java.util.List;
import ui.gesture.GestureModifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.style.TextAlign;

/**
 * The state's value is read each time invoke runs, not when the lambda is built, so a new value is
 * seen on the next call.
 */
public final class ScreenComposable implements Function2 {
   public final int kind;
   /**
    * Its value has to match the kind: CheckoutState2 for kinds 0 to 2, ConsentState for kind 3 and
    * String for the rest, otherwise the cast in invoke throws ClassCastException.
    */
   public final MutableState stateHolder;

   public ScreenComposable(int kind, MutableState stateHolder) {
      this.kind = kind;
      this.stateHolder = stateHolder;
   }

   /**
    * changedArg has to be a Number, and only its low two bits are examined. The composer is cast
    * to ComposerImpl only when those bits make the branch skippable, or when the text branch reads
    * design-system locals.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Object result;
      Composer composer;
      render: {
         Unit unit = Unit.INSTANCE;
         ConsentState consent;
         boolean skippable;
         ComposerImpl impl;
         OrderDetails details;
         State state;
         // kinds 0-2 render the shipped, pickup and e-gift card sections, 3 the consent dialog, the rest a text line
         switch(this.kind) {
         case 0:
            composer = (Composer)composerArg;
            // With changed 6, 6 & 3 is 2, so the skip check below is consulted. With changed 7, 7
            // & 3 is 3, so the section always draws.
            skippable = (3 & ((Number)changedArg).intValue()) == 2;
            state = this.stateHolder;
            if (skippable) {
               impl = (ComposerImpl)composer;
               // Only when impl.H() also returns true is impl.Y() called, and the branch returns
               // Unit without drawing anything.
               if (impl.H()) {
                  impl.Y();
                  result = unit;
                  break render;
               }
            }

            float shippedSpacing = ButtonLambda.spacing;
            details = ((CheckoutState2)state.getValue()).orderDetails;
            ItemsDetails shipped;
            // A null orderDetails and a null shippedItems group both lead to nothing being drawn,
            // so the section is absent rather than shown empty.
            if (details != null) {
               shipped = details.shippedItems;
            } else {
               shipped = null;
            }

            if (shipped != null) {
               // The subtitle is built from the group's subHeader through the localized strings,
               // and the items are passed as a List with 0 as the last argument.
               ButtonLambda.showSection(AppStrings.strings(composer).shippedTitle(), AppStrings.strings(composer).shippedSubtitle(shipped.subHeader), (List)shipped.items, composer, 0);
            }
            break;
         case 1:
            composer = (Composer)composerArg;
            skippable = (3 & ((Number)changedArg).intValue()) == 2;
            state = this.stateHolder;
            if (skippable) {
               impl = (ComposerImpl)composer;
               if (impl.H()) {
                  impl.Y();
                  result = unit;
                  break render;
               }
            }

            float pickupSpacing = ButtonLambda.spacing;
            details = ((CheckoutState2)state.getValue()).orderDetails;
            ItemsDetails pickup;
            // This uses the same null handling as the shipped section; only the pickupItems group
            // and its string pair differ.
            if (details != null) {
               pickup = details.pickupItems;
            } else {
               pickup = null;
            }

            if (pickup != null) {
               ButtonLambda.showSection(AppStrings.strings(composer).pickupTitle(), AppStrings.strings(composer).pickupSubtitle(pickup.subHeader), (List)pickup.items, composer, 0);
            }
            break;
         case 2:
            composer = (Composer)composerArg;
            skippable = (3 & ((Number)changedArg).intValue()) == 2;
            state = this.stateHolder;
            if (skippable) {
               impl = (ComposerImpl)composer;
               if (impl.H()) {
                  impl.Y();
                  result = unit;
                  break render;
               }
            }

            float giftCardSpacing = ButtonLambda.spacing;
            details = ((CheckoutState2)state.getValue()).orderDetails;
            ItemsDetails giftCards;
            if (details != null) {
               giftCards = details.eGiftCardItems;
            } else {
               giftCards = null;
            }

            if (giftCards != null) {
               // Unlike the shipped and pickup sections, the gift card group's subHeader is passed
               // directly as the subtitle, without a localized formatter.
               ButtonLambda.showSection(AppStrings.strings(composer).eGiftCardTitle(), giftCards.subHeader, (List)giftCards.items, composer, 0);
            }
            break;
         case 3:
            composer = (Composer)composerArg;
            skippable = (3 & ((Number)changedArg).intValue()) == 2;
            state = this.stateHolder;
            if (skippable) {
               impl = (ComposerImpl)composer;
               if (impl.H()) {
                  impl.Y();
                  result = unit;
                  break render;
               }
            }

            // The consent branch draws unconditionally once past the skip check, because there is
            // no null guard like the item sections have.
            consent = (ConsentState)state.getValue();
            Modifier companion = Modifier.Companion;
            Modifier fillModifier = companion.then(J0_2.c);
            GestureModifier defaultGesture = GestureHelpers.defaultGesture();
            GestureModifier clickGesture = ClickHelpers.clickGesture();
            // The display state is built from a new GestureModifier combining the default gesture
            // and the click gesture with 1 as its first argument; 3120 and 0 are passed to
            // showConsent as given.
            ConsentDialogs.showConsent(consent, fillModifier, ContainerViews.createDisplayState(new GestureModifier(1, defaultGesture, clickGesture)), ConsentComposables.composable, composer, 3120, 0);
            break;
         default:
            composer = (Composer)composerArg;
            skippable = (((Number)changedArg).intValue() & 3) == 2;
            state = this.stateHolder;
            if (skippable) {
               impl = (ComposerImpl)composer;
               if (impl.H()) {
                  impl.Y();
                  result = unit;
                  break render;
               }
            }

            // Every kind outside 0 to 3, negative ones included, reaches this branch, so the
            // state's value is treated as a String.
            String text = (String)state.getValue();
            impl = (ComposerImpl)composer;
            // Each design-system lookup through impl.l sits between an impl.e0 call with its own
            // fixed number and impl.s(false). The three lookups read typography, text colours and
            // spacing in that order.
            impl.e0(-548349252);
            CustomTypography typography = (CustomTypography)impl.l(DesignSystem.typographyLocal);
            impl.s(false);
            TypographyStyle style = typography.sUIReg;
            impl.e0(1573113757);
            CustomColors colors = (CustomColors)impl.l(DesignSystem.textColorsLocal);
            impl.s(false);
            // The base style from typography.sUIReg is copied with colors.textSubdued among the
            // arguments, giving the text its colour while the other passed values stay as written.
            style = TypographyStyle.copy$default(style, null, 0.0F, 0.0F, 0.0F, colors.textSubdued, false, false, 175);
            Modifier fullWidth = J0_2.e(Modifier.Companion, 1.0F);
            impl.e0(-1599507308);
            SpacingTokens spacing = (SpacingTokens)impl.l(DesignSystem.spacingLocal);
            impl.s(false);
            // The text is drawn with TextAlign(3), and spacing.bottom is the only non-zero value
            // passed to c_2.I alongside the modifier from J0_2.e with 1.0F.
            AppText.show(text, androidx.compose.foundation.layout.c_2.I(fullWidth, 0.0F, 0.0F, 0.0F, spacing.bottom, 7), style, new TextAlign(3), 0, 0, composer, 0, 48);
         }

         result = unit;
      }

      return result;
   }
}
