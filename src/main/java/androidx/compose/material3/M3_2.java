package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material 3's typography local under the coded name the compiled composables read ([a]); its value is an L3_2. */
public final class M3_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private M3_2() {
    }
}
