/*
 * Links a MutableValue subscription to a lifecycle. For the chosen mode, the opening callback gets
 * a SubscribeTask and the closing callback gets a CancelTask. Both tasks hold the same reference
 * holder. resetToZero passes eo.i0_2.ZERO to u.
 */
package app.support

import app.flow3.CancelTask
import app.flow3.LifecycleMode
import app.flow3.SubscribeTask
import com.arkivanov.decompose.value.MutableValue
import kotlin.jvm.internal.Ref

// Subscribes on the opening event of the mode and cancels on its closing event.
internal fun <T : Any> MutableValue<T>.collectWhenLifecycle(
  lifecycle: Q6.e_2,
  mode: LifecycleMode,
  onNext: (T) -> Unit,
  ) {
  // A single holder, starting as null, is shared by the two tasks of the chosen pair, so they work
  // on the same slot.
  val subscription = Ref.ObjectRef<Any?>()
  // Exactly one pair of callbacks is registered, and each task in that pair gets the same integer
  // argument.
  when (mode) {

    LifecycleMode.CREATE_DESTROY -> lifecycle.doOnLifecycle(
      onCreate = SubscribeTask(subscription, this, onNext, 0),
      onDestroy = CancelTask(subscription, 0),
    )

    LifecycleMode.START_STOP -> lifecycle.doOnLifecycle(
      onStart = SubscribeTask(subscription, this, onNext, 1),
      onStop = CancelTask(subscription, 1),
    )

    LifecycleMode.RESUME_PAUSE -> lifecycle.doOnLifecycle(
      onResume = SubscribeTask(subscription, this, onNext, 2),
      onPause = CancelTask(subscription, 2),
    )
  }
}

internal fun eo.x_2.resetToZero() {
  u(eo.i0_2.ZERO)
}
