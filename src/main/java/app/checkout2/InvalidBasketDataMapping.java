package app.checkout2;

import app.basket.model.BasketErrorCode;

/**
 * Switch table for BasketErrorCode; each catch lets the table still build if an enum constant is
 * missing at runtime.
 */
public abstract class InvalidBasketDataMapping {
    public static final int[] $SwitchMap$app$basket$model$BasketErrorCode;

    static {
        int[] codeMap = new int[BasketErrorCode.values().length];
        try {
            BasketErrorCode code = BasketErrorCode.INVALID_BASKET_DATA;
            // The slots are fixed at 0 and 1, not looked up by ordinal, so reordering the enum
            // changes which codes they match.
            codeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BasketErrorCode code = BasketErrorCode.INVALID_BASKET_DATA;
            codeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$basket$model$BasketErrorCode = codeMap;
    }
}
