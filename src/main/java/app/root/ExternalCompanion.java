/*
 * Returns the shared PaymentMethodsSerializer instance and holds no state.
 */
package app.root;

public final class ExternalCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentMethodsSerializer.INSTANCE;
    }
}
