/*
 * ObjectEncoder picked by an int kind. Kind 0 writes a Map.Entry as a two-field message, with the
 * key under KEY_DESCRIPTOR and the value under VALUE_DESCRIPTOR. Any other kind throws
 * EncodingException naming the value's class.
 */
package app.util;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (kind) {
            case 0:
                {
                    Map.Entry entry = (Map.Entry) value;
                    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                    Object key = entry.getKey();
                    // Through ProtoWriter.add these go to encodeValue with skipDefault true, so an
                    // empty string key or a zero value is left out of the entry.
                    encoderContext.add(ProtoWriter.KEY_DESCRIPTOR, key);
                    encoderContext.add(ProtoWriter.VALUE_DESCRIPTOR, entry.getValue());
                    return;
                }
            default:
                throw new EncodingException("Couldn't find encoder for type "
                        .concat(String.valueOf(value.getClass().getCanonicalName())));
        }
    }
}
