/*
 * Stores the arguments of a ProductComponents.ExpandableSection call and makes that call each time
 * it is invoked with a Composer and an Integer.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class TextContent implements Function2 {
    public final String title;
    public final TextStyle style;
    public final float weight;
    public final int maxLines;
    public final boolean singleLine;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Forwarded untouched, unlike changedFlags, which gets its low bit set and passes through
     * ComposeHelpers.updateChangedFlags; for example changedFlags 0 becomes updateChangedFlags(1)
     * while extraFlags 0 stays 0.
     */
    public final int extraFlags;

    public TextContent(String title, TextStyle style, float weight, int maxLines, boolean singleLine, Function0 onClick, int changedFlags, int extraFlags) {
        this.title = title;
        this.style = style;
        this.weight = weight;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ProductComponents.ExpandableSection(this.title, this.style, this.weight, this.maxLines, this.singleLine, this.onClick, composer, ComposeHelpers.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
