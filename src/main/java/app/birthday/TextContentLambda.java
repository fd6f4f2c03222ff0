/*
 * Captures the arguments of a TextContentKt.TextContent call, including the Function2 content
 * slot, and repeats that call with the composer passed to invoke.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shared.TextContentKt;

public final class TextContentLambda implements Function2 {
    public TextContentLambda(String text, String label, Modifier modifier, int maxLines, androidx.compose.ui.layout.s_2 contentScale, androidx.compose.ui.g_2 alignment, float alpha, boolean enabled, Function2 content, int changed, int changedFlags) {
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.contentScale = contentScale;
        this.alignment = alignment;
        this.alpha = alpha;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
    public final String text;
    public final String label;
    public final Modifier modifier;
    /**
     * maxLines and alpha are forwarded as given, with no range check here.
     */
    public final int maxLines;
    public final androidx.compose.ui.layout.s_2 contentScale;
    public final androidx.compose.ui.g_2 alignment;
    public final float alpha;
    public final boolean enabled;
    public final Function2 content;
    public final int changed;
    public final int changedFlags;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second invocation argument is cast to Integer and otherwise unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed gets bit 1 forced before normalising, so 8 becomes updateChangedFlags(9);
        // changedFlags goes through as stored, and the order must match TextContent's parameters.
        TextContentKt.TextContent(this.text, this.label, this.modifier, this.maxLines, this.contentScale, this.alignment, this.alpha, this.enabled, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
