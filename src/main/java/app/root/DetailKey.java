package app.root;

/**
 * Marker type for stack destinations; the companion supplies their serializers.
 */
@no.i_2
public interface DetailKey extends RootConfig {
    RootConfigSerializerProvider Companion = RootConfigSerializerProvider.$$INSTANCE;
}
