/*
 * Composable content lambdas that each render one clickable element which shows an Android Toast
 * when tapped. Kinds 0 and 2 draw an icon with a localized content description, tinted with the
 * brand icon colour. Kinds 1 and 3 draw a helper text with a fixed sentence. Kind 4, or any other
 * value, draws a labelRow titled "Show". Every branch first remembers a ToastShowAction for the
 * captured Toast, rebuilt only when the Toast instance changes, and passes it as the click
 * handler.
 */
package app.ui6;

import android.widget.Toast;
import androidx.compose.runtime.Composer;
import app.theme.CustomColors;
import app.theme.DesignSystem;
import app.ui.button.ShortcutButtons;
import helptext.HelperText;
import icons.IconImage;
import strings.AppStrings;

public final class ToastContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The Toast is captured once at construction and shared by every action this lambda creates;
     * repeated taps reuse this one instance.
     */
    public final Toast $toast;

    public ToastContent(Toast toast, int kind) {
        this.kind = kind;
        this.$toast = toast;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Kinds 0 to 3 are matched explicitly. The default branch creates its action with kind 4,
        // and ToastShowAction shows the Toast for every kind.
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    // Nothing changed and skipping is allowed: jump to the end of the group.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Composer impl = (Composer) composer;
                        // Each branch wraps its remembered action in a replace group with its own
                        // fixed key. The group closes before drawing, so the drawing calls emit
                        // their groups outside it.
                        impl.startReplaceGroup(1109992339);
                        Toast toast = this.$toast;
                        // changed(toast) runs on every pass, before rememberedValue(), so the slot
                        // comparing the captured Toast stays aligned. A different Toast instance
                        // forces a new action.
                        boolean toastChanged = impl.changed(toast);
                        Object cached = impl.rememberedValue();
                        // Composer.Empty marks an empty slot on first composition. A fresh action is
                        // then stored with p0 so later passes read it back with S().
                        if (toastChanged || cached == Composer.Companion.getEmpty()) {
                            cached = new ToastShowAction(toast, 0);
                            impl.updateRememberedValue(cached);
                        }
                        // This slot only ever receives ToastShowAction instances from this group,
                        // so the cast to Function0 holds.
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        impl.endReplaceGroup();
                        // The content description is fetched after the action group closes and
                        // outside any replace group, so it is looked up on every pass that is not
                        // skipped.
                        String description = AppStrings.get(impl).iconContentDescription();
                        // Reading the composition local inside its own fixed-key group keeps its
                        // position stable. consume() returns the CustomColors provided by the
                        // nearest DesignSystem.textColorsLocal provider, or that local's default.
                        impl.startReplaceGroup(1573113757);
                        CustomColors colors = (CustomColors) impl.consume(DesignSystem.textColorsLocal);
                        impl.endReplaceGroup();
                        // IconImage.draw receives the action, a fixed int, the description and a
                        // colour derived from iconBrandDefault by DesignSystem.ammpColorValue. The
                        // trailing ints 0 and 48 differ from kind 2's 24576 and 32 and are passed
                        // through unchanged.
                        IconImage.draw(onClick, 2131230999, description, DesignSystem.ammpColorValue(colors.iconBrandDefault), false, null, impl, 0, 48);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Composer impl = (Composer) composer;
                        impl.startReplaceGroup(1110008583);
                        Toast toast = this.$toast;
                        boolean toastChanged = impl.changed(toast);
                        Object cached = impl.rememberedValue();
                        if (toastChanged || cached == Composer.Companion.getEmpty()) {
                            cached = new ToastShowAction(toast, 1);
                            impl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        impl.endReplaceGroup();
                        // Kinds 1 and 3 show the same fixed sentence with the same ints 432 and
                        // 57; only their group keys and ToastShowAction kinds differ.
                        HelperText.show(null, "I provide context for the how or why of this field and I am also clickable",
                                false, null, false, false, onClick, impl, 432, 57);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Composer impl = (Composer) composer;
                        impl.startReplaceGroup(1110023539);
                        Toast toast = this.$toast;
                        boolean toastChanged = impl.changed(toast);
                        Object cached = impl.rememberedValue();
                        if (toastChanged || cached == Composer.Companion.getEmpty()) {
                            cached = new ToastShowAction(toast, 2);
                            impl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        impl.endReplaceGroup();
                        String description = AppStrings.get(impl).iconContentDescription();
                        // Uses the same composition-local group key as case 0, so both icon
                        // branches fetch the colours the same way.
                        impl.startReplaceGroup(1573113757);
                        CustomColors colors = (CustomColors) impl.consume(DesignSystem.textColorsLocal);
                        impl.endReplaceGroup();
                        IconImage.draw(onClick, 2131230999, description, DesignSystem.ammpColorValue(colors.iconBrandDefault), false, null, impl, 24576, 32);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Composer impl = (Composer) composer;
                        impl.startReplaceGroup(1110041031);
                        Toast toast = this.$toast;
                        boolean toastChanged = impl.changed(toast);
                        Object cached = impl.rememberedValue();
                        if (toastChanged || cached == Composer.Companion.getEmpty()) {
                            cached = new ToastShowAction(toast, 3);
                            impl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        impl.endReplaceGroup();
                        HelperText.show(null, "I provide context for the how or why of this field and I am also clickable",
                                false, null, false, false, onClick, impl, 432, 57);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    Composer composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Composer impl = (Composer) composer;
                        impl.startReplaceGroup(1109963859);
                        Toast toast = this.$toast;
                        boolean toastChanged = impl.changed(toast);
                        Object cached = impl.rememberedValue();
                        if (toastChanged || cached == Composer.Companion.getEmpty()) {
                            cached = new ToastShowAction(toast, 4);
                            impl.updateRememberedValue(cached);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cached;
                        impl.endReplaceGroup();
                        // The label is the literal "Show" rather than an AppStrings lookup, so it
                        // does not change with the strings provider.
                        ShortcutButtons.labelRow("Show", false, null, onClick, impl, 6, 6);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

}
