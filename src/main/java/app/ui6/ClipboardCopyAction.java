package app.ui6;

import app.demo.RootComponent;
import app.modal.ModeSwitchedComponent;

/**
 * Opens the link stored in somethingWentWrongModal through the component stored in
 * leavingAppModal. Every kind does the same.
 */
public final class ClipboardCopyAction implements wm.a_2 {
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
        switch (this.kind) {
            case 0:
                state = this.$state;
                // Both fields are cast at click time, so a value of the wrong type fails only when
                // the action runs.
                component = (ModeSwitchedComponent)state.leavingAppModal;
                link = (String)state.somethingWentWrongModal;
                component.openLink(link);
                result = hm.A_2.a;
                break;
            case 1:
                state = this.$state;
                component = (ModeSwitchedComponent)state.leavingAppModal;
                link = (String)state.somethingWentWrongModal;
                component.openLink(link);
                result = hm.A_2.a;
                break;
            default:
                state = this.$state;
                component = (ModeSwitchedComponent)state.leavingAppModal;
                link = (String)state.somethingWentWrongModal;
                component.openLink(link);
                result = hm.A_2.a;
        }

        return result;
    }

}
