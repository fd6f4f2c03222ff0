package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's spacer under the coded name the composables' helpers call: {@link #h} lays out an empty box of the modifier's size. */
public final class c_2 {
    private c_2() {
    }

    public static void h(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
