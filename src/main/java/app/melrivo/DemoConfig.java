/*
 * Serializable marker type that the demo singletons implement, exposing a shared Companion
 * constant.
 */
package app.melrivo;

@kotlinx.serialization.Serializable
public interface DemoConfig {
    public static final DemoConfigCompanion Companion = DemoConfigCompanion.INSTANCE;

}
