/*
 * Recomposition lambda holding every argument of one PlayerOverlay call and repeating that call
 * with the composer it is given. The twenty fields are fixed at construction; invoke forwards the
 * seventeen content arguments in the same order, followed by the composer and three flag ints.
 * Only the first flag int is ORed with 1; the first two flag ints go through B0.b_2.D, and the
 * third is passed unchanged.
 */
package app.home.compose;

import androidx.compose.runtime.Composer;
import app.components.BffVideoData;
import app.ui3.VideoViewState;
import kotlin.Unit;

/**
 * Recomposition lambda that calls PlayerOverlay again with the captured arguments.
 */
public final class PlayerOverlayLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final androidx.compose.ui.Modifier headerModifier;
    public final androidx.compose.ui.g_2 alignment;
    public final boolean isExpanded;
    public final boolean isCompact;
    public final boolean isSelected;
    public final androidx.compose.ui.layout.I_2 measurePolicy;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isLoading;
    public final boolean isReady;
    public final VideoViewState playerState;
    public final kotlin.jvm.functions.Function1 onStateChange;
    public final BffVideoData config;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Changed flags for the call; invoke ORs them with 1 before B0.b_2.D, so 0 becomes 1 and 6
     * becomes 7.
     */
    public final int changedFlags;
    /**
     * Passed to B0.b_2.D without the OR, so its low bit stays as given.
     */
    public final int defaultFlags;
    /**
     * Forwarded as stored, with neither the OR nor B0.b_2.D.
     */
    public final int changedFlags2;

    /**
     * Constructor order, field order and the forwarding order in invoke are the same. Eight
     * booleans sit close together, so swapping two of them still compiles, since the types match,
     * but changes which PlayerOverlay parameter receives each value.
     */
    public PlayerOverlayLambda(androidx.compose.ui.Modifier modifier,
                               float width,
                               androidx.compose.ui.Modifier headerModifier,
                               androidx.compose.ui.g_2 alignment,
                               boolean isExpanded,
                               boolean isCompact,
                               boolean isSelected,
                               androidx.compose.ui.layout.I_2 measurePolicy,
                               boolean isEnabled,
                               boolean isVisible,
                               boolean isLoading,
                               boolean isReady,
                               VideoViewState playerState,
                               kotlin.jvm.functions.Function1 onStateChange,
                               BffVideoData config,
                               kotlin.jvm.functions.Function1 onEvent,
                               kotlin.jvm.functions.Function0 onBack,
                               int changedFlags,
                               int defaultFlags,
                               int changedFlags2) {
        this.modifier = modifier;
        this.width = width;
        this.headerModifier = headerModifier;
        this.alignment = alignment;
        this.isExpanded = isExpanded;
        this.isCompact = isCompact;
        this.isSelected = isSelected;
        this.measurePolicy = measurePolicy;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.isReady = isReady;
        this.playerState = playerState;
        this.onStateChange = onStateChange;
        this.config = config;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object runChanged) {
        Composer composer0 = (Composer) composer;
        ((Integer) runChanged).intValue();

        int changed = B0.b_2.D(changedFlags | 0x00000001);
        int def = B0.b_2.D(defaultFlags);
        int changed2 = changedFlags2;

        // Arguments go out in field order, with the composer placed after onBack and before the
        // three ints.
        VideoPlayerComposables.PlayerOverlay(
                modifier,
                width,
                headerModifier,
                alignment,
                isExpanded,
                isCompact,
                isSelected,
                measurePolicy,
                isEnabled,
                isVisible,
                isLoading,
                isReady,
                playerState,
                onStateChange,
                config,
                onEvent,
                onBack,
                composer0,
                changed,
                def,
                changed2
        );

        return Unit.INSTANCE;
    }
}
