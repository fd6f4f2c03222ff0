/*
 * Recomposition lambda that stores all arguments of one VideoPlayer call and repeats that call
 * with the composer it is given. The sixteen fields are fixed at construction; invoke forwards the
 * fourteen content arguments in the same order, followed by the composer and two flag ints. The
 * changed flags are ORed with 1 before B0.b_2.D, while the default flags go through B0.b_2.D
 * unchanged.
 */
package app.home.compose;

import androidx.compose.runtime.Composer;
import com.brightcove.player.model.Video;
import kotlin.Unit;

/**
 * Recomposition lambda that calls VideoPlayer again with the captured arguments.
 */
public final class VideoPlayerLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final boolean isEnabled;
    public final Video video;
    public final boolean isPlaying;
    public final boolean isMuted;
    public final boolean isFullscreen;
    public final boolean isVisible;
    public final boolean showCaptions;
    public final boolean showControls;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function1 onPlayerEvent;
    public final kotlin.jvm.functions.Function0 onRetry;
    /**
     * ORed with 1 in invoke, so 2 becomes 3 and an odd value stays the same.
     */
    public final int changedFlags;
    /**
     * Passed through B0.b_2.D without the OR.
     */
    public final int defaultFlags;

    /**
     * Seven booleans follow one another after video, so whoever builds the lambda must keep them
     * in field order; swapping two still compiles because the types match.
     */
    public VideoPlayerLambda(androidx.compose.ui.Modifier modifier,
                             float width,
                             boolean isEnabled,
                             Video video,
                             boolean isPlaying,
                             boolean isMuted,
                             boolean isFullscreen,
                             boolean isVisible,
                             boolean showCaptions,
                             boolean showControls,
                             kotlin.jvm.functions.Function1 onValueChange,
                             kotlin.jvm.functions.Function0 onAction,
                             kotlin.jvm.functions.Function1 onPlayerEvent,
                             kotlin.jvm.functions.Function0 onRetry,
                             int changedFlags,
                             int defaultFlags) {
        this.modifier = modifier;
        this.width = width;
        this.isEnabled = isEnabled;
        this.video = video;
        this.isPlaying = isPlaying;
        this.isMuted = isMuted;
        this.isFullscreen = isFullscreen;
        this.isVisible = isVisible;
        this.showCaptions = showCaptions;
        this.showControls = showControls;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.onPlayerEvent = onPlayerEvent;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object runChanged) {
        Composer composer0 = (Composer) composer;
        ((Integer) runChanged).intValue();

        int changed = B0.b_2.D(changedFlags | 0x00000001);
        int def = B0.b_2.D(defaultFlags);

        // Unlike the PlayerOverlay call, this one has no third flag int; the composer follows
        // onRetry directly.
        VideoPlayerComposables.VideoPlayer(
                modifier,
                width,
                isEnabled,
                video,
                isPlaying,
                isMuted,
                isFullscreen,
                isVisible,
                showCaptions,
                showControls,
                onValueChange,
                onAction,
                onPlayerEvent,
                onRetry,
                composer0,
                changed,
                def
        );

        return Unit.INSTANCE;
    }
}
