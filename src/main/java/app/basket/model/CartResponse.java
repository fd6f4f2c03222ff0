/*
 * serializer() returns the KSerializer from ContactInfoData.Companion.serializer().
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class CartResponse {
    public final KSerializer serializer() {
        return ContactInfoData.Companion.serializer();
    }
}
