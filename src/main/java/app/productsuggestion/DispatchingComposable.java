/*
 * Packs the arguments of one of four composable calls into a reusable two-argument function, so
 * the call can be replayed later with a Composer. The constructor used fixes kind and where each
 * argument is stored; invoke switches on kind, casts the stored objects back to the types that
 * call expects, and returns Unit. The second invoke argument is never read. Stored objects must
 * match the casts of the branch their kind selects, or invoke throws ClassCastException.
 */
package app.productsuggestion;

import app.birthday.CardComposables;
import app.cards.LargePriceCard;
import app.components.VideoLargeCard;
import app.links.LinkPageAdapter;
import app.model2.InitialLoadSucceeded;
import app.ui3.VideoViewState;
import app.util.CommerceComposables2;
import app.util.ShopComposables;

import B0.b_2;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.I_2;

import com.bumptech.glide.d_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;

public final class DispatchingComposable implements Function2 {
    // Selects which composable invoke() renders with the stored arguments.
    public final int kind;
    /**
     * The six slots are untyped; their meaning depends on kind, so one slot can hold a String in
     * one kind and a function in another.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * In kinds 1 to 3, changed is OR-ed with 1 and sent through b_2.D while flags passes
     * unchanged; kind 0 swaps these roles.
     */
    public final int changed;
    public final int flags;

    /**
     * Fixes kind 3, which invoke reaches through default; string4 goes into sixth and function0
     * into fifth so that branch's casts and argument order line up.
     */
    public DispatchingComposable(CommerceComposables2 commerceComposables2, String string, String string2, String string3, String string4, Function0 function0, int n, int n2) {
        this.kind = 3;
        this.second = commerceComposables2;
        this.first = string;
        this.third = string2;
        this.fourth = string3;
        this.sixth = string4;
        this.fifth = function0;
        this.changed = n;
        this.flags = n2;
    }

    /**
     * Kind comes from n3; this layout fits kinds 1 and 2, whose branches read first to fifth as
     * typed objects in order and sixth as a Function1.
     */
    public DispatchingComposable(Object object, Object object2, Object object3, Object object4, Object object5, Function1 function1, int n, int n2, int n3) {
        this.kind = n3;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
        this.fifth = object5;
        this.sixth = function1;
        this.changed = n;
        this.flags = n2;
    }

    /**
     * Fixes kind 0: n is stored in changed and passed to renderBlock unchanged, while n2 goes into
     * flags, which invoke OR-s with 1 before b_2.D.
     */
    public DispatchingComposable(String string, Modifier.Companion companion, InitialLoadSucceeded initialLoadSucceeded, int n, Function2 function2, Function1 function1, Function1 function12, int n2) {
        this.kind = 0;
        this.first = string;
        this.second = companion;
        this.third = initialLoadSucceeded;
        this.changed = n;
        this.fourth = function2;
        this.sixth = function1;
        this.fifth = function12;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                // OR-ing 1 sets the lowest bit whatever flags holds; for flags 4 the value passed
                // to b_2.D is 5.
                int n = b_2.D(this.flags | 1);
                InitialLoadSucceeded initialLoadSucceeded = (InitialLoadSucceeded) this.third;
                Function1 function1 = (Function1) this.sixth;
                Function1 function12 = (Function1) this.fifth;
                LinkPageAdapter.renderBlock((String) this.first, (Modifier.Companion) this.second, initialLoadSucceeded, this.changed, (Function2) this.fourth, function1, function12, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                int n = b_2.D(this.changed | 1);
                Function1 function1 = (Function1) this.sixth;
                int flags = this.flags;
                d_2.b((VideoLargeCard) this.first, (Function4) this.second, (Modifier) this.third, (I_2) this.fourth, (VideoViewState) this.fifth, function1, composer, n, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                int n = b_2.D(this.changed | 1);
                Function1 function1 = (Function1) this.sixth;
                int flags = this.flags;
                CardComposables.promoCard((Modifier) this.first, (LargePriceCard) this.second, (I_2) this.third, (MutableState) this.fourth, (Function4) this.fifth, function1, composer, n, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, so this branch assumes the kind-3
            // constructor's layout.
            default: {
                Composer composer = (Composer) object;
                int n = b_2.D(this.changed | 1);
                Function0 function0 = (Function0) this.fifth;
                int flags = this.flags;
                ShopComposables.ProductCardItem((CommerceComposables2) this.second, (String) this.first, (String) this.third, (String) this.fourth, (String) this.sixth, function0, composer, n, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
