/*
 * Turns a parsed JSON tree into a resource event, writes log messages under one fixed tag, and
 * maps enum-like values to lowercase snake_case names. parseResourceEvent reads every top-level
 * key and passes the nested objects to the matching Resource*, ParsingUtilsAccount and Synthetics
 * parsers. It then builds ne.ResourceEventData in a single constructor call. configName and
 * stateName both throw HttpStatusException(20) for an unrecognised case instead of returning a
 * default. The object keeps no state, so its methods can be called in any order.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util

import android.util.Log
import app.ui.root.HttpStatusException
import com.datadog.android.rum.internal.metric.NoValueReason
import dispatch.CameraUtils
import kh.t_2
import com.google.gson.JsonParseException

object EventUtils2 {
    /**
     * Keys read without ?. are required, and absent optional keys become null.
     * IllegalStateException, NullPointerException and NumberFormatException are rethrown as JsonParseException
     * with the same message and the cause kept.
     */
    fun parseResourceEvent(jsonObject: t_2): ne.ResourceEventData {
        try {
            var num = jsonObject.o("date").h()
            var application = ResourceApplication.parse(jsonObject.o("application").g())
            var s = jsonObject.o("service")?.j()
            var v = jsonObject.o("version")?.j()
            var bV = jsonObject.o("build_version")?.j()
            var bI = jsonObject.o("build_id")?.j()
            var dDTags = jsonObject.o("ddtags")?.j()
            var session = ResourceSession.parse(jsonObject.o("session").g())
            // Source is found by comparing the string with ne.DatadogEnumNames.resourceSource of
            // each entry from CameraUtils.values(8), and it falls back to 0 when the key is
            // absent. The NoSuchElementException from first is not among the caught types, so it
            // leaves this method without being wrapped.
            var source = jsonObject.o("source")?.j()?.let { name ->
                // Throws NoSuchElementException when no entry matches the given name
                CameraUtils.values(8).first { entry -> ne.DatadogEnumNames.resourceSource(entry) == name }
            } ?: 0
            var view = ResourceView.parse(jsonObject.o("view").g())
            var user = jsonObject.o("usr")?.g()?.let{ResourceUser.parse(it)}
            var account = jsonObject.o("account")?.g()?.let{ParsingUtilsAccount.parse(it)}
            var connectivity = jsonObject.o("connectivity")?.g()?.let{ResourceConnectivity.parse(it)}
            var display = jsonObject.o("display")?.g()?.let{ResourceDisplay.parse(it)}
            var synthetics = jsonObject.o("synthetics")?.g()?.let{ Synthetics.parse(it) }
            var ciTest = jsonObject.o("ci_test")?.g()?.let{ResourceCiTest.parse(it)}
            var os = jsonObject.o("os")?.g()?.let{ResourceOs.parse(it)}
            var device = jsonObject.o("device")?.g()?.let{ResourceDevice.parse(it)}
            var dD = ResourceDd.parse(jsonObject.o("_dd").g())
            var context = jsonObject.o("context")?.g()?.let{ResourceContext.parse(it)}
            var action = jsonObject.o("action")?.g()?.let{ResourceAction.parse(it)}
            var container = jsonObject.o("container")?.g()?.let{ ResourceContainer.parse(it) }
            val j = jsonObject.o("type").j()
            var resource = ResourceResource.parse(jsonObject.o("resource").g())
            // This check runs only after resource has been parsed, so a malformed resource object
            // fails first even when type is wrong. A type other than "resource" makes check throw
            // IllegalStateException, which the catch below reports as JsonParseException.
            check(j == "resource")
            // The arguments are positional, so their order must match the constructor exactly.
            // Swapping two of the same type, such as s and v, would still compile but would put
            // each value in the wrong field.
            return ne.ResourceEventData(
                num,
                application,
                s,
                v,
                bV,
                bI,
                dDTags,
                session,
                source,
                view,
                user,
                account,
                connectivity,
                display,
                synthetics,
                ciTest,
                os,
                device,
                dD,
                context,
                action,
                container,
                resource
            )
        } catch (ise: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type ResourceEvent", ise)
        } catch (np: NullPointerException) {
            throw JsonParseException("Unable to parse json into type ResourceEvent", np)
        } catch (npe: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type ResourceEvent", npe)
        }
    }
    fun logVerbose(message: String) {
        // Level 2 is Log.VERBOSE, so the message is dropped unless the GSReferrerClient tag is
        // enabled at that level.
        if (Log.isLoggable("GSReferrerClient", 2)) {
            Log.v("GSReferrerClient", message)
        }
    }
    fun logWarning(message: String) {
        // Level 5 is Log.WARN, gated the same way as logVerbose.
        if (Log.isLoggable("GSReferrerClient", 5)) {
            Log.w("GSReferrerClient", message)
        }
    }
    fun configName(
        config: Int
    ): String {
        // config is first mapped to an ordinal by CameraUtils.ordinalOf. Only ordinals 0 to 3 have
        // names, and any other value throws.
        return when(CameraUtils.ordinalOf(config)) {
            0 -> "disabled"
            1 -> "time_based_default"
            2 -> "time_based_custom"
            3 -> "custom"
            else -> throw HttpStatusException(20)
        }
    }
    fun stateName(
        state: NoValueReason?
    ): String {
        var status: String
        if (state != null) {
            // Only InteractionToNextView and TimeToNetworkSettle are mapped, and each is switched
            // on its own ordinal. Ordinal 0 therefore gives "disabled" for one and "no_resources"
            // for the other, and any other subtype throws.
            when (state) {
                is NoValueReason.InteractionToNextView -> {
                    status = when (state.ordinal) {
                        0 -> "disabled"
                        1 -> "no_action"
                        2 -> "no_eligible_action"
                        3 -> "no_previous_view"
                        4 -> "unknown"
                        else -> throw HttpStatusException(20)
                    }
                }
                is NoValueReason.TimeToNetworkSettle -> {
                    status = when (state.ordinal) {
                        0 -> "no_resources"
                        1 -> "no_initial_resources"
                        2 -> "not_settled_yet"
                        3 -> "unknown"
                        else -> throw HttpStatusException(20)
                    }
                }
                else -> throw HttpStatusException(20)
            }
        } else {
            // A null state is not an error and yields "unknown", the same text as the last ordinal
            // of both handled subtypes.
            status = "unknown"
        }
        return status
    }
}
