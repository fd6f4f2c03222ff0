/*
 * Returns the shared ResetPasswordEmailConfigSerializer instance with no per-call state.
 */
package app.root;

public final class FeatureCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return ResetPasswordEmailConfigSerializer.INSTANCE;
    }
}
