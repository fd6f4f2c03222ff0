/*
 * Holds the arguments of PromoCodeComponents.PromoCodeInputField so a composition can invoke them
 * later as a two-argument Kotlin function. Each call forwards all eight captured fields in
 * constructor order, together with the caller's Composer, and returns Unit.
 */
package app.basket.ui;

import app.bag.DialogConfig;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetEffectLambda implements Function2 {
    public final String text;
    public final Function1 onClick;
    public final DialogConfig config;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final boolean enabled;
    public final String description;
    public final boolean dismissible;
    public final int changedFlags;

    public SheetEffectLambda(String text, Function1 onClick, DialogConfig config, Function0 onDismiss, Function0 onConfirm, boolean enabled, String description, boolean dismissible, int changedFlags) {
        this.text = text;
        this.onClick = onClick;
        this.config = config;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.description = description;
        this.dismissible = dismissible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number or the cast throws; the flags passed on come from
        // changedFlags instead.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set before normalizing; for example, changedFlags 4 becomes normalizeFlags(5).
        int normalizeFlags = ComposeHelpers.normalizeFlags(this.changedFlags | 1);
        PromoCodeComponents.PromoCodeInputField(this.text, this.onClick, this.config, this.onDismiss, this.onConfirm, this.enabled, this.description, this.dismissible, composer, normalizeFlags);
        return Unit.INSTANCE;
    }
}
