/*
 * Remembers a kind, a double and change flags so FormattedValueRow.ValueRow can be called again
 * with them on recomposition.
 */
package app.ui.compose;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* ComposableDoubleAction — restart lambda for FormattedValueRow.ValueRow */
public final class ComposableDoubleAction implements Function2 {
    public final int kind;
    public final double value;
    public final int changed;
    /**
     * Takes value before kind, whereas invoke hands kind before value to ValueRow.
     */
    public ComposableDoubleAction(double value, int kind, int c) { this.kind=kind; this.value=value; this.changed=c; }
    @Override
    public final Object invoke(Object compObj, Object code) {
        Composer comp = (Composer)compObj;
        ((Integer)code).intValue();
        // ORing 1 sets bit 0, e.g. a stored 2 becomes 3.
        int unchanged = ComposeHelpers.updateChangedFlags(changed | 1);
        FormattedValueRow.ValueRow(kind, value, comp, unchanged);
        return Unit.INSTANCE;
    }
}
