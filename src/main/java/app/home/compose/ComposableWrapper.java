/*
 * Restart lambda for a composable that draws a video module. Compose calls invoke with a composer
 * when the group must recompose, and the stored arguments are replayed into one of two render
 * functions. Selector 0 targets ModuleScreenUtils.ModuleScreen and any other value targets
 * ScreenHelpers.renderModule. Both receive the same module, flags, player manager and click
 * handler.
 */
package app.home.compose;

import app.content.model.VideoModule;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui3.PlayerManager;
import app.util.ModuleScreenUtils;
import app.util.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int selector;
    public final VideoModule state;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final PlayerManager modifier;
    public final Function1 onClick;
    /**
     * The flags from the original call; each restart derives its flags from these rather than from
     * the changed value passed to invoke.
     */
    public final int changedFlags;

    public ComposableWrapper(VideoModule state, boolean isEnabled, boolean isVisible, PlayerManager modifier, Function1 onClick, int changedFlags, int selector) {
        this.selector = selector;
        this.state = state;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.selector) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                // The lowest bit of the saved flags is set before they go through
                // ComposeHelpers.updateChangedFlags. The changed value from Compose is unboxed but
                // not used.
                int flags = ComposeHelpers.updateChangedFlags(changedFlags | 1);
                ModuleScreenUtils.ModuleScreen(state, isEnabled, isVisible, modifier, onClick, currentComposer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer currentComposer = (Composer) composer;
                ((Number) changed).intValue();
                // Same flag handling as selector 0, so the two targets differ only in the function
                // called.
                int flags = ComposeHelpers.updateChangedFlags(changedFlags | 1);
                ScreenHelpers.renderModule(state, isEnabled, isVisible, modifier, onClick, currentComposer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
