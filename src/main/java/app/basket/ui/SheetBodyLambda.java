/*
 * Stores the arguments for one of seven composable calls in untyped slots and replays them when
 * Compose invokes it as a two-argument function with a Composer and an int. The variant picks the
 * branch of invoke, and each branch casts the slots back to the types its callee expects, so a
 * slot's meaning differs per variant. The typed constructors fix variants 1, 2, 5 and 6. The
 * Object constructor takes any variant, and any value outside 0 to 5 reaches the wallet branch.
 * Every branch returns Unit.
 */
package app.basket.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import app.account3.LoyaltyMember;
import app.bag.CartComponent;
import kotlin.Unit;
import com.arkivanov.decompose.value.MutableValue;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.gesture.ComposableLambda;
import app.home.state.HomeComponent;
import app.home.state.HomeTabContent;
import app.home2.HomePageHeaderComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.startup.GuestMode;
import app.startup.WalletComponent;
import app.support.AddressFormKt;
import app.support.HomeComposables;
import app.util.BagComposables;
import app.util.PromoUtils2;
import app.util.WalletComposablesKt;
import java.util.ArrayList;
import java.util.List;
import serialization.lazy.LazySerializable;

public final class SheetBodyLambda implements Function2 {
    // Selects which composable this lambda forwards to; the slots hold its arguments.
    public final int variant;
    /**
     * The seven slots below mean something only together with variant. For example, target is a
     * Modifier in variants 0, 2 and 5, a Function0 in 1, a ComposableLambda in 3, a
     * LazySerializable in 4 and a WalletComponent otherwise.
     */
    public final Object target;
    public final Object source;
    public final Object value;
    public final Object second;
    public final Object handler;
    public final Object third;
    public final Object fourth;
    /**
     * Raw flags from construction; invoke never passes them directly, only after
     * ComposeHelpers.normalizeFlags combined with bit 1.
     */
    public final int changedFlags;

    /**
     * Wallet arguments for variant 6, which has no case label, so invoke handles it in the default
     * branch with WalletPager.
     */
    public SheetBodyLambda(final WalletComponent target, final GuestMode source, final Function0 value, final Function0 second, final Function1 handler, final Function0 third, final Function0 fourth, final int changedFlags) {
        this.variant = 6;
        this.target = target;
        this.source = source;
        this.value = value;
        this.second = second;
        this.handler = handler;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Parameter names cross the slot names: the LazyListState goes to source and the Modifier to
     * target, the order HomeTabList reads them in case 5.
     */
    public SheetBodyLambda(final LazyListState source, final Modifier target, final HomeTabContent value, final HomeComponent second, final MutableState third, final HomePageHeaderComponent fourth, final LoyaltyMember handler, final int changedFlags) {
        this.variant = 5;
        this.source = source;
        this.target = target;
        this.value = value;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    /**
     * Reward card arguments for variant 2; the List goes in second and the ArrayList in third,
     * which case 2 passes in that order after the Modifier.
     */
    public SheetBodyLambda(final Modifier target, final List second, final ArrayList third, final CartComponent source, final String value, final Function2 fourth, final Function2 handler, final int changedFlags) {
        this.variant = 2;
        this.target = target;
        this.second = second;
        this.third = third;
        this.source = source;
        this.value = value;
        this.fourth = fourth;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    /**
     * General form for variants with no typed constructor, such as 0, 3 and 4. The caller must
     * place each value in the slot whose cast that variant's branch applies, or invoke throws
     * ClassCastException.
     */
    public SheetBodyLambda(final Object target, final Object source, final Object value, final Object second, final Object third, final Object fourth, final Object handler, final int changedFlags, final int variant) {
        this.variant = variant;
        this.target = target;
        this.source = source;
        this.value = value;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.handler = handler;
        this.changedFlags = changedFlags;
    }

    /**
     * Promo sheet arguments for variant 1; the String goes in value and is passed first to
     * showPromoSheet.
     */
    public SheetBodyLambda(final String value, final Function0 target, final MutableValue second, final MutableValue third, final CartComponent source, final Function1 handler, final Function1 fourth, final int changedFlags) {
        this.variant = 1;
        this.value = value;
        this.target = target;
        this.second = second;
        this.third = third;
        this.source = source;
        this.handler = handler;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.variant) {
            case 0: {
                final Composer composer7 = (Composer) o;
                ((Number) o2).intValue();
                // Example: changedFlags 6 becomes 7 after setting bit 1, and normalizeFlags(7) is
                // what BagItemRow receives as its flags.
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 0x1);
                // Case 0 reads source as the CartComponent, value through fourth as four Strings
                // and handler as a Function1, and passes target as the leading Modifier.
                final CartComponent cartComponent3 = (CartComponent) this.source;
                final String s3 = (String) this.value;
                final String s4 = (String) this.second;
                final String s5 = (String) this.third;
                final String s6 = (String) this.fourth;
                final Function1 function16 = (Function1) this.handler;
                BagComposables.BagItemRow((Modifier) this.target, cartComponent3, s3, s4, s5, s6, function16, composer7, normalizeFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer6 = (Composer) o;
                ((Number) o2).intValue();
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 0x1);
                final String s2 = (String) this.value;
                final CartComponent cartComponent2 = (CartComponent) this.source;
                final Function1 function14 = (Function1) this.handler;
                final Function1 function15 = (Function1) this.fourth;
                PromoUtils2.showPromoSheet(s2, (Function0) this.target, (MutableValue) this.second, (MutableValue) this.third, cartComponent2, function14, function15, composer6, normalizeFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer5 = (Composer) o;
                ((Number) o2).intValue();
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 0x1);
                // Second is kept as Object and cast to List only at the call; third must be an
                // ArrayList, and fourth and handler are the two Function2 slots.
                final Object list = this.second;
                final ArrayList list2 = (ArrayList) this.third;
                final CartComponent cartComponent = (CartComponent) this.source;
                final String s = (String) this.value;
                final Function2 function11 = (Function2) this.fourth;
                final Function2 function12 = (Function2) this.handler;
                RewardComposables.RewardCard((Modifier) this.target, (List) list, list2, cartComponent, s, function11, function12, composer5, normalizeFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer4 = (Composer) o;
                ((Number) o2).intValue();
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags) | 0x1;
                // Here handler carries an Integer, not a callback. Target is a ComposableLambda
                // that receives the other five slots, that Integer, the Composer and the flags.
                final Integer n = (Integer) this.handler;
                ((ComposableLambda) this.target).invoke(this.source, this.value, this.second, this.third, this.fourth, n, composer4, normalizeFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer3 = (Composer) o;
                ((Number) o2).intValue();
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 0x1);
                // Address form buttons: target must be a LazySerializable, source a Boolean, and
                // the remaining five slots Function0 callbacks, passed in the order value, second,
                // third, fourth, handler.
                AddressFormKt.ActionButtons((LazySerializable) this.target, (Boolean) this.source, (Function0) this.value, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function0) this.handler, composer3, normalizeFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                final Composer composer2 = (Composer) o;
                ((Number) o2).intValue();
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 0x1);
                final HomeComponent homeComponent = (HomeComponent) this.second;
                final HomePageHeaderComponent homePageHeaderComponent = (HomePageHeaderComponent) this.fourth;
                final LoyaltyMember loyaltyMember = (LoyaltyMember) this.handler;
                // Third must be a MutableState and handler a LoyaltyMember; the argument order
                // matches the variant 5 constructor's parameters.
                HomeComposables.HomeTabList((LazyListState) this.source, (Modifier) this.target, (HomeTabContent) this.value, homeComponent, (MutableState) this.third, homePageHeaderComponent, loyaltyMember, composer2, normalizeFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Any variant other than 0 to 5 lands here, so a stray variant from the Object
                // constructor fails on the WalletComponent cast unless target holds one.
                final Composer composer = (Composer) o;
                ((Number) o2).intValue();
                final int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 0x1);
                final WalletComponent walletComponent = (WalletComponent) this.target;
                final Function0 function2 = (Function0) this.third;
                final Function0 function5 = (Function0) this.fourth;
                WalletComposablesKt.WalletPager(walletComponent, (GuestMode) this.source, (Function0) this.value, (Function0) this.second, (Function1) this.handler, function2, function5, composer, normalizeFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
