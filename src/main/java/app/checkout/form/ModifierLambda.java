/*
 * Defers one of two composable calls. Size 0 calls OrderSectionsKt.itemSection with a list of
 * items, and size 1 calls ProductComposablesKt.ProductTag with a Modifier companion and a colour.
 * Each constructor fixes size and decides what modifier and actionClick hold, and invoke casts
 * them back for its branch.
 */
package app.checkout.form;

import androidx.compose.ui.Modifier$Companion;

import app.color.Color2;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import bj.ProductComposablesKt;

import java.util.List;

public final class ModifierLambda implements Function2 {
    public final int size;
    public final Object modifier;
    public final String label;
    public final Object actionClick;
    public final int changedFlags;
    public final boolean flag;
    public final Function0 actionLongClick;
    public final int flags;
    public final int changed;

    /**
     * Size 1: changedFlags comes before flag here. flags becomes the flag word given bit 0, while
     * changed is passed on unchanged as the last argument.
     */
    public ModifierLambda(Modifier$Companion modifier, String label, Color2 actionClick, int changedFlags,
            boolean flag, Function0 actionLongClick, int flags, int changed) {
        this.size = 1;
        this.modifier = modifier;
        this.label = label;
        this.actionClick = actionClick;
        this.changedFlags = changedFlags;
        this.flag = flag;
        this.actionLongClick = actionLongClick;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Size 0: flag comes before changedFlags, the reverse of the other constructor, and changed is
     * the value later given bit 0.
     */
    public ModifierLambda(List modifier, String label, String actionClick, boolean flag, int changedFlags,
            int flags, Function0 actionLongClick, int changed) {
        this.size = 0;
        this.modifier = modifier;
        this.label = label;
        this.actionClick = actionClick;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.flags = flags;
        this.actionLongClick = actionLongClick;
        this.changed = changed;
    }

@Override
    public final Object invoke(Object argument1, Object argument2) {
        int kind = this.size;
        Composer composer = (Composer) argument1;
        ((Number) argument2).intValue();
        switch (kind) {
            case 0:
                List items = (List) this.modifier;
                String labelValue = this.label;
                String actionText = (String) this.actionClick;
                boolean flagValue = this.flag;
                int changedValue = this.changedFlags;
                Function0 callback = this.actionLongClick;
                // changedFlags and flags reach itemSection as plain ints before the callback. Only
                // changed goes through updateChangedFlags; for example, changed 0 gives
                // updateChangedFlags(1).
                OrderSectionsKt.itemSection(items, labelValue, actionText, flagValue, changedValue, this.flags, callback, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // The roles swap here: flags gets bit 0 and goes through updateChangedFlags, and
                // changed is passed unchanged as the final argument.
                ProductComposablesKt.ProductTag((Modifier$Companion) this.modifier, this.label, (Color2) this.actionClick, this.changedFlags, this.flag, this.actionLongClick, composer, ComposeHelpers.updateChangedFlags(this.flags | 1), this.changed);
                return Unit.INSTANCE;
        }
    }
}
