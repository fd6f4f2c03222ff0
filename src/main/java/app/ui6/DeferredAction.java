/*
 * Runs one of two zero-argument actions against a GiftMessageComponent. Kind 0 invokes the
 * component's message field as a Callback, and every other kind passes the component's nameState
 * and a new ViewStateMapper(26) to TextLayoutUtils.updateState.
 */
package app.ui6;

import app.callbacks.Callback;
import app.checkout2.GiftMessageComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.support.TextLayoutUtils;
import app.ui5.ViewStateMapper;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final GiftMessageComponent owner;

    public DeferredAction(GiftMessageComponent giftMessageComponent, int kind) {
        this.kind = kind;
        this.owner = giftMessageComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The message field is cast when the action runs, so a value that is not a Callback
            // throws ClassCastException at that point rather than at construction.
            case 0: {
                ((Callback) this.owner.message).invoke();
                break;
            }
            default: {
                TextLayoutUtils.updateState(this.owner.nameState, new ViewStateMapper(26));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
