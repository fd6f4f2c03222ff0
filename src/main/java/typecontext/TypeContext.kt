/*
 * Pairs a receiver type with a descriptor and its annotations, and passes the receiver type to the
 * Headers2 supertype. The descriptor is either a member descriptor or a class descriptor. The mode
 * field records which constructor ran and selects the toString format.
 */
package typecontext

import descriptorimpl.MemberDescriptorImpl
import descriptors.ClassDescriptor
import descriptors.Descriptor
import descriptors.MemberDescriptor
import fetch.Fetch
import app.ui.attrs.Headers2
import types.ResolvedType

class TypeContext : Headers2, TypeKey {
  // 0 when built from a class descriptor, 1 when built from a member descriptor
  val mode: Int
  val descriptor: Descriptor
  @JvmField val annotations: Fetch

  constructor(memberDescriptor: MemberDescriptor, receiverType: ResolvedType, annotations: Fetch) : super(receiverType) {
    mode = 1
    // Requires a MemberDescriptorImpl; any other MemberDescriptor implementation throws
    // ClassCastException.
    descriptor = memberDescriptor as MemberDescriptorImpl
    this.annotations = annotations
  }

  constructor(classDescriptor: ClassDescriptor, receiverType: ResolvedType, annotations: Fetch) : super(receiverType) {
    mode = 0
    descriptor = classDescriptor
    this.annotations = annotations
  }

  fun getAnnotations(): Fetch = annotations

  override fun toString(): String {
    return when(mode) {
      // Only class contexts print the type; member contexts print just the descriptor.
      0 -> "${getType()}: Ctx { ${descriptor as ClassDescriptor} }"
      else -> "Cxt { ${descriptor as MemberDescriptorImpl} }"
    }
  }
}
