package app.root;

/**
 * Returns the shared PaymentMethodsSerializer instance.
 */
public final class ExternalCompanion {

    public final no.b_2 serializer() {
        return PaymentMethodsSerializer.INSTANCE;
    }
}
