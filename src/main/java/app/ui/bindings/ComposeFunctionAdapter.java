/*
 * Captures the arguments of one of four composable calls and replays them when Compose invokes the
 * adapter as a Function2 with a Composer and an Integer. Each constructor fixes kind and stores
 * its arguments in the shared Object fields. Kind 0 replays SupportComposables.render, 1 replays
 * CartItemCard.sortAndFilterPanel, 2 replays CommerceComposables.CategoryProductsScreen, and any
 * other value replays BagScentInfoPanel.render. invoke casts each field back to the type its
 * constructor accepted, so what a field holds depends on kind, not on its name.
 */
package app.ui.bindings;

import androidx.compose.ui.layout.I_2;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.MutableState;

import app.dispatch.VideoItem;

import app.catalog.SortOption;

import app.support.SupportComposables;

import app.util.BagScentInfoPanel;

import app.ui.compose3.CartItemCard;

import app.demo.ReviewStatistics2;

import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;

import lang.FunctionType;
import kotlin.Unit;

import java.util.List;

import fn.ClickCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposeFunctionAdapter implements Function2 {
    /**
     * kind is set only by the constructors, to a value from 0 to 3, and selects the branch in
     * invoke.
     */
    public final int kind;
    /**
     * Field names do not describe their contents: for example, state holds a Modifier for kinds 0,
     * 2 and 3 but a List for kind 1, and title holds a VideoItem, String, List or
     * ReviewStatistics2.
     */
    public final Object state;
    public final Object title;
    public final Object modifier;
    public final Object it;
    public final Object onClick;
    public final Object onSelect;
    public final Object items;
    public final FunctionType dispatcher;
    /**
     * flags holds the caller's changed bits; invoke sets the lowest bit before passing them to
     * ComposeHelpers.updateChangedFlags, so flags 6 is sent in as 7.
     */
    public final int flags;

    /**
     * Kind 0 stores each parameter in the field of the same name, in the order in which invoke
     * passes them to render.
     */
    public ComposeFunctionAdapter(Modifier state, VideoItem title, I_2 modifier, MutableState it, Function4 onClick, Function4 onSelect, ClickCallback items, Function0 dispatcher, int flags) {
        this.kind = 0;
        this.state = state;
        this.title = title;
        this.modifier = modifier;
        this.it = it;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.items = items;
        this.dispatcher = dispatcher;
        this.flags = flags;
    }

    /**
     * Kind 2 assigns the same fields in a different order than kind 0, with the Modifier passed
     * last as state and both lists in onSelect and items.
     */
    public ComposeFunctionAdapter(String title, String modifier, Function0 dispatcher, Function0 it, Function0 onClick, List onSelect, List items, Modifier state, int flags) {
        this.kind = 2;
        this.title = title;
        this.modifier = modifier;
        this.dispatcher = dispatcher;
        this.it = it;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.items = items;
        this.state = state;
        this.flags = flags;
    }

    /**
     * Kind 1 puts its first Function0 in dispatcher and its second in onSelect, which matches the
     * order sortAndFilterPanel expects.
     */
    public ComposeFunctionAdapter(List state, List title, List modifier, SortOption it, Function1 onClick, Function0 dispatcher, Function0 onSelect, Function1 items, int flags) {
        this.kind = 1;
        this.state = state;
        this.title = title;
        this.modifier = modifier;
        this.it = it;
        this.onClick = onClick;
        this.dispatcher = dispatcher;
        this.onSelect = onSelect;
        this.items = items;
        this.flags = flags;
    }

    /**
     * Kind 3 stores all four callbacks as Function1, with dispatcher passed to the panel last,
     * just before the Modifier.
     */
    public ComposeFunctionAdapter(ReviewStatistics2 title, List modifier, List it, List onClick, Function1 onSelect, Function1 items, Function1 dispatcher, Modifier state, int flags) {
        this.kind = 3;
        this.title = title;
        this.modifier = modifier;
        this.it = it;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.items = items;
        this.dispatcher = dispatcher;
        this.state = state;
        this.flags = flags;
    }

    // Re-invokes the composable selected by kind with the captured arguments.
    @Override
    public final Object invoke(Object v, Object v1) {
        switch (this.kind) {
            case 0: {
                // In every branch v must be a Composer and v1 an Integer; v1 is only unboxed,
                // which throws NullPointerException when it is null, and the stored flags supply
                // the changed mask instead.
                Composer composer = (Composer) v;
                ((Integer) v1).intValue();
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ClickCallback clickCallback = (ClickCallback) this.items;
                Function0 function0 = (Function0) this.dispatcher;
                // The fields are cast back to the kind-0 constructor's parameter types, so a
                // mismatched kind would fail here with ClassCastException.
                SupportComposables.render((Modifier) this.state, (VideoItem) this.title, (I_2) this.modifier, (MutableState) this.it, (Function4) this.onClick, (Function4) this.onSelect, clickCallback, function0, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) v;
                ((Integer) v1).intValue();
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                Function0 onSelectAction = (Function0) this.onSelect;
                Function1 itemsAction = (Function1) this.items;
                // sortAndFilterPanel receives the three lists, the sort option and the callbacks
                // in kind-1 constructor order.
                CartItemCard.sortAndFilterPanel((List) this.state, (List) this.title, (List) this.modifier, (SortOption) this.it, (Function1) this.onClick, (Function0) this.dispatcher, onSelectAction, itemsAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) v;
                ((Integer) v1).intValue();
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                List itemList = (List) this.items;
                Modifier stateValue = (Modifier) this.state;
                // The two strings, three Function0 callbacks and two lists are passed in kind-2
                // constructor order, with the Modifier last.
                CommerceComposables.CategoryProductsScreen((String) this.title, (String) this.modifier, (Function0) this.dispatcher, (Function0) this.it, (Function0) this.onClick, (List) this.onSelect, itemList, stateValue, composer, changed);
                return Unit.INSTANCE;
            }
            // Only the kind-3 constructor leads here, because the other constructors set kinds 0
            // to 2.
            default: {
                Composer composer = (Composer) v;
                ((Integer) v1).intValue();
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                Function1 function1 = (Function1) this.dispatcher;
                Modifier stateValue = (Modifier) this.state;
                BagScentInfoPanel.render((ReviewStatistics2) this.title, (List) this.modifier, (List) this.it, (List) this.onClick, (Function1) this.onSelect, (Function1) this.items, function1, stateValue, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
