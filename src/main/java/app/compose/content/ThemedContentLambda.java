/*
 * Draws a screen's content inside a container, in one of two modes picked by the order of the
 * constructor's arguments. Mode 0 renders the container with the owner's config, a standard style
 * and the screen content. Mode 1 draws an outer surface and nests a fresh mode-0 instance inside
 * it. Both modes skip their body when Compose reports nothing changed.
 */
package app.compose.content;

import app.compose.ScreenContentLambda;

import app.gesture.ComposableLambdaFactory;

import app.util.ContainerDefaults;
import app.util.ContainerViews;
import app.util.ScreenContainer;

import app.melrivo.DelegatingRootComponent;

import screens.ScreenContent;

import androidx.compose.foundation.layout.J0_2;
import androidx.compose.foundation.layout.Q0_2;
import androidx.compose.foundation.layout.l_2;
import androidx.compose.material3.I2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements n_2 {
    /**
     * Putting the modifier before the owner selects mode 1, the outer-surface form.
     */
    public ThemedContentLambda(Modifier modifier, DelegatingRootComponent owner, ScreenContent content) {
        this.mode = 1;
        this.modifier = modifier;
        this.owner = owner;
        this.content = content;
    }

    /**
     * Putting the owner before the modifier selects mode 0. Mode 1 builds its inner lambda through
     * this constructor, passing Modifier.Companion.
     */
    public ThemedContentLambda(DelegatingRootComponent owner, Modifier modifier, ScreenContent content) {
        this.mode = 0;
        this.modifier = modifier;
        this.owner = owner;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unitValue = Unit.INSTANCE;
        switch (mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The group is skipped only when the low two bits of the change mask are 2 and the
                // composer allows skipping. For example, mask 6 gives 6 & 3 = 2, so it can skip,
                // while mask 5 gives 1 and always redraws.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    ScreenContainer.render(owner.config, modifier.then(J0_2.c), ContainerViews.styleOf(ContainerDefaults.standard()), ComposableLambdaFactory.create(-2065190660, new ScreenContentLambda(content, 17), composer), composer, 3072);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                break;
            // Any mode value other than 0 lands here, not only 1.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    Modifier filled = modifier.then(J0_2.c);
                    WeakHashMap map = Q0_2.v;
                    // Mode 1 wraps a new mode-0 lambda built from the same owner and content.
                    // The caller's modifier is applied only to the outer surface.
                    I2_2.a(androidx.compose.foundation.layout.c_2.O(filled, l_2.e(composer2).g), null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdaFactory.create(-1306558855, new ThemedContentLambda(owner, Modifier.Companion, content), composer2), composer2, 12582912, 126);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                break;
        }
        return unitValue;
    }

    public final int mode;
    public final ScreenContent content;
    public final DelegatingRootComponent owner;
    public final Modifier modifier;
}
