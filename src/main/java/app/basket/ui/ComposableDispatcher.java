/*
 * Holds the arguments of one of thirteen composable calls and replays that call each time it is
 * invoked with a Composer and an int. Each constructor puts its arguments into four generic slots
 * plus a boolean, and either fixes kind itself or takes it from the caller. invoke switches on
 * kind, casts the slots back to the callee's parameter types, and calls the matching composable
 * with the stored flag, the Composer and a changed mask derived from changedFlags. All fields are
 * final, so one instance always replays the same argument references.
 */
package app.basket.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.model.AuthState;
import app.cart.DeliveryOptionsComponent;
import app.cart.InitialLoadSucceeded;
import app.catalog.SearchFilter;
import app.catalog.SortOption;
import app.contact.ui.ContactItem;
import app.delivery.ui.DeliveryComposables;
import checkout.pickupinfo.PickupContactDetails;
import app.search.model.SearchResultsData;
import app.search.ui.SearchResultsComposables;
import app.style.ContentStyle;
import app.support.ShopScreens;
import app.support.StyledLabels;
import app.ui.compose3.CardStyle;
import app.ui.compose3.CartItemCard;
import app.ui.compose3.SearchHelpers;
import bottomnavigation.models.ChildNavItemsList;
import bottomnavigation.models.NavContainer;
import shop.ShopComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambda shared by several composables that take a boolean flag; kind selects the target.
public final class ComposableDispatcher implements Function2 {
    /**
     * Generic argument slots whose runtime types depend on kind. invoke casts each one to what the
     * selected case expects, so a slot holding the wrong type for its kind throws
     * ClassCastException at replay time, not at construction.
     */
    public final Object slot0;
    public final Object slot1;
    /**
     * The only typed argument kept outside the slots; every case passes it straight through to its
     * composable.
     */
    public final boolean flag;
    public final Object slot3;
    public final Object slot4;
    /**
     * Changed mask captured from the original call. Before each replay, invoke sets bit 0 and
     * passes the result through the runtime's updateChangedFlags; for example, a captured 4
     * becomes 5 before that call.
     */
    public final int changedFlags;
    /**
     * Selects the branch in invoke. Values 0 to 11 have their own case, and every other value,
     * including the 12 set by the SearchResultsData constructor, takes the default branch.
     */
    public final int kind;

    /**
     * Fixes kind to 1, so invoke calls GiftCardPanel with the component, state, text and callback
     * read back from slots 0, 1, 3 and 4.
     */
    public ComposableDispatcher(DeliveryOptionsComponent slot0, InitialLoadSucceeded slot1, boolean flag, String slot3, Function1 slot4, int changedFlags) {
        this.kind = 1;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.flag = flag;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.changedFlags = changedFlags;
    }

    /**
     * Layout for a caller-chosen kind with a Modifier in slot3 and a Function in slot4. The casts
     * in kinds 0, 2 and 7 fit this layout; a kind whose casts disagree with the stored types fails
     * only when invoked.
     */
    public ComposableDispatcher(Modifier slot3, Object slot0, boolean flag, Object slot1, Function slot4, int changedFlags, int kind) {
        this.kind = kind;
        this.slot3 = slot3;
        this.slot0 = slot0;
        this.flag = flag;
        this.slot1 = slot1;
        this.slot4 = slot4;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 8; the Function3 goes to slot1 and the CardStyle to slot4, the slots
     * shopSection reads them from.
     */
    public ComposableDispatcher(Modifier slot3, boolean flag, ChildNavItemsList slot0, Function3 slot1, CardStyle slot4, int changedFlags) {
        this.kind = 8;
        this.slot3 = slot3;
        this.flag = flag;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot4 = slot4;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 12, which has no case of its own, so the default branch serves it and calls
     * SearchResultsList. The two Function0 arguments sit in slot4 then slot1 and are passed back
     * in that order.
     */
    public ComposableDispatcher(SearchResultsData slot0, boolean flag, Function0 slot4, Function0 slot1, Modifier slot3, int changedFlags) {
        this.kind = 12;
        this.slot0 = slot0;
        this.flag = flag;
        this.slot4 = slot4;
        this.slot1 = slot1;
        this.slot3 = slot3;
        this.changedFlags = changedFlags;
    }

    /**
     * Layout for a caller-chosen kind with a List in slot1 and a Function in slot4. Kinds 4 and 10
     * read slot1 this way, but kind 10 narrows it to ArrayList, so that kind needs an ArrayList
     * instance there.
     */
    public ComposableDispatcher(Object slot0, List slot1, boolean flag, Function slot4, Object slot3, int changedFlags, int kind) {
        this.kind = kind;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.flag = flag;
        this.slot4 = slot4;
        this.slot3 = slot3;
        this.changedFlags = changedFlags;
    }

    /**
     * Layout for a caller-chosen kind whose slot3 accepts any object; kind 6 reads it as
     * NavContainer, CardStyle, MutableState and Function3 from slots 0, 1, 3 and 4.
     */
    public ComposableDispatcher(Object slot0, boolean flag, Object slot1, Object slot3, Function slot4, int changedFlags, int kind) {
        this.kind = kind;
        this.slot0 = slot0;
        this.flag = flag;
        this.slot1 = slot1;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 11 for StyledLabel; the two ContentStyle arguments land in slot1 and slot4 and
     * are passed back in that order.
     */
    public ComposableDispatcher(String slot0, Modifier slot3, ContentStyle slot1, ContentStyle slot4, boolean flag, int changedFlags) {
        this.kind = 11;
        this.slot0 = slot0;
        this.slot3 = slot3;
        this.slot1 = slot1;
        this.slot4 = slot4;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 3. The three Function0 arguments go to slot4, slot1 and slot3, and
     * RenderOptionRow receives them back in that same order, so the slot numbers do not follow
     * parameter order.
     */
    public ComposableDispatcher(String slot0, Function0 slot4, Function0 slot1, Function0 slot3, boolean flag, int changedFlags) {
        this.kind = 3;
        this.slot0 = slot0;
        this.slot4 = slot4;
        this.slot1 = slot1;
        this.slot3 = slot3;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 5 for showSortOptions: the options List goes in slot1 and the SortOption in
     * slot0.
     */
    public ComposableDispatcher(List slot1, SortOption slot0, boolean flag, Function0 slot4, Function1 slot3, int changedFlags) {
        this.kind = 5;
        this.slot1 = slot1;
        this.slot0 = slot0;
        this.flag = flag;
        this.slot4 = slot4;
        this.slot3 = slot3;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind to 9 for pullRefreshList; the LazyListState sits in slot1 and the two Function1
     * callbacks in slot3 then slot4.
     */
    public ComposableDispatcher(boolean flag, ShopComponent slot0, LazyListState slot1, Function1 slot3, Function1 slot4, int changedFlags) {
        this.kind = 9;
        this.flag = flag;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument must be the Composer and the second a boxed Integer; otherwise the casts
     * throw. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // Each case repeats the same three steps: cast the Composer, build the mask, and call one
        // composable with the slots cast back. Cases differ only in the callee and in which slot
        // feeds which parameter.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // The value handed to updateChangedFlags always has bit 0 set, which Compose
                    // reads as forcing recomposition, whatever mask was captured; a captured 0
                    // goes in as 1.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    Object items = this.slot1;
                    Modifier modifier = (Modifier) this.slot3;
                    Function0 onClick = (Function0) this.slot4;
                    // Kind 0 reads slot0 as an AuthState, slot1 as a List and slot3 as a Modifier,
                    // matching the Modifier-in-slot3 constructor.
                    CommerceContent.ItemList((AuthState) this.slot0, this.flag, (List) items, modifier, onClick, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    DeliveryOptionsComponent component = (DeliveryOptionsComponent) this.slot0;
                    InitialLoadSucceeded state = (InitialLoadSucceeded) this.slot1;
                    String text = (String) this.slot3;
                    Function1 onChange = (Function1) this.slot4;
                    DeliveryComposables.GiftCardPanel(component, state, this.flag, text, onChange, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    Function1 onChange = (Function1) this.slot1;
                    Function0 onClick = (Function0) this.slot4;
                    // ContactRow takes the Function1 from slot1 before the Function0 from slot4.
                    ContactItem.ContactRow((Modifier) this.slot3, (PickupContactDetails) this.slot0, this.flag, onChange, onClick, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CartItemCard.RenderOptionRow((String) this.slot0, (Function0) this.slot4, (Function0) this.slot1, (Function0) this.slot3, this.flag, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // In this kind slot3 holds a Function1 callback, not a Modifier, so it fits
                    // the List-in-slot1 layout rather than the Modifier-in-slot3 one.
                    CartItemCard.FilterSection((SearchFilter) this.slot0, (List) this.slot1, this.flag, (Function0) this.slot4, (Function1) this.slot3, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    Object options = this.slot1;
                    Function0 onDismiss = (Function0) this.slot4;
                    Function1 onSelect = (Function1) this.slot3;
                    CartItemCard.showSortOptions((List) options, (SortOption) this.slot0, this.flag, onDismiss, onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    NavContainer container = (NavContainer) this.slot0;
                    CardStyle style = (CardStyle) this.slot1;
                    MutableState state = (MutableState) this.slot3;
                    Function3 content = (Function3) this.slot4;
                    // slot3 is a MutableState here, so this kind needs the layout whose slot3 is
                    // typed as a plain Object.
                    ShopScreens.stateContent(container, this.flag, style, state, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    NavContainer container = (NavContainer) this.slot0;
                    CardStyle style = (CardStyle) this.slot1;
                    Function1 onClick = (Function1) this.slot4;
                    ShopScreens.itemList((Modifier) this.slot3, container, this.flag, style, onClick, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    ChildNavItemsList items = (ChildNavItemsList) this.slot0;
                    CardStyle style = (CardStyle) this.slot4;
                    // The Function3 from slot1 comes before the CardStyle from slot4 in
                    // shopSection's parameters.
                    ShopScreens.shopSection((Modifier) this.slot3, this.flag, items, (Function3) this.slot1, style, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    ShopComponent component = (ShopComponent) this.slot0;
                    Function1 first = (Function1) this.slot3;
                    Function1 second = (Function1) this.slot4;
                    ShopScreens.pullRefreshList(this.flag, component, (LazyListState) this.slot1, first, second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // The cast is to ArrayList, not List, so any other List implementation in
                    // slot1 throws here.
                    ArrayList filters = (ArrayList) this.slot1;
                    Function1 onChange = (Function1) this.slot4;
                    Modifier modifier = (Modifier) this.slot3;
                    SearchHelpers.SearchFilterSection((String) this.slot0, filters, this.flag, onChange, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    String text = (String) this.slot0;
                    ContentStyle secondStyle = (ContentStyle) this.slot4;
                    boolean enabled = this.flag;
                    // The ContentStyle from slot1 precedes the one from slot4, mirroring how the
                    // kind-11 constructor stored them.
                    StyledLabels.StyledLabel(text, (Modifier) this.slot3, (ContentStyle) this.slot1, secondStyle, enabled, composer, flags);
                    return Unit.INSTANCE;
                }
            // Reached by kind 12 and by any value outside 0 to 11. With an out-of-range kind from
            // a caller-chosen constructor, the casts to SearchResultsData and Function0 are where
            // it fails.
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    SearchResultsComposables.SearchResultsList((SearchResultsData) this.slot0, this.flag, (Function0) this.slot4, (Function0) this.slot1, (Modifier) this.slot3, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
