/*
 * Stores up to three object arguments, two booleans and a flag word for one of five composables,
 * and on invoke calls that composable again with the same values. Each constructor fixes variant,
 * and its parameter order mirrors the target's own signature, while the shared first, second and
 * third slots are filled differently per variant. invoke casts each slot back to the type its
 * variant stored, so each constructor and its switch branch must stay in step.
 */
package app.ui.compose;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.wishlist.WishListProduct;

import app.util.BagItems;
import app.util.FormDemoKt;

import app.ui.compose2.GiftCardSections;

import app.support.StoreLocatorScreenKt;

import app.birthday.TextFieldContainer;

import app.demo.RootComponent;

import storelocator.StoreLocatorInfo;

import forms.FieldState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* ComposableMultiArgDispatcher — restart lambda for composables with two flags.
   variant: 0=bagItem, 1=MessageSection, 2=StoreItem, 3=TextFieldSurface, 4=passwordField */
public final class ComposableMultiArgDispatcher implements Function2 {
    /**
     * Slot use per variant: 0 holds Modifier, product, function; 1 holds text, action, function; 2
     * holds store info and two actions; 3 holds Modifier, label, field state; 4 holds Modifier,
     * label, root component.
     */
    public final Object first, second, third;
    public final boolean flagOne, flagTwo;
    public final int changed, variant;

    public ComposableMultiArgDispatcher(StoreLocatorInfo info, boolean flagOne, boolean flagTwo, Function0 fn1, Function0 fn2, int changed) {
        this.variant = 2; this.first = info; this.flagOne = flagOne; this.flagTwo = flagTwo;
        this.second = fn1; this.third = fn2; this.changed = changed;
    }

    public ComposableMultiArgDispatcher(Modifier mod, WishListProduct nav, boolean flagOne, Function1 fn1, boolean flagTwo, int changed) {
        this.variant = 0; this.first = mod; this.second = nav; this.flagOne = flagOne;
        this.third = fn1; this.flagTwo = flagTwo; this.changed = changed;
    }

    public ComposableMultiArgDispatcher(Modifier mod, String label, boolean flagOne, boolean flagTwo, FieldState state, int changed) {
        this.variant = 3; this.first = mod; this.second = label; this.flagOne = flagOne;
        this.flagTwo = flagTwo; this.third = state; this.changed = changed;
    }

    public ComposableMultiArgDispatcher(String label, boolean flagOne, boolean flagTwo, RootComponent fn, Modifier mod, int changed) {
        this.variant = 4; this.second = label; this.flagOne = flagOne; this.flagTwo = flagTwo;
        this.third = fn; this.first = mod; this.changed = changed;
    }

    /**
     * The text goes to first and the action to second here, the reverse of what the parameter
     * order suggests, and MessageSection reads them back from those slots.
     */
    public ComposableMultiArgDispatcher(boolean flagOne, String text, Function1 fn, boolean flagTwo, Function0 action, int changed) {
        this.variant = 1; this.flagOne = flagOne; this.first = text; this.third = fn;
        this.flagTwo = flagTwo; this.second = action; this.changed = changed;
    }

    @Override
    public final Object invoke(Object compObj, Object code) {
        Composer comp = (Composer)compObj;
        ((Integer)code).intValue();
        int unchanged = ComposeHelpers.updateChangedFlags(changed | 1);
        switch (variant) {
            case 0: BagItems.bagItem((Modifier)first, (WishListProduct)second, flagOne, (Function1)third, flagTwo, comp, unchanged); break;
            case 1: GiftCardSections.MessageSection(flagOne, (String)first, (Function1)third, flagTwo, (Function0)second, comp, unchanged); break;
            case 2: StoreLocatorScreenKt.StoreItem((StoreLocatorInfo)first, flagOne, flagTwo, (Function0)second, (Function0)third, comp, unchanged); break;
            case 3: TextFieldContainer.TextFieldSurface((Modifier)first, (String)second, flagOne, flagTwo, (FieldState)third, comp, unchanged); break;
            // Every constructor sets a variant from 0 to 4, so only the variant-4 constructor's
            // instances reach this branch.
            default: FormDemoKt.passwordField((String)second, flagOne, flagTwo, (RootComponent)third, (Modifier)first, comp, unchanged); break;
        }
        return Unit.INSTANCE;
    }
}
