/*
 * Captures a full ValidatedTextField.ValidatedTextFieldContent argument list and reruns that call
 * with the composer given to invoke. The list runs from the String value and its Function1 change
 * callback to the keyboard settings and the error flag. Three ints ride along: changed with bit 1
 * forced, changedFlags, and mask.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    /**
     * maxLines, elevation and the boolean flags are stored as given; nothing here ties singleLine
     * to maxLines.
     */
    public TextFieldLambda(String value, Function1 onValueChange, int maxLines, String label, String supportingText, boolean readOnly, boolean enabled, float elevation, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions, Modifier modifier, boolean singleLine, boolean isError, int changed, int changedFlags, int mask) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.maxLines = maxLines;
        this.label = label;
        this.supportingText = supportingText;
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.elevation = elevation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.modifier = modifier;
        this.singleLine = singleLine;
        this.isError = isError;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.mask = mask;
    }
    public final String value;
    public final Function1 onValueChange;
    public final int maxLines;
    public final String label;
    public final String supportingText;
    public final boolean readOnly;
    public final boolean enabled;
    public final float elevation;
    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;
    public final androidx.compose.foundation.text.KeyboardActions keyboardActions;
    public final Modifier modifier;
    public final boolean singleLine;
    public final boolean isError;
    public final int changed;
    public final int changedFlags;
    public final int mask;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming argument is cast to Integer only as a type check; the stored flags are what
        // the callee sees.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changed and changedFlags both pass through updateChangedFlags, changed after an OR with
        // 1 (4 becomes 5), while mask goes through untouched as the last argument.
        ValidatedTextField.ValidatedTextFieldContent(this.value, this.onValueChange, this.maxLines, this.label, this.supportingText, this.readOnly, this.enabled, this.elevation, this.keyboardOptions, this.keyboardActions, this.modifier, this.singleLine, this.isError, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags), this.mask);
        return Unit.INSTANCE;
    }
}
