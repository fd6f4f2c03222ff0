/*
 * Composable body that draws nothing and skips its group when allowed. Two shared instances exist,
 * with kind 0 and kind 1, and both branches of invoke run the same code.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableComposable implements Function2 {

    public static final SkippableComposable primaryInstance = new SkippableComposable(0);

    public static final SkippableComposable secondaryInstance = new SkippableComposable(1);

    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The body may skip only when the low two bits of the changed int equal 2. For
                // example, 6 & 3 = 2 goes on to check getSkipping, while 7 & 3 = 3 just returns.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) ((Composer) obj);
                    if (composerImpl.getSkipping()) {
                        // Reached only when the Composer reports that it is skipping.
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) ((Composer) obj);
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public SkippableComposable(int i) {
        this.kind = i;
    }

}
