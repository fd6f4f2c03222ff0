/*
 * Replays one of two product composables for a captured ProductDetailComponent2 and
 * ProductDetails: kind 0 calls ProductDetailsComposableKt.ProductDetailsScreen and any other kind
 * calls ProductDetailsContent. In both branches the incoming changed value is discarded, and the
 * captured flags, with the lowest bit set, pass through b_2.D.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import androidx.compose.runtime.Composer;
import B0.b_2;
import kotlin.Unit;
import app.listing2.ProductDetailComponent2;
import app.modal.ProductDetails;
import kotlin.jvm.functions.Function2;

public final class ProductSectionContent implements Function2 {
    public final int $$changed$0;
    public final ProductDetailComponent2 component;
    public final ProductDetails item;
    /**
     * Only 0 selects ProductDetailsScreen; every other value, negative included, selects
     * ProductDetailsContent.
     */
    public final int kind;

    /**
     * The component comes before the details, matching the argument order of both target
     * composables.
     */
    public ProductSectionContent(ProductDetailComponent2 component, ProductDetails details, int changed, int kind) {
        this.kind = kind;
        this.component = component;
        this.item = details;
        this.$$changed$0 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                ((Number) changedObject).intValue();
                // Setting bit 0 turns a captured 0 into 1 and a captured 2 into 3; an odd value
                // stays as it is.
                int updatedFlags = b_2.D(this.$$changed$0 | 1);
                ProductDetailsComposableKt.ProductDetailsScreen(this.component, this.item, (Composer) composerObject, updatedFlags);
                return Unit.INSTANCE;
            default:
                ((Number) changedObject).intValue();
                int updatedFlags2 = b_2.D(this.$$changed$0 | 1);
                ProductDetailsComposableKt.ProductDetailsContent(this.component, this.item, (Composer) composerObject, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
