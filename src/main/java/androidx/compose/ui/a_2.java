package androidx.compose.ui;

import androidx.compose.runtime.Composer;

/** Compose UI's modifier helpers under the coded names the compiled layouts call: {@link #d} materializes a node's modifier, {@link #e} is {@code zIndex}. */
public final class a_2 {
    private a_2() {
    }

    public static Modifier d(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier e(Modifier modifier, float zIndex) {
        return ZIndexModifierKt.zIndex(modifier, zIndex);
    }
}
