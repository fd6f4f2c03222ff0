/*
 * Seals and creates buffers, parses JSON into MessageAndCampaigns and Device values, wraps a value
 * in a one-element list, and clears an array slot. The two parsers handle failure differently.
 * parseMessageAndCampaigns logs and returns null. parseDevice rethrows as JsonFormatException with
 * the original cause.
 */
package app.support

import buffers.Buffer
import campaigns.MessageAndCampaigns
import com.urbanairship.UALog
import java.util.Collections
import jsondata.JsonMap
import jsondata.JsonParseException
import jsondata.JsonValue
import jsontree.JsonFormatException
import jsontree.JsonObject
import telemetry2.Device

public fun Buffer.seal(): Buffer {
    // Flushes pending data before sealing so the size check sees it.
    flush()
    isSealed = true
    // An empty buffer is swapped for the shared Buffer.EMPTY instead of returning the receiver.
    return if (size > 0) this else Buffer.EMPTY
}

public fun createBuffer(): Buffer = Buffer(10)

internal fun parseMessageAndCampaigns(json: JsonMap): MessageAndCampaigns? {
    try {
        // A missing key gives null; a present key is wrapped, even when its stored value is null.
        val decodedMessageType = if (json.map.containsKey("message_type")) JsonValue.wrap(json.get("message_type")) else null

        val decodedCampaigns = if (json.map.containsKey("campaigns")) JsonValue.wrap(json.get("campaigns")) else null

        return MessageAndCampaigns(decodedMessageType, decodedCampaigns)
    } catch (e: JsonParseException) {
        // Parse failures are logged with the whole input map, and the function falls through to
        // return null.
        UALog.e { "Unable to parse message and campaigns: $json" }
    }

    return null
}

public fun parseDevice(obj: JsonObject): Device {
    try {
        // Missing keys give null fields through getOpt, so an empty object still yields a Device.
        val architecture = obj.getOpt("architecture")?.getString()
        val brand = obj.getOpt("brand")?.getString()
        val model = obj.getOpt("model")?.getString()
        return Device(architecture, brand, model)
    } catch (e: IllegalStateException) {
        throw JsonFormatException("Unable to parse json into type Device", e)
    } catch (e: NumberFormatException) {
        throw JsonFormatException("Unable to parse json into type Device", e)
    } catch (e: NullPointerException) {
        throw JsonFormatException("Unable to parse json into type Device", e)
    }
}

internal fun Any?.wrapSingleton(): List<out Any?> =
    Collections.singletonList(this)

internal fun clearArrayElement(index: Int, array: Array<Any?>) {
    // An index at or past the end is ignored rather than throwing.
    if (index < array.size) {
        array[index] = null
    }
}
