/*
 * Writes objects in protobuf wire format to an OutputStream. encodeValue picks an encoding from
 * the value's runtime type: strings, byte arrays and nested messages are length-delimited, doubles
 * and floats are fixed-width little-endian, and other numbers, booleans and enums are varints.
 * Anything else goes to an ObjectEncoder or ValueEncoder registered for its exact class, or else
 * to the fallback encoder. Field numbers come from the Protobuf property of each FieldDescriptor.
 * encodeNested swaps the shared output field for a counter during a sizing pass, so nested
 * encoders must write through this object.
 */
package app.util;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import format.ListFormatter;
import hashing.HashCombiner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoWriter implements ObjectEncoderContext {
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    /**
     * Descriptors for map entries, built with ProtobufFieldConfig(1) for the key and
     * ProtobufFieldConfig(2) for the value; MapEntryEncoder kind 0 writes through them.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    /**
     * A single context reused for every ValueEncoder call. encodeValue resets used, descriptor and
     * skipDefault before each call.
     */
    public final FieldValueContext fieldContext = new FieldValueContext(this, 0);
    /**
     * Not final because encodeNested points it at a CountingOutputStream during the sizing pass
     * and restores it afterwards.
     */
    public OutputStream output;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;

    static {
        HashMap keyProperties = ListFormatter.mapOf(Protobuf.class, new ProtobufFieldConfig(1));
        KEY_DESCRIPTOR = new FieldDescriptor("key", HashCombiner.toMap(keyProperties));
        HashMap valueProperties = ListFormatter.mapOf(Protobuf.class, new ProtobufFieldConfig(2));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", HashCombiner.toMap(valueProperties));
        MAP_ENTRY_ENCODER = new MapEntryEncoder(0);
    }

    public ProtoWriter(ByteArrayOutputStream output, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the field number from the descriptor's Protobuf property, which must be a
     * ProtobufFieldConfig. A descriptor without one throws EncodingException.
     */
    public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return ((ProtobufFieldConfig) protobuf).tag;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeValue(fieldDescriptor, obj, true);
        return this;
    }

    public final void encodeValue(FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        // Null writes nothing, even when skipDefault is false, so null list elements are dropped.
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (skipDefault && charSequence.length() == 0) {
                return;
            }
            // The key is the field number shifted left by 3 with wire type 2. For field 3 and "hi"
            // this writes 0x1A, then length 2, then the two UTF-8 bytes.
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8_CHARSET);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            for (Object element : (Collection) obj) {
                // Each element repeats the same field number with skipDefault false, so empty
                // strings and zeros inside a list are kept. An empty collection writes nothing.
                encodeValue(fieldDescriptor, element, false);
            }
            return;
        }
        if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Each entry becomes its own nested message under this field. skipDefault false
                // keeps an entry whose key and value were both omitted, as a zero-length message.
                encodeNested(MAP_ENTRY_ENCODER, fieldDescriptor, entry, false);
            }
            return;
        }
        // Double and Float are tested before Number, which would otherwise send them to the varint
        // branch through longValue. A double uses wire type 1 with 8 bytes; a float uses wire type
        // 5 with 4 bytes.
        if (obj instanceof Double) {
            double doubleValue = (Double) obj;
            if (skipDefault && doubleValue == 0.0d) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            return;
        }
        if (obj instanceof Float) {
            float floatValue = (Float) obj;
            if (skipDefault && floatValue == 0.0f) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
            this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            return;
        }
        if (obj instanceof Number) {
            // Any other Number, such as Integer, Long or Short, is widened to long and written
            // with wire type 0. A negative value takes ten varint bytes.
            long longValue = ((Number) obj).longValue();
            if (skipDefault && longValue == 0L) {
                return;
            }
            Protobuf protobuf = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ProtobufFieldConfig) protobuf).tag << 3);
            writeVarint64(longValue);
            return;
        }
        if (obj instanceof Boolean) {
            // true is written as 1 and false as 0, so false is omitted when skipDefault is true.
            encodeInt(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            if (skipDefault && bytes.length == 0) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        Class cls = obj.getClass();
        // Both lookups use the exact runtime class, so a subclass of a registered type does not
        // match and falls through to the later branches.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(cls);
        if (objectEncoder != null) {
            encodeNested(objectEncoder, fieldDescriptor, obj, skipDefault);
            return;
        }
        Class cls2 = obj.getClass();
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(cls2);
        if (valueEncoder != null) {
            FieldValueContext fieldValueContext = this.fieldContext;
            fieldValueContext.used = false;
            fieldValueContext.descriptor = fieldDescriptor;
            fieldValueContext.skipDefault = skipDefault;
            valueEncoder.encode(obj, fieldValueContext);
            return;
        }
        if (obj instanceof BasketSheetLambda) {
            // BasketSheetLambda numbers and enum ordinals always pass skipDefault true, so a value
            // of 0 is omitted even inside a collection.
            encodeInt(fieldDescriptor, ((BasketSheetLambda) obj).number(), true);
            return;
        }
        if (obj instanceof Enum) {
            encodeInt(fieldDescriptor, ((Enum) obj).ordinal(), true);
            return;
        }
        encodeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefault);
    }

    public final void encodeInt(FieldDescriptor fieldDescriptor, int i, boolean skipDefault) throws IOException {
        // Example: field 2 with value 150 writes 0x10, then 0x96 0x01. A negative int is written
        // as five varint bytes because writeVarint32 shifts without sign.
        if (skipDefault && i == 0) {
            return;
        }
        Protobuf protobuf = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((ProtobufFieldConfig) protobuf).tag << 3);
        writeVarint32(i);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        encodeInt(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        if (j != 0L) {
            Protobuf protobuf = (Protobuf) fieldDescriptor.getProperty(Protobuf.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((ProtobufFieldConfig) protobuf).tag << 3);
            writeVarint64(j);
        }
        return this;
    }

    // Encodes once into a counting stream to learn the length, then writes tag, length and the message.
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        // Sizing pass: the encoder writes into a counter, and the finally block restores the real
        // output even if the encoder throws.
        CountingOutputStream countingOutputStream = new CountingOutputStream(0);
        countingOutputStream.count = 0L;
        long length;
        try {
            OutputStream outputStream = this.output;
            this.output = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.output = outputStream;
            }
            length = countingOutputStream.count;
        } catch (Throwable th) {
            try {
                countingOutputStream.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        countingOutputStream.close();
        // If the encoder wrote no bytes and skipDefault is true, the field is left out entirely;
        // otherwise a key and a zero length are written.
        if (skipDefault && length == 0L) {
            return;
        }
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(length);
        // The second pass writes the body for real. The length prefix is right only if the encoder
        // produces the same bytes on both passes.
        objectEncoder.encode(obj, this);
    }

    // Writes the value as a base-128 varint.
    public final void writeVarint32(int i) throws IOException {
        // Example: 300 writes 0xAC, then 0x02. The unsigned shift makes a negative int finish
        // after five bytes.
        while ((i & (-128)) != 0) {
            this.output.write((i & 127) | 0x80);
            i >>>= 7;
        }
        this.output.write(i & 127);
    }

    // Writes the value as a base-128 varint.
    public final void writeVarint64(long j) throws IOException {
        // Same scheme over 64 bits, so a negative long always takes ten bytes.
        while (((-128) & j) != 0) {
            this.output.write((((int) j) & 127) | 0x80);
            j >>>= 7;
        }
        this.output.write(((int) j) & 127);
    }
}
