/*
 * Calls ProductComposables.render with a title, an int style, four strings, a no-argument action
 * and a DelegatingComponent, all in constructor order. invoke casts its first argument to
 * Composer, unboxes and ignores the second, and passes the single flags word through
 * updateChangedFlags after setting its low bit.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import bj.ProductComposables;
import shop.DelegatingComponent;

public final class TextFieldContent implements Function2 {
    public final String title;
    public final int style;
    public final String text;
    public final String hint;
    public final String description;
    public final String value;
    public final Function0 onAction;
    public final DelegatingComponent state;
    public final int changedFlags;

    /**
     * The four strings after the int are text, hint, description and value in that order; swapping
     * two of them still compiles but sends each to the wrong parameter.
     */
    public TextFieldContent(String str, int i, String str2, String str3, String str4, String str5, Function0 function0, DelegatingComponent delegatingComponent, int i2) {
        this.title = str;
        this.style = i;
        this.text = str2;
        this.hint = str3;
        this.description = str4;
        this.value = str5;
        this.onAction = function0;
        this.state = delegatingComponent;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
        Function0 function0 = this.onAction;
        DelegatingComponent delegatingComponent = this.state;
        ProductComposables.render(this.title, this.style, this.text, this.hint, this.description, this.value, function0, delegatingComponent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
