/*
 * Captures a modifier, click callback, label and enabled flag so a composable can be re-run later
 * with a Composer. The constructor chosen decides the target. The (modifier, onClick, label,
 * enabled) order sets changed to 1 and draws through ButtonRenderer. The (enabled, label, onClick,
 * modifier) order sets 0 and draws through ProductPickerAdapter.
 */
package app.ui.compose3;

import app.components.ButtonRenderer;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.support.ProductPickerAdapter;

public final class ForwardingComposable implements Function2 {
    public final int changed;
    public final Function0 onClick;
    public final String label;
    public final boolean enabled;
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;

    public ForwardingComposable(androidx.compose.ui.Modifier modifier, Function0 onClick, String label, boolean enabled, int flags) {
        this.changed = 1;
        this.modifier = modifier;
        this.onClick = onClick;
        this.label = label;
        this.enabled = enabled;
        this.flags = flags;
    }

    public ForwardingComposable(boolean enabled, String label, Function0 onClick, androidx.compose.ui.Modifier modifier, int flags) {
        this.changed = 0;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.changed) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both targets take the same argument order: the mask first, then composer,
                // modifier, label, onClick and enabled. The mask is flags with bit 0 forced on, so
                // 4 becomes 5, passed through updateChangedFlags.
                ProductPickerAdapter.render(ComposeHelpers.updateChangedFlags(this.flags | 1), composer, this.modifier, this.label, this.onClick, this.enabled);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                boolean enabled = this.enabled;
                ButtonRenderer.render(ComposeHelpers.updateChangedFlags(this.flags | 1), composer2, this.modifier, this.label, this.onClick, enabled);
                return Unit.INSTANCE;
        }
    }
}
