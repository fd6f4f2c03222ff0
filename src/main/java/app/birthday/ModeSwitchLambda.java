/*
 * One Function2 class covers three composable calls. Each constructor fixes mode, and invoke
 * switches on it, casting the shared state field to the type that call needs. Mode 0 calls
 * DropdownKt.Dropdown with a Function1, mode 1 calls ItemGrid.itemGrid with a J0.c_2, and mode 2
 * or any other value calls ComponentRenderers.renderToolbar with a BrowserComponent.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.webview.BrowserComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.ComponentRenderers;
import shared.DropdownKt;

public final class ModeSwitchLambda implements Function2 {
    public ModeSwitchLambda(int iconRes, Modifier modifier, J0.c_2 state, boolean enabled, int changedFlags) {
        this.mode = 1;
        this.iconRes = iconRes;
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public ModeSwitchLambda(Modifier modifier, boolean enabled, Function1 state, int iconRes, int changedFlags) {
        this.mode = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = state;
        this.iconRes = iconRes;
        this.changedFlags = changedFlags;
    }

    public ModeSwitchLambda(BrowserComponent state, Modifier modifier, boolean enabled, int iconRes, int changedFlags) {
        this.mode = 2;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.changedFlags = changedFlags;
    }

    public final int mode;
    public final int iconRes;
    public final Modifier modifier;
    /**
     * The type varies by mode. Since mode and state are set by the same constructor, the cast in
     * each invoke branch matches what was stored.
     */
    public final Object state;
    public final boolean enabled;
    public final int changedFlags;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // In modes 0 and 2, the value held in iconRes is the one that gets bit 1 forced
                // and is passed as the changed flags, so 6 becomes 7, while changedFlags follows
                // unchanged.
                DropdownKt.Dropdown(this.modifier, this.enabled, ((Function1) this.state), composer, RecomposeScopeImplKt.updateChangedFlags(this.iconRes | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Mode 1 instead passes iconRes as itemGrid's first argument and forces bit 1 on
                // changedFlags.
                ItemGrid.itemGrid(this.iconRes, this.modifier, ((J0.c_2) this.state), this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ComponentRenderers.renderToolbar(((BrowserComponent) this.state), this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.iconRes | 1), this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
