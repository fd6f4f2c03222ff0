package app.content.model;

import no.KSerializer;

/**
 * Always hands out the same shared serializer instance.
 */
public final class StyleSerializerHolder {
    public final KSerializer serializer() {
        return ContentModuleLinkSerializer.INSTANCE;
    }
}
