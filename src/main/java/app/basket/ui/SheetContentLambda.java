/*
 * Captures the many arguments of three cart and shop screen composables and replays them when
 * Compose calls it with a Composer and an int. Fields are reused across variants with different
 * types, so each branch of invoke casts them back. Variants 0 and 1 share one layout for
 * showCartSection and CartScreen, and the default branch uses the landing layout for
 * ScrollableContentList. Both flag ints are normalized on every call, but only changedFlags gets
 * bit 1 set first.
 */
package app.basket.ui;

import app.auth.model.AuthState;
import app.basket.model.BasketItem;
import app.basket.model.BonusLineItem;
import app.core.LambdaBase;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.home.state.AddToCartButtonState;
import app.lambda.ContentLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lambda.ProviderLambda;
import app.lambda.SlotLambda;
import app.landing.LandingContent;
import app.ui.compose.CartScreenContent;
import app.util.ShopComposables;
import java.util.ArrayList;
import java.util.Map;

public final class SheetContentLambda implements Function2 {
    // Selects which screen composable this lambda forwards to.
    public final int variant;
    public final Object content;
    public final Function0 onDismiss;
    public final Function0 onContinue;
    public final Object entry;
    public final Object details;
    public final Object extra;
    public final Object secondary;
    public final boolean enabled;
    /**
     * Shared by all variants but cast differently: to Function1 in variant 0, and to Function0 in
     * variant 1 and the landing branch.
     */
    public final LambdaBase trailingCallback;
    public final LambdaBase firstSlot;
    public final LambdaBase secondSlot;
    public final Function1 onItemClick;
    public final LambdaBase footerSlot;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Landing constructor: fixes variant 2, which invoke reaches through default. AuthState is
     * stored in extra, and trailingCallback must be a LambdaBase or the cast on assignment throws.
     */
    public SheetContentLambda(LandingContent content, Function0 onDismiss, Function0 onContinue, SlotLambda entry, Map details,
            AuthState authState, AddToCartButtonState secondary, boolean enabled, Function0 trailingCallback,
            ProviderLambda firstSlot, ContentLambda secondSlot, Function1 onItemClick, ContentLambda footerSlot,
            int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onContinue = onContinue;
        this.entry = entry;
        this.details = details;
        this.extra = authState;
        this.secondary = secondary;
        this.enabled = enabled;
        this.trailingCallback = (LambdaBase) trailingCallback;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.onItemClick = onItemClick;
        this.footerSlot = footerSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Cart constructor: the caller picks the variant, 0 for showCartSection and 1 for CartScreen.
     * Any other value reaches the default branch, whose LandingContent cast fails on the ArrayList
     * in content. The three Function2 arguments must be LambdaBase instances, or construction
     * throws.
     */
    public SheetContentLambda(ArrayList items, BasketItem item, String label, BonusLineItem bonus, boolean enabled,
            Function1 onItemClick, Function1 secondaryClick, Function0 onDismiss, Function2 firstSlot, Function2 secondSlot,
            Function0 onContinue, LambdaBase trailingCallback, Function2 footerSlot, int changedFlags, int defaultFlags,
            int variant) {
        this.variant = variant;
        this.content = items;
        this.entry = item;
        this.details = label;
        this.extra = bonus;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
        // Secondary holds the second click handler here, but an AddToCartButtonState in the
        // landing constructor.
        this.secondary = secondaryClick;
        this.onDismiss = onDismiss;
        this.firstSlot = (LambdaBase) firstSlot;
        this.secondSlot = (LambdaBase) secondSlot;
        this.onContinue = onContinue;
        this.trailingCallback = trailingCallback;
        this.footerSlot = (LambdaBase) footerSlot;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer) o;
                ((Number) o2).intValue();
                // Example: changedFlags 0 and defaultFlags 0 give normalizeFlags(1) and
                // normalizeFlags(0), passed as the callee's last two arguments.
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 0x1);
                final int normalizeFlags2 = ComposeHelpers.normalizeFlags(this.defaultFlags);
                final ArrayList list = (ArrayList) this.content;
                final BasketItem basketItem = (BasketItem) this.entry;
                // Variant 0 needs trailingCallback to be a Function1 as well as a LambdaBase, and
                // footerSlot a Function2.
                final Function1 function1 = (Function1) this.trailingCallback;
                final Function2 function2 = (Function2) this.footerSlot;
                CartSectionComponents.showCartSection(list, basketItem, (String) this.details, (BonusLineItem) this.extra,
                        this.enabled, this.onItemClick, (Function1) this.secondary, this.onDismiss, (Function2) this.firstSlot,
                        (Function2) this.secondSlot, this.onContinue, function1, function2, composer, normalizeFlags,
                        normalizeFlags2);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer) o;
                ((Number) o2).intValue();
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 0x1);
                final int normalizeFlags2 = ComposeHelpers.normalizeFlags(this.defaultFlags);
                final ArrayList list2 = (ArrayList) this.content;
                final BasketItem basketItem2 = (BasketItem) this.entry;
                // Same argument layout as variant 0, except that trailingCallback is cast to
                // Function0 for CartScreen.
                final Function0 function0 = (Function0) this.trailingCallback;
                final Function2 function2 = (Function2) this.footerSlot;
                CartScreenContent.CartScreen(list2, basketItem2, (String) this.details, (BonusLineItem) this.extra,
                        this.enabled, this.onItemClick, (Function1) this.secondary, this.onDismiss, (Function2) this.firstSlot,
                        (Function2) this.secondSlot, this.onContinue, function0, function2, composer2, normalizeFlags,
                        normalizeFlags2);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer3 = (Composer) o;
                ((Number) o2).intValue();
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 0x1);
                final int normalizeFlags2 = ComposeHelpers.normalizeFlags(this.defaultFlags);
                // Every field is cast back to the landing constructor's parameter types in that
                // constructor's order, so this branch works only with objects built by that
                // constructor.
                ShopComposables.ScrollableContentList((LandingContent) this.content, this.onDismiss, this.onContinue,
                        (SlotLambda) this.entry, (Map) this.details, (AuthState) this.extra,
                        (AddToCartButtonState) this.secondary, this.enabled, (Function0) this.trailingCallback,
                        (ProviderLambda) this.firstSlot, (ContentLambda) this.secondSlot, this.onItemClick,
                        (ContentLambda) this.footerSlot, composer3, normalizeFlags, normalizeFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
