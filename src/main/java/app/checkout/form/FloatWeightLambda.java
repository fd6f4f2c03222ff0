/*
 * Defers one of two composable calls that take a float and one object. Size 0 calls
 * OrderScreens.PriceText with modifier as a Function0, and any other size calls
 * ProductComponents.RatingStars with modifier as a Modifier.
 */
package app.checkout.form;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.OrderScreens;

import com.dorsazo.bbw.ui.nativeCommerce.components.ProductComponents;

public final class FloatWeightLambda implements Function2 {
    public final int size;
    public final float depth;
    public final Object modifier;
    public final int changedFlags;

    /**
     * The selector comes last. The caller must pair it with the matching modifier type, since
     * invoke casts without checking.
     */
    public FloatWeightLambda(float depth, Object modifier, int changedFlags, int size) {
        this.size = size;
        this.depth = depth;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

@Override
    public final Object invoke(Object argument1, Object argument2) {
        int kind = this.size;
        Composer composer = (Composer) argument1;
        Number n = (Number) argument2;
        switch (kind) {
            case 0:
                n.intValue();
                // Both branches set bit 0 of changedFlags before
                // ComposeHelpers.updateChangedFlags; for example, 2 becomes 3.
                OrderScreens.PriceText(this.depth, (Function0) this.modifier, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                n.intValue();
                ProductComponents.RatingStars(this.depth, (androidx.compose.ui.Modifier) this.modifier, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
