/*
 * Captures a ScrollState and a List, so that invoke can call either
 * CommerceComposables.ScrollIndicator or ScrollableList again with them and the Composer it
 * receives. The id comes from the caller rather than from the constructor. 0 selects the
 * indicator, and any other value selects the list.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import java.util.List;

import androidx.compose.runtime.Composer;
import runtime.RecompositionHandlerKt;

public final class ScrollableContentLambda implements Function2 {
    /** Selects which composable {@link #invoke} restarts. */
    public final int id;
    public final ScrollState scrollState;
    public final List items;
    public final int changed;

    /**
     * id is the last argument; nothing limits it to 0 or 1, and every nonzero value behaves as the
     * list case.
     */
    public ScrollableContentLambda(ScrollState scrollState, List items, int changed, int id) {
        this.id = id;
        this.scrollState = scrollState;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        // The Composer cast and the Integer check run once, before the switch, so a bad argument
        // throws before either composable is reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (id) {
            case 0:
                {
                    // changed = 2 becomes 3 before updateChangedFlags; the list branch below
                    // applies the same step.
                    int updateChangedFlags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
                    CommerceComposables.ScrollIndicator(this.scrollState, this.items, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecompositionHandlerKt.updateChangedFlags(this.changed | 1);
                    CommerceComposables.ScrollableList(this.scrollState, this.items, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
