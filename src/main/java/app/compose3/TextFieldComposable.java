/*
 * Captures the full argument list of ImageFileAdapter.TextField and replays it when invoked with a
 * Composer. The constructor stores thirteen values plus three ints. invoke forwards the thirteen
 * in constructor order, then the Composer and the three ints. Nothing checks the field names
 * against TextField's parameters, so constructor order alone ties each value to its parameter.
 */
package app.compose3;

import app.color.Color2;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.support.ImageFileAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {

    public final String text;

    public final int changedBits;

    public final androidx.compose.ui.Modifier modifier;

    public final int defaultBits;

    public final boolean enabled;

    public final Function1 onFocusChange;

    public final Function1 onValueChange;

    public final String placeholder;

    public final Function0 onDone;

    public final Function0 onClick;

    /**
     * Holds the KeyboardOptions passed twelfth to the constructor, which is also forwarded
     * twelfth.
     */
    public final androidx.compose.foundation.text.KeyboardOptions textStyle;

    public final Color2 colors;

    public final float elevation;

    public final boolean readOnly;

    public final boolean singleLine;

    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and touched, so a non-Integer or null throws; its
        // value is otherwise unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedBits gets its lowest bit set; for example, 0 becomes 1 and 3 stays 3 before
        // changedFlagsOf.
        int iUpdateChangedFlags = ComposeHelpers.changedFlagsOf(this.changedBits | 1);
        // defaultBits goes through changedFlagsOf as given, with no bit set.
        int iUpdateChangedFlags2 = ComposeHelpers.changedFlagsOf(this.defaultBits);
        String str = this.text;
        androidx.compose.ui.Modifier modifier = this.modifier;
        boolean z = this.enabled;
        float f = this.elevation;
        Color2 color2 = this.colors;
        Function1 function1 = this.onValueChange;
        Function1 function12 = this.onFocusChange;
        String str2 = this.placeholder;
        boolean z2 = this.singleLine;
        Function0 function0 = this.onClick;
        boolean z3 = this.readOnly;
        androidx.compose.foundation.text.KeyboardOptions fieldTextStyle = this.textStyle;
        Function0 function02 = this.onDone;
        // flags is forwarded raw as TextField's last argument, with no changedFlagsOf step.
        int i = this.flags;
        ImageFileAdapter.TextField(
            str,
            modifier,
            z,
            f,
            color2,
            function1,
            function12,
            str2,
            z2,
            function0,
            z3,
            fieldTextStyle,
            function02,
            composer,
            iUpdateChangedFlags,
            iUpdateChangedFlags2,
            i);
        return Unit.INSTANCE;
    }

    /**
     * i, i2 and i3 become changedBits, defaultBits and flags in that order; every other parameter
     * maps one to one onto a field.
     */
    public TextFieldComposable(
            String str,
            androidx.compose.ui.Modifier modifier,
            boolean z,
            float f,
            Color2 color2,
            Function1 function1,
            Function1 function12,
            String str2,
            boolean z2,
            Function0 function0,
            boolean z3,
            androidx.compose.foundation.text.KeyboardOptions textStyle,
            Function0 function02,
            int i,
            int i2,
            int i3) {
        this.text = str;
        this.modifier = modifier;
        this.enabled = z;
        this.elevation = f;
        this.colors = color2;
        this.onValueChange = function1;
        this.onFocusChange = function12;
        this.placeholder = str2;
        this.singleLine = z2;
        this.onClick = function0;
        this.readOnly = z3;
        this.textStyle = textStyle;
        this.onDone = function02;
        this.changedBits = i;
        this.defaultBits = i2;
        this.flags = i3;
    }

}
