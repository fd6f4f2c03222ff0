/*
 * Stateless composable lambda that renders EmptyContent with default arguments, or skips its group
 * when recomposition is not needed.
 */
package app.ui4;

import app.support.EmptyContent;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EmptyComposable implements Function2 {
    public static final EmptyComposable INSTANCE = new EmptyComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low bits equal to 2 mean the inputs are unchanged; only then, and if the composer allows
        // skipping, is rendering skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            EmptyContent.render(null, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
