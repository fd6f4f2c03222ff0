/*
 * Content lambda that passes the painter loaded from labelRes, together with text and color, to
 * G0_2.b, unless the composer lets it skip the group.
 */
package app.birthday;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shared.PainterLoader;

public final class LabelTextLambda implements Function2 {
    /**
     * The constructor order differs from the field order: labelRes comes last here, yet in invoke
     * it is the resource id given to PainterLoader.
     */
    public LabelTextLambda(String text, long color, int labelRes) {
        this.labelRes = labelRes;
        this.text = text;
        this.color = color;
    }
    public final int labelRes;
    public final String text;
    public final long color;
    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl;
        Composer composer = (Composer) composerArg;
        // Nothing changed and the composer may skip this group
        if((3 & ((Number) changedArg).intValue()) == 2) {
            composerImpl = composer;
            if(composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Reached when the low changed bits differ from 2 or the composer is not skipping; the
        // painter is loaded anew on each such run.
        androidx.compose.material3.G0_2.b(PainterLoader.loadPainter(this.labelRes, composer, 0), this.text, null, this.color, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
