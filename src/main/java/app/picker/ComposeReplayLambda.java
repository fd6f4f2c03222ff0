/*
 * Holds an AppRootComponent, a Modifier and a saved changed-flag word, and on invoke calls one of
 * four composables with the given Composer, chosen by kind.
 */
package app.picker;

import kotlin.jvm.functions.Function2;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.navigation2.AppRootComponent;
import app.util.MiscUiHelpers;
import app.util.TabsKt;

import androidx.compose.ui.Modifier;

// Re-runs one of the owner's composables with the updated changed flags; kind selects which one.
public final class ComposeReplayLambda implements Function2 {
    public final int kind;
    public final AppRootComponent owner;
    public final Modifier modifier;
    public final int changed;

    /**
     * Note the argument order: the third parameter becomes changed and the fourth becomes kind,
     * the reverse of the field order.
     */
    public ComposeReplayLambda(AppRootComponent appRootComponent, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.owner = appRootComponent;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kind 0 gives IndexedListSection, 1 gives TitleBar, 2 gives TabRow, and any other value,
        // negative included, falls to ModuleContent.
        switch (this.kind) {
            case 0:
                // Every branch ORs 1 into the saved changed value before passing it through
                // ComposeHelpers.updateChangedFlags; the Int argument of invoke is unboxed but
                // does not feed into the flags.
                int changedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
                MiscUiHelpers.IndexedListSection(this.owner, this.modifier, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                TabsKt.TitleBar(this.owner, this.modifier, composer, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                int changedFlags3 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                TabsKt.TabRow(this.owner, this.modifier, composer, changedFlags3);
                return Unit.INSTANCE;
            default:
                int changedFlags4 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                TabsKt.ModuleContent(this.owner, this.modifier, composer, changedFlags4);
                return Unit.INSTANCE;
        }
    }
}
