/*
 * Callback that reports a Boolean outcome through two MutableState holders. True writes
 * successText and a WARNING ShowEvent; false writes failureText and an ERROR ShowEvent. Each event
 * is stored in a Pair with the low 32 bits of System.nanoTime, and both kinds perform the same
 * writes.
 */
package app.basket.ui;

import androidx.compose.runtime.MutableState;

import app.snackbar.SnackbarType;
import com.dorsazo.bbw.ui.nativeCommerce.components.ShowEvent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusMessageSetter implements Function1 {
    public final int kind;
    public final String successText;
    public final String failureText;
    public final MutableState textState;
    public final MutableState statusState;

    public StatusMessageSetter(String successText, String failureText, MutableState textState, MutableState statusState, int kind) {
        this.kind = kind;
        this.successText = successText;
        this.failureText = failureText;
        this.textState = textState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        String failureText = this.failureText;
        String successText = this.successText;
        MutableState statusState = this.statusState;
        MutableState textState = this.textState;
        int kind = this.kind;
        // The cast throws ClassCastException for a non-Boolean argument, and unboxing in the if
        // throws NullPointerException for null.
        Boolean succeeded = (Boolean) o;
        switch (kind) {
            case 0:
                if (succeeded) {
                    textState.setValue(successText);
                    ShowEvent event = new ShowEvent(SnackbarType.WARNING);
                    // The nanoTime stamp makes the Pair's int differ between calls even when the
                    // outcome repeats; for example, two successes in a row store equal event types
                    // with different ints. The int cast keeps only the low 32 bits.
                    statusState.setValue(new Pair(event, (int) System.nanoTime()));
                } else {
                    textState.setValue(failureText);
                    ShowEvent event = new ShowEvent(SnackbarType.ERROR);
                    statusState.setValue(new Pair(event, (int) System.nanoTime()));
                }
                return unit;
            // Performs the same text and Pair writes as kind 0 for both outcomes.
            default:
                if (succeeded) {
                    float spacing = CommerceContent.headerSpacing;
                    textState.setValue(successText);
                    ShowEvent event = new ShowEvent(SnackbarType.WARNING);
                    statusState.setValue(new Pair(event, (int) System.nanoTime()));
                } else {
                    float spacing = CommerceContent.headerSpacing;
                    textState.setValue(failureText);
                    ShowEvent event = new ShowEvent(SnackbarType.ERROR);
                    statusState.setValue(new Pair(event, (int) System.nanoTime()));
                }
                return unit;
        }
    }
}
