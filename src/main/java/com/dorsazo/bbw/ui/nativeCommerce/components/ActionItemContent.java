/*
 * Holds every argument of a ProductComponents.PickupOptions call and replays that call when
 * invoked as a two-argument function with a Composer and an Integer. The constructor stores the
 * values unchanged, and invoke passes them back in the same order with the composer and fresh
 * flags derived from the stored ones.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ActionItemContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    /**
     * Boxed, so it may be null; it is passed to PickupOptions as is, with no default applied.
     */
    public final Boolean indeterminate;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ActionItemContent(Modifier modifier, String label, boolean enabled, boolean selected, boolean checked, Boolean indeterminate, Function0 onClick, Function0 onLongClick, Function0 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.indeterminate = indeterminate;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 sets the lowest bit before ComposeHelpers.updateChangedFlags sees the flags, so
        // stored flags of 4 reach it as 5.
        ProductComponents.PickupOptions(this.modifier, this.label, this.enabled, this.selected, this.checked, this.indeterminate, this.onClick, this.onLongClick, this.onDismiss, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
