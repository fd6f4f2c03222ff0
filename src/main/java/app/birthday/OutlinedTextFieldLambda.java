/*
 * Stores the full argument list of an OutlinedFieldKt.OutlinedField call and replays it with the
 * composer handed to invoke. The list includes the TextState value, its Function1 change callback,
 * the keyboard settings and the leading and trailing slot lambdas. changed gets bit 1 forced, and
 * both int values pass through updateChangedFlags before the call.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shared.OutlinedFieldKt;
import textinput.TextState;

public final class OutlinedTextFieldLambda implements Function2 {
    /**
     * backgroundColor is carried as a long and elevation as a float; both are forwarded without
     * change.
     */
    public OutlinedTextFieldLambda(TextState value, Function1 onValueChange, String placeholder, boolean singleLine, boolean enabled, androidx.compose.ui.graphics.Shape shape, long backgroundColor, float elevation, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions, Function2 leadingIcon, Function2 trailingIcon, Modifier modifier, int changed, int changedFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.elevation = elevation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
    public final TextState value;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean singleLine;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long backgroundColor;
    public final float elevation;
    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;
    public final androidx.compose.foundation.text.KeyboardActions keyboardActions;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Modifier modifier;
    public final int changed;
    public final int changedFlags;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second invocation argument is only cast to Integer; the captured changed and
        // changedFlags are used in its place.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments follow constructor order, so adding a parameter means updating the
        // constructor, the field list and this call together. With changed = 2, OutlinedField
        // receives updateChangedFlags(3).
        OutlinedFieldKt.OutlinedField(this.value, this.onValueChange, this.placeholder, this.singleLine, this.enabled, this.shape, this.backgroundColor, this.elevation, this.keyboardOptions, this.keyboardActions, this.leadingIcon, this.trailingIcon, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags));
        return Unit.INSTANCE;
    }
}
