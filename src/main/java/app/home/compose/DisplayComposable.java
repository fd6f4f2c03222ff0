/*
 * Restart lambda that replays a call to UiState.render with the image-text module, duration,
 * active flag and action handler captured from the original composition. Compose supplies the
 * composer on each restart. The saved flags get their lowest bit set and pass through
 * ComposeHelpers.updateChangedFlags, while the changed argument is unboxed and left unused.
 */
package app.home.compose;

import app.content.model.ImageTextModule;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.util.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DisplayComposable implements Function2 {
    public final ImageTextModule model;
    public final long durationMillis;
    public final boolean isActive;
    public final Function1 onAction;
    public final int changedFlags;

    public DisplayComposable(ImageTextModule model, long durationMillis, boolean isActive, Function1 onAction, int changedFlags) {
        this.model = model;
        this.durationMillis = durationMillis;
        this.isActive = isActive;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Number) changed).intValue();
        int flags = ComposeHelpers.updateChangedFlags(changedFlags | 1);
        boolean active = this.isActive;
        Function1 action = this.onAction;
        UiState.render(model, durationMillis, active, action, currentComposer, flags);
        return Unit.INSTANCE;
    }
}
