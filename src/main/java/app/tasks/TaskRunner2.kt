/*
 * Runs one of several unrelated deferred jobs, picked by kind, on whatever thread executes this
 * Runnable. Each job reinterprets target, data and value as the types it needs, so the creator
 * must pair a kind with matching objects or run() fails with a ClassCastException. The two
 * constructors store the same four fields and differ only in whether value or data comes second.
 * The jobs range from notifying session and DRM listeners to reporting native crashes, delivering
 * session and activity results, saving consent and binding list positions.
 */
package app.tasks

import android.content.Intent
import android.content.IntentSender
import android.os.RemoteException
import android.util.Pair
import androidx.compose.foundation.text.a0_2
import app.analytics.AnalyticsCollector
import app.callback.CallbackEntry
import app.concurrent.ResultFuture
import app.diagnostics.LogTarget
import app.drm.DrmEventDispatcher
import app.drm.DrmSessionListener
import app.enums.Ordinals
import app.events.EventDispatcher
import app.functions.ValueLookup
import app.handlers.PositionHandler
import app.handlers.PositionItem
import app.logging.LoggerDefaults
import app.messages.EventMessage
import app.net.RequestErrorHandler
import app.player.PlayerHolder
import app.result.ResultRegistry
import app.session.OperationResult
import app.session.SessionBinder
import app.session.SessionControllerImpl
import app.source.MediaPeriodKey
import app.telemetry.core.SdkFeature
import app.telemetry.core.TimeConstants
import app.telemetry.crash.NdkCrashHandler
import app.telemetry.crash.NdkCrashLog
import app.telemetry.crash.NdkCrashMessages
import app.telemetry.feature.FeatureScope
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.TVUI.fragments.V_2
import org.json.JSONObject
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

class TaskRunner2 : Runnable {

  val kind: Int
  val target: Any?
  val value: Int
  val data: Any?

  constructor(target: Any?, value: Int, data: Any?, kind: Int) {
    this.kind = kind
    this.target = target
    this.value = value
    this.data = data
  }
  constructor(target: Any?, data: Any?, value: Int, kind: Int) {
    this.kind = kind
    this.target = target
    this.data = data
    this.value = value
  }

  override fun run() {
    when (kind) {
      // Notifies each session in the set that is not released. value is added to its flags unless
      // it is -1, iterationFinishedPending is set, and the ListenerEvent in data is invoked with
      // the session's listener; a null entry throws.
      0 -> {
        val sessionBitSet =
          target as CopyOnWriteArraySet<AutomationStoreSession?>

        for (sessionData in sessionBitSet) {
          if (!sessionData!!.released) {
            if (value != -1) {
              sessionData.flagsBuilder.add(value)
            }
            sessionData.iterationFinishedPending = true
            (data as ListenerEvent).invoke(sessionData.listener)
          }
        }
      }

      1 -> {
        val context = ((target as PlayerHolder).player.analyticsCollector as AnalyticsCollector)
        // data is a Pair of an Int and a MediaPeriodKey, which is forwarded with value to the
        // analytics collector.
        val data = data as Pair<*, *>
        context.onDrmSessionAcquired(
          data.first as Int,
          data.second as MediaPeriodKey,
          value
        )
      }

      2 -> {
        val handler = target as NdkCrashHandler
        val sdkCore = data as TimeConstants
        // value names the destination: ordinal 0 builds a rum crash event and ordinal 1 builds a
        // logs crash event, and each run marks that destination processed below even when no crash
        // log is stored.
        val reportTarget = value
        val crashLog: NdkCrashLog? = handler.lastNdkCrashLog
        if (crashLog != null) {
          val lastViewEvent = handler.lastRumViewEvent
          val lastUserInfo = handler.lastUserInfo
          val lastNetworkInfo = handler.lastNetworkInfo
          val signalName = crashLog.signalName
          val message = String.format(Locale.US, "NDK crash detected with signal: %s", signalName)
          val targetOrdinal = Ordinals.ordinalOf(reportTarget)
          val userTarget = LogTarget.USER
          val sourceType = handler.sourceType
          val stacktrace = crashLog.stacktrace
          val timestamp = crashLog.timestamp
          if (targetOrdinal != 0) {
            if (targetOrdinal == 1) {
              val attributes: Map<String, Any?>
              // The logs event does not need a last view event; one is only read here for optional
              // ids, while the rum branch below sends nothing without it.
              if (lastViewEvent != null) {
                var viewIds: Triple<String?, String?, String?>
                // The application, session and view ids are read from the last view event; a read
                // failure is logged and treated as all three being missing.
                try {
                  val readId = ValueLookup(lastViewEvent, 1)
                  val applicationId = readId.invoke("application") as String?
                  val sessionId = readId.invoke("session") as String?
                  val viewId = readId.invoke("view") as String?
                  viewIds = Triple(applicationId, sessionId, viewId)
                } catch (e: Exception) {
                  LoggerDefaults.log(
                    handler.internalLogger,
                    4,
                    LogTarget.MAINTAINER,
                    NdkCrashMessages.VIEW_IDS_UNREADABLE,
                    e,
                    false,
                    48
                  )
                  viewIds = Triple(null, null, null)
                }
                val applicationId = viewIds.first
                val sessionId = viewIds.second
                val viewId = viewIds.third
                // Ids are attached only when all three are present, so a missing view id leaves
                // only the stack and source type.
                if (applicationId != null && sessionId != null && viewId != null) {
                  attributes = mapOf(
                    "session_id" to sessionId,
                    "application_id" to applicationId,
                    "view.id" to viewId,
                    "error.stack" to stacktrace,
                    "error.source_type" to sourceType
                  )
                } else {
                  attributes = mapOf(
                    "error.stack" to stacktrace,
                    "error.source_type" to sourceType
                  )
                }
              } else {
                attributes = mapOf(
                  "error.stack" to stacktrace,
                  "error.source_type" to sourceType
                )
              }
              val logsFeature: FeatureScope? = sdkCore.getFeature("logs")
              if (logsFeature != null) {
                val event = mapOf(
                  "loggerName" to "ndk_crash",
                  "type" to "ndk_crash",
                  "message" to message,
                  "attributes" to attributes,
                  "timestamp" to timestamp,
                  "networkInfo" to lastNetworkInfo,
                  "userInfo" to lastUserInfo
                )
                (logsFeature as SdkFeature).sendEvent(event)
              } else {
                // If the logs feature is not registered, the crash is not sent and a user-facing
                // message is logged instead.
                LoggerDefaults.log(
                  handler.internalLogger,
                  3,
                  userTarget,
                  NdkCrashMessages.LOGS_FEATURE_MISSING,
                  null,
                  false,
                  56
                )
              }
            }
          } else if (lastViewEvent != null) {
            val rumFeature: FeatureScope? = sdkCore.getFeature("rum")
            if (rumFeature != null) {
              val event = mapOf(
                "type" to "ndk_crash",
                "sourceType" to sourceType,
                "timestamp" to timestamp,
                "timeSinceAppStartMs" to crashLog.timeSinceAppStartMs,
                "signalName" to signalName,
                "stacktrace" to stacktrace,
                "message" to message,
                "lastViewEvent" to lastViewEvent
              )
              (rumFeature as SdkFeature).sendEvent(event)
            } else {
              LoggerDefaults.log(
                handler.internalLogger,
                3,
                userTarget,
                NdkCrashMessages.RUM_FEATURE_MISSING,
                null,
                false,
                56
              )
            }
          }
        }
        // Marking happens after sending, so the cached crash state stays available until both
        // destinations have run.
        val reportedOrdinal = Ordinals.ordinalOf(reportTarget)
        if (reportedOrdinal != 0) {
          if (reportedOrdinal == 1) {
            handler.processedForLogs = true
          }
        } else {
          handler.processedForRum = true
        }
        // Both targets have seen the crash, so the cached state is released.
        if (handler.processedForRum && handler.processedForLogs) {
          handler.lastRumViewEvent = null
          handler.lastNetworkInfo = null
          handler.lastUserInfo = null
          handler.lastNdkCrashLog = null
        }
      }

      3 -> {
        // Forwards the dispatcher's window index and media period id, together with value, to the
        // listener in data.
        val dispatcher = target as DrmEventDispatcher
        (data as DrmSessionListener).onDrmSessionAcquired(
          dispatcher.windowIndex,
          dispatcher.mediaPeriodId,
          value
        )
      }

      4 -> {
        val future: Future<*> = data as ResultFuture<*>
        val i: Int = value
        var result: OperationResult
        val controller: SessionControllerImpl = target as SessionControllerImpl

        // future.get() blocks the running thread until the session operation finishes.
        // Cancellation maps to OperationResult(1), and an execution failure or interruption maps
        // to OperationResult(-1), so a result is always produced.
        try {
          result = future.get() as OperationResult
          Checks.checkNotNull(result, "SessionResult must not be null")
        } catch (e: CancellationException) {
          PlayerLog.logFailure(
            "MCImplBase",
            "Session operation cancelled",
            e
          )
          result = OperationResult(1)
        } catch (e: ExecutionException) {
          PlayerLog.logFailure("MCImplBase", "Session operation failed", e)
          result = OperationResult(-1)
        } catch (e: InterruptedException) {
          PlayerLog.logFailure("MCImplBase", "Session operation failed", e)
          result = OperationResult(-1)
        }

        // With no session binder the result is dropped; a RemoteException from the other process
        // is logged and not rethrown.
        val resultReceiver: SessionBinder? = controller.sessionBinder
        if (resultReceiver != null) {
          try {
            resultReceiver.sendControllerResult(controller.controllerStub, i, result.toPayload())
          } catch (exception: RemoteException) {
            PlayerLog.logMessage(
              "MCImplBase",
              "Error in sending"
            )
          }
        }
      }

      5 -> {
        val radioListener =
          (target as com.lansano.otpublishers.headless.UI.TVUI.datautils.a_2).d
        val listener = radioListener as RequestErrorHandler
        // Passes value and the IOException in data to the RequestErrorHandler taken from the
        // target.
        listener.onRequestError(value, data as IOException)
      }

      6 -> {
        val holder =
          (target as com.lansano.otpublishers.headless.UI.TVUI.adapter.j_2).e
        holder.a0(data as JSONObject)

        val position = value
        // A position of -1, or one equal to k1.h, changes nothing; any other value is written to
        // both k1.h and o1.
        if (position != -1 && position != holder.k1.h) {
          holder.k1.h = position
          holder.o1 = position
        }
      }

      7 -> {
        (target as V_2).run {
          // Log saving consent processing
          OTLogger.c("OneTrust", 4, "Saving Consent on BG thread")

          // The consent is saved before any event is dispatched. An event with code value goes to
          // n1 first, followed by a second event with code 17 that carries the consent type.
          val consentType = data as String
          m1.saveConsent(consentType)
          EventDispatcher.dispatch(
            EventMessage(value, 2),
            n1
          )
          val savedMessage = EventMessage(17, 2)
          savedMessage.payload = consentType
          EventDispatcher.dispatch(
            savedMessage,
            n1
          )
        }
      }

      8 -> {
        val data =
          (data as a0_2).b as Serializable?

        val registryContext = target as ResultRegistry
        val requestCode = value
        // An unknown request code is ignored. With a registered callback, the result is delivered
        // only if the key was still in launchedKeys, and removing it there means a second result
        // for the same launch is not delivered.
        val key = registryContext.requestCodeToKey[requestCode] as String?
        if (key != null) {
          val info = registryContext.keyToCallback[key] as CallbackEntry?
          if (info?.callback != null) {
            val receiver = info.callback
            if (registryContext.launchedKeys.remove(
                key
            )
            ) {
              receiver!!.onResult(data)
            }
          } else {
            // Without a callback, the raw pending entry is removed and the parsed result is stored
            // in parsedPendingResults under the key.
            registryContext.pendingResults.remove(key)
            registryContext.parsedPendingResults[key] = data
          }
        }
      }

      9 -> {
        // Reports a failed IntentSender launch as result code 0, the value of
        // Activity.RESULT_CANCELED, with the SendIntentException attached as an extra.
        val fillInIntent =
          Intent()
            .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra(
              "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
              data as IntentSender.SendIntentException
            )

        (target as ResultRegistry).dispatchResult(
          this.value, 0,
          fillInIntent
        )
      }

      10 -> {
        // Kind 10 calls attachDispatcher with value and the EventDispatcher in data; every other
        // kind, including unlisted ones, calls bindItem with value and a PositionItem.
        val callback =
          target as PositionHandler
        val data = data as EventDispatcher
        callback.attachDispatcher(value, data)
      }

      else -> {
        val callback = target as PositionHandler
        val data = data as PositionItem
        callback.bindItem(value, data)
      }
    }
  }
}
