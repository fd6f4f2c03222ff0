/*
 * A zero-argument action bound to a ModeSwitchHolder that may move the holder's state to a fixed
 * BopisState. Kinds 0, 2 and 3 write RECEIVED, PREPARING and READY respectively through
 * TextLayoutUtils.updateState. Kinds 1, 4, 5, 6 and every other value change nothing.
 */
package app.ui6;

import app.cards.BopisState;
import kotlin.Unit;
import com.arkivanov.decompose.value.MutableValue;
import kotlin.jvm.functions.Function0;
import app.mixed.ModeSwitchHolder;
import app.support.TextLayoutUtils;
import app.updates.BopisStateUpdate;

public final class StateNotifier implements Function0 {
    public final int kind;
    public final ModeSwitchHolder stateHolder;

    public StateNotifier(ModeSwitchHolder modeSwitchHolder, int kind) {
        this.kind = kind;
        this.stateHolder = modeSwitchHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The holder's state field is cast on every call, so a state that is not a
                // MutableValue fails here with ClassCastException. Each update object pairs its
                // target state with the same constant 11.
                TextLayoutUtils.updateState((MutableValue) this.stateHolder.state, new BopisStateUpdate(BopisState.RECEIVED, 11));
                break;
            }
            case 1: {
                // the remaining kinds only check the holder for null
                this.stateHolder.getClass();
                break;
            }
            case 2: {
                TextLayoutUtils.updateState((MutableValue) this.stateHolder.state, new BopisStateUpdate(BopisState.PREPARING, 11));
                break;
            }
            case 3: {
                TextLayoutUtils.updateState((MutableValue) this.stateHolder.state, new BopisStateUpdate(BopisState.READY, 11));
                break;
            }
            case 4: {
                this.stateHolder.getClass();
                break;
            }
            case 5: {
                this.stateHolder.getClass();
                break;
            }
            case 6: {
                this.stateHolder.getClass();
                break;
            }
            default: {
                this.stateHolder.getClass();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
