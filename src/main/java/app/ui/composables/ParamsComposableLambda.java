/*
 * Calls DetailsList again with twelve captured arguments: callbacks, two ArrayLists, a List, a
 * title, two composable slots and a dismiss action. It also passes two flag words, each run
 * through updateChangedFlags.
 */
package app.ui.composables;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.util.WalletComposablesKt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsComposableLambda implements Function2 {
    public final List $options;
    public final Function1 $onCancel;
    public final Function1 $onDelete;
    public final Function1 $onRetry;
    public final Function1 $onSelect;
    public final Function1 $onSubmit;
    public final ArrayList $pending;
    public final Function2 $content;
    public final Function2 $footer;
    public final Function0 $onDismiss;
    public final ArrayList $recents;
    public final String $title;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameters arrive in DetailsList's argument order rather than field order, and invoke passes
     * them on in that same order.
     */
    public ParamsComposableLambda(Function1 function1, ArrayList arrayList, Function1 function12, ArrayList arrayList2, List list, String str, Function1 function13, Function2 function2, Function1 function14, Function1 function15, Function2 function22, Function0 function0, int i, int i2) {
        this.$onSelect = function1;
        this.$recents = arrayList;
        this.$onDelete = function12;
        this.$pending = arrayList2;
        this.$options = list;
        this.$title = str;
        this.$onSubmit = function13;
        this.$content = function2;
        this.$onCancel = function14;
        this.$onRetry = function15;
        this.$footer = function22;
        this.$onDismiss = function0;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 1 ORed in. With $$changed 4 and $$changed1 2, the
        // calls are updateChangedFlags(5) and updateChangedFlags(2).
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = ComposeHelpers.updateChangedFlags(this.$$changed1);
        WalletComposablesKt.DetailsList(this.$onSelect, this.$recents, this.$onDelete, this.$pending, this.$options, this.$title, this.$onSubmit, this.$content, this.$onCancel, this.$onRetry, this.$footer, this.$onDismiss, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
