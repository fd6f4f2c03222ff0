/*
 * Content lambda that renders AcceleratorComposables.PointsList at full width from a captured
 * list, three Function2 callbacks and a MutableState. Each invocation either skips its group, when
 * the composer reports nothing changed, or renders the list with a remembered action built from
 * the state. The two kinds differ only in the replace-group key, the number passed to
 * SheetStateAction (8 or 16), and whether the Modifier is built before or after the group.
 */
package app.basket.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.accelerator.ui.AcceleratorComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    /**
     * 0 selects the first branch; any other value selects the second.
     */
    public final int kind;
    public final Object list;
    public final Function2 first;
    public final Function2 second;
    public final Function2 third;
    public final MutableState state;

    public ListSectionLambda(List list, Function2 first, Function2 second, Function2 third, MutableState state, int kind) {
        this.kind = kind;
        this.list = list;
        this.first = first;
        this.second = second;
        this.third = third;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ComposerImpl skippingComposer;
                    // Skips only when the low two bits of the changed mask equal 2 and the
                    // composer is skipping. For example, a mask of 6 (binary 110) gives 2, while 7
                    // gives 3 and always renders. In either branch the Composer must be a
                    // ComposerImpl, or the cast throws.
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // On first composition rememberedValue returns Composer.Empty, so the
                        // action is created and stored once. Later passes reuse the stored
                        // instance even if this.state now refers to another object. end must pair
                        // with startReplaceGroup to close the group.
                        composerImpl.startReplaceGroup(1959820077);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new SheetStateAction(8, this.state);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composerImpl.end(false);
                        // The three Function2 callbacks and the remembered action go to PointsList
                        // with the full-width Modifier and a fixed changed mask.
                        AcceleratorComposables.PointsList((List) this.list, this.first, this.second, action, this.third, modifier, composerImpl, 199680);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ComposerImpl skippingComposer;
                    if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Same remember pattern as kind 0 under its own group key, but the action
                        // is built with 16, and the Modifier is created only after the group
                        // closes.
                        composerImpl.startReplaceGroup(1320961692);
                        Object remembered = composerImpl.rememberedValue();
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new SheetStateAction(16, this.state);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        composerImpl.end(false);
                        Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        AcceleratorComposables.PointsList((List) this.list, this.first, this.second, action, this.third, modifier, composerImpl, 199680);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
