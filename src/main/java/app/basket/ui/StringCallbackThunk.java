/*
 * Zero-argument thunk that binds a String to a Function1: invoking it calls callback with argument
 * and returns Unit.
 */
package app.basket.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackThunk implements Function0 {
    public final int kind;
    /**
     * invoke calls this directly, so it must be non-null.
     */
    public final Function1 callback;
    public final String argument;

    public StringCallbackThunk(Function1 callback, String argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every kind from 0 to 4, and the default for any other value, makes the identical call,
        // so kind never changes behaviour. The callback's own return value is discarded.
        switch (this.kind) {
            case 0:
                {
                    this.callback.invoke(this.argument);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.callback.invoke(this.argument);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.callback.invoke(this.argument);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    this.callback.invoke(this.argument);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    this.callback.invoke(this.argument);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callback.invoke(this.argument);
                    return Unit.INSTANCE;
                }
        }
    }
}
