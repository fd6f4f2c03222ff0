package app.home.compose;

import app.checkout2.State;
import kotlin.Unit;

/**
 * Kind 0 sets the flag to true; any other kind reads showSuggestedAddressBottomSheet from the held state.
 */
public final class StateToggleAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final androidx.compose.runtime.MutableState flag;

    public StateToggleAction(int type, androidx.compose.runtime.MutableState flag) {
        this.type = type;
        this.flag = flag;
    }

    /**
     * The return type differs by kind: kind 0 returns Unit after a write, other kinds return the
     * sheet flag read from the state.
     */
    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                flag.setValue(true);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 requires the held value to be a State, or the cast fails.
                return ((State) flag.getValue()).getShowSuggestedAddressBottomSheet();
        }
    }
}
