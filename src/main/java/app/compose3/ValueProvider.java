/*
 * Computes a value at call time from a MutableState and a captured int. Kinds 0 to 5 read a
 * VideoListViewState and return its per-index state. Kind 6 and above, and negative kinds, read a
 * Boolean state instead. The state is read inside invoke, so each call sees the current value
 * rather than the one present at construction. The type the state must hold depends on the kind,
 * and a mismatch throws ClassCastException.
 */
package app.compose3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.dimens.GridDimens;
import app.dimens.ListDimens;
import app.ui3.VideoListViewState;

public final class ValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int value;
    public final MutableState state;

    /**
     * Argument order is the int, then the state, then the kind.
     */
    public ValueProvider(int i, MutableState mutableState, int i2) {
        this.kind = i2;
        this.value = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i;
        int i2 = this.value;
        State mutableState = this.state;
        switch (this.kind) {
            case 0:
                // Kinds 0 through 5 all return getStateFor called with the captured int.
                return ((VideoListViewState) mutableState.getValue()).getStateFor(i2);
            case 1:
                return ((VideoListViewState) mutableState.getValue()).getStateFor(i2);
            case 2:
                return ((VideoListViewState) mutableState.getValue()).getStateFor(i2);
            case 3:
                return ((VideoListViewState) mutableState.getValue()).getStateFor(i2);
            case 4:
                {
                    float spacing = ListDimens.spacing;
                    return ((VideoListViewState) mutableState.getValue()).getStateFor(i2);
                }
            case 5:
                {
                    float spacing = GridDimens.spacing;
                    return ((VideoListViewState) mutableState.getValue()).getStateFor(i2);
                }
            case 6:
                // With value 8, a true state yields 8 and a false state yields 0.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    i = i2;
                } else {
                    i = 0;
                }
                return Integer.valueOf(i);
            default:
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    i = i2;
                } else {
                    i = 0;
                }
                return Integer.valueOf(i);
        }
    }
}
