/*
 * Captures the arguments of one TextFieldComponents.infoRow call so it can be replayed later
 * through Function2 with a fresh Composer.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.color.ThemeMode;
import kotlin.Unit;

public final class ComposableCall implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final boolean $visible;
    public final boolean $checked;
    public final boolean $enabled;
    public final ThemeMode $containerColor;
    public final int $$changed;

    public ComposableCall(String str, boolean z10, boolean z11, boolean z12, ThemeMode themeMode, int i7) {
        this.$title = str;
        this.$visible = z10;
        this.$checked = z11;
        this.$enabled = z12;
        this.$containerColor = themeMode;
        this.$$changed = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed and ignored. The replayed call receives $$changed with
        // bit 0 forced on and mapped through B0.b_2.D, while the other five captured values pass
        // through unchanged and in the same order.
        int updateChangedFlags = B0.b_2.D(this.$$changed | 1);
        TextFieldComponents.infoRow(this.$title, this.$visible, this.$checked, this.$enabled, this.$containerColor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
