/*
 * Wraps a class descriptor as a type key, and equality, hashing and the reported type all derive
 * from that descriptor. As a result, two keys built from equal descriptors are interchangeable in
 * hash-based collections.
 */
package typecontext

import descriptors.ClassDescriptor
import types.DefaultType
import types.ResolvedType

class ClassTypeKey(val classDescriptor: ClassDescriptor): TypeKey {

  override fun getType(): ResolvedType {
    val defaultType: DefaultType = classDescriptor.getDefaultType()
    return defaultType
  }

  override fun equals(other: Any?): Boolean {
    // Any object that is not a ClassTypeKey becomes null here, which never equals the non-null
    // classDescriptor.
    val otherKey: ClassTypeKey? = other as? ClassTypeKey

    val otherDescriptor: ClassDescriptor? = otherKey?.classDescriptor

    return classDescriptor == otherDescriptor
  }

  override fun hashCode(): Int {
    return classDescriptor.hashCode()
  }

  override fun toString(): String {
    val defaultType: DefaultType = classDescriptor.getDefaultType()

    return "Class{$defaultType}"
  }
}
