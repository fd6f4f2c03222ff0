package app.flow3

import app.support.RecommendationUiState
import sync.MonitorLock

internal class ObservableValue(initialValue: Any) : RecommendationUiState() {
  private var value: Any = initialValue

  // Set to true while a dispatch loop is already running for the latest
  // published value on this instance.
  private var dispatching = false

  // Maps each subscriber to whether its catch-up in [subscribe] has
  // finished; the dispatch loop only delivers to subscribers marked `true`.
  private var subscribers: Map<Function1<Any, Unit>, Boolean> = emptyMap()
  private val lock = MonitorLock()

  override fun getValue(): Any {
    synchronized(lock) {
      return value
    }
  }

  /**
   * Only the thread that flips dispatching from false to true runs the loop; later callers just
   * store the value and return.
   */
  fun setValue(newValue: Any) {
    synchronized(lock) {
      value = newValue
      if (dispatching) {
        // An outer loop is already running and will pick up this new value.
        return
      }
      dispatching = true
    }
    // This thread has exclusive ownership of the loop from now on.
    dispatchToSubscribers(this)
  }

  /**
   * Registers [subscriber] and immediately delivers the current value.
   *
   * Subsequent calls to [setValue] will invoke [subscriber] as long as it
   * stays registered.
   *
   * Calling [subscribe] with an already registered [subscriber] delivers
   * nothing and only returns a new [UpdateTask].
   */
  override fun subscribe(subscriber: Function1<Any, Unit>): UpdateTask {
    // A duplicate subscribe returns early with no catch-up delivery, so the existing registration
    // keeps its delivered flag.
    synchronized(lock) {
      if (subscribers.containsKey(subscriber)) {
        return UpdateTask(this, subscriber, 0)
      }
      // Registered as false so the dispatch loop skips it until the catch-up below finishes.
      subscribers = subscribers + (subscriber to false)
    }

    // Catch-up loop: repeat until we have delivered at least once AND the
    // value at the end of an iteration still matches the value captured at
    // the start. A stable observation means no setValue() raced with us
    // during this delivery, so we are fully caught up.
    while (true) {
      // Comparison below uses identity, so setting an equal but distinct object still counts as a
      // change.
      val current: Any = synchronized(lock) { value }
      subscriber.invoke(current)

      val stable: Boolean = synchronized(lock) {
        // A subscriber removed mid catch-up is never marked true and is not added back.
        if (subscriber !in subscribers.keys) {
          // The subscriber was removed during catch-up; stop here.
          true
        } else if (current === value) {
          // No setValue() raced with this delivery. We are caught up.
          subscribers = subscribers + (subscriber to true)
          true
        } else {
          // A setValue() landed during invoke(current). Loop to catch up
          // with the newer value.
          false
        }
      }
      if (stable) break
    }

    // The replay delivery above is a one-shot catch-up. Any subsequent
    // value will come through the normal dispatch loop.
    return UpdateTask(this, subscriber, 0)
  }
  private fun dispatchToSubscribers(target: ObservableValue) {
    while (true) {
      // The map is replaced, never mutated, so the snapshot stays consistent while callbacks run
      // outside the lock.
      val (current, subscribersSnapshot) = synchronized(target.lock) {
        target.value to target.subscribers
      }
      for ((subscriber, delivered) in subscribersSnapshot) {
        // Subscribers still in their catch-up loop are skipped; that loop
        // reads the latest value every time and delivers it itself.
        if (delivered) subscriber(current)
      }
      // Drain guard: if no setValue landed on `target` while we were dispatching
      // `current`, we can release ownership. Otherwise loop to deliver the new value.
      val drained = synchronized(target.lock) {
        // Ownership is released under the same lock that setValue checks, so a value set after
        // this point starts a new loop.
        if (current === target.value) {
          target.dispatching = false
          true
        } else false
      }
      if (drained) return
    }
  }
}
