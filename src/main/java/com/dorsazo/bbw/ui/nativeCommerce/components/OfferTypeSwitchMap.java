package com.dorsazo.bbw.ui.nativeCommerce.components;

import I8.OffersTab;

/**
 * Maps OfferType ordinals (the offers' kinds, offer or reward: I8.OffersTab) to the case labels used by switch
 * statements on OfferType in this package. Ordinals that are not set stay 0, which matches no label.
 */
public abstract class OfferTypeSwitchMap {

    public static final int[] $SwitchMap$offers$OfferType;

    static {
        int[] values = new int[OffersTab.values().length];
        // If this enum constant is missing at runtime, NoSuchFieldError is caught, so the table
        // stays usable and that entry simply stays unmapped.
        try {
            OffersTab offerType = OffersTab.OFFERS;
            values[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            OffersTab offerType = OffersTab.OFFERS;
            values[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$offers$OfferType = values;
    }
}
