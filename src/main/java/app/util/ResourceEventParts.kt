package app.util

import com.datadog.android.rum.model.ResourceEvent
import com.google.gson.JsonObject

// The parts of a RUM resource event (EventUtils2.parseResourceEvent), each read by Datadog's own parser for it.

object ResourceApplication { fun parse(json: JsonObject): ResourceEvent.Application = ResourceEvent.Application.fromJsonObject(json) }
object ResourceSession { fun parse(json: JsonObject): ResourceEvent.ResourceEventSession = ResourceEvent.ResourceEventSession.fromJsonObject(json) }
object ResourceView { fun parse(json: JsonObject): ResourceEvent.ResourceEventView = ResourceEvent.ResourceEventView.fromJsonObject(json) }
object ResourceUser { fun parse(json: JsonObject): ResourceEvent.Usr = ResourceEvent.Usr.fromJsonObject(json) }
object ParsingUtilsAccount { fun parse(json: JsonObject): ResourceEvent.Account = ResourceEvent.Account.fromJsonObject(json) }
object ResourceConnectivity { fun parse(json: JsonObject): ResourceEvent.Connectivity = ResourceEvent.Connectivity.fromJsonObject(json) }
object ResourceDisplay { fun parse(json: JsonObject): ResourceEvent.Display = ResourceEvent.Display.fromJsonObject(json) }
object Synthetics { fun parse(json: JsonObject): ResourceEvent.Synthetics = ResourceEvent.Synthetics.fromJsonObject(json) }
object ResourceCiTest { fun parse(json: JsonObject): ResourceEvent.CiTest = ResourceEvent.CiTest.fromJsonObject(json) }
object ResourceOs { fun parse(json: JsonObject): ResourceEvent.Os = ResourceEvent.Os.fromJsonObject(json) }
object ResourceDevice { fun parse(json: JsonObject): ResourceEvent.Device = ResourceEvent.Device.fromJsonObject(json) }
object ResourceDd { fun parse(json: JsonObject): ResourceEvent.Dd = ResourceEvent.Dd.fromJsonObject(json) }
object ResourceContext { fun parse(json: JsonObject): ResourceEvent.Context = ResourceEvent.Context.fromJsonObject(json) }
object ResourceAction { fun parse(json: JsonObject): ResourceEvent.Action = ResourceEvent.Action.fromJsonObject(json) }
object ResourceContainer { fun parse(json: JsonObject): ResourceEvent.Container = ResourceEvent.Container.fromJsonObject(json) }
object ResourceResource { fun parse(json: JsonObject): ResourceEvent.Resource = ResourceEvent.Resource.fromJsonObject(json) }
