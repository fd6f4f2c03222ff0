/*
 * Function that maps a ConstraintController to its runtime class's simple name.
 */
package work

import constraints.ConstraintController
import kotlin.jvm.internal.Lambda

object SimpleNameGetter : Lambda<Any?>(1), Function1 {
  override fun invoke(item: Any?): Any? {
    val controller = item as ConstraintController
    return controller.javaClass.simpleName
  }
}
