package app.flow3

import kotlin.jvm.internal.Ref

/**
 * Subscribes [callback] to [state] and stores the returned [UpdateTask]
 * in [ref]. [kind] tells apart the call sites that share this body.
 */
internal class SubscribeTask(
  private val ref: Ref.ObjectRef<UpdateTask>,
  private val state: ObservableValue,
  private val callback: Function1<Any, Unit>,
  private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Every kind runs the same subscription, and the handle replaces any earlier one
            // stored in ref.
            0, 1 -> ref.element = state.subscribe(callback)
            else -> ref.element = state.subscribe(callback)
        }
    }
}
