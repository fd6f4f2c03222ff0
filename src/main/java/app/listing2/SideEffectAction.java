/*
 * Deferred callback on a ProductScreenModel whose fixed magic code picks one action: update
 * sheetState, select the web channel, or run one of its two stored callbacks, then return Unit.
 */
package app.listing2;

import androidx.compose.material.h1_2;

import app.support.TextLayoutUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SideEffectAction implements Function0 {
    public final ProductScreenModel callbacks;
    public final int magic;

    public SideEffectAction(ProductScreenModel screenModel, int i) {
        this.magic = i;
        this.callbacks = screenModel;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 1 post h1_2(2) and h1_2(3); 2 selects "web"; 3 runs secondaryCallback; any
        // other, such as 9, runs primaryCallback. Callback fields are read at invoke time.
        switch (this.magic) {
            case 0: {
                TextLayoutUtils.updateState(this.callbacks.sheetState, new h1_2(2));
                return Unit.INSTANCE;
            }
            case 1: {
                TextLayoutUtils.updateState(this.callbacks.sheetState, new h1_2(3));
                return Unit.INSTANCE;
            }
            case 2: {
                this.callbacks.selectChannel("web");
                return Unit.INSTANCE;
            }
            case 3: {
                this.callbacks.secondaryCallback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.callbacks.primaryCallback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
