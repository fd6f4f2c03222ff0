/*
 * A function over event payloads that ignores its argument and does nothing.
 */
package app.events2

import events.EventPayload

object NoOpFunction : (EventPayload) -> Unit {
  override fun invoke(p: EventPayload) {}
}
