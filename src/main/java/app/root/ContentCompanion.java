/*
 * Returns the shared CheckoutRootSerializer instance and builds nothing per call.
 */
package app.root;

public final class ContentCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return CheckoutRootSerializer.INSTANCE;
    }
}
