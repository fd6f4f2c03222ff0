/*
 * Stores up to five arguments and replays one of nineteen calls, chosen by kind: eighteen named
 * composables, plus, for kind 3, a stored ComposableLambdaImpl. Unlike the boolean-carrying
 * dispatcher, every argument lives in a slot. The constructors differ only in which parameter
 * lands in which slot, and only the HomeComponent one fixes kind (to 7); the others take kind from
 * the caller. On each invoke, one branch casts the slots back and calls its target with the
 * Composer and a mask derived from changedFlags.
 */
package app.basket.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import app.auth.model.AuthState;
import app.bag.CartComponent;
import app.bag.SaveForLaterProductList;
import app.basket.model.Basket;
import app.basket.model.BasketItemConfig;
import app.checkout.summary.CheckoutSummaryItem;
import app.components.VideoLargeCard;
import app.detail.DetailData;
import app.dispatch4.ChildNode;
import app.dispatch4.DispatchComposables;
import app.dispatch4.DispatchState;
import app.dispatch4.LayoutNodeRef;
import app.torrebex.TorreBexState;
import app.guesthome.GuestHomeComponent;
import app.guesthome.IsActiveState;
import app.home.state.HomeComponent;
import app.home.state.ScreenState;
import app.listing2.HeaderType;
import app.listing2.InitialLoadSucceeded;
import app.listing2.ProductDetailComponent2;
import app.listing2.ProductDetailState;
import app.listing2.ProductListComponent;
import app.listing2.ProductListOptions;
import app.listing2.SpecialtyPlpHeaderData;
import app.order.OrderSummary;
import app.pickup.PickupForm;
import app.ratings.RatingsDetailsData;
import app.settings.ToggleSetting;
import app.style.ContentStyle;
import app.support.DetailPanels;
import app.support.HomeComposables;
import app.support.MediaComposables;
import app.support.ShopScreens;
import app.support.ToggleSections;
import app.util.CheckoutFormContent;
import app.util.CheckoutSummaryRows;
import app.util.CommerceContentKt;
import app.util.ContentHelpers;
import app.util.TargetComposablesKt;
import app.video.VideoPlayerState;
import bottomnavigation.models.NavSection;
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Restart lambda shared by several composables; kind selects which one is re-invoked.
public final class ComposableRenderer implements Function2 {
    /**
     * slot0 to slot4 hold the replayed arguments in whatever types kind implies. invoke trusts
     * that pairing and casts without checks, so a mismatch throws ClassCastException on replay.
     */
    public final Object slot0;
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;
    /**
     * Changed mask from the original call. Every branch ORs in bit 0 around updateChangedFlags:
     * before the call in most kinds, after it in kind 3. For example, 6 | 1 gives 7, and 7 | 1
     * stays 7.
     */
    public final int changedFlags;
    /**
     * Values 0 to 17 have their own branch; any other value runs the ModuleCarousel default.
     */
    public final int kind;

    /**
     * Fixes kind to 7 and stores HomeComposables.render's five arguments in parameter order across
     * slot0 to slot4.
     */
    public ComposableRenderer(MutableState slot0, ScreenState slot1, Modifier slot2, HomeComponent slot3, MutableState slot4, int changedFlags) {
        this.kind = 7;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.changedFlags = changedFlags;
    }

    /**
     * Modifier-first layout for a caller-chosen kind: the Modifier lands in slot2 and a Function
     * in slot4. Kinds 2, 6, 8, 15 and 16 pass slot2 as their leading Modifier and cast slot4 to a
     * function type, so they fit it.
     */
    public ComposableRenderer(Modifier slot2, Object slot0, Object slot1, Object slot3, Function slot4, int changedFlags, int kind) {
        this.kind = kind;
        this.slot2 = slot2;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.changedFlags = changedFlags;
    }

    /**
     * Same slot types as the Modifier-first layout, with the Modifier given last. Kinds 13 and 14,
     * which pass the Modifier as a trailing argument and cast slot4 to a function type, fit it.
     */
    public ComposableRenderer(Object slot0, Object slot1, Object slot3, Function slot4, Modifier slot2, int changedFlags, int kind) {
        this.kind = kind;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot2 = slot2;
        this.changedFlags = changedFlags;
    }

    /**
     * The only caller-kind layout whose slot2 and slot4 accept any object. Kinds 0, 1, 4, 5, 9,
     * 10, 11, 12, 17 and the default store a non-Modifier in slot2 or a non-Function in slot4, so
     * they fit only this one.
     */
    public ComposableRenderer(Object slot0, Object slot1, Object slot3, Object slot2, Object slot4, int changedFlags, int kind) {
        this.kind = kind;
        this.slot0 = slot0;
        this.slot1 = slot1;
        this.slot3 = slot3;
        this.slot2 = slot2;
        this.slot4 = slot4;
        this.changedFlags = changedFlags;
    }

    /**
     * The Composer arrives first and a boxed Integer second; either being of another type makes
     * the casts throw. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // The argument to updateChangedFlags always has bit 0 set, whatever
                    // changedFlags holds.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CartComponent cart = (CartComponent) this.slot1;
                    SaveForLaterProductList savedForLater = (SaveForLaterProductList) this.slot4;
                    // slot4 holds a SaveForLaterProductList rather than a Function, which rules
                    // out the Function-typed layouts for kind 0.
                    CommerceContent.CommerceScaffold((Basket) this.slot0, cart, (AuthState) this.slot3, (Modifier) this.slot2, savedForLater, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    Modifier modifier = (Modifier) this.slot2;
                    BasketItemConfig config = (BasketItemConfig) this.slot4;
                    // slot4 holds a BasketItemConfig, and the Modifier from slot2 comes fourth in
                    // BasketItems' parameters.
                    BasketItemsSection.BasketItems((Function0) this.slot0, (Function1) this.slot1, (List) this.slot3, modifier, config, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    CartComponent cart = (CartComponent) this.slot1;
                    String text = (String) this.slot3;
                    Function1 onChange = (Function1) this.slot4;
                    CartHeaderSection.CartHeader((Modifier) this.slot2, (OrderSummary) this.slot0, cart, text, onChange, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // The "| 1" is applied after updating the flags here.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags) | 1;
                    ((ComposableLambdaImpl) this.slot0).invoke(this.slot1, this.slot3, this.slot2, this.slot4, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // The four Function0 arguments are read from slots 1, 3, 2 and 4, so slot2
                    // holds a callback here, not a Modifier.
                    CheckoutFormContent.renderFormContent((PickupForm) this.slot0, (Function0) this.slot1, (Function0) this.slot3, (Function0) this.slot2, (Function0) this.slot4, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    Function0 second = (Function0) this.slot2;
                    Function0 third = (Function0) this.slot4;
                    // slot1 is cast to a boxed Boolean and handed on as it is.
                    ToggleSections.ToggleSection((ToggleSetting) this.slot0, (Boolean) this.slot1, (Function0) this.slot3, second, third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    ComposableLambdaImpl content = (ComposableLambdaImpl) this.slot3;
                    Function0 onClick = (Function0) this.slot4;
                    // The content lambda in slot3 must be a ComposableLambdaImpl instance, not
                    // just any function.
                    DetailPanels.DetailPanel((Modifier) this.slot2, (DetailData) this.slot0, (ContentStyle) this.slot1, content, onClick, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    HomeComponent component = (HomeComponent) this.slot3;
                    MutableState state = (MutableState) this.slot4;
                    HomeComposables.render((MutableState) this.slot0, (ScreenState) this.slot1, (Modifier) this.slot2, component, state, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    NavSection section = (NavSection) this.slot0;
                    MutableState state = (MutableState) this.slot3;
                    Function3 content = (Function3) this.slot4;
                    // slot1 carries a MeasurePolicy, and the MutableState and Function3 follow
                    // from slots 3 and 4.
                    ShopScreens.navSection((Modifier) this.slot2, section, (MeasurePolicy) this.slot1, state, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    MutableState state = (MutableState) this.slot2;
                    MeasurePolicy measurePolicy = (MeasurePolicy) this.slot4;
                    // Here slot2 is a MutableState and slot4 a MeasurePolicy, so neither follows
                    // the Modifier-and-Function pattern of the typed layouts.
                    CheckoutSummaryRows.CheckoutSummaryRow((CheckoutSummaryItem) this.slot0, (Function0) this.slot1, (Function0) this.slot3, state, measurePolicy, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // slot3 and slot2 go to DispatchComposables.render uncast, in that order, so
                    // only the callee constrains their types.
                    DispatchComposables.render((LayoutNodeRef) this.slot0, (ChildNode) this.slot1, this.slot3, this.slot2, (DispatchState) this.slot4, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    String third = (String) this.slot2;
                    String fourth = (String) this.slot4;
                    // All four text arguments are Strings; slot2 and slot4 supply the third and
                    // fourth.
                    CommerceComposables.PlpHeader((HeaderType) this.slot0, (String) this.slot1,
                            (String) this.slot3, third, fourth, composer, flags);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    // The three Function0 callbacks are read from slots 3, 2 and 4, in that order.
                    CommerceComposables.SpecialtyPlpHeader((SpecialtyPlpHeaderData) this.slot0, (String) this.slot1,
                            (Function0) this.slot3, (Function0) this.slot2, (Function0) this.slot4, composer, flags);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    ProductListComponent component = (ProductListComponent) this.slot0;
                    ProductListOptions options = (ProductListOptions) this.slot3;
                    Function0 onAction = (Function0) this.slot4;
                    Modifier modifier = (Modifier) this.slot2;
                    // The cast targets app.listing2's InitialLoadSucceeded, a different class from
                    // the same-named app.cart one that ComposableDispatcher's kind 1 uses.
                    CommerceComposables.PageContent(component, (InitialLoadSucceeded) this.slot1, options, onAction, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    Function1 third = (Function1) this.slot4;
                    Modifier modifier = (Modifier) this.slot2;
                    // The three Function1 callbacks come from slots 1, 3 and 4, followed by the
                    // Modifier from slot2.
                    CommerceComposables.ReviewItem((RatingsDetailsData) this.slot0, (Function1) this.slot1, (Function1) this.slot3, third,
                            modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    Function0 onClick = (Function0) this.slot3;
                    Function1 onChange = (Function1) this.slot4;
                    // The Function1 from slot1 precedes the Function0 from slot3 and the Function1
                    // from slot4.
                    MediaComposables.PreviewDetails((Modifier) this.slot2, (TorreBexState) this.slot0, (Function1) this.slot1, onClick, onChange, composer, flags);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    VideoPlayerState playerState = (VideoPlayerState) this.slot3;
                    Function1 onEvent = (Function1) this.slot4;
                    // slot1 is a MeasurePolicy and slot3 a VideoPlayerState; the event callback
                    // from slot4 comes last.
                    ContentHelpers.renderContentModule((Modifier) this.slot2, (VideoLargeCard) this.slot0, (MeasurePolicy) this.slot1, playerState,
                            onEvent, composer, flags);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    ProductDetailComponent2 component = (ProductDetailComponent2) this.slot0;
                    ProductDetailState state = (ProductDetailState) this.slot3;
                    Function0 first = (Function0) this.slot2;
                    Function0 second = (Function0) this.slot4;
                    // The Function1 from slot1 comes between the component and the state; the two
                    // Function0 callbacks follow from slots 2 and 4.
                    CommerceContentKt.renderSections(component, (Function1) this.slot1, state, first, second, composer, flags);
                    return Unit.INSTANCE;
                }
            // Reached by any kind outside 0 to 17. slot3 must be a GuestHomeComponent.State, and
            // the two Function0 callbacks are read from slots 2 and 4.
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    TargetComposablesKt.ModuleCarousel((GuestHomeComponent) this.slot0, (IsActiveState) this.slot1, (GuestHomeComponent.State) this.slot3, (Function0) this.slot2, (Function0) this.slot4, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
