/*
 * serializer() returns the KSerializer from CategoryOverLimitResponse.Companion.serializer().
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class CartRequest {
    public final KSerializer serializer() {
        return CategoryOverLimitResponse.Companion.serializer();
    }
}
