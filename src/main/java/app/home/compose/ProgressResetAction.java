/*
 * Sets a progress value back to zero and a visibility state to true. Every selector value runs
 * these same two writes.
 */
package app.home.compose;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProgressResetAction implements Function0 {
    public final int selector;
    public final MutableFloatState progressController;
    public final MutableState visibleState;

    public ProgressResetAction(MutableFloatState progressController, MutableState visibleState, int selector) {
        this.selector = selector;
        this.progressController = progressController;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0:
            default:
                // Both writes happen on every call, so calling this when progress is already 0 and
                // the state is already visible stores the same values again.
                this.progressController.setFloatValue(0.0F);
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.progressController.setFloatValue(0.0F);
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
