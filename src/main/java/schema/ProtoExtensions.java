/*
 * Declares protobuf extensions that attach annotation data to metadata messages, and registerAll
 * adds them to a registry. Eleven of them carry messages. Most carry an AnnotationProto at number
 * 150 on a different metadata type. PropertyProto also has extensions 151, 152 and 153, and
 * PackageProto has an INT32 at 151.
 */
package schema;

import metadata.AnnotationProto;
import metadata.AnnotationValueProto;
import metadata.ClassProto;
import metadata.ConstructorProto;
import metadata.EnumEntryProto;
import metadata.FunctionProto;
import metadata.PackageProto;
import metadata.PropertyProto;
import metadata.TypeParameterProto;
import metadata.TypeProto;
import metadata.ValueParameterProto;

import proto.Extension;
import proto.ExtensionFactory;
import proto.ExtensionRegistry;
import proto.FieldType;

public abstract class ProtoExtensions {

  /**
   * This is the only extension here whose value is an integer rather than a message. It is number
   * 151 on PackageProto.
   */
  public static final Extension signedInt32 =
      ExtensionFactory.newExtension(PackageProto.DEFAULT_INSTANCE, 0, null, 151, FieldType.INT32, Integer.class);

  /**
   * Number 150 is reused below on other message types. This is allowed because extension numbers
   * only need to be unique within the message they extend.
   */
  public static final Extension signedMessageB = ExtensionFactory.newMessageExtension(ClassProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, AnnotationProto.class);

  public static final Extension signedMessageC = ExtensionFactory.newMessageExtension(ConstructorProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, AnnotationProto.class);

  public static final Extension signedMessageD = ExtensionFactory.newMessageExtension(FunctionProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, AnnotationProto.class);

  /**
   * PropertyProto gets four extensions, numbered 150, 151, 152 and 153, so none of them collide on
   * that message.
   */
  public static final Extension signedMessageE = ExtensionFactory.newMessageExtension(PropertyProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, AnnotationProto.class);

  public static final Extension signedMessageF = ExtensionFactory.newMessageExtension(PropertyProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 152, FieldType.MESSAGE, AnnotationProto.class);

  public static final Extension signedMessageG = ExtensionFactory.newMessageExtension(PropertyProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 153, FieldType.MESSAGE, AnnotationProto.class);

  /**
   * This one differs from the others: it carries an AnnotationValueProto and is built with
   * newExtension, which is passed that default instance twice.
   */
  public static final Extension signedMessageH = ExtensionFactory.newExtension(PropertyProto.DEFAULT_INSTANCE,
      AnnotationValueProto.DEFAULT_INSTANCE, AnnotationValueProto.DEFAULT_INSTANCE, 151, FieldType.MESSAGE,
      AnnotationValueProto.class);

  public static final Extension signedMessageI = ExtensionFactory.newMessageExtension(EnumEntryProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, AnnotationProto.class);

  public static final Extension signedMessageJ = ExtensionFactory.newMessageExtension(ValueParameterProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, AnnotationProto.class);

  public static final Extension signedMessageK = ExtensionFactory.newMessageExtension(TypeProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, AnnotationProto.class);

  public static final Extension signedMessageL = ExtensionFactory.newMessageExtension(TypeParameterProto.DEFAULT_INSTANCE,
      AnnotationProto.DEFAULT_INSTANCE, 150, FieldType.MESSAGE, AnnotationProto.class);


  /**
   * Adds all twelve extensions. A registry missing them reads these fields as unknown fields
   * rather than as typed extensions, so registration must happen before parsing.
   */
  public static void registerAll(final ExtensionRegistry registry) {
    registry.add(signedInt32);
    registry.add(signedMessageB);
    registry.add(signedMessageC);
    registry.add(signedMessageD);
    registry.add(signedMessageE);
    registry.add(signedMessageF);
    registry.add(signedMessageG);
    registry.add(signedMessageH);
    registry.add(signedMessageI);
    registry.add(signedMessageJ);
    registry.add(signedMessageK);
    registry.add(signedMessageL);
  }
}
