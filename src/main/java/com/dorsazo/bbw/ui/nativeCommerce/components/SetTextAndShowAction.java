/*
 * Click action that stores text into textState and then sets visibleState to true; both kind
 * branches perform the same two writes.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetTextAndShowAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String text;
    public final MutableState textState;
    public final MutableState visibleState;

    public SetTextAndShowAction(String text, MutableState textState, MutableState visibleState, int kind) {
        this.kind = kind;
        this.text = text;
        this.textState = textState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Writes are unconditional: the same text is written again, and visibility stays
                // true if it already was.
                this.textState.setValue(this.text);
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.textState.setValue(this.text);
                this.visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
