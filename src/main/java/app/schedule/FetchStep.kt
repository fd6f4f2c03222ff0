/*
 * Adapts values from upstream flows into what downstream collectors expect, with one mapping
 * chosen per instance by the fixed caseIndex. Each emit call runs a single branch, and that branch
 * either forwards a converted value, forwards the value unchanged, or drops it. The branches
 * mostly filter out nulls or unwanted subtypes, turn lifecycle and analytics signals into lists of
 * in-app event records, and build a per-source schedule map from remote-data payloads. Branches
 * that cast their input fail with a cast exception from emit when handed a value of another type.
 */
package app.schedule

import android.view.MotionEvent
import app.analytics.EventSource
import app.analytics.RegionEvent
import app.analytics.RegionEventKind
import app.analytics.ScreenEvent
import auth.state.Snapshot
import app.automation.EventType
import app.frequency.ConstraintPeriod
import app.frequency.FrequencyConstraint
import app.gesture.MotionEventUtils
import app.navigation.ScreenShownEvent
import app.navigation.ScreenTransitionEvent
import app.navigation.StartupEvent
import app.records.FlagValue
import app.records.RecordValue
import app.remotedata.RemoteDataPayload
import app.remotedata.RemoteDataSource
import app.rum.LambdaDispatch
import app.rum.ScheduleData
import app.rum.ScheduleMap
import app.rum.SyncPayload
import app.session.EventMarker
import app.session.EventMarker2
import app.session.SessionData
import app.util.InAppMessageParser
import com.urbanairship.UALog
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.json.jsonMapOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Flow collector that maps or filters each value before forwarding it to [collector];
 * the transformation is selected by [caseIndex].
 */
class FetchStep(
    private val collector: FlowCollector<Any?>,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Called once per upstream value, and the branch never changes for an instance, so an instance
     * always applies the same mapping. Each downstream emit suspends until the collector has
     * handled the value, so backpressure passes straight through. Any caseIndex outside 0 to 27,
     * including negatives, falls to the final branch.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Wraps the single payload in a one-element list, so downstream receives lists in
                // the same shape the other event branches emit.
                val data = value as EventPayload
                collector.emit(listOf(PayloadRecord(data)))
            }
            1 -> {
                val backgrounded = value as Boolean
                val event = if (backgrounded) {
                    InAppEventRecord(EventType.FOREGROUND)
                } else {
                    InAppEventRecord(EventType.BACKGROUND)
                }
                collector.emit(listOf(event))
            }
            2 -> {
                val data = value as EventSource
                // Screen events carry their payload wrapped into JSON. Region events are routed by
                // kind, and each mapped kind becomes the event type of the same name.
                val mapped: List<InAppEventRecord>? = when (data) {
                    is ScreenEvent -> {
                        val event = InAppEventRecord(EventType.SCREEN, JsonValue.wrap(data.payload))
                        listOf(event)
                    }
                    is RegionEvent -> {
                        val payload = data.payload
                        when (data.kind) {
                            RegionEventKind.REGION_ENTER -> {
                                val event = InAppEventRecord(EventType.REGION_ENTER, payload)
                                listOf(event)
                            }
                            RegionEventKind.REGION_EXIT -> {
                                val event = InAppEventRecord(EventType.REGION_EXIT, payload)
                                listOf(event)
                            }
                            RegionEventKind.CUSTOM_EVENT_TRANSACTION -> {
                                // A transaction is the one kind that produces two records, a count
                                // and then a value. When the event has no value, the value record
                                // uses 1.0, so a transaction without an amount still counts as one
                                // unit.
                                val countEvent = InAppEventRecord(EventType.CUSTOM_EVENT_COUNT, payload)
                                val valueEvent = InAppEventRecord(EventType.CUSTOM_EVENT_VALUE, payload, data.value ?: 1.0)
                                listOf<InAppEventRecord>(countEvent, valueEvent)
                            }
                            RegionEventKind.FEATURE_FLAG_INTERACTION -> {
                                val event = InAppEventRecord(EventType.FEATURE_FLAG_INTERACTION, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_DISPLAY -> {
                                val event = InAppEventRecord(EventType.IN_APP_DISPLAY, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_RESOLUTION -> {
                                val event = InAppEventRecord(EventType.IN_APP_RESOLUTION, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_BUTTON_TAP -> {
                                val event = InAppEventRecord(EventType.IN_APP_BUTTON_TAP, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_PERMISSION_RESULT -> {
                                val event = InAppEventRecord(EventType.IN_APP_PERMISSION_RESULT, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_FORM_DISPLAY -> {
                                val event = InAppEventRecord(EventType.IN_APP_FORM_DISPLAY, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_FORM_RESULT -> {
                                val event = InAppEventRecord(EventType.IN_APP_FORM_RESULT, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_GESTURE -> {
                                val event = InAppEventRecord(EventType.IN_APP_GESTURE, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_PAGER_COMPLETED -> {
                                val event = InAppEventRecord(EventType.IN_APP_PAGER_COMPLETED, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_PAGER_SUMMARY -> {
                                val event = InAppEventRecord(EventType.IN_APP_PAGER_SUMMARY, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_PAGE_SWIPE -> {
                                val event = InAppEventRecord(EventType.IN_APP_PAGE_SWIPE, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_PAGE_VIEW -> {
                                val event = InAppEventRecord(EventType.IN_APP_PAGE_VIEW, payload)
                                listOf(event)
                            }
                            RegionEventKind.IN_APP_PAGE_ACTION -> {
                                val event = InAppEventRecord(EventType.IN_APP_PAGE_ACTION, payload)
                                listOf(event)
                            }
                            else -> null
                        }
                    }
                }
                // For a region kind with no mapping, mapped is null, and that null is still
                // emitted rather than skipped, so the downstream collector must accept a null
                // list.
                collector.emit(mapped)
            }
            3 -> {
                val payloads = value as List<RemoteDataPayload>
                // Entries keep the order of the payload list. They are keyed by source, so when
                // two payloads share a source, the later one replaces the earlier one.
                val contents = LinkedHashMap<RemoteDataSource, SyncPayload>().apply {
                    payloads.forEach { payload ->
                        val metadata = payload.metadata
                        // Payloads without metadata, or whose metadata has no source, are filed
                        // under APP.
                        val source = metadata?.source ?: RemoteDataSource.APP

                        val attrs = jsonMapOf(
                            "com.urbanairship.iaa.REMOTE_DATA_METADATA" to "",
                            "com.urbanairship.iaa.REMOTE_DATA_INFO" to metadata,
                        ).toJsonValue()

                        val data = payload.value
                        // A missing or non-list in_app_messages field gives an empty list, so the
                        // source still gets an entry with no messages.
                        val inAppJson = data.opt("in_app_messages").optList()

                        // Each message is parsed on its own. A failure is logged and only that
                        // message is dropped, so one bad entry does not discard the rest of the
                        // payload.
                        val inAppMessages = inAppJson.mapNotNull { item ->
                            try {
                                InAppMessageParser.parse(item)
                            } catch (e: Exception) {
                                UALog.e(e) {
                                    "InAppRemoteDataObserver -  Failed to parse message: $item"
                                }
                                null
                            }
                        }

                        // When frequency_constraints is absent, this stays null rather than empty.
                        // Unlike message errors, constraint errors are not caught: a missing
                        // range, id or boundary, a non-string period or an unknown period throws
                        // JsonException out of emit.
                        val frequencyConstraintPayloads = data.get("frequency_constraints")?.let { jsonValue ->
                            jsonValue.optList().map { constraint ->
                                val map = constraint.optMap()

                                val rangeValue = map.get("range")
                                    ?: throw JsonException("Missing required field: 'range'")
                                // A range that is present but not a number reads as 0.
                                var range = rangeValue.getLong(0)

                                val periodString = map.opt("period").requireString()
                                // Matches the string exactly against each period's identifier, so
                                // any difference in spelling or case throws.
                                val period = ConstraintPeriod.entries.find { it.identifier == periodString }
                                    ?: throw JsonException("Invalid period $periodString")

                                val idValue = map.get("id")
                                    ?: throw JsonException("Missing required field: 'id'")
                                val id = idValue.optString()

                                // Number of seconds in one unit of the period
                                val period1 = when (period) {
                                    ConstraintPeriod.SECONDS -> 1L
                                    ConstraintPeriod.MINUTES -> 60L
                                    ConstraintPeriod.HOURS -> 3600L
                                    ConstraintPeriod.DAYS -> 86400L
                                    ConstraintPeriod.WEEKS -> 604800L
                                    // By these factors, a month counts as 30 days and a year as
                                    // 365 days.
                                    ConstraintPeriod.MONTHS -> 2592000L
                                    ConstraintPeriod.YEARS -> 31536000L
                                }
                                // Converts the count into seconds. For example, range 2 with HOURS
                                // gives 2 * 3600 = 7200 seconds, and 3 WEEKS gives 1814400.
                                range *= period1

                                val duration = range.toDuration(DurationUnit.SECONDS)

                                val boundaryValue = map.get("boundary")
                                    ?: throw JsonException("Missing required field: 'boundary'")
                                // A boundary that is present but not a number reads as 0.
                                val boundary = boundaryValue.getInt(0)

                                FrequencyConstraint(
                                    id = id,
                                    range = duration,
                                    boundary = boundary,
                                )
                            }
                        }

                        // Built once per payload from that payload's metadata attributes and then
                        // applied to every parsed message, so all messages from one payload share
                        // the same attributes.
                        val mappedMessages = LambdaDispatch(attrs, 0)
                        val messages = inAppMessages.map { mappedMessages(it) }

                        val scheduleData = ScheduleData(
                            messages = messages,
                            frequencyConstraints = frequencyConstraintPayloads,
                        )

                        // The payload's own timestamp is stored as lastUpdated, next to its
                        // metadata.
                        put(
                            source,
                            SyncPayload(
                                data = scheduleData,
                                lastUpdated = payload.timestamp,
                                metadata = metadata,
                            ),
                        )
                    }
                }

                // One map is emitted per payload list and covers every source in it; an empty list
                // emits an empty map.
                collector.emit(ScheduleMap(contents))
            }
            4 -> {
                val event = value
                // Values of any other type are dropped without a cast, so this branch never throws
                // on unexpected input.
                if (event is ScreenShownEvent) {
                    collector.emit(event)
                }
            }
            5 -> {
                val event = value
                if (event is ScreenTransitionEvent) {
                    collector.emit(event)
                }
            }
            6 -> {
                val event = value
                if (event is StartupEvent) {
                    collector.emit(event)
                }
            }
            7 -> {
                // Nulls are dropped, and only a present id is forwarded.
                val id = value as String?
                if (id != null) {
                    collector.emit(id)
                }
            }
            8 -> {
                // Forwards the snapshot's id, so both a null snapshot and a snapshot without an id
                // are skipped.
                val summary = value as Snapshot?
                val id = summary?.id
                if (id != null) {
                    collector.emit(id)
                }
            }
            9 -> {
                val summary = value as Snapshot?
                val id = if (summary != null && summary.completed) summary.id else null
                if (id != null) {
                    collector.emit(id)
                }
            }
            10 -> {
                // Forwards the whole snapshot rather than its id, dropping only nulls.
                val summary = value as Snapshot?
                if (summary != null) {
                    collector.emit(summary)
                }
            }
            11 -> {
                val variantFlow = value as Flow<Any?>
                // emitAll collects the inner flow to its end before this emit returns. The next
                // upstream value is therefore not taken until the inner flow completes, and an
                // inner flow that never completes holds this collector.
                collector.emitAll(variantFlow)
            }
            12 -> {
                if (value != null) {
                    collector.emit(value)
                }
            }
            13 -> {
                // Unwraps the cast result by its subtype. Only one variant supplies a value to
                // forward; every other listed variant throws, so nothing is emitted and the
                // exception leaves emit.
                val result = value as i2.F_2<Any?>
                val stored = when (result) {
                    is i2.i_2 -> throw result.a
                    is i2.h -> throw result.a
                    is i2.b_2 -> result.a
                    is i2.G_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                collector.emit(stored)
            }
            14 -> {
                val marker = value
                if (marker is EventMarker2) {
                    collector.emit(marker)
                }
            }
            15 -> {
                val data = value as SessionData
                val pagerData = data.toPagerData()
                collector.emit(pagerData)
            }
            16 -> {
                val data = value as SessionData
                // Passes when both counters are 0 or when they differ, and only if nothing is
                // pending. For example, previous 0, current 0, pending 0 is forwarded; previous 1,
                // current 1 is dropped; previous 1, current 2 with pending 1 is dropped.
                val shouldTrack = (data.previous == 0 && data.current == 0) || data.previous != data.current
                if (shouldTrack && data.pending == 0) {
                    collector.emit(value)
                }
            }
            17 -> {
                val pair = value as Pair<*, *>
                // Both sides are compared as Int after the Number cast. A pair (3, 3) is dropped,
                // while (3, 4) is forwarded as the original pair object.
                val previous = (pair.first as Number).toInt()
                val current = (pair.second as Number).toInt()
                if (previous != current) {
                    collector.emit(value)
                }
            }
            18 -> {
                val data = value as SessionData
                // Reduces the session data to a pair of its previous and current values, the same
                // Pair shape the branch above compares.
                val mapped = Pair(data.previous, data.current)
                collector.emit(mapped)
            }
            19 -> {
                val changed = value as Boolean
                // Only true is forwarded and false is dropped, so downstream sees only true
                // values.
                if (changed) {
                    collector.emit(value)
                }
            }
            20 -> {
                val enabled = value as Boolean
                // Filters the same way as the branch above: only true is forwarded.
                if (enabled) {
                    collector.emit(value)
                }
            }
            21 -> {
                val flag = value as FlagValue?
                if (flag != null) {
                    collector.emit(flag)
                }
            }
            22 -> {
                val record = value as RecordValue?
                if (record != null) {
                    collector.emit(record)
                }
            }
            23 -> {
                val marker = value
                // Forwards only EventMarker instances; any other value is dropped without a cast.
                if (marker is EventMarker) {
                    collector.emit(marker)
                }
            }
            24 -> {
                val marker = value
                // Filters exactly as the branch above does.
                if (marker is EventMarker) {
                    collector.emit(marker)
                }
            }
            25 -> {
                val event = value as MotionEvent
                // Forwards the original event only when MotionEventUtils.accepts returns true for
                // it.
                if (MotionEventUtils.accepts(event)) {
                    collector.emit(value)
                }
            }
            26 -> {
                val event = value as MotionEvent
                // The event's contents are not used, and each event becomes a Unit signal. The
                // cast still throws for a value that is not a MotionEvent.
                collector.emit(Unit)
            }
            27 -> {
                val event = value as MotionEvent
                if (MotionEventUtils.accepts(event)) {
                    collector.emit(value)
                }
            }
            else -> {
                val event = value as MotionEvent
                // Handles every caseIndex not listed above, in the same way as branch 26: each
                // MotionEvent becomes a Unit signal.
                collector.emit(Unit)
            }
        }
    }
}
