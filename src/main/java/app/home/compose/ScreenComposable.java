/*
 * Restart lambda that replays a call to ScreenComposables.Screen. It passes the modifier, seven
 * boolean flags, the play and pause callbacks and the content lambda captured from the first call.
 * Compose supplies the composer on each restart, and the changed value passed to invoke is unboxed
 * and ignored. Two flag words from the original call are stored and both go through
 * updateChangedFlags before the call.
 */
package app.home.compose;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final boolean isError;
    public final boolean isVisible;
    public final boolean isFocused;
    public final Function1 onPlay;
    public final Function1 onPause;
    public final Function0 content;
    public final int changedFlags;
    public final int changedFlags2;

    public ScreenComposable(androidx.compose.ui.Modifier modifier, boolean isEnabled, boolean isSelected, boolean isExpanded, boolean isLoading, boolean isError, boolean isVisible, boolean isFocused, Function1 onPlay, Function1 onPause, Function0 content, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.isError = isError;
        this.isVisible = isVisible;
        this.isFocused = isFocused;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        // Only the first word has its lowest bit set before updateChangedFlags. The second word
        // goes through as it was stored.
        int flags = ComposeHelpers.updateChangedFlags(changedFlags | 1);
        int flags2 = ComposeHelpers.updateChangedFlags(changedFlags2);
        Function1 pause = onPause;
        Function0 body = content;
        // The arguments follow Screen's parameter order, and both flag words are passed after the
        // composer.
        ScreenComposables.Screen(modifier, isEnabled, isSelected, isExpanded, isLoading, isError, isVisible, isFocused, onPlay, pause, body, currentComposer, flags, flags2);
        return Unit.INSTANCE;
    }
}
