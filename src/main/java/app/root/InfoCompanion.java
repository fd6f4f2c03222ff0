/*
 * Returns the shared InfoSerializer instance, with no per-call state.
 */
package app.root;

public final class InfoCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return InfoSerializer.INSTANCE;
    }
}
