/*
 * Holds every argument of a FormTextFieldKt.FormTextField call and replays that call when invoked
 * with a composer. Three integers travel with it: changed gets bit 1 forced and is normalised by
 * updateChangedFlags, changedFlags is normalised without the forced bit, and mask is passed
 * unchanged. Several fields hold types that differ from what their names suggest, so the call
 * relies on argument position, not on names.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.color.ThemeMode;
import app.component.base.ErrorMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shared.FormTextFieldKt;

public final class DecorationBoxLambda implements Function2 {
    /**
     * Parameters arrive in the order FormTextField expects them. textStyle holds KeyboardOptions,
     * colors holds KeyboardActions, contentPadding holds a ThemeMode and interactionSource holds
     * an ErrorMessage.
     */
    public DecorationBoxLambda(String value, Function1 onValueChange, String label, boolean enabled, String placeholder, ErrorMessage interactionSource, boolean singleLine, boolean readOnly, boolean isError, androidx.compose.foundation.text.KeyboardOptions textStyle, androidx.compose.foundation.text.KeyboardActions colors, ThemeMode contentPadding, Function2 leadingIcon, Function2 trailingIcon, Modifier modifier, int changed, int changedFlags, int mask) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.interactionSource = interactionSource;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.isError = isError;
        this.textStyle = textStyle;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
        this.mask = mask;
    }
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final boolean enabled;
    public final String placeholder;
    public final ErrorMessage interactionSource;
    public final boolean singleLine;
    public final boolean readOnly;
    public final boolean isError;
    public final androidx.compose.foundation.text.KeyboardOptions textStyle;
    public final androidx.compose.foundation.text.KeyboardActions colors;
    public final ThemeMode contentPadding;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Modifier modifier;
    public final int changed;
    public final int changedFlags;
    public final int mask;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the composer is read from the invocation; the second argument is cast to Integer,
        // but its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // With changed = 0 and changedFlags = 6, FormTextField gets updateChangedFlags(1) and
        // updateChangedFlags(6), followed by mask as stored.
        FormTextFieldKt.FormTextField(this.value, this.onValueChange, this.label, this.enabled, this.placeholder, this.interactionSource, this.singleLine, this.readOnly, this.isError, this.textStyle, this.colors, this.contentPadding, this.leadingIcon, this.trailingIcon, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags), this.mask);
        return Unit.INSTANCE;
    }
}
