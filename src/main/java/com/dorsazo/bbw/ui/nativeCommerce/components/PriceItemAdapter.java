/*
 * Click callback that forwards the id of its RatingsDetailsData to onClick. All three kind
 * branches make that same call, so kind has no effect on the outcome.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.ratings.RatingsDetailsData;
import kotlin.Unit;

public final class PriceItemAdapter implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final RatingsDetailsData item;

    public PriceItemAdapter(kotlin.jvm.functions.Function1 onClick, RatingsDetailsData item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getId is called on each click rather than read once at construction.
                this.onClick.invoke(this.item.getId());
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.item.getId());
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.item.getId());
                return Unit.INSTANCE;
        }
    }
}
