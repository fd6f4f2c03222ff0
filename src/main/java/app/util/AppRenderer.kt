/*
 * Flattens a tree of Node objects into a set and turns a telemetry JSON object into a Dd value.
 * collectNodes works on its own. parseTelemetryEvent reads every field, rejects any format other
 * than version 2, and turns the runtime failures of that reading into one JsonParseException type.
 */
package app.util

import graph.Node
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import sessions.SessionParser
import com.datadog.android.rum.model.ResourceEvent.Dd

object AppRenderer {

    @JvmStatic
    fun collectNodes(nodes: List<Node>, allNodes: LinkedHashSet<Node>) {
        // Pre-order walk: each node is added before its children, so the set's iteration order
        // follows the tree from the top down. A node reached twice keeps its first position.
        for (node in nodes) {
            allNodes.add(node)
            collectNodes(node.children, allNodes)
        }
    }

    @JvmStatic
    fun parseTelemetryEvent(jsonObject: JsonObject): Dd {
        // Every field is read before the version is checked, so a malformed field is reported even
        // when the version is also wrong. A missing optional key becomes null, but a missing
        // format_version makes getAsLong throw NullPointerException.
        try {
            val formatVersion = jsonObject.get("format_version").getAsLong()
            val sessionElement = jsonObject.get("session")
            val session = if (sessionElement != null) SessionParser.parse(sessionElement.getAsJsonObject()) else null
            val configurationElement = jsonObject.get("configuration")
            val configuration =
                if (configurationElement != null) ConfigurationParser.parse(configurationElement.getAsJsonObject()) else null
            val browserSdkVersionElement = jsonObject.get("browser_sdk_version")
            val browserSdkVersion = browserSdkVersionElement?.getAsString()
            val sdkNameElement = jsonObject.get("sdk_name")
            val sdkName = sdkNameElement?.getAsString()
            val spanIdElement = jsonObject.get("span_id")
            val spanId = spanIdElement?.getAsString()
            val parentSpanIdElement = jsonObject.get("parent_span_id")
            val parentSpanId = parentSpanIdElement?.getAsString()
            val traceIdElement = jsonObject.get("trace_id")
            val traceId = traceIdElement?.getAsString()
            val rulePsrElement = jsonObject.get("rule_psr")
            val rulePsr = rulePsrElement?.getAsNumber()
            val discardedElement = jsonObject.get("discarded")
            val discarded = discardedElement?.getAsBoolean()
            // Only format version 2 is accepted
            if (formatVersion != 2L) throw IllegalStateException("Check failed.".toString())
            return Dd(session, configuration, browserSdkVersion, sdkName, spanId, parentSpanId, traceId, rulePsr, discarded)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Dd", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Dd", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Dd", e)
        }
    }
}
