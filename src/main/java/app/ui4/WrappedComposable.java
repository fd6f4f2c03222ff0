/*
 * Recomposition lambda that calls one of two composables again with the captured component and
 * modifier. Kind 0 renders WebViewContent and any other kind renders IconImage.WorkItemRow.
 */
package app.ui4;

import app.account2.WebViewComponent;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.work.setup.IconImage;

import web.WebViewContent;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WrappedComposable implements Function2 {
    public final int kind;
    public final WebViewComponent content;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public WrappedComposable(WebViewComponent component, androidx.compose.ui.Modifier modifier, int i, int i2) {
        // kind is the last constructor argument, and the captured changed flags are the third.
        this.kind = i2;
        this.content = component;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Bit 1 is set on the captured changed flags before they go through
                // updateChangedFlags; the other branch does the same.
                WebViewContent.render(this.content, this.modifier, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                IconImage.WorkItemRow(this.content, this.modifier, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
