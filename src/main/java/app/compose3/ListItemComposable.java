/*
 * Captures the arguments of one of two composables and replays them when invoked with a Composer.
 * The constructor fixes kind: the StandardCard form sets 0 and calls
 * HomeComposables.PrimaryCtaSection, and the GiftCard form sets 1 and calls
 * TargetOfferComposables.OfferDetailCard. Most fields are untyped slots shared by both forms, so a
 * field's name does not tell its content. invoke casts each slot back to the type its constructor
 * stored.
 */
package app.compose3;

import app.cards.StandardCard;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.modal.GiftCardModalComponent;
import app.support.HomeComposables;
import app.util.TargetOfferComposables;
import kotlin.Function;
import kotlin.Unit;
import wallet.model.GiftCard;
import wm.ClickCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ListItemComposable implements Function2 {

    public final int kind;

    public final androidx.compose.ui.Modifier modifier;

    public final Object item;

    public final int changedBits;

    public final boolean enabled;

    public final Object leading;

    public final Object title;

    public final Function onClick;

    public final Function onLongClick;

    public final Object subtitle;

    /**
     * Kind 1 slots: item holds the GiftCard, title and subtitle the two Strings, leading the
     * GiftCardModalComponent, and onClick and onLongClick the two Function0 callbacks.
     */
    public ListItemComposable(androidx.compose.ui.Modifier modifier, GiftCard giftCard, String str, String str2, GiftCardModalComponent giftCardModalComponent, boolean z, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.item = giftCard;
        this.title = str;
        this.subtitle = str2;
        this.leading = giftCardModalComponent;
        this.enabled = z;
        this.onClick = function0;
        this.onLongClick = function02;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 slots: title holds the I_2 value, subtitle the MutableState, leading and
                // onClick the two Function4 values, and onLongClick the ClickCallback. enabled
                // goes third here but sixth for kind 1.
                HomeComposables.PrimaryCtaSection(this.modifier, (StandardCard) this.item, this.enabled, (androidx.compose.ui.layout.I_2) this.title, (MutableState) this.subtitle, (Function4) this.leading, (Function4) this.onClick, (ClickCallback) this.onLongClick, composer, ComposeHelpers.changedFlagsOf(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Arguments go out in constructor order, followed by the Composer and the
                // changedBits mask with its lowest bit set.
                TargetOfferComposables.OfferDetailCard(this.modifier, (GiftCard) this.item, (String) this.title, (String) this.subtitle, (GiftCardModalComponent) this.leading, this.enabled, (Function0) this.onClick, (Function0) this.onLongClick, composer2, ComposeHelpers.changedFlagsOf(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * enabled comes third here rather than sixth; in both constructors the last int is the changed
     * mask.
     */
    public ListItemComposable(androidx.compose.ui.Modifier modifier, StandardCard standardCard, boolean z, androidx.compose.ui.layout.I_2 layout, MutableState mutableState, Function4 function4, Function4 function42, ClickCallback clickCallback, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.item = standardCard;
        this.enabled = z;
        this.title = layout;
        this.subtitle = mutableState;
        this.leading = function4;
        this.onClick = function42;
        this.onLongClick = clickCallback;
        this.changedBits = i;
    }

}
