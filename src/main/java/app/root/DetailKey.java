/*
 * Marker for serializable root configs whose Companion is RootConfigSerializerProvider.INSTANCE.
 */
package app.root;

@kotlinx.serialization.Serializable
public interface DetailKey extends RootConfig {
    RootConfigSerializerProvider Companion = RootConfigSerializerProvider.INSTANCE;
}
