/*
 * No-argument action that wraps another Function0 under a kind number. For kinds 0 to 12, 14 to
 * 16, 18 to 23 and any other value, it runs the wrapped action, discards the result and returns
 * Unit. Kind 13 runs the action only when it is non-null, and kind 17 returns the action's result
 * converted to an Integer instead of Unit.
 */
package app.birthday;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    /**
     * action may be null only with kind 13; every other kind calls it directly and throws
     * NullPointerException when it is null.
     */
    public SwitchedAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                // This is the only kind that checks for null, so a null action here does nothing
                // and still returns Unit.
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                // The result must be a Number: a Long 5, for example, is narrowed by intValue and
                // boxed as Integer 5, while a non-Number result throws ClassCastException.
                return Integer.valueOf(((Number) this.action.invoke()).intValue());
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
