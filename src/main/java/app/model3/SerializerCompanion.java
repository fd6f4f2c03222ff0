/*
 * Companion that always hands out the shared StringPairSerializer instance.
 */
package app.model3;

public final class SerializerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return StringPairSerializer.INSTANCE;
    }
}
