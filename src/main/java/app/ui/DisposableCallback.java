/*
 * A Function0 that runs a stored action and then hides the software keyboard when a controller was
 * given. Both kind values do the same, and invoke returns Unit.
 */
package app.ui;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DisposableCallback implements Function0 {

    public final int kind;
    public final Function0 action;
    public final SoftwareKeyboardController owner;

    public DisposableCallback(Function0 action, SoftwareKeyboardController owner, int kind) {
        this.kind = kind;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object result = kind;
        switch ((int)result) {
            case 0 : {
                // The action runs before the hide call, so it still runs when owner is null. A
                // null owner only skips hiding the keyboard.
                action.invoke();
                result = owner;
                if (result != null) {
                    ((SoftwareKeyboardController) result).hide();
                }
                break;
            }
            default : {
                action.invoke();
                result = owner;
                if (result != null) {
                    ((SoftwareKeyboardController) result).hide();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
