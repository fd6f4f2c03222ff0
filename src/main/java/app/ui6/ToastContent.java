package app.ui6;

import android.widget.Toast;
import androidx.compose.runtime.ComposerImpl;
import app.theme.CustomColors;
import app.theme.DesignSystem;
import app.ui.button.ShortcutButtons;
import helptext.HelperText;
import icons.IconImage;
import strings.AppStrings;

/**
 * This is composable content that picks its layout by kind. Kinds 0 and 2 draw an icon, kinds 1
 * and 3 draw helper text, and any other kind draws a "Show" button. Each one opens the toast when
 * clicked.
 */
public final class ToastContent implements wm.n_2 {
    public final int kind;
    public final Toast $toast;

    public ToastContent(Toast toast, int kind) {
        this.kind = kind;
        this.$toast = toast;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    B0.n_2 composer = (B0.n_2) composerArg;
                    ComposerImpl composerImpl;
                    // Nothing changed and skipping is allowed: jump to the end of the group.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).H()) {
                        composerImpl.Y();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        // Every branch opens its group with its own key and closes it with
                        // s(false). Keys must differ from each other, or cached slots could be
                        // matched to the wrong branch.
                        impl.e0(1109992339);
                        Toast toast = this.$toast;
                        // Only a different toast forces a new action. Otherwise the remembered one
                        // is reused, so the click handler keeps the same identity across
                        // recompositions.
                        boolean toastChanged = impl.j(toast);
                        Object cached = impl.S();
                        // B0.m_2.a marks an empty slot on first composition. A fresh action is
                        // then stored with p0 so later passes read it back with S().
                        if (toastChanged || cached == B0.m_2.a) {
                            // The kind passed here only selects a branch in ToastShowAction, and
                            // every branch there behaves the same.
                            cached = new ToastShowAction(toast, 0);
                            impl.p0(cached);
                        }
                        wm.a_2 onClick = (wm.a_2) cached;
                        impl.s(false);
                        String description = AppStrings.get(impl).iconContentDescription();
                        // This nested group wraps only the colour lookup and is closed right
                        // after. The key must match the one in case 2, which does the same lookup.
                        impl.e0(1573113757);
                        CustomColors colors = (CustomColors) impl.l(DesignSystem.textColorsLocal);
                        impl.s(false);
                        // The trailing two ints are flag masks passed to the callee. Case 2 uses
                        // different ones, so the two icon calls are not interchangeable.
                        IconImage.draw(onClick, 2131230999, description, DesignSystem.ammpColorValue(colors.iconBrandDefault), false, null, impl, 0, 48);
                    }
                    return hm.A_2.a;
                }
            case 1:
                {
                    B0.n_2 composer = (B0.n_2) composerArg;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).H()) {
                        composerImpl.Y();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.e0(1110008583);
                        Toast toast = this.$toast;
                        boolean toastChanged = impl.j(toast);
                        Object cached = impl.S();
                        if (toastChanged || cached == B0.m_2.a) {
                            cached = new ToastShowAction(toast, 1);
                            impl.p0(cached);
                        }
                        wm.a_2 onClick = (wm.a_2) cached;
                        impl.s(false);
                        // The string is literal text and is not looked up from AppStrings.
                        HelperText.show(null, "I provide context for the how or why of this field and I am also clickable",
                                false, null, false, false, onClick, impl, 432, 57);
                    }
                    return hm.A_2.a;
                }
            case 2:
                {
                    B0.n_2 composer = (B0.n_2) composerArg;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).H()) {
                        composerImpl.Y();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.e0(1110023539);
                        Toast toast = this.$toast;
                        boolean toastChanged = impl.j(toast);
                        Object cached = impl.S();
                        if (toastChanged || cached == B0.m_2.a) {
                            cached = new ToastShowAction(toast, 2);
                            impl.p0(cached);
                        }
                        wm.a_2 onClick = (wm.a_2) cached;
                        impl.s(false);
                        String description = AppStrings.get(impl).iconContentDescription();
                        impl.e0(1573113757);
                        CustomColors colors = (CustomColors) impl.l(DesignSystem.textColorsLocal);
                        impl.s(false);
                        IconImage.draw(onClick, 2131230999, description, DesignSystem.ammpColorValue(colors.iconBrandDefault), false, null, impl, 24576, 32);
                    }
                    return hm.A_2.a;
                }
            case 3:
                {
                    B0.n_2 composer = (B0.n_2) composerArg;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).H()) {
                        composerImpl.Y();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.e0(1110041031);
                        Toast toast = this.$toast;
                        boolean toastChanged = impl.j(toast);
                        Object cached = impl.S();
                        if (toastChanged || cached == B0.m_2.a) {
                            cached = new ToastShowAction(toast, 3);
                            impl.p0(cached);
                        }
                        wm.a_2 onClick = (wm.a_2) cached;
                        impl.s(false);
                        HelperText.show(null, "I provide context for the how or why of this field and I am also clickable",
                                false, null, false, false, onClick, impl, 432, 57);
                    }
                    return hm.A_2.a;
                }
            default:
                {
                    B0.n_2 composer = (B0.n_2) composerArg;
                    ComposerImpl composerImpl;
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).H()) {
                        composerImpl.Y();
                    } else {
                        ComposerImpl impl = (ComposerImpl) composer;
                        impl.e0(1109963859);
                        Toast toast = this.$toast;
                        boolean toastChanged = impl.j(toast);
                        Object cached = impl.S();
                        if (toastChanged || cached == B0.m_2.a) {
                            // The default branch passes kind 4, which lands in the default arm of
                            // ToastShowAction.
                            cached = new ToastShowAction(toast, 4);
                            impl.p0(cached);
                        }
                        wm.a_2 onClick = (wm.a_2) cached;
                        impl.s(false);
                        ShortcutButtons.labelRow("Show", false, null, onClick, impl, 6, 6);
                    }
                    return hm.A_2.a;
                }
        }
    }

}
