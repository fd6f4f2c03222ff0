/*
 * Receives Android broadcasts and routes each one by the `kind` fixed at construction, casting
 * `target` to the type that kind expects and calling into it. Kinds 0 to 6 each serve one kind of
 * owner; any other kind serves a BroadcastStateTracker, whose own trackerKind picks charging,
 * battery-level or storage handling. register() subscribes the receiver to connectivity changes
 * through a BackgroundSync target, and the kind 5 branch unregisters through that same object and
 * drops the target once connected. A kind that does not match the target's runtime type fails with
 * a ClassCastException on the first broadcast.
 */
package app.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.PowerManager
import android.util.Log
import android.view.KeyEvent
import app.audio.AudioCapabilityInfo
import app.audio.AudioCapabilityWatcher
import app.callbacks.ReceiverTask
import app.compat.ControllerCompat
import app.constraints.BatteryLevelTracker
import app.constraints.BroadcastStateTracker
import app.constraints.ChargingTracker
import app.constraints.StorageTracker
import app.device.PowerSaveMonitor
import app.mediacompat.PlatformControllerHolder
import app.messaging.BackgroundSync
import app.session.LegacySessionStub
import app.watchers.StateWatcher
import app.work.WorkLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.I_2
import com.squareup.picasso.l_2
import java.util.Objects

class EventReceiver(
    var target: Any?,
    val kind: Int
) : BroadcastReceiver() {

     /**
      * Builds a kind 5 receiver with no target; register() casts target to BackgroundSync, so
      * target must be assigned before register() is called.
      */
     constructor() : this(null, 5)

     /**
      * A receiver built around an l_2 always gets kind 4, the airplane-mode and connectivity
      * branch.
      */
     constructor(target: l_2) : this(target, 4)

     /**
      * Registers for CONNECTIVITY_ACTION using the `b` member of the FirebaseMessaging held by the
      * BackgroundSync target; the kind 5 branch unregisters through that same member, so
      * registration and removal go through one object.
      */
     fun register() {
          if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
               Log.d("FirebaseMessaging", "Connectivity change received registered")
          }
          val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
          ((target as BackgroundSync)
               .messaging as FirebaseMessaging)
               .b
               .registerReceiver(
                    this,
                    filter
               )
     }

     override fun onReceive(context: Context, intent: Intent?) {
          when (kind) {
               // Passes this receiver, the context and the code 7 to a ReceiverTask run on the
               // host's executor instead of doing the work inline.
               0 -> {
                    (target as BackgroundReceiverHost)
                         .executor.execute(ReceiverTask(
                              this,
                              context,
                              7
                         ))
               }
               1 -> {
                    // When a receiver is registered for a sticky broadcast, the last stored intent
                    // is delivered at once with this flag set; returning here means the watcher
                    // hears only changes made after registration.
                    if (isInitialStickyBroadcast) {
                         return
                    }

                    (target as AudioCapabilityWatcher).run {
                         // Combines the broadcast with the watcher's current attributes and
                         // preferred device, so the reported capabilities depend on both the
                         // intent and the watcher's own settings.
                         onCapabilitiesChanged(
                              AudioCapabilityInfo.fromBroadcast(
                              context,
                              intent,
                              attributes,
                              preferredDevice
                         ))
                    }
               }
               2 -> {
                    // This kind requires a non-null intent; a null one throws before any check.
                    val action = intent!!.action

                    if (Objects.equals(
                         action,
                         Intent.ACTION_MEDIA_BUTTON
                    )) {
                         // Only a media-button broadcast that carries a KeyEvent is forwarded to
                         // the platform controller; other actions or a missing event are ignored.
                         val keyEvent = intent
                         .getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                         if (keyEvent != null) {
                              (((target as LegacySessionStub)
                              .sessionCompat.controller as ControllerCompat)
                              .impl as PlatformControllerHolder)
                              .platformController.dispatchMediaButtonEvent(keyEvent)
                         }
                    }
               }
               3 -> {
                    // Without a PowerManager the previous powerSaveMode value is kept rather than
                    // reset.
                    val powerManager: PowerManager? = (target as PowerSaveMonitor).powerManager
                    var isPowerSave: Boolean? = null
                    if (powerManager != null) {
                         isPowerSave = powerManager.isPowerSaveMode
                    }
                    if (isPowerSave != null) {
                         (target as PowerSaveMonitor).powerSaveMode = isPowerSave
                    }
               }
               4 -> {
                    // A null intent is ignored. An airplane-mode broadcast becomes handler message
                    // 10 with arg1 set to 1 or 0, so state true gives obtainMessage(10, 1, 0); a
                    // connectivity broadcast becomes message 9 carrying the active NetworkInfo.
                    if (intent != null) {
                         val action = intent.action
                         val dispatcher = target as l_2
                         if ("android.intent.action.AIRPLANE_MODE" == action) {
                              // If the state extra is absent, no message is posted for that
                              // broadcast.
                              if (intent.hasExtra("state")) {
                                   val airplaneMode = if (intent.getBooleanExtra(
                                        "state",
                                        false
                                   )) 1 else 0
                                   val handler: Handler = dispatcher.h
                                   handler.sendMessage(handler.obtainMessage(
                                         10,
                                         airplaneMode,
                                         0
                                   ))
                              }
                         } else if ("android.net.conn.CONNECTIVITY_CHANGE" == action) {
                              val sharedBuilder = I_2.a
                              // activeNetworkInfo is null when no network is active, and that null
                              // is sent unchanged as the message object.
                              val info: NetworkInfo? =
                                   (context.getSystemService(Context.CONNECTIVITY_SERVICE)
                                        as ConnectivityManager)
                                        .activeNetworkInfo
                              val handler: Handler = dispatcher.h
                              handler.sendMessage(
                                   handler.obtainMessage(
                                   9,
                                   info
                              ))
                         }
                    }
               }
               5 -> {
                    // Once connected, start the background sync and stop listening.
                    val sync = target as BackgroundSync?
                    if (sync != null && sync.isConnected()) {
                         if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                              Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                         }
                         FirebaseMessaging.b(
                              (target as BackgroundSync),
                              0L
                         )
                         ((target as BackgroundSync)
                         .messaging as FirebaseMessaging).b.unregisterReceiver(this)
                         // Clearing target makes a broadcast that arrives after unregistration
                         // fail the null check above, so the sync starts at most once until target
                         // is set again.
                         target = null
                    }
               }
               6 -> {
                    (target as StateWatcher).refresh()
               }
               else -> {
                    // Kinds outside 0 to 6 all land here. trackerKind 0 handles charging, 1
                    // handles battery level and any other value handles storage; each logs the
                    // action and maps it to updateState(true) or updateState(false).
                    when ((target as BroadcastStateTracker).trackerKind) {
                         0 -> {
                              // A null action returns before anything is logged.
                              val action = intent!!.action ?: return
                              WorkLogger.get().log(
                                   ChargingTracker.TAG,
                                   "Received $action"
                              )
                              // Power connected and charging map to true, while disconnected and
                              // discharging map to false; any other action is logged but leaves
                              // the state unchanged.
                              when (action) {
                                   "android.intent.action.ACTION_POWER_DISCONNECTED" ->
                                        (target as BroadcastStateTracker).updateState(false)
                                   "android.os.action.DISCHARGING" ->
                                        (target as BroadcastStateTracker).updateState(false)
                                   "android.os.action.CHARGING" ->
                                        (target as BroadcastStateTracker).updateState(true)
                                   "android.intent.action.ACTION_POWER_CONNECTED" ->
                                        (target as BroadcastStateTracker).updateState(true)
                              }
                         }
                         1 -> {
                              if (intent!!.action == null) return
                              WorkLogger.get().log(
                                   BatteryLevelTracker.TAG,
                                   "Received " + intent.action
                              )
                              when (intent.action) {
                                   "android.intent.action.BATTERY_LOW" ->
                                        (target as BroadcastStateTracker).updateState(false)
                                   "android.intent.action.BATTERY_OKAY" ->
                                        (target as BroadcastStateTracker).updateState(true)
                              }
                         }
                         else -> {
                              if (intent!!.action == null) return
                              WorkLogger.get().log(
                                   StorageTracker.TAG,
                                   "Received " + intent.action
                              )
                              // Storage follows the same pattern: DEVICE_STORAGE_OK gives true and
                              // DEVICE_STORAGE_LOW gives false.
                              when (intent.action) {
                                   "android.intent.action.DEVICE_STORAGE_LOW" ->
                                        (target as BroadcastStateTracker).updateState(false)
                                   "android.intent.action.DEVICE_STORAGE_OK" ->
                                        (target as BroadcastStateTracker).updateState(true)
                              }
                         }
                    }
               }
          }
     }
}
