/*
 * Recompose callback for ComposeCollector.render. It re-runs render with the content and flags it
 * stored, so both variants behave the same.
 */
package app.compose.runtime;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    // Which recompose registration created this invoker; both recompose the same way.
    public final int variant;
    public final ComposeCollector owner;
    public final Function0 content;
    public final int flags;

    public ComposeInvoker(ComposeCollector owner, Function0 content, int flags, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.content = content;
        this.flags = flags;
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // ORs in bit 1, which render reads as dirty & 1, before passing the saved flags through
        // updateChangedFlags.
        int updatedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
        this.owner.render(this.content, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
