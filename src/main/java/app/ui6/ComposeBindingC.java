/*
 * Re-invokes ProductScreens.render with three captured ints and a Modifier whenever it is called
 * as a (Composer, Integer) function. It forwards the captured changed mask with bit 0 set through
 * ComposeHelpers.updateChangedFlags.
 */
package app.ui6;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.util.ProductScreens;

public final class ComposeBindingC implements Function2 {
    public final int first;
    public final int second;
    public final int third;
    public final Modifier modifier;
    public final int changed;

    /**
     * The fourth argument is the changed mask, even though the Modifier comes last in the
     * parameter list.
     */
    public ComposeBindingC(int i, int i2, int i3, int i4, Modifier modifier) {
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.modifier = modifier;
        this.changed = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ProductScreens.render(this.first, this.second, this.third, this.modifier, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
