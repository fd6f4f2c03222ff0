/*
 * Composer-and-int callback that re-invokes ForegroundImageAdapter.b with the captured
 * StoreDetailsComponent and modifier; both kinds make the identical call, so kind has no effect on
 * the result.
 */
package app.consent2;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import storelocator2.StoreDetailsComponent;

import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2 {
    public final int kind;
    public final StoreDetailsComponent component;
    public final Modifier modifier;
    public final int changedFlags;

    public ScreenContentFunction(StoreDetailsComponent component, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.component = component;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        // arg1 must be a Composer and arg2 an Integer; any other types make these casts throw
        // ClassCastException.
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        switch (kind) {
            case 0:
                {
                    // Bit 0 of the stored flags is forced on before ComposeHelpers.D, so stored
                    // flags 6 become 7, while 7 stays 7.
                    int n = ComposeHelpers.D(this.changedFlags | 1);
                    ForegroundImageAdapter.b(this.component, this.modifier, composer, n);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int n = ComposeHelpers.D(this.changedFlags | 1);
                    ForegroundImageAdapter.b(this.component, this.modifier, composer, n);
                    return Unit.INSTANCE;
                }
        }
    }
}
