/*
 * Replays one ComponentHelpers.ShowMeltaTo call from five captured arguments and a flags int,
 * acting as a Function2 that takes a Composer and a boxed Integer. The constructor stores the
 * values, and invoke passes them back in the same order with the flags' lowest bit set; every kind
 * value takes the same path.
 */
package app.accelerator.ui;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.ComponentHelpers;
import androidx.compose.runtime.Composer;

/**
 * Recomposition lambda that re-invokes ShowMeltaTo with the captured arguments.
 */
public final class ContentLambda implements Function2 {

    public final int kind;
    public final Object first;
    public final Modifier second;
    public final Function2 third;
    public final Function2 fourth;
    public final Function2 fifth;
    /**
     * Original flags; invoke passes sixth | 1 through B0.b_2.D, so for example 0 becomes 1.
     */
    public final int sixth;

    public ContentLambda(List points, Modifier modifier, Function2 orderlessTabsMenuUpdater, Function2 saveOrderlessTabUpdater, Function2 saveCartOptionOrderUpdater, int i, int id) {
        this.kind = id;
        this.first = points;
        this.second = modifier;
        this.third = orderlessTabsMenuUpdater;
        this.fourth = saveOrderlessTabUpdater;
        this.fifth = saveCartOptionOrderUpdater;
        this.sixth = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Case 0 and default contain the same call, so kind does not change what is rendered.
        switch (this.kind) {
            case 0: {
                Composer pointComp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The boxed Integer argument is cast and discarded; only the captured flags feed
                // the call.
                int i = B0.b_2.D(this.sixth | 1);
                Object points = this.first;
                Function2 tabUpdater = this.fourth;
                Function2 orderUpdater = this.fifth;
                ComponentHelpers.ShowMeltaTo((List) points, this.second, this.third, tabUpdater, orderUpdater, pointComp, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer pointComp = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = B0.b_2.D(this.sixth | 1);
                Object points = this.first;
                Function2 tabUpdater = this.fourth;
                Function2 orderUpdater = this.fifth;
                ComponentHelpers.ShowMeltaTo((List) points, this.second, this.third, tabUpdater, orderUpdater, pointComp, i);
                return Unit.INSTANCE;
            }
        }
    }
}
