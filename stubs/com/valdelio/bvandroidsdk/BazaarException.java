// Stand-in for the product-reviews SDK's failure of a request (see BVSDK).
package com.valdelio.bvandroidsdk;

public class BazaarException extends Exception {
    public BazaarException(String message) {
        super(message);
    }

    public BazaarException(String message, Throwable cause) {
        super(message, cause);
    }
}
