package app.util

import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ResourceEvent.DeliveryType
import com.datadog.android.rum.model.ResourceEvent.Method
import com.datadog.android.rum.model.ResourceEvent.RenderBlockingStatus
import com.datadog.android.rum.model.ResourceEvent.Resource
import com.datadog.android.rum.model.ResourceEvent.ResourceType
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

@Throws(JsonParseException::class)
fun parseResource(json: JsonObject): Resource {
  try {
    // Every required field or failed conversion surfaces as a JsonParseException; the four
    // catches cover Gson's wrong-type getters, bad numbers, unknown enum values and the required fields "type" and
    // "url" when absent.
    return Resource(
      id = json["id"]?.let { it.asString },
      type = json["type"].asString.let { type ->
        ResourceType.values().first { it.jsonValue == type } },
      method = json["method"]?.let { it.asString }?.let { method ->
        Method.values().first { it.jsonValue == method } },
      url = json["url"].let { it.asString },
      statusCode = json["status_code"]?.let { it.asLong },
      duration = json["duration"]?.let { it.asLong },
      size = json["size"]?.let { it.asLong },
      encodedBodySize = json["encoded_body_size"]?.let { it.asLong },
      decodedBodySize = json["decoded_body_size"]?.let { it.asLong },
      transferSize = json["transfer_size"]?.let { it.asLong },
      renderBlockingStatus = json["render_blocking_status"]?.let { it.asString }?.let { status ->
        RenderBlockingStatus.values().first { it.jsonValue == status } },
      worker = json["worker"]?.let {
        ResourceEvent.Worker.fromJsonObject(it.asJsonObject)
      },
      redirect = json["redirect"]?.let {
        ResourceEvent.Redirect.fromJsonObject(it.asJsonObject)
      },
      dns = json["dns"]?.let {
        ResourceEvent.Dns.fromJsonObject(it.asJsonObject)
      },
      connect = json["connect"]?.let {
        ResourceEvent.Connect.fromJsonObject(it.asJsonObject)
      },
      ssl = json["ssl"]?.let {
        ResourceEvent.Ssl.fromJsonObject(it.asJsonObject)
      },
      firstByte = json["first_byte"]?.let {
        ResourceEvent.FirstByte.fromJsonObject(it.asJsonObject)
      },
      download = json["download"]?.let {
        ResourceEvent.Download.fromJsonObject(it.asJsonObject)
      },
      protocol = json["protocol"]?.let { it.asString },
      deliveryType = json["delivery_type"]?.let { it.asString }?.let { deliveryType ->
        DeliveryType.values().first { it.jsonValue == deliveryType } },
      provider = json["provider"]?.let {
        ResourceEvent.Provider.fromJsonObject(it.asJsonObject)
      },
      graphql = json["graphql"]?.let {
        ResourceEvent.Graphql.fromJsonObject(it.asJsonObject)
      },
    )

  } catch ( e : IllegalStateException) {
    // The original exception is kept as the cause so the failing field can still be traced.
    throw JsonParseException("Unable to parse json into type Resource", e)
  } catch ( e : NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Resource", e)
  } catch ( e : NullPointerException) {
    throw JsonParseException("Unable to parse json into type Resource", e)
  } catch ( e : NoSuchElementException) {
    throw JsonParseException("Unable to parse json into type Resource", e)
  }
}
