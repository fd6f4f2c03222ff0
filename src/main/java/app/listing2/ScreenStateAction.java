/*
 * Deferred callback that posts a new h1_2 value to the component's headerState through
 * TextLayoutUtils.updateState and returns Unit.
 */
package app.listing2;

import androidx.compose.material.h1_2;

import app.support.TextLayoutUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateAction implements Function0 {
    public final ProductListComponent owner;
    /**
     * kind is fixed at construction, so each instance always takes the same branch.
     */
    public final int kind;

    public ScreenStateAction(ProductListComponent component, int i) {
        this.kind = i;
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        // Kind 0 posts h1_2(5); any other kind posts h1_2(4).
        switch (kind) {
            case 0: {
                TextLayoutUtils.updateState(this.owner.headerState, new h1_2(5));
                return Unit.INSTANCE;
            }
            default: {
                TextLayoutUtils.updateState(this.owner.headerState, new h1_2(4));
                return Unit.INSTANCE;
            }
        }
    }
}
