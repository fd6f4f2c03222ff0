/*
 * Lambda taking a Composer that calls CommerceComposables.PageSelector again with the captured
 * padding, first and last index, count, optional selected index, enabled flag and selection
 * callback.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ConfiguredComponentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.layout.PaddingValues config;
    public final int firstIndex;
    public final int lastIndex;
    public final int count;
    /**
     * Boxed so it can be null; it reaches PageSelector as is, and no default is substituted here.
     */
    public final Integer selected;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int changed;
    public final int changedFlags;

    public ConfiguredComponentLambda(androidx.compose.foundation.layout.PaddingValues config, int firstIndex, int lastIndex, int count, Integer selected, boolean enabled, kotlin.jvm.functions.Function1 onSelect, int changed, int changedFlags) {
        this.config = config;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.count = count;
        this.selected = selected;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer eingabeWithError = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the saved mask is set before updateChangedFlags, so the called composable is
        // told to recompose; changedFlags goes through unchanged.
        int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function1 onSelect = this.onSelect;
        int i = this.changedFlags;
        androidx.compose.foundation.layout.PaddingValues contentPadding = this.config;
        int firstIndex = this.firstIndex;
        CommerceComposables.PageSelector(contentPadding, firstIndex, this.lastIndex, this.count, this.selected, this.enabled, onSelect, eingabeWithError, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
