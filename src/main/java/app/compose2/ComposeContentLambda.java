/*
 * Adapts a ComposableLambda and a CreatedEvent into a Kotlin two-argument function that Compose
 * can call with a Composer and a changed-flags integer. invoke either skips the group, when the
 * flags report no change and the composer is skipping, or renders state with provider and a zero
 * flag mask. Every kind value takes the same steps.
 */
package app.compose2;


import app.component3.CreatedEvent;

import androidx.compose.runtime.Composer;

import app.gesture.ComposableLambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the switch branch in invoke.
     */
    public final int kind;
    public final ComposableLambda state;
    public final CreatedEvent provider;

    public ComposeContentLambda(ComposableLambda state, CreatedEvent provider, int kind) {
        this.kind = kind;
        this.state = state;
        this.provider = provider;
    }
    @Override
    public final Object invoke(Object composer, Object integer) {
        switch (kind) {
            case 0: {
                Composer composerInstance = (Composer) composer;
                int intValue = ((Number) integer).intValue();
                // When the low two bits of the changed flags equal 2, as with 6 (binary 110), a
                // skipping composer can jump to the group end. A value of 3 or 0 falls through to
                // render.
                if ((intValue & 3) == 2) {
                    Composer impl = (Composer) composerInstance;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Passes a zero mask, so render receives no changed bits from this caller.
                state.render(provider, composerInstance, 0);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerInstance = (Composer) composer;
                int intValue = ((Number) integer).intValue();
                if ((intValue & 3) == 2) {
                    Composer impl = (Composer) composerInstance;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                state.render(provider, composerInstance, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
