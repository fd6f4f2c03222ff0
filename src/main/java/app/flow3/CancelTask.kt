package app.flow3

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Releases the handle held in [ref]: an [UpdateTask] for kinds 0 to 2,
 * a coroutine [Job] for any other [kind].
 */
internal class CancelTask(
  private val ref: Ref.ObjectRef<Any>,
  private val kind: Int,
) : Function0<Unit> {
  override fun invoke() {
    when (kind) {
      // Kinds 0 to 2 run the stored UpdateTask; a null ref does nothing in either branch.
      0, 1, 2 -> (ref.element as UpdateTask?)?.run()
      else -> (ref.element as Job?)?.cancel()
    }
  }
}
