/*
 * Zero-argument callback that reads or resets a captured MutableState and forwards a value to a
 * captured Function1. The kind picks what is sent: a Boolean derived from an AddressChoice, an
 * empty string after clearing a text field, the text of a TextFieldValue, or the state's value as
 * a String. The state must hold the type that the chosen kind casts to, otherwise invoke throws
 * ClassCastException.
 */
package address.form;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import address.AddressChoice;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public StateAction(int kind, MutableState mutableState, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
        this.state = mutableState;
    }

    public StateAction(MutableState mutableState, Function1 function1) {
        this.kind = 0;
        this.state = mutableState;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    AddressChoice uiHelpers = (AddressChoice) this.state.getValue();
                    // A null choice sends nothing. Otherwise the callback gets true only for
                    // AddressChoice.SUGGESTED and false for any other choice.
                    if (uiHelpers != null) {
                        this.callback.invoke(Boolean.valueOf(uiHelpers == AddressChoice.SUGGESTED));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Reset the field to empty text before notifying
                    this.state.setValue(TextFields.emptyTextFieldValue());
                    // The callback gets the literal empty string rather than a fresh read of the
                    // state.
                    this.callback.invoke("");
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    this.callback.invoke(((TextFieldValue) this.state.getValue()).getText());
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 and the default branch behave identically: both cast the state value
                    // to String, so a null value is forwarded as null.
                    this.callback.invoke((String) this.state.getValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callback.invoke((String) this.state.getValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
