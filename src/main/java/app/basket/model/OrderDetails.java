/*
 * serializer() returns the KSerializer from PaymentMethodData.Companion.serializer().
 */
package app.basket.model;

import kotlinx.serialization.KSerializer;

public final class OrderDetails {
    public final KSerializer serializer() {
        return PaymentMethodData.Companion.serializer();
    }
}
