package app.root;

/**
 * Returns the shared ResetPasswordEmailConfigSerializer instance.
 */
public final class FeatureCompanion {

    public final no.b_2 serializer() {
        return ResetPasswordEmailConfigSerializer.INSTANCE;
    }
}
