/*
 * Runs one of several unrelated deferred actions, chosen by the integer kind given at
 * construction, on whatever thread executes this Runnable. payload is the receiver of the action
 * and extra its argument; each branch casts both to the types it expects, so a kind paired with
 * the wrong objects fails with ClassCastException when run. Branches cover capture-result
 * matching, releasing a surface and its texture, use-case state changes, configuration and
 * event-hub dispatch, listener notification and reflective extension setup. Any kind outside 0 to
 * 9 falls through to the extension-setup branch.
 */
package dispatch

import app.core2.CaptureHub
import app.state.EventHub
import app.state.ExtensionContainer
import app.state.ExtensionError
import app.state.ResponseListenerContainer
import app.state.SchemaName
import app.state.SchemaType
import app.util.MobileLog
import app.cache.BaseCache
import camera.ButtonState
import camera.StateEvent
import events.Adapter
import futures.ResultCompleter
import listeners.StateListener
import strings.StringSplitter
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import com.adobe.marketing.mobile.internal.configuration.ConfigurationExtension
import com.adobe.marketing.mobile.q_2
import com.adobe.marketing.mobile.r_2
import com.urbanairship.webkit.AirshipWebView
import kotlin.jvm.internal.Ref

class EventRunnable(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {

                val self = payload as CaptureHub

                val pending = self.pending as HashSet<VideoItem>
                val matched = HashSet<VideoItem>()

                // Matches are gathered into a separate set and removed after the loop, because
                // removing from the set while iterating it would throw
                // ConcurrentModificationException.
                for (v in pending) {

                    if (v.matches(extra as TotalCaptureResult)) {
                        matched.add(v)
                    }
                }
                if (matched.isNotEmpty()) {
                    pending.removeAll(matched)
                }
            }

            1 -> {
                val self = payload as Surface
                val f = extra as SurfaceTexture
                self.release()
                f.release()
            }

            2 -> {

                val self = payload as UseCaseController
                val config = self.config
                val completer = extra as ResultCompleter
                if (config == null) {
                    completer.set(false)
                } else {
                    // With no config the completer gets false; otherwise it gets whatever the
                    // registry lookup returns for the key derived from the config.
                    completer.set(self.registry.lookup(UseCaseController.keyOf(config)))
                }
            }

            3 -> {

                val self = payload as UseCaseController
                extra as String
                self.log("Use case $extra INACTIVE", null)
                // An unknown use case is only logged; a known one is marked inactive and dropped
                // from the registry unless keepAlive is set. refresh runs in every case.
                if (self.registry.requests.containsKey(extra)) {
                    self.registry.requests[extra]!!.active = false
                    if (!self.registry.requests[extra]!!.keepAlive) {
                        self.registry.requests.remove(extra)
                    }
                }
                self.refresh()
            }

            4 -> {
                val self = payload as ButtonState
                val f = extra as StateEvent

                self.handle(f)
            }

            5 -> {

                val self = payload as ConfigurationExtension

                // The event carries the app id and a flag marking it as internal; the built event
                // is then passed on through self.a.d.
                val newEventData = mutableMapOf(
                    "config.appId" to (extra as String),
                    "config.isinternalevent" to true
                )
                val newEventBuilder = Adapter(
                    "Configuration Request",
                    "com.adobe.eventType.configuration",
                    "com.adobe.eventSource.requestContent",
                    null
                )
                newEventBuilder.setEventData(newEventData)
                val requestConfigEvent =
                    newEventBuilder.build()

                self.a.d(requestConfigEvent)
            }

            6 -> {

                val self = payload as com.urbanairship.webkit.AirshipWebView
                AirshipWebView.b(self, extra as String)
            }

            7 -> {

                val self = payload as List<StateListener>
                val f = extra as BaseCache


                for (listener in self) {
                    // currentState is read again for each listener, so every listener receives the
                    // cache's state as it is at the moment of its own call.
                    listener.onStateChanged(f.currentState)
                }
            }

            8 -> {

                val self = payload as EventHub
                // This local shadows the extra property; only the cast value is dispatched.
                val extra = extra as com.adobe.marketing.mobile.n_2
                self.dispatch(extra)
            }

            9 -> {
                val self = payload as ArrayList<ResponseListenerContainer>
                val f = extra as Ref.ObjectRef<com.adobe.marketing.mobile.n_2>

                for (item in self) {
                    val event = f.element

                    // Each callback runs in its own try, so an exception from one listener is
                    // logged and the remaining listeners are still called.
                    try {
                        item.callback.call(event)
                    } catch (e: Exception) {
                        MobileLog.error(
                            "MobileCore",
                            "ResponseListenerContainer",
                            "Exception thrown for EventId ${event.b}. $e"
                        )
                    }
                }
            }

            else -> {
                val self = payload as ExtensionContainer
                var extension: q_2?
                val f = extra as androidx.compose.animation.g_2
                val type = self.type
                try {
                    // The extension class must declare a constructor taking r_2, and the container
                    // itself is passed to it. Any reflection or constructor failure is logged and
                    // leaves extension null, which reports ExtensionInitializationFailure.
                    val constructor = type.getDeclaredConstructor(r_2::class.java)
                    constructor.isAccessible = true
                    extension = constructor.newInstance(self) as q_2?
                } catch (e: Exception) {
                    extension = null
                    MobileLog.error(
                        "MobileCore",
                        "ExtensionExt",
                        "Initializing Extension $type failed with $e"
                    )
                }

                if (extension == null) {
                    f.invoke(ExtensionError.ExtensionInitializationFailure)
                } else {
                    // The value from c() becomes the extension's name; a throw, null or blank
                    // result reports InvalidExtensionName and leaves the container unchanged.
                    val name = try {
                        extension.c()
                    } catch (e: Exception) {
                        null
                    }
                    if (name == null || StringSplitter.isBlank(name)) {
                        f.invoke(ExtensionError.InvalidExtensionName)
                    } else {
                        self.extension = extension
                        self.name = name
                        // version and friendlyName are optional: a throw from a() or d() stores
                        // null instead of failing registration.
                        self.version = try {
                            extension.a()
                        } catch (e: Exception) {
                            null
                        }
                        self.friendlyName = try {
                            extension.d()
                        } catch (e: Exception) {
                            null
                        }
                        // Both schema types map to a SchemaName built from the same extension
                        // name.
                        self.schemas = mapOf(
                            SchemaType.XDM to SchemaName(name),
                            SchemaType.STANDARD to SchemaName(name)
                        )
                        MobileLog.error(
                            "MobileCore",
                            self.tag(),
                            "Extension registered"
                        )
                        // The callback learns of success before e() runs, and any exception from
                        // e() is ignored, so it cannot undo a registration already reported.
                        f.invoke(ExtensionError.None)
                        try {
                            extension.e()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
