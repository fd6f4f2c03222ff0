/*
 * Replays one of two CommerceComposables calls that take a Context and a content description,
 * chosen by variant.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import android.content.Context;
import kotlin.Unit;

public final class ContextTextComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Context $this_renderImage;
    public final String $contentDescription;
    public final int $$changed;

    /**
     * Argument order differs from field order: the third parameter is the change bits and the
     * fourth is the variant.
     */
    public ContextTextComposable(Context context, String str, int i7, int i8) {
        this.variant = i8;
        this.$this_renderImage = context;
        this.$contentDescription = str;
        this.$$changed = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Variant 0 replays renderImage and every other value replays ImageTextRow. Both get
        // $$changed with bit 0 set, mapped through B0.b_2.D, while the second invoke argument is
        // unboxed and ignored.
        switch (variant) {
            case 0:
                {
                    int flags = B0.b_2.D(this.$$changed | 1);
                    CommerceComposables.renderImage(this.$this_renderImage, this.$contentDescription, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = B0.b_2.D(this.$$changed | 1);
                    CommerceComposables.ImageTextRow(this.$this_renderImage, this.$contentDescription, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
