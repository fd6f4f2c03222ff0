/*
 * serializer() always returns the shared CompanionSerializer.INSTANCE; the class itself holds no
 * state.
 */
package serialization;

public final class Companion {

    public final kotlinx.serialization.KSerializer serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
