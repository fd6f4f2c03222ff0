/*
 * Calls one of three HeaderComponents headers, chosen by the mode given at construction: 0 calls
 * primaryHeader, 1 calls secondaryHeader and any other value calls titleHeader. Each gets the same
 * text and two AppBarActionItem values.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.header.HeaderComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThreeWayLambda implements Function2 {
    public ThreeWayLambda(String text, AppBarActionItem leadingIcon, AppBarActionItem trailingIcon, int changedFlags, int mode) {
        this.mode = mode;
        this.text = text;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
    }
    /**
     * Fixed per instance, so one object always calls the same header function.
     */
    public final int mode;
    public final String text;
    public final AppBarActionItem leadingIcon;
    public final AppBarActionItem trailingIcon;
    public final int changedFlags;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch(mode) {
            case 0: {
                // All three calls force bit 1 on changedFlags, so 2 becomes 3, and pass 0 as the
                // final argument.
                HeaderComponents.primaryHeader(this.text, this.leadingIcon, this.trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            }
            case 1: {
                HeaderComponents.secondaryHeader(this.text, this.leadingIcon, this.trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            }
            default: {
                HeaderComponents.titleHeader(this.text, this.leadingIcon, this.trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            }
        }
    }
}
