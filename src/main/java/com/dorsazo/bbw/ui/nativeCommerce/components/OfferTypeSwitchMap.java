package com.dorsazo.bbw.ui.nativeCommerce.components;

import offers.OfferType;

/**
 * Maps OfferType ordinals to the case labels used by switch statements on OfferType in this
 * package. Ordinals that are not set stay 0, which matches no label.
 */
public abstract class OfferTypeSwitchMap {

    public static final int[] $SwitchMap$offers$OfferType;

    static {
        int[] values = new int[OfferType.values().length];
        // If this enum constant is missing at runtime, NoSuchFieldError is caught, so the table
        // stays usable and that entry simply stays unmapped.
        try {
            OfferType offerType = OfferType.OFFERS;
            values[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            OfferType offerType = OfferType.OFFERS;
            values[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$offers$OfferType = values;
    }
}
