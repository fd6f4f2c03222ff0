/*
 * Holds nine stateless composable content blocks, selected by kind and exposed as the shared
 * CONTENT_0 to CONTENT_8 instances, each called with a Composer and an Integer changed mask. Every
 * kind first decides whether it may skip. Kinds 1 to 7 then draw their own content and return.
 * Kinds 0 and 8 break out of the switch and share the error-text call at the end. Kinds 5 to 7
 * keep their click handler in the Composer's remembered slots, so one handler object is reused
 * across recompositions instead of being rebuilt each time.
 */
package app.ui6;

import androidx.compose.material3.G0_2;
import androidx.compose.material3.n_2;
import androidx.compose.material3.o3_2;
import kotlin.Unit;
import app.theme.CustomColors;
import app.theme.DesignSystem;
import helptext.HelperText;
import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import app.gesture.ComposableLambda;
import icons.IconImage;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.strings.AppStrings;
import app.support.FormFields;
import app.support.IconResources;

public final class ScreenContent implements Function2 {
    /**
     * Instances carry no data besides kind, and invoke depends only on kind. A new ScreenContent
     * with the same kind therefore behaves exactly like the matching constant.
     */
    public static final ScreenContent CONTENT_0 = new ScreenContent(0);
    public static final ScreenContent CONTENT_1 = new ScreenContent(1);
    public static final ScreenContent CONTENT_2 = new ScreenContent(2);
    public static final ScreenContent CONTENT_3 = new ScreenContent(3);
    public static final ScreenContent CONTENT_4 = new ScreenContent(4);
    public static final ScreenContent CONTENT_5 = new ScreenContent(5);
    public static final ScreenContent CONTENT_6 = new ScreenContent(6);
    public static final ScreenContent CONTENT_7 = new ScreenContent(7);
    public static final ScreenContent CONTENT_8 = new ScreenContent(8);
    public final int kind;

    public ScreenContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer's empty sentinel, compared by identity with rememberedValue to tell whether
        // a remembered slot has never been filled.
        Object empty = ComposerConstants.EMPTY;
        Composer composer;
        switch (this.kind) {
            case 0: {
                composer = (Composer) obj;
                // skip when the inputs are unchanged and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Kind 0 draws nothing of its own; breaking here falls through to the shared
                // ErrorText call after the switch.
                break;
            }
            case 1: {
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                o3_2.b("Hyperlink Variants Demo", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) composer, 6, 0, 131070);
                // Returning here means kind 1 never reaches the shared error text.
                return Unit.INSTANCE;
            }
            case 2: {
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ComposableLambda previewKey = ViewKeysP.KEY;
                n_2.c(null, null, null, 0.0f, null, null, null, (Composer) composer, 6);
                return Unit.INSTANCE;
            }
            case 3: {
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Draws the icon loaded for the fixed integer shown, tinted with
                // AppStrings.get(composer).getIconTint(). Kind 4 is identical except for the
                // integer passed to loadIcon.
                G0_2.b(IconResources.loadIcon(2131230852, (Composer) composer, 0), AppStrings.get((Composer) composer).getIconTint(), null, 0L, (Composer) composer, 0, 12);
                return Unit.INSTANCE;
            }
            case 4: {
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                G0_2.b(IconResources.loadIcon(2131230999, (Composer) composer, 0), AppStrings.get((Composer) composer).getIconTint(), null, 0L, (Composer) composer, 0, 12);
                return Unit.INSTANCE;
            }
            case 5: {
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Composer impl = (Composer) composer;
                // The replace group keeps this remembered slot at a stable position. On later
                // compositions of this call site, rememberedValue therefore returns the handler
                // stored the first time.
                impl.startReplaceGroup(-1344499408);
                Object remembered = impl.rememberedValue();
                // Only the first composition finds the empty sentinel and creates and stores a new
                // handler. Later passes reuse the stored object, so the click callback keeps the
                // same identity between recompositions.
                if (remembered == empty) {
                    remembered = new com.adobe.marketing.mobile.t_2(4);
                    impl.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                impl.endReplaceGroup();
                // Shows the fixed helper sentence and passes the remembered handler as its click
                // action.
                HelperText.show(null, "I provide context for the how or why of this field", false, null, false, false, onClick, impl, 1573296, 57);
                return Unit.INSTANCE;
            }
            case 6: {
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Composer impl = (Composer) composer;
                // Uses the same remember-once pattern as kind 5, under its own group key.
                impl.startReplaceGroup(163169797);
                Object remembered = impl.rememberedValue();
                if (remembered == empty) {
                    remembered = new com.adobe.marketing.mobile.t_2(4);
                    impl.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                impl.endReplaceGroup();
                String label = AppStrings.get(impl).getActionLabel();
                impl.startReplaceGroup(1573113757);
                // Reads CustomColors from the DesignSystem.textColorsLocal composition local. The
                // icon tint taken from it is converted by DesignSystem.colorOf before the icon is
                // drawn.
                CustomColors colors = (CustomColors) impl.consume(DesignSystem.textColorsLocal);
                impl.endReplaceGroup();
                // Draws a clickable icon labelled with the action label, using the remembered
                // handler as its click callback.
                IconImage.draw(onClick, 2131230999, label, DesignSystem.colorOf(colors.getIconTint()), false, null, impl, 6, 48);
                return Unit.INSTANCE;
            }
            case 7: {
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Composer impl = (Composer) composer;
                impl.startReplaceGroup(1670748902);
                Object remembered = impl.rememberedValue();
                if (remembered == empty) {
                    remembered = new com.adobe.marketing.mobile.t_2(4);
                    impl.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                impl.endReplaceGroup();
                // Kind 7 mirrors kind 6 but uses the secondary action label and a different icon
                // integer.
                String label = AppStrings.get(impl).getSecondaryActionLabel();
                impl.startReplaceGroup(1573113757);
                CustomColors colors = (CustomColors) impl.consume(DesignSystem.textColorsLocal);
                impl.endReplaceGroup();
                IconImage.draw(onClick, 2131231369, label, DesignSystem.colorOf(colors.getIconTint()), false, null, impl, 6, 48);
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Kind 8, and any kind above 8 or below 0, breaks here and reaches the shared
                // ErrorText below, just like kind 0.
                break;
            }
        }
        // Reached only by kind 0 and the default branch, and only after their skip check did not
        // skip. It renders the AppStrings title as error text with a changed mask of 0.
        FormFields.ErrorText(AppStrings.get((Composer) composer).getTitle(), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
