/*
 * Replays one of two story-tile composables for a captured StoryTellingTileData and Modifier. It
 * chooses StoryText for kind 0 and StoryCaption for every other kind. It forwards the captured
 * changed mask with bit 0 set through ComposeHelpers.updateChangedFlags.
 */
package app.ui6;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.demo.StoryTellingTileData;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeBindingJ implements Function2 {
    public final int kind;
    public final StoryTellingTileData first;
    public final Modifier modifier;
    public final int changed;

    /**
     * The third argument is the changed mask and the fourth is the kind. For example, (tile,
     * modifier, 0, 0) draws the text and (tile, modifier, 0, 7) draws the caption.
     */
    public ComposeBindingJ(StoryTellingTileData storyTellingTileData, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.first = storyTellingTileData;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0: {
                StoryScreenKt.StoryText((StoryTellingTileData) this.first, this.modifier, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                StoryScreenKt.StoryCaption((StoryTellingTileData) this.first, this.modifier, (Composer) composer, ComposeHelpers.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
