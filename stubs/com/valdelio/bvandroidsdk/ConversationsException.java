// Stand-in for the product-reviews SDK's failure of a display request sent with loadAsync (see BVSDK).
package com.valdelio.bvandroidsdk;

public class ConversationsException extends Exception {
    public ConversationsException(String message, Throwable cause) {
        super(message, cause);
    }
}
