/*
 * Click callback that flips the password-mask setting. It reads the current CreateAccountState
 * from the state holder and builds a VideoPlayerLambda carrying the negated isPasswordMasked and
 * the int 3. It then applies that to the RootComponent's locationModal value through
 * TextLayoutUtils.updateState. Kind 0 and every other kind run the same steps.
 */
package app.ui6;

import app.demo.CreateAccountState;
import app.demo.RootComponent;
import com.arkivanov.decompose.value.MutableValue;
import app.support.TextLayoutUtils;
import signin.VideoPlayerLambda;

public final class SettingsToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final RootComponent $state;
    public final androidx.compose.runtime.MutableState $stateHolder;

    public SettingsToggleAction(RootComponent rct, androidx.compose.runtime.MutableState ms, int kind) {
        this.kind = kind;
        this.$state = rct;
        this.$stateHolder = ms;
    }

    @Override
    public final Object invoke() {
        final CreateAccountState snapshot;
        final RootComponent rct;
        final VideoPlayerLambda action;
        final MutableValue share;
        Object result;
        switch (this.kind) {
            case 0:
                // The snapshot is taken at click time, not when the action was created, so a
                // cached action still sees the latest masked flag.
                snapshot = (CreateAccountState)this.$stateHolder.getValue();
                rct = this.$state;
                // x ^ true is logical negation: a masked state (true) yields false, and an
                // unmasked one yields true.
                action = new VideoPlayerLambda((snapshot.isPasswordMasked ^ true), 3);
                share = (MutableValue)rct.locationModal;
                TextLayoutUtils.updateState(share, action);
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                snapshot = (CreateAccountState)this.$stateHolder.getValue();
                rct = this.$state;
                action = new VideoPlayerLambda((snapshot.isPasswordMasked ^ true), 3);
                share = (MutableValue)rct.locationModal;
                TextLayoutUtils.updateState(share, action);
                result = kotlin.Unit.INSTANCE;
        }

        return result;
    }

}
