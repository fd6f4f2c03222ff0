/*
 * Holds the arguments for a ProductComponents.DeliveryInfoRow call and issues it with the supplied
 * Composer whenever invoked.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class TitledItemContent implements Function2 {
    /**
     * An int passed straight to DeliveryInfoRow; no check is made here on its value.
     */
    public final int iconRes;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Passed on unchanged; only changedFlags is ORed with 1 and run through
     * ComposeHelpers.updateChangedFlags, so with changedFlags 8 the row receives
     * updateChangedFlags(9).
     */
    public final int extraFlags;

    public TitledItemContent(int iconRes, String title, String subtitle, boolean enabled, boolean selected, Function0 onClick, int changedFlags, int extraFlags) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ProductComponents.DeliveryInfoRow(this.iconRes, this.title, this.subtitle, this.enabled, this.selected, this.onClick, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
