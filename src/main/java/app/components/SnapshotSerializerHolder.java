package app.components;

import no.b_2;

public final class SnapshotSerializerHolder {
    /**
     * Every call returns the same shared serializer object, not a new one.
     */
    public final b_2 serializer() { return PromoDetailsSerializer.instance; }
}
