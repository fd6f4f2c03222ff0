/*
 * Holds one shared instance that has no fields or behavior.
 */
package app.featureflags;

public final class FeatureFlagsDefaults {
    public static final FeatureFlagsDefaults INSTANCE = new FeatureFlagsDefaults();
}
