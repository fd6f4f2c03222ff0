package app.content.model;

import no.KSerializer;

/**
 * Always hands out the same shared serializer instance.
 */
public final class LayoutSerializerHolder {
    public final KSerializer serializer() {
        return ContentModuleCTASerializer.INSTANCE;
    }
}
