/*
 * Click callback that opens a link held by a RootComponent. It reads the component stored in
 * leavingAppModal and the string stored in somethingWentWrongModal, then passes that string to the
 * component's openLink. Kind 0, kind 1 and any other kind all run these same steps and return
 * Unit.
 */
package app.ui6;

import app.demo.RootComponent;
import app.modal.ModeSwitchedComponent;

public final class ClipboardCopyAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final RootComponent $state;

    public ClipboardCopyAction(RootComponent rct, int kind) {
        this.kind = kind;
        this.$state = rct;
    }

    @Override
    public final Object invoke() {
        Object result;
        final RootComponent state;
        final ModeSwitchedComponent component;
        final String link;
        // Both fields are read each time the action runs, not at construction, so a link changed
        // later on the same RootComponent is picked up. Each cast throws ClassCastException if its
        // field holds another type.
        switch (this.kind) {
            case 0:
                state = this.$state;
                component = (ModeSwitchedComponent)state.leavingAppModal;
                link = (String)state.somethingWentWrongModal;
                component.openLink(link);
                result = kotlin.Unit.INSTANCE;
                break;
            case 1:
                state = this.$state;
                component = (ModeSwitchedComponent)state.leavingAppModal;
                link = (String)state.somethingWentWrongModal;
                component.openLink(link);
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                state = this.$state;
                component = (ModeSwitchedComponent)state.leavingAppModal;
                link = (String)state.somethingWentWrongModal;
                component.openLink(link);
                result = kotlin.Unit.INSTANCE;
        }

        return result;
    }

}
