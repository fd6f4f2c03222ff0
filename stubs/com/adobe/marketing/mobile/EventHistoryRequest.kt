// Stand-in for the Adobe Experience Platform SDK's event history request: the event data to match and the time
// window (from, to; 0 for no bound) that a launch rule's historical condition asks the event history about.
package com.adobe.marketing.mobile

class EventHistoryRequest(val mask: Map<String, Any?>, val fromDate: Long, val toDate: Long)
