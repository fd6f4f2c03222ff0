/*
 * Submit action that marks a form as submitted and hands the current text to a callback; both
 * variants behave the same.
 */
package app.ui4;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ValueSetterAction implements Function0 {
    public final int variant;
    public final Function1 onSubmit;
    public final MutableState submittedState;
    public final MutableState textState;

    public ValueSetterAction(Function1 onSubmit, MutableState submittedState, MutableState textState, int variant) {
        this.variant = variant;
        this.onSubmit = onSubmit;
        this.submittedState = submittedState;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The flag is set before onSubmit runs, so code in the callback that reads
                // submittedState already sees true.
                this.submittedState.setValue(Boolean.TRUE);
                // The text is read from textState at invocation time, so it reflects the latest
                // value rather than the one at construction.
                this.onSubmit.invoke((String) this.textState.getValue());
                return Unit.INSTANCE;
            default:
                this.submittedState.setValue(Boolean.TRUE);
                this.onSubmit.invoke((String) this.textState.getValue());
                return Unit.INSTANCE;
        }
    }
}
