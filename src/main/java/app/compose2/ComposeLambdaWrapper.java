/*
 * Packs the arguments of one composable call so that Compose can run it again later as a Function2
 * taking a Composer and an Integer. caseIndex picks which composable invoke calls, and the four
 * Object slots are cast back to the types that target expects, so the constructor and caseIndex
 * must agree on what each slot holds. The two typed constructors fix caseIndex at 3 and 4, while
 * the general one takes it as a parameter. Every branch passes a value with bit 0 set through
 * ComposeHelpers.updateChangedFlags and then returns Unit.
 */
package app.compose2;

import app.color.Color2;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.gesture.ComposableLambda;

import app.gesture2.GestureState;

import app.modal.StoreInfo;

import app.ui.compose.CouponComposables;

import app.util.GestureSection;
import app.util.OrderScreens;
import app.util.ResultSubscriber;

import androidx.compose.ui.Modifier;

import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import ui.gesture.GestureInput;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Chooses the branch in invoke: 0 calls GestureSection.show, 1 calls
     * CouponComposables.ErrorMessageRow, 2 calls OrderScreens.SectionWithItems, 3 calls
     * CommerceComposables.ItemSelectionGrid, 4 calls f_2.b, and any other value calls
     * ResultSubscriber.HeaderWithDescription.
     */
    public final int caseIndex;

    /**
     * Untyped argument slots whose meaning depends on caseIndex. For case 2, second is a String,
     * first a StoreInfo, third an ArrayList and fourth a List. A wrong type shows up only as a
     * ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Most branches refresh flags as the changed mask and pass changed through as the second mask.
     * Case 3 instead refreshes changed and passes flags to ItemSelectionGrid as an ordinary
     * argument.
     */
    public final int flags;
    public final int changed;

    /**
     * The first parameter fills the second slot and the second parameter fills the first, so
     * callers must pass them in that order.
     */
    public ComposeLambdaWrapper(Object second, Object first, Object third, Object fourth, int flags, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Builds a case 3 wrapper for ItemSelectionGrid from the item list, the modifier, a Function1
     * mapper and a Function0 selector. flags is forwarded as an argument and changed becomes the
     * refreshed mask.
     */
    public ComposeLambdaWrapper(List second, Modifier first, int flags, Function1 third, Function0 fourth, int changed) {
        this.caseIndex = 3;
        this.second = second;
        this.first = first;
        this.flags = flags;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }
    /**
     * Builds a case 4 wrapper holding a modifier, a String, a List and a second String. flags is
     * refreshed and changed is passed through.
     */
    public ComposeLambdaWrapper(Modifier first, String second, List third, String fourth, int flags, int changed) {
        this.caseIndex = 4;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Sets bit 0 before the update, so flags 4 becomes 5 and the value handed to
                // updateChangedFlags always has its low bit set.
                int wrapped = ComposeHelpers.updateChangedFlags(flags | 1);
                // In this case the fourth slot holds a ComposableLambda, which is passed to
                // GestureSection.show as its content.
                ComposableLambda composable = (ComposableLambda) fourth;
                int mask = changed;
                GestureSection.show(
                        (GestureState) second,
                        (Modifier) first,
                        (GestureInput) third,
                        composable,
                        composer,
                        wrapped,
                        mask
                );
                break;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int wrapped = ComposeHelpers.updateChangedFlags(flags | 1);
                Function0 composable = (Function0) fourth;
                int mask = changed;
                CouponComposables.ErrorMessageRow(
                        (String) second,
                        (Color2) first,
                        (String) third,
                        composable,
                        composer,
                        wrapped,
                        mask
                );
                break;
            }
            case 2: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int wrapped = ComposeHelpers.updateChangedFlags(flags | 1);
                ArrayList composable = (ArrayList) third;
                List targetList = (List) fourth;
                int mask = changed;
                OrderScreens.SectionWithItems(
                        (String) second,
                        (StoreInfo) first,
                        composable,
                        targetList,
                        composer,
                        wrapped,
                        mask
                );
                break;
            }
            case 3: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Unlike the other branches, this one refreshes changed rather than flags, and
                // flags goes to ItemSelectionGrid as its own int argument.
                int wrapped = ComposeHelpers.updateChangedFlags(changed | 1);
                List itemList = (List) second;
                Function1 mapper = (Function1) third;
                Function0 selector = (Function0) fourth;
                CommerceComposables.ItemSelectionGrid(itemList, (Modifier) first, flags, mapper, selector, composer, wrapped);
                break;
            }
            case 4: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int wrapped = ComposeHelpers.updateChangedFlags(flags | 1);
                List itemList = (List) third;
                String title = (String) fourth;
                int mask = changed;
                // Casts first to Modifier and second to String before handing them on with the
                // list and the title.
                com.bumptech.glide.f_2.b((Modifier) first, (String) second, itemList, title, composer, wrapped, mask);
                break;
            }
            default: {
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                int wrapped = ComposeHelpers.updateChangedFlags(flags | 1);
                Function0 composable = (Function0) fourth;
                int mask = changed;
                // In the default case, second, first and third are all read as Strings and fourth
                // as a Function0. A wrapper whose index is outside 0 to 4 must therefore carry
                // slots of exactly those types.
                ResultSubscriber.HeaderWithDescription(
                        (String) second,
                        (String) first,
                        (String) third,
                        composable,
                        composer,
                        wrapped,
                        mask
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
