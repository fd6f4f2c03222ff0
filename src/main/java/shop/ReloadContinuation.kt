/*
 * Collects the component's events with an EventCollector built from the owner and kind 8.
 */
package shop

import app.schedule.EventCollector

internal class ReloadContinuation(private val owner: ShopComponent) {
    suspend operator fun invoke() {
        owner.events.collect(EventCollector(owner, 8))
    }
}
