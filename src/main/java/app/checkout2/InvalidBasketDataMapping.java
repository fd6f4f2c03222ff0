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
            // The code's slot is its ordinal; the table names its one code twice, each time with the
            // first case.
            codeMap[code.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BasketErrorCode code = BasketErrorCode.INVALID_BASKET_DATA;
            codeMap[code.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$basket$model$BasketErrorCode = codeMap;
    }
}
