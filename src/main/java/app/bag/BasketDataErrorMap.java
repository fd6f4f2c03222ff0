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
            // Both entries are set from the same constant, so slots 0 and 1 hold 1 and 2.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BasketErrorCode errorCode = BasketErrorCode.INVALID_BASKET_DATA;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$error$ErrorCode = mapping;
    }
}
