/*
 * Acts as a bound property reference whose get reads from its receiver by kind: 0 gives a
 * tracker's current value, 1 gives the receiver's simple class name, and any other value gives a
 * MutableState2 value.
 */
package ui.gesture2

import app.constructor.RendavoEventTracker
import app.functions.MutableState2
import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverGetter(
  flags: Int,
  val kind: Int,
  owner: Class<*>,
  boundReceiver: Any?,
  name: String,
  signature: String
) : PropertyReference0Impl(boundReceiver, owner, name, signature, flags) {

  override fun get(): Any? {
    return when (kind) {
      0 -> (receiver as RendavoEventTracker).currentValue() as Any?
      1 -> receiver.javaClass.simpleName as Any?
      else -> (receiver as MutableState2).getValue() as Any?
    }
  }
}
