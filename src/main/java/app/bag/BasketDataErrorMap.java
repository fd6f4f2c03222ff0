package app.bag;

import app.basket.model.BasketErrorCode;

/**
 * Maps error codes to switch case numbers; a code missing at run time leaves its slot 0, which
 * matches no case.
 */
public abstract class BasketDataErrorMap {
    public static final int[] $SwitchMap$app$error$ErrorCode;

    static {
        int[] mapping = new int[BasketErrorCode.values().length];
        try {
            BasketErrorCode errorCode = BasketErrorCode.INVALID_BASKET_DATA;
            // The code's slot is its ordinal; the table names its one code twice, each time with the
            // first case.
            mapping[errorCode.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BasketErrorCode errorCode = BasketErrorCode.INVALID_BASKET_DATA;
            mapping[errorCode.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$error$ErrorCode = mapping;
    }
}
