/*
 * A single Function2 stands for thirteen different composable calls: kinds 0 through 11 each have
 * their own branch, and every other value reaches the default. Each instance captures two objects,
 * a boolean and an int. invoke casts first and second to whatever the chosen composable expects,
 * then calls it with the Composer and B0.b_2.D applied to changed | 1. Because the casts happen
 * only at invoke time, a kind paired with the wrong captured types shows up as ClassCastException
 * when the lambda runs, not at construction. The three constructors differ only in argument order
 * and declared types, and all fill the same five fields.
 */
package address.form;

import androidx.compose.runtime.Composer;

import app.actions.ActionViews;
import app.entries.Entry;
import app.inputs.InputViews;
import app.offers.Offer;
import app.offers.ui.OfferViews;
import app.options.OptionModel;
import app.screens.DialogViews;
import app.style.StyleSpec;
import app.support.LabelViews;
import app.support.ListViews;
import app.support.ScrollViews;
import app.support.ToggleViews;
import app.theme.DesignSystem;
import app.util.ContainerViews;
import app.util.EntryViews;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.selection.H0_2;
import androidx.compose.foundation.text.selection.p0_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    /**
     * Negative values and values above 11 fall through to ActionViews.ActionContent.
     */
    public final int kind;
    public final boolean flag;
    /**
     * The meaning of first and second depends on kind: for kind 4 both are Function0, while for
     * kind 10 first is a String and second a Modifier.
     */
    public final Object first;
    public final Object second;
    /**
     * Every branch passes changed | 1 into B0.b_2.D, so bit 0 is set whatever was stored; a stored
     * 6 becomes 7.
     */
    public final int changed;

    public ComposeWrapper(int changed, int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * The hm.e_2 argument is stored in the untyped second field, and invoke later casts second to
     * whatever the selected kind expects.
     */
    public ComposeWrapper(Object first, boolean flag, hm.e_2 second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
    }

    /**
     * This constructor declares second as a Function1, which matches kinds 0, 1, 2 and 9, the
     * kinds that cast second to Function1.
     */
    public ComposeWrapper(boolean flag, Function1 second, Object first, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    // Each kind calls a different composable with the captured arguments
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Every branch dereferences this Integer with intValue or getClass, so a null second
        // argument throws NullPointerException before any composable runs; its value is never used
        // otherwise.
        Integer integer = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    integer.intValue();
                    // The argument order differs per callee. Here it is first, flag, second, while
                    // kinds 1, 2, 3, 4, 6, 9 and 10 put flag first.
                    int flags = B0.b_2.D(this.changed | 1);
                    OptionViews.OptionItem((OptionModel) this.first, this.flag, (Function1) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int flags = B0.b_2.D(this.changed | 1);
                    // The positions swap here: the Function1 from second comes before the String
                    // from first.
                    ToggleViews.TextToggle(this.flag, (Function1) this.second, (String) this.first, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.getClass();
                    int flags = B0.b_2.D(this.changed | 1);
                    LazyListState listState = (LazyListState) this.first;
                    Function1 function1 = (Function1) this.second;
                    ListViews.StateList(this.flag, listState, function1, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    integer.intValue();
                    int flags = B0.b_2.D(this.changed | 1);
                    ScrollViews.ScrollAction(this.flag, (LazyListState) this.first, (Function0) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    integer.intValue();
                    int flags = B0.b_2.D(this.changed | 1);
                    // Both captured objects are Function0 here, and first is passed before second.
                    DialogViews.TwoActionContent(this.flag, (Function0) this.first, (Function0) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    integer.getClass();
                    int flags = B0.b_2.D(this.changed | 1);
                    J0.c_2 content = (J0.c_2) this.second;
                    ContainerViews.Container((Modifier) this.first, this.flag, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    integer.getClass();
                    int flags = B0.b_2.D(this.changed | 1);
                    w1.j_2 firstValue = (w1.j_2) this.first;
                    H0_2 secondValue = (H0_2) this.second;
                    p0_2.g(this.flag, firstValue, secondValue, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    integer.intValue();
                    int flags = B0.b_2.D(this.changed | 1);
                    EntryViews.EntryRow((Entry) this.first, this.flag, (Function0) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    integer.getClass();
                    int flags = B0.b_2.D(this.changed | 1);
                    J0.c_2 content = (J0.c_2) this.second;
                    DesignSystem.StyledContent((StyleSpec) this.first, this.flag, content, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    integer.getClass();
                    int flags = B0.b_2.D(this.changed | 1);
                    Function1 function1 = (Function1) this.second;
                    Modifier modifier = (Modifier) this.first;
                    // The Function1 from second is passed before the Modifier from first.
                    InputViews.CallbackField(this.flag, function1, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    integer.getClass();
                    int flags = B0.b_2.D(this.changed | 1);
                    String text = (String) this.first;
                    Modifier modifier = (Modifier) this.second;
                    // Here first holds the String and second the Modifier, the reverse of kind 9,
                    // where first holds the Modifier.
                    LabelViews.TextLabel(this.flag, text, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    integer.intValue();
                    int flags = B0.b_2.D(this.changed | 1);
                    OfferViews.OfferItem((Offer) this.first, this.flag, (Function0) this.second, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.getClass();
                    int flags = B0.b_2.D(this.changed | 1);
                    J0.c_2 content = (J0.c_2) this.second;
                    // Any kind not listed above lands here and casts first to Function0.
                    ActionViews.ActionContent((Function0) this.first, this.flag, content, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
