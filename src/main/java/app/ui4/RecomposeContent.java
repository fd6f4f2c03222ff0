/*
 * Restart lambda for ten different composables: the variant chooses which renderer to call, and
 * the four Object fields carry that renderer's arguments along with the saved changed mask. The
 * field names do not fix what they hold; each case casts the slots to the types its renderer
 * expects, so caption holds a DelegatingComponent in variants 7 and 8 and modifierOrAction holds a
 * callback in several. Each constructor decides which slot receives which argument, so a
 * constructor and the case it feeds must agree on slot use or the casts throw ClassCastException.
 */
package app.ui4;

import app.support.MediaComposables;

import shop.DelegatingComponent;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SheetState;

import app.demo.BannerConfig;

import app.birthday.BirthdayComposables;
import app.birthday.GiftCardComposablesKt;

import androidx.compose.runtime.Composer;
import app.functions.ComposeHelpers;

import app.featureflags.FeatureFlagsDefaults;

import app.torrebex.TorreBexState;

import app.ui.root.ComposeContentRenderer;

import app.basket.BasketPageKt;
import app.basket.model.BasketItem;

import handlers.BasketItemCallbacks;

import app.cards.BOPISState;

import app.guestsignin.GuestSignInBody;
import app.guestsignin.GuestSignInCTA;
import app.guestsignin.GuestSignInLogo;

import app.color.Color2;

import app.cart.DeliveryOptionsComponent;

import app.ui.components.ProxyUtils;

import icons.IconImage;

import screens.ComposableScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RecomposeContent implements Function2 {
    public final int variant;
    /**
     * Holds a Modifier in variants 0, 2, 5, 6 and the default case, and a callback or callbacks
     * object in variants 1, 3, 4, 7 and 8.
     */
    public final Object modifierOrAction;
    public final Object subject;
    public final Object caption;
    public final Object detail;
    /**
     * Saved changed mask; each case ORs in 1 and passes it through updateChangedFlags before
     * calling its renderer.
     */
    public final int changed;

    /**
     * Takes caption as a String, so it suits variants whose renderer reads caption as text, such
     * as 0, 5 and 6.
     */
    public RecomposeContent(androidx.compose.ui.Modifier modifier, Object subject, String caption, Object detail, int changed, int variant) {
        this.variant = variant;
        this.modifierOrAction = modifier;
        this.subject = subject;
        this.caption = caption;
        this.detail = detail;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposableScreens.renderFeatureFlagToggle((FeatureFlagsDefaults) this.subject, (Function1) this.detail, (String) this.caption, (androidx.compose.ui.Modifier) this.modifierOrAction, composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                MediaComposables.PreviewPanel((TorreBexState) this.subject, (Function1) this.detail, (Function0) this.caption, (Function1) this.modifierOrAction, composer2, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                BirthdayComposables.renderBopisStatus((androidx.compose.ui.Modifier) this.modifierOrAction, (BOPISState) this.subject, (Function0) this.detail, (Function0) this.caption, composer3, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                // Worked trace: new RecomposeContent(item, "x", options, callbacks, 6) sets
                // variant 3, and here the call becomes renderBasketItem(item, "x", options,
                // callbacks, composer, updateChangedFlags(7)).
                BasketPageKt.renderBasketItem((BasketItem) this.subject, (String) this.caption, (DeliveryOptionsComponent) this.detail, (BasketItemCallbacks) this.modifierOrAction, composer4, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // Variant 4 reads caption as the title and subject as the text, matching the
                // five-argument String constructor that fixes variant 4.
                GiftCardComposablesKt.renderTitledIconRow((String) this.caption, (String) this.subject, (Color2) this.detail, (Function0) this.modifierOrAction, composer5, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                com.bumptech.glide.f_2.a((androidx.compose.ui.Modifier) this.modifierOrAction, (Integer) this.subject, (String) this.caption, (String) this.detail, composer6, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                IconImage.renderIcon((androidx.compose.ui.Modifier) this.modifierOrAction, (Function0) this.subject, (String) this.caption, (PaddingValues) this.detail, composer7, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here subject is a Context, detail a BannerConfig and caption a
                // DelegatingComponent, so the caller must fill the slots in that order.
                ProxyUtils.renderBanner((Context) this.subject, (BannerConfig) this.detail, (DelegatingComponent) this.caption, (Function0) this.modifierOrAction, composer8, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                ProxyUtils.renderActions((DelegatingComponent) this.subject, (SheetState) this.detail, (Function0) this.caption, (Function0) this.modifierOrAction, composer9, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant above 8, or a negative one, renders the guest sign-in header and label.
            default:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeContentRenderer.renderHeaderAndLabel((androidx.compose.ui.Modifier) this.modifierOrAction, (GuestSignInLogo) this.subject, (GuestSignInBody) this.detail, (GuestSignInCTA) this.caption, composer10, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 3 and places the callbacks object in modifierOrAction, matching the casts in
     * case 3.
     */
    public RecomposeContent(BasketItem basketItem, String str, DeliveryOptionsComponent deliveryOptionsComponent, BasketItemCallbacks basketItemCallbacks, int changed) {
        this.variant = 3;
        this.subject = basketItem;
        this.caption = str;
        this.detail = deliveryOptionsComponent;
        this.modifierOrAction = basketItemCallbacks;
        this.changed = changed;
    }

    /**
     * Chosen over the all-Object overload when the second argument is statically a Modifier; that
     * Modifier is stored in modifierOrAction.
     */
    public RecomposeContent(Object subject, androidx.compose.ui.Modifier modifier, Object detail, Object caption, int changed, int variant) {
        this.variant = variant;
        this.modifierOrAction = modifier;
        this.subject = subject;
        this.detail = detail;
        this.caption = caption;
        this.changed = changed;
    }

    /**
     * General overload: action goes to modifierOrAction, so it fits cases whose renderer wants a
     * callback there, such as 1, 7 and 8.
     */
    public RecomposeContent(Object subject, Object detail, Object caption, Object action, int changed, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.detail = detail;
        this.caption = caption;
        this.modifierOrAction = action;
        this.changed = changed;
    }

    /**
     * Fixes variant 4; title goes to caption and text goes to subject, the reverse of what the
     * parameter order might suggest.
     */
    public RecomposeContent(String title, String text, Color2 color2, Function0 function0, int changed) {
        this.variant = 4;
        this.caption = title;
        this.subject = text;
        this.detail = color2;
        this.modifierOrAction = function0;
        this.changed = changed;
    }
}
