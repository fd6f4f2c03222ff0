package app.ui6;

import app.demo.CreateAccountState;
import app.demo.RootComponent;
import app.flow3.ObservableValue;
import app.support.TextLayoutUtils;
import signin.VideoPlayerLambda;

/**
 * Flips the masked flag on the create account state. Both kinds behave the same.
 */
public final class SettingsToggleAction implements wm.a_2 {
    public final int kind;
    public final RootComponent $state;
    public final B0.j0_2 $stateHolder;

    public SettingsToggleAction(RootComponent rct, B0.j0_2 ms, int kind) {
        this.kind = kind;
        this.$state = rct;
        this.$stateHolder = ms;
    }

    @Override
    public final Object invoke() {
        final CreateAccountState snapshot;
        final RootComponent rct;
        final VideoPlayerLambda action;
        final ObservableValue share;
        Object result;
        switch (this.kind) {
            case 0:
                // It reads the current value each time it runs, not a copy taken when it was
                // built. Repeated clicks therefore keep toggling.
                snapshot = (CreateAccountState)this.$stateHolder.getValue();
                rct = this.$state;
                // XOR with true negates the flag. For example, a masked field (true) yields false,
                // which unmasks it.
                action = new VideoPlayerLambda((snapshot.isPasswordMasked ^ true), 3);
                share = (ObservableValue)rct.locationModal;
                // The update goes through locationModal on the root component, not through the
                // state holder itself.
                TextLayoutUtils.updateState(share, action);
                result = hm.A_2.a;
                break;
            default:
                snapshot = (CreateAccountState)this.$stateHolder.getValue();
                rct = this.$state;
                action = new VideoPlayerLambda((snapshot.isPasswordMasked ^ true), 3);
                share = (ObservableValue)rct.locationModal;
                TextLayoutUtils.updateState(share, action);
                result = hm.A_2.a;
        }

        return result;
    }

}
