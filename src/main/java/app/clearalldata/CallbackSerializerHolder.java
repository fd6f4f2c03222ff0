package app.clearalldata;

import no.b_2;

public final class CallbackSerializerHolder {
    /**
     * Every call returns the same shared serializer object.
     */
    public final b_2 serializer() { return ModalConfigSerializer.instance; }
}
