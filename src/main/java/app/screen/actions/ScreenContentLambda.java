package app.screen.actions;

import androidx.compose.ui.t_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import app.checkout2.ScreenComponentDelegate;

import ui.ScanComposables;
import ui.ScreenComposables;

/**
 * The kind value picks what invoke composes: 0 ScreenHeader, 1 ScanTopBar, 2 ScanPreview, 3
 * ScanControls, any other value ScanFooter. Every call passes the state and modifier captured at
 * construction.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final t_2 modifier;
    public final ScreenComponentDelegate state;
    public final int flags;

    public ScreenContentLambda(ScreenComponentDelegate viewModel, t_2 modifier,
                               int flags, int i) {
        this.kind = i;
        this.state = viewModel;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                // $changed is always 1, whatever the caller passed.
                int $changed = 1;
                ((Integer) changedValue).intValue();
                int $$changed = ChangedFlags.updateChangedFlags(flags | $changed);
                ScreenComponentDelegate state = this.state;
                t_2 modifier = this.modifier;
                ScreenComposables.ScreenHeader($$changed, composer, state, modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                int $changed = 1;
                ((Integer) changedValue).intValue();
                int $$changed = ChangedFlags.updateChangedFlags(flags | $changed);
                ScreenComponentDelegate state = this.state;
                t_2 modifier = this.modifier;
                ScanComposables.ScanTopBar($$changed, composer, state, modifier);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int $$changed = ChangedFlags.updateChangedFlags(flags | 1);
                ScreenComponentDelegate state = this.state;
                t_2 modifier = this.modifier;
                ScanComposables.ScanPreview($$changed, composer, state, modifier);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                int $changed = 1;
                ((Integer) changedValue).intValue();
                int $$changed = ChangedFlags.updateChangedFlags(flags | $changed);
                ScreenComponentDelegate state = this.state;
                t_2 modifier = this.modifier;
                ScanComposables.ScanControls($$changed, composer, state, modifier);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerValue;
                int $changed = 1;
                ((Integer) changedValue).intValue();
                int $$changed = ChangedFlags.updateChangedFlags(flags | $changed);
                ScreenComponentDelegate state = this.state;
                t_2 modifier = this.modifier;
                ScanComposables.ScanFooter($$changed, composer, state, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
