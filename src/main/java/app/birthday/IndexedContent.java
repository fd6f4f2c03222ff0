/*
 * Renders a count and a label through one of two targets, picked by kind, which is fixed by the
 * constructor used. invoke casts its first argument to Composer, unboxes and ignores the second,
 * sets the low bit of the stored flags, passes them through updateChangedFlags and forwards
 * everything.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import app.functions.ComposerConstants;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import bj.ProductComposables;
import util.ComposeHelpers;

public final class IndexedContent implements Function2 {
    public final int kind;
    public final int count;
    public final String label;
    public final int changedFlags;

    /**
     * The (int, String, int) parameter order selects kind 0, which calls
     * ProductComposables.showDescription.
     */
    public IndexedContent(int i, String str, int i2) {
        this.kind = 0;
        this.count = i;
        this.label = str;
        this.changedFlags = i2;
    }

    /**
     * The (String, int, int) order selects kind 1, which calls ComposeHelpers.render with the same
     * fields.
     */
    public IndexedContent(String str, int i, int i2) {
        this.kind = 1;
        this.label = str;
        this.count = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updatedFlags = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                ProductComposables.showDescription(this.count, updatedFlags, composer, this.label);
                return Unit.INSTANCE;
            default:
                int updatedFlags2 = ComposerConstants.updateChangedFlags(this.changedFlags | 1);
                ComposeHelpers.render(this.count, updatedFlags2, composer, this.label);
                return Unit.INSTANCE;
        }
    }
}
