package app.util

import com.adobe.marketing.mobile.EventHistoryRequest
import com.adobe.marketing.mobile.ExtensionApi
import app.events.EventHub
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// Union of all sources' items; null as soon as one source has no items
fun unionAll(itemsSources: Iterable<ItemsSource>): HashSet<Any>? {
    val result = hashSetOf<Any>()
    for (source in itemsSources) {
        // One source without items makes the whole union null, even if items were already
        // collected. An empty input gives an empty set.
        val items = source.items() ?: return null
        // Duplicates across sources collapse because the result is a hash set.
        result.addAll(items)
    }
    return result
}

// Waits at most one second for the event history lookup; 0 when it does not answer in time
fun queryHistoricalEvents(
    eventHistoryRequests: List<EventHistoryRequest>,
    eventType: String,
    extensionApi: ExtensionApi,
): Int {
    var count = 0
    try {
        val latch = CountDownLatch(1)
        var eventCount = 0
        val requestsArray = eventHistoryRequests.toTypedArray()
        // Only the exact string "ordered" requests ordered matching. Any other type, including a
        // different case, is unordered.
        val isOrderedEvents = eventType == "ordered"
        // If event history is not available, no callback runs. The wait then takes the full second
        // and the result is 0.
        EventHub.shared.eventHistory?.getEvents(requestsArray, isOrderedEvents) { result: Int ->
            eventCount = result
            latch.countDown()
        }
        // Waits at most one second. If the callback has not run by then, eventCount is still 0 and
        // the result is 0.
        latch.await(1_000L, TimeUnit.MILLISECONDS)
        count = eventCount
    } catch (e: Exception) {
        MobileLog.warning(
            "LaunchRulesEngine",
            "historicalEventsQuerying",
            "Unable to retrieve historical events, caused by the exception: ${e.localizedMessage}",
        )
    }
    return count
}
