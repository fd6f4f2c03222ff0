package app.root;

/**
 * Returns the shared CheckoutRootSerializer instance.
 */
public final class ContentCompanion {

    public final no.b_2 serializer() {
        return CheckoutRootSerializer.INSTANCE;
    }
}
