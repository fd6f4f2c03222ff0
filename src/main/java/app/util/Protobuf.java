/*
 * Declares no members. ProtoWriter looks up field settings under Protobuf.class and casts them to
 * ProtobufFieldConfig.
 */
package app.util;

public @interface Protobuf {
}
