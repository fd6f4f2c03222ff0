package app.ui6;

import androidx.compose.runtime.ComposerImpl;
import app.demo.CreateAccountState;
import app.demo.RootComponent;
import app.ui.button.ShortcutButtons;
import strings.AppStrings;

/**
 * Draws a button whose label shows whether the password is currently masked. Clicking it toggles
 * that state.
 */
public final class SettingsLabelContent implements wm.n_2 {
    public final int kind;
    public final RootComponent $state;
    public final B0.j0_2 $stateHolder;

    public SettingsLabelContent(RootComponent rct, B0.j0_2 ms, int kind) {
        this.kind = kind;
        this.$state = rct;
        this.$stateHolder = ms;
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
                        // Reading the holder here makes this content recompose when the masked
                        // flag changes.
                        B0.j0_2 stateHolder = this.$stateHolder;
                        ComposerImpl impl;
                        String label;
                        // The two arms open groups with different keys so the runtime can tell
                        // them apart. The single s(false) after the if closes whichever group was
                        // opened.
                        if (((CreateAccountState) stateHolder.getValue()).isPasswordMasked) {
                            impl = (ComposerImpl) composer;
                            impl.e0(1110064803);
                            label = AppStrings.get(impl).maskedStateLabel();
                        } else {
                            impl = (ComposerImpl) composer;
                            impl.e0(1110065635);
                            label = AppStrings.get(impl).unmaskedStateLabel();
                        }
                        impl.s(false);
                        ComposerImpl groupImpl = (ComposerImpl) composer;
                        groupImpl.e0(1110067129);
                        RootComponent state = this.$state;
                        // A non-short-circuit | is used so both j and h run every time. Each call
                        // records its input in the slot table, and skipping either would shift
                        // later slots.
                        boolean invalid = groupImpl.j(state) | groupImpl.h(stateHolder);
                        Object cached = groupImpl.S();
                        if (invalid || cached == B0.m_2.a) {
                            // A new action is made only when the component or the holder changes.
                            // Otherwise the cached handler is reused.
                            cached = new SettingsToggleAction(state, stateHolder, 0);
                            groupImpl.p0(cached);
                        }
                        wm.a_2 onClick = (wm.a_2) cached;
                        groupImpl.s(false);
                        // The default kind repeats this layout under different group keys. Keep
                        // the keys distinct if either branch is edited.
                        ShortcutButtons.labelRow(label, false, null, onClick, groupImpl, 0, 6);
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
                        B0.j0_2 stateHolder = this.$stateHolder;
                        ComposerImpl impl;
                        String label;
                        if (((CreateAccountState) stateHolder.getValue()).isPasswordMasked) {
                            impl = (ComposerImpl) composer;
                            impl.e0(1110382851);
                            label = AppStrings.get(impl).maskedStateLabel();
                        } else {
                            impl = (ComposerImpl) composer;
                            impl.e0(1110383683);
                            label = AppStrings.get(impl).unmaskedStateLabel();
                        }
                        impl.s(false);
                        ComposerImpl groupImpl = (ComposerImpl) composer;
                        groupImpl.e0(1110385177);
                        RootComponent state = this.$state;
                        boolean invalid = groupImpl.j(state) | groupImpl.h(stateHolder);
                        Object cached = groupImpl.S();
                        if (invalid || cached == B0.m_2.a) {
                            cached = new SettingsToggleAction(state, stateHolder, 1);
                            groupImpl.p0(cached);
                        }
                        wm.a_2 onClick = (wm.a_2) cached;
                        groupImpl.s(false);
                        ShortcutButtons.labelRow(label, false, null, onClick, groupImpl, 0, 6);
                    }
                    return hm.A_2.a;
                }
        }
    }

}
