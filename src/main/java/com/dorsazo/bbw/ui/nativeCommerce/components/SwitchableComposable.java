/*
 * Defers one of two form composables that take a label, an int, a description, an error flag and a
 * ThemeMode, so the call can be replayed with a new Composer.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.support.FormFields;

import app.color.ThemeMode;
import kotlin.Unit;

/**
 * Two composables share this wrapper with an identical argument list. variant 0 calls iconLabel,
 * and any other value calls FormFields.IconMessage (the status message).
 */
public final class SwitchableComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String $label;
    public final int $iteration;
    public final String $contentDescription;
    public final boolean $hasError;
    public final ThemeMode $icon;
    public final int $$changed;

    /**
     * variant is the last constructor parameter but the first declared field; the change bits come
     * just before it.
     */
    public SwitchableComposable(String str, int i7, String str2, boolean z10, ThemeMode themeMode, int i8, int i10) {
        this.variant = i10;
        this.$label = str;
        this.$iteration = i7;
        this.$contentDescription = str2;
        this.$hasError = z10;
        this.$icon = themeMode;
        this.$$changed = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches cast the first argument to Composer and only type-check the second. They
        // set bit 0 of $$changed and map it through B0.b_2.D, then forward the five captured
        // values in constructor order.
        switch (this.variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = B0.b_2.D(this.$$changed | 1);
                    TextFieldComponents.iconLabel(this.$label, this.$iteration, this.$contentDescription, this.$hasError, this.$icon, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = B0.b_2.D(this.$$changed | 1);
                    FormFields.INSTANCE.IconMessage(this.$label, this.$iteration, this.$contentDescription, this.$hasError, this.$icon, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
