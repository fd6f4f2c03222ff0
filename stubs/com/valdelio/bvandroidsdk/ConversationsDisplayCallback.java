// Stand-in for the product-reviews SDK's answer callback of a display request sent with loadAsync (see BVSDK).
package com.valdelio.bvandroidsdk;

public interface ConversationsDisplayCallback<T> {
    void onSuccess(T response);

    void onFailure(ConversationsException exception);
}
