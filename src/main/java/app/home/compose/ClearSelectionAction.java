/*
 * Click callback that starts playback of one video module through the player manager and then
 * closes its dialog by writing false into the shared dialog state.
 */
package app.home.compose;

import app.content.model.VideoModule;
import app.ui3.PlayerManager;
import kotlin.Unit;

/** Plays the item's video and hides the dialog; both kinds do the same. */
public final class ClearSelectionAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PlayerManager controller;
    public final VideoModule item;
    public final androidx.compose.runtime.MutableState showDialog;

    public ClearSelectionAction(PlayerManager controller,
                                VideoModule item,
                                androidx.compose.runtime.MutableState showDialog,
                                int kind) {
        this.kind = kind;
        this.controller = controller;
        this.item = item;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        PlayerManager ctrl = this.controller;
        VideoModule mod = this.item;

        switch (kind) {
            case 0: {
                String id = mod.getId();
                // The id read from the module goes to play unchanged, and play runs before the
                // dialog state is written, so the dialog stays open if play throws.
                ctrl.play(id);
                showDialog.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                String id = mod.getId();
                ctrl.play(id);
                showDialog.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
