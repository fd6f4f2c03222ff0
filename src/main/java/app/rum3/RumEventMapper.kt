/*
 * Sends each RUM event to the mapper for its type, then limits what a mapper may change. A crash
 * error whose mapper returns null is kept as the original event. A view event is always restored
 * to the original, whether its mapper dropped it or returned another object. Telemetry events and
 * unknown types pass through unchanged. After that, any result that is not the very same instance
 * as the input is turned into null. So mapEvent returns either the original event or null.
 */
package app.rum3

import android.util.Log
import app.support.ContextUtils
import logging.InternalLogger
import logging.LogSource
import mapping.EventMapper
import model.ActionEvent
import model.ErrorEvent
import model.LongTaskEvent
import model.ResourceEvent
import model.ViewEvent
import telemetry.TelemetryConfigurationEvent
import telemetry.TelemetryDebugEvent
import telemetry.TelemetryErrorEvent
import telemetry.TelemetryEvent

internal data class RumEventMapper(
    val viewEventMapper: EventMapper<Any>,
    val errorEventMapper: EventMapper<Any>,
    val resourceEventMapper: EventMapper<Any>,
    val actionEventMapper: EventMapper<Any>,
    val longTaskEventMapper: EventMapper<Any>,
    val telemetryConfigurationMapper: EventMapper<Any>,
    val internalLogger: InternalLogger
) : EventMapper<Any> {
    override fun mapEvent(event: Any): Any? {
        var result: Any? = when (event) {
            is ViewEvent -> viewEventMapper.mapEvent(event)

            is ActionEvent -> actionEventMapper.mapEvent(event)

            is ErrorEvent -> {
                // The comparison with true covers a nullable flag: null and false both take the
                // plain branch, where a null result drops the event.
                if (event.error.isCrash == true) {
                    /* a flagged error event is kept unchanged when its mapper returns null
                     */
                    errorEventMapper.mapEvent(event)
                        ?: event.apply {
                            // apply returns the event itself, so the result is the original
                            // instance and it passes the identity check below.
                            ContextUtils.logEvent(
                                internalLogger,
                                Log.INFO,
                                LogSource.USER,
                                CrashEventDropMessage,
                                null,
                                false
                            )
                        }
                } else {
                    errorEventMapper.mapEvent(event)
                }
            }

            is ResourceEvent -> resourceEventMapper.mapEvent(event)

            is LongTaskEvent -> longTaskEventMapper.mapEvent(event)

            is TelemetryConfigurationEvent -> telemetryConfigurationMapper.mapEvent(event)

            is TelemetryEvent,
            is TelemetryDebugEvent,
            is TelemetryErrorEvent -> event

            else -> {
                // The message is built lazily in a lambda and sent to both maintainer and
                // telemetry targets.
                ContextUtils.logEventBatch(
                    internalLogger,
                    Log.INFO,
                    listOf(LogSource.MAINTAINER, LogSource.TELEMETRY),
                    { "Unknown mapper for ${event::class.java.canonicalName}" },
                    null
                )
                // Returning the input unchanged lets unknown types through the identity check
                // untouched.
                event
            }
        }

        if (event is ViewEvent) {
            // This covers both a dropped view event and a replaced one; after the reset below, a
            // view event always reaches the end unchanged.
            if (result == null || result !== event) {
                /* changes to view events are not applied, the original event is kept
                 */
                ContextUtils.logEvent(
                    internalLogger,
                    Log.WARN,
                    LogSource.USER,
                    { "Dropping changes to view event with id '${event.view.id}'" },
                    null,
                    false,
                )
                result = event
            }
        }
        when {
            result == null -> {
                ContextUtils.logEvent(
                    internalLogger,
                    Log.DEBUG,
                    LogSource.USER,
                    { "The event was dropped by mapper ${event::class.java.canonicalName}" },
                    null,
                    false
                )
            }

            // This is a reference comparison, not equals. A mapper that returns an equal copy
            // still counts as modified, so the event is dropped and null is returned.
            result !== event -> {
                ContextUtils.logEvent(
                    internalLogger,
                    Log.INFO,
                    LogSource.USER,
                    { "${event::class.java.canonicalName} has been modified by mapper." },
                    null,
                    false
                )
                // Nulling the result means that modified events are logged and then discarded
                // instead of being returned.
                result = null
            }
        }
        return result
    }
}
