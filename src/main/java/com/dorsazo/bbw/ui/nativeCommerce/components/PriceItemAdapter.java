package com.dorsazo.bbw.ui.nativeCommerce.components;

import app.ratings.RatingsDetailsData;

/**
 * Passes item.id to onClick. All kinds do the same thing.
 */
public final class PriceItemAdapter implements functions.Function0 {
    public final int kind;
    public final functions.Function1 onClick;
    public final RatingsDetailsData item;

    public PriceItemAdapter(functions.Function1 onClick, RatingsDetailsData item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.item.id);
                return units.UnitValue.INSTANCE;
            case 1:
                this.onClick.invoke(this.item.id);
                return units.UnitValue.INSTANCE;
            default:
                this.onClick.invoke(this.item.id);
                return units.UnitValue.INSTANCE;
        }
    }
}
