/*
 * Lambda taking a Composer that calls CommerceComposables.ReviewTabs again with the review state,
 * the three content slots, the retry callback and the saved changed flags it captured. Both
 * branches of the kind switch make the identical call, so kind does not change the result.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.listing2.ProductReviewsState;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComponentContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ProductReviewsState item;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 body;
    public final kotlin.jvm.functions.Function2 footer;
    public final kotlin.jvm.functions.Function0 onRetry;
    /**
     * Changed mask of the original call, reused on each re-invocation after its lowest bit is set.
     */
    public final int changedFlags;

    public ComponentContentLambda(ProductReviewsState item, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 body, kotlin.jvm.functions.Function2 footer, kotlin.jvm.functions.Function0 onRetry, int changedFlags, int kind) {
        this.kind = kind;
        this.item = item;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer eingabeWithError = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 marks the call as forced in Compose's changed-flag convention
                // before updateChangedFlags adjusts the mask, so ReviewTabs recomposes rather than
                // treating its arguments as unchanged.
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                CommerceComposables.ReviewTabs(this.item, this.header, this.body, this.footer, this.onRetry, eingabeWithError, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer eingabeWithError = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = ComposeHelpers.updateChangedFlags(this.changedFlags | 1);
                CommerceComposables.ReviewTabs(this.item, this.header, this.body, this.footer, this.onRetry, eingabeWithError, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
