/*
 * Runs one action, chosen by `kind`, using the two captured values `first` and `second`. Each
 * branch casts these values to the types it expects, so a mismatched value fails with an exception
 * only when the action is invoked. Kinds 0 to 18 each have their own branch, and every other value
 * falls through to the final branch. Most branches write state, send analytics, start an intent or
 * dispatch an event, then return UnitValue.INSTANCE. Kinds 4 and 5 return serial descriptors, kind
 * 10 returns a name-to-index map and kind 17 returns a Boolean.
 */
package app.actions2

import account.onboarding.ContactSupportComponent
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.text.input.internal.s_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.catalog.FeaturedProductContent
import app.component.base.ContextHolder
import app.components.TopOffersCarouselComponent
import app.confirmation.EmailZipComponent
import app.consent3.EdgeUtils
import app.content.model.ContentModuleLink
import app.core2.DispatchAdapter
import app.deferred.TargetCallbacks
import app.demo.VidState
import app.dalnetro.InitialLoadSucceeded
import app.dalnetro.DalneTroComponent
import app.modal.ModalConfig3
import app.modal.ModalEvent
import app.modal.ModeSwitchedComponent
import app.modal.ModeSwitchedViewState
import app.modal.QueueCallback
import app.support.FilterSheetsKt
import app.support.MapUtils
import app.support.TextLayoutUtils
import app.ui3.PlaybackPermission
import app.ui3.VideoViewState
import app.util.AnalyticsTracker
import app.util.MobileLog
import callbacks.IndexedCallback
import checks.StringChecks
import collections.CollectionExtensions
import collections.CollectionsKt
import collections.EmptyMap
import com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
import contextmenu.ContextMenuItem
import contextmenu.ContextMenuState
import descriptors.EnumKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import edge.EdgeEventPayload
import events.EventBuilder
import formatting.StringConcat
import json.Json
import json.JsonNames
import jsonsupport.JsonNamesSupport
import kotlin.jvm.internal.t_2
import lambdas.CapturingLambda
import maps.AnalyticsMap
import responses.EdgeResponseCallback
import rewards.RewardsComponent
import richtext.TextRange
import runtime.UnitValue
import serialization.EnumDescriptor
import serialization.EnumSerializer
import serialization.PluginGeneratedSerialDescriptor
import shop.DelegatingComponent
import app.functions.MutableState
import strings.StringUtils
import targeting.TargetParameters
import targeting.TargetRequest
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Pairs a branch code with two untyped captures. What `first` and `second` mean, and which types
 * they must have, differ per branch, so the caller must build it with the combination that the
 * chosen kind casts to.
 */
class ActionRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {

            // Hands the item's onClick the menu state passed in `second`, so the handler receives
            // the menu it belongs to.
            0 -> {
                val g: ContextMenuState = second as ContextMenuState
                (first as ContextMenuItem).onClick.invoke(g)
                return UnitValue.INSTANCE
            }

            1 -> {
                val classification = second as TextClassification
                val context = first as Context

                // A text whose hash is 12345 gets request code 12345, and a null text gets 0.
                // Because FLAG_UPDATE_CURRENT is set, building the PendingIntent again with the
                // same code and an equal intent updates the existing one's extras instead of
                // creating another. FLAG_IMMUTABLE keeps the receiver from changing the wrapped
                // intent.
                val requestCode = classification.getText()?.hashCode() ?: 0
                val pending = PendingIntent.getActivity(
                    context,
                    requestCode,
                    classification.getIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // On API 34 and later the send carries an options bundle built from
                // ActivityOptions.makeBasic() through s_2.b. Only this branch catches
                // PendingIntent.CanceledException and logs it; on older versions the exception
                // propagates to the caller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        pending.send(s_2.b(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pending error: $e"
                        )
                    }
                } else {
                    pending.send()
                }

                return UnitValue.INSTANCE
            }

            2 -> {
                val component = first as ContactSupportComponent

                val authenticatedConsentManager = second as a_2
                // Every hyphen is removed with a case-sensitive match, so "555-010-0199" becomes
                // "5550100199" before it is passed to t on the object in `second`.
                val formattedPhoneNumber = StringUtils.replace(component.content.phoneNumber, "-", "", false)
                authenticatedConsentManager.t(formattedPhoneNumber)
                return UnitValue.INSTANCE
            }

            // Submits first and hides the keyboard only afterwards. A null controller just skips
            // the hide.
            3 -> {
                (first as EmailZipComponent).validateAndSubmit()
                val controller = second as SoftwareKeyboardController?
                if (controller != null) {
                    (controller as SoftwareKeyboardController).hide()
                }
                return UnitValue.INSTANCE
            }

            4 -> {
                val serializer = first as EnumSerializer
                // Uses the serializer's overridden descriptor when there is one. Otherwise it
                // builds an EnumDescriptor named by `second`, with one element per enum constant
                // in declaration order, each added with false as the second argument. An enum with
                // RED and GREEN gives size 2 and element names "RED" and "GREEN". The new
                // descriptor is returned but not stored on the serializer, so each call without an
                // override builds a fresh one.
                var descriptor: PluginGeneratedSerialDescriptor? = serializer.overriddenDescriptor as EnumDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<Enum<*>>
                    val serialName = second as String
                    descriptor = EnumDescriptor(serialName, values.size)
                    for (value in values) {
                        descriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }

            // Builds a descriptor of kind ENUM, named by `first`, with no type parameters. Its
            // elements come from the CapturingLambda over the serializer, passed in as the
            // builder.
            5 -> {
                val enumKind = EnumKind.INSTANCE
                val typeParameters = arrayOf<SerialDescriptor>()
                val serializer = second as EnumSerializer
                val builder = CapturingLambda(serializer, 8)
                return FilterSheetsKt.buildSerialDescriptor(first as String, enumKind, typeParameters, builder)
            }

            6 -> {
                // Stores the selected product's id in the string state, replacing any earlier
                // value.
                val content = second as FeaturedProductContent
                val snap = first as MutableState<String>
                snap.value = content.productId
                return UnitValue.INSTANCE
            }

            7 -> {
                // Flips the flag before running the callback, so the callback already sees the new
                // value. A second invocation flips it back.
                val flag = first as t_2
                flag.a = !flag.a
                (second as Function0<*>).invoke()
                return UnitValue.INSTANCE
            }

            8 -> {
                // The `shown` state is set before the tracking call, so the state change does not
                // depend on tracking completing.
                val shown = second as MutableState<Boolean>
                shown.value = true
                val component = first as DelegatingComponent
                val properties = AnalyticsMap()
                properties.put("CTA_Button", "Privacy and Legal")
                properties.put("Destination_Link", "popup menu")
                AnalyticsTracker.track(component, "Privacy and Legal Link Click", properties.build())
                return UnitValue.INSTANCE
            }

            9 -> {
                val topOffersCarouselComponent = first as TopOffersCarouselComponent
                val promotionLink = topOffersCarouselComponent.promotionLink
                val uId = promotionLink?.uId
                val categoryId = promotionLink?.categoryId
                // The callback runs only when both ids are non-null and non-empty. A missing
                // promotion link makes both null, and an id of "" also suppresses the call.
                if (!uId.isNullOrEmpty() && !categoryId.isNullOrEmpty()) {
                    val lambda = second as Function2<String, String, Any?>
                    lambda.invoke(uId, categoryId)
                }
                return UnitValue.INSTANCE
            }

            10 -> {
                // Builds a map from each alternative JSON name to the index of the element it
                // names. LinkedHashMap keeps the insertion order.
                val map = LinkedHashMap<String, Int>()
                val json = second as Json
                val ignoreCase = json.configuration.decodeEnumsCaseInsensitive
                val descriptor = first as SerialDescriptor
                // Names are lowercased only when the Json configuration decodes enums
                // case-insensitively and the descriptor's kind is ENUM. For any other kind, names
                // are stored exactly as written even with that setting on.
                val lowercaseNames = ignoreCase && descriptor.kind() == SerialKind.ENUM
                JsonNamesSupport.verifyDescriptor(descriptor, json)
                for (index in 0 until descriptor.elementsCount()) {

                    val annotations = descriptor.elementAnnotations(index) as Iterable<*>
                    val jsonNamesList = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is JsonNames) {
                            jsonNamesList.add(annotation)
                        }
                    }
                    // An element contributes only if it has exactly one JsonNames annotation. With
                    // zero or several, singleOrNull gives null and that element's alternatives are
                    // skipped.
                    val jsonNames = CollectionExtensions.singleOrNull(jsonNamesList) as JsonNames?
                    if (jsonNames != null) {
                        val names = jsonNames.names()
                        if (names != null) {
                            for (upstream in names) {
                                var name: String = upstream
                                if (lowercaseNames) {
                                    // Locale.ROOT keeps lowercasing independent of the device
                                    // locale, so "I" becomes "i" even under a Turkish locale.
                                    name = name.lowercase(Locale.ROOT)
                                }
                                JsonNamesSupport.putName(map, descriptor, name, index)
                            }
                        }
                    }
                    // In case-insensitive enum mode the element's own name is also added in
                    // lowercase. For example, element "Red" at index 0 annotated with
                    // JsonNames("crimson") yields {"crimson": 0, "red": 0}. Otherwise only
                    // annotation names are stored.
                    val value: String?
                    if (lowercaseNames) {
                        value = descriptor.elementName(index).lowercase(Locale.ROOT)
                    } else {
                        value = null
                    }
                    if (value != null) {
                        JsonNamesSupport.putName(map, descriptor, value, index)
                    }
                }
                // An empty result is swapped for the shared EmptyMap.INSTANCE instead of returning
                // the new LinkedHashMap.
                if (map.isEmpty()) {
                    return EmptyMap.INSTANCE
                } else {
                    return map
                }
            }

            11 -> {
                // Wraps the context from `second` in a new ContextHolder and passes it to the
                // callback in `first`; the callback's result is discarded.
                val holder = ContextHolder(second as Context)
                (first as Function1<ContextHolder, Any?>).invoke(holder)
                return UnitValue.INSTANCE
            }

            12 -> {
                val state = first as DalneTroComponent
                val updatedItems = second as InitialLoadSucceeded
                // Applies an update to the component's list state, using a CapturingLambda over
                // the loaded result.
                TextLayoutUtils.updateState(state.listState, CapturingLambda(updatedItems, 21))
                return UnitValue.INSTANCE
            }

            13 -> {
                val ecidMap = EdgeUtils.singletonMap("eCid", "install Adobe Identity to retrieve this value")
                // Writes into the caller's map in place. "AndroidTarget" receives the map from
                // `second` and "AndroidECidKey" receives the single-entry map built above,
                // overwriting any earlier values under those keys.
                val map = first as HashMap<String, Any?>
                map["AndroidTarget"] = second as HashMap<*, *>
                map["AndroidECidKey"] = ecidMap

                val payload = EdgeEventPayload()
                // The payload's xdm comes from e_2.b over the combined map, and data is set to
                // null, so xdm is the only content the payload carries.
                payload.xdm = com.adobe.marketing.mobile.e_2.b(map)
                val xdmSchema = payload.xdm as Map<String, Any?>?
                payload.data = null
                var event: EdgeEventPayload? = payload
                // When xdm is null, the warning is logged and event becomes null, so the non-null
                // assertion below throws instead of continuing.
                if (xdmSchema == null) {
                    MobileLog.warning(
                        "Edge",
                        "ExperienceEvent",
                        "Unable to create the ExperienceEvent without required 'XdmSchema', use setXdmSchema API to set it."
                    )
                    event = null
                }
                val builtEvent = event!!

                IndexedCallback(8)
                val callback = EdgeResponseCallback()
                // The request continues only if xdm, passed through e_2.b again, is neither null
                // nor empty. Otherwise logging a warning is the only effect.
                val xdm = builtEvent.xdm as Map<String, Any?>?
                if (MapUtils.isNullOrEmpty(
                        if (xdm != null) com.adobe.marketing.mobile.e_2.b(xdm) else Collections.emptyMap<String, Any?>()
                    )
                ) {
                    MobileLog.warning("Edge", "Edge", "sendEvent API cannot make the request with null/empty XDM data.")
                } else {
                    // Collects the "data" and "xdm" entries through MapUtils.putEntry. If neither
                    // is added, the map stays empty and the check below refuses the request.
                    val eventData = HashMap<String, Any?>()
                    MapUtils.putEntry(builtEvent.data as Map<String, Any?>?, "data", eventData)
                    val xdmData = builtEvent.xdm as Map<String, Any?>?
                    if (xdmData != null) {
                        MapUtils.putEntry(xdmData, "xdm", eventData)
                    }
                    val config = HashMap<String, Any?>()
                    if (!config.isEmpty()) {
                        eventData["config"] = config
                    }
                    if (MapUtils.isNullOrEmpty(eventData)) {
                        MobileLog.warning(
                            "Edge",
                            "Edge",
                            "sendEvent API cannot make the request with null/empty event data."
                        )
                    } else {
                        // Builds a request-content event of the Edge event type carrying
                        // eventData.
                        val builder = EventBuilder(
                            "AEP Request Event",
                            "com.adobe.eventType.edge",
                            "com.adobe.eventSource.requestContent",
                            null
                        )
                        builder.setEventData(eventData)
                        val requestEvent = builder.build()
                        val registry = com.adobe.marketing.mobile.d_2.a
                        val eventId = requestEvent.b
                        // The response callback is stored in the registry's concurrent map under
                        // the built event's id, so a response can be matched back to it. With a
                        // null or empty id nothing is registered, but the event is still passed to
                        // u_2.a below.
                        if (StringChecks.isNullOrEmpty(eventId)) {
                            MobileLog.warning(
                                "Edge",
                                "CompletionCallbacksManager",
                                "Failed to register response callback because of null/empty event id."
                            )
                        } else {
                            MobileLog.debug(
                                "Edge",
                                "CompletionCallbacksManager",
                                StringConcat.concat("Registering callback for Edge response with unique id ", eventId)
                            )
                            (registry.callbacks as ConcurrentHashMap<String, Any?>).put(eventId, callback)
                        }
                        com.adobe.marketing.mobile.u_2.a(requestEvent)
                    }
                }
                return UnitValue.INSTANCE
            }

            14 -> {
                val parameters = first as TargetParameters
                // Wraps one request around the captured parameters and hands it, together with
                // those parameters, to TargetCallbacks.retrieveLocationContent before the display
                // notification is considered.
                val list = CollectionsKt.arrayListOf(
                    arrayOf(
                        TargetRequest(
                            "Adobe Target",
                            parameters,
                            "Android Target Request Test Default Content",
                            DispatchAdapter(TargetCallbacks(9), 26)
                        )
                    )
                )
                val mboxNames = second as ArrayList<*>

                TargetCallbacks.retrieveLocationContent(list, parameters)

                com.adobe.marketing.mobile.A_2.a
                // An empty list of mbox names only logs a warning. Otherwise an event is built
                // with islocationdisplayed set to true, the names list itself and the parameters
                // converted to a map, and that event is passed to u_2.a.
                if (mboxNames.size == 0) {
                    MobileLog.warning(
                        "Target",
                        "Target",
                        "Failed to send display notification (%s).",
                        "List of Mbox names must not be empty or null"
                    )
                } else {
                    val hashMap = HashMap<String, Any?>()
                    hashMap.put("islocationdisplayed", true)
                    hashMap.put("names", mboxNames)
                    hashMap.put("targetparams", parameters.toMap())
                    val builder = EventBuilder(
                        "TargetLocationsDisplayed",
                        "com.adobe.eventType.target",
                        "com.adobe.eventSource.requestContent",
                        null
                    )
                    builder.setEventData(hashMap)
                    com.adobe.marketing.mobile.u_2.a(builder.build())
                }

                return UnitValue.INSTANCE
            }

            15 -> {
                val snap2 = first as MutableState<*>
                // Reads vid from the current VidState. Nothing happens when it is null; otherwise
                // it is wrapped in a TextRange and passed to a on the i_2 instance in `second`.
                val vid = (snap2.value as VidState).vid
                if (vid != null) {
                    (second as androidx.compose.ui.platform.i_2).a(TextRange(vid))
                }
                return UnitValue.INSTANCE
            }

            16 -> {
                val component = first as ModeSwitchedComponent
                val viewState = component.viewState
                val modalConfig = second as ModalConfig3
                // The view state is replaced with one carrying the new modal config before the
                // SWITCH_MODE event is queued with its callback.
                TextLayoutUtils.updateState(viewState, ModeSwitchedViewState(modalConfig, 0))
                val event = ModalEvent.SWITCH_MODE
                val callback = QueueCallback(14)
                component.queue.enqueue(event, callback)
                return UnitValue.INSTANCE
            }

            17 -> {
                val pxVideoViewState = first as VideoViewState
                val allowed = PlaybackPermission.ALLOWED
                val permission = pxVideoViewState.allowedToPlay
                // Returns true when playback is ALLOWED, or when it is AUTO and the Boolean state
                // in `second` is true. AUTO with false, or any other permission, returns false.
                // Short-circuiting means the state is read only in the AUTO case.
                return if (permission != allowed &&
                    (permission != PlaybackPermission.AUTO || !(second as MutableState<Boolean>).value)
                ) {
                    false
                } else {
                    true
                }
            }

            18 -> {
                val context = second as Context
                // Tracks the selection before opening settings, so the event is recorded even if
                // startActivity then fails.
                AnalyticsTracker.track(
                    first as RewardsComponent,
                    "Notifications Selected",
                    com.squareup.picasso.r_2.s(
                        "CTA_Button", "Turn On Notifications", "Destination_Link", "App Settings"
                    )
                )
                // Opens the system notification settings for this app, identified by its package
                // name in the APP_PACKAGE extra.
                context.startActivity(
                    Intent().setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                        .putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                )
                return UnitValue.INSTANCE
            }

            else -> {
                // A null link does nothing; otherwise the callback in `second` receives it.
                val link = first as ContentModuleLink?
                if (link != null) {
                    (second as Function1<ContentModuleLink, Any?>).invoke(link)
                }
                return UnitValue.INSTANCE
            }

        }
    }
}
