/*
 * Holds the thirteen constructor arguments of PromoCodeComponents.AppliedPromosSection and replays
 * them when Compose calls it with a Composer and an int, returning Unit. Invoke forwards the
 * eleven value fields in constructor order, followed by the Composer. The two flag ints become the
 * callee's last two arguments after normalizing.
 */
package app.basket.ui;

import androidx.compose.ui.Modifier;
import app.bag.AppliedPromoListData;
import app.bag.CartComponent;
import app.basket.model.AppPrefs;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SheetHostLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClose;
    /**
     * Typed Object, but the field is final and assigned only from the constructor's List
     * parameter, so the List cast in invoke holds.
     */
    public final Object items;
    public final Function0 onOpen;
    public final AppliedPromoListData header;
    public final Function1 body;
    public final CartComponent cart;
    public final Function2 titleSlot;
    public final Function2 contentSlot;
    public final Function2 actionSlot;
    public final AppPrefs prefs;
    public final int changedFlags;
    public final int defaultFlags;

    public SheetHostLambda(Modifier modifier, Function0 onClose, List items, Function0 onOpen, AppliedPromoListData header,
            Function1 body, CartComponent cart, Function2 titleSlot, Function2 contentSlot, Function2 actionSlot,
            AppPrefs prefs, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.onClose = onClose;
        this.items = items;
        this.onOpen = onOpen;
        this.header = header;
        this.body = body;
        this.cart = cart;
        this.titleSlot = titleSlot;
        this.contentSlot = contentSlot;
        this.actionSlot = actionSlot;
        this.prefs = prefs;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number, or the cast throws.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changedFlags gets bit 1 set: changedFlags 0 and defaultFlags 2 pass
        // normalizeFlags(1) and normalizeFlags(2).
        int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 1);
        int normalizeFlags2 = ComposeHelpers.normalizeFlags(this.defaultFlags);
        Object items = this.items;
        CartComponent cart = this.cart;
        Function2 actionSlot = this.actionSlot;
        AppPrefs prefs = this.prefs;
        PromoCodeComponents.AppliedPromosSection(this.modifier, this.onClose, (List) items, this.onOpen, this.header, this.body, cart, this.titleSlot, this.contentSlot, actionSlot, prefs, composer, normalizeFlags, normalizeFlags2);
        return Unit.INSTANCE;
    }
}
