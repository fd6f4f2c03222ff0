/*
 * Wraps a zero-argument function whose work is chosen by kind when it is invoked. Some kinds build
 * log message strings on demand. Others notify bus listeners, drive bottom sheet state, detach
 * view listeners, run an upload request or unregister an observer. The three stored arguments are
 * read back with casts that differ per kind, so the constructor and kind passed must match what
 * invoke expects for that branch.
 */
package app.telemetry.crash

import android.view.View
import androidx.compose.material3.SheetState
import androidx.compose.material3.o1_2
import androidx.compose.material3.o2_2
import androidx.compose.material3.p1_2
import androidx.compose.material3.t1_2
import androidx.compose.ui.platform.R0_2
import app.messaging.ResultSupplier
import app.schedule.ScheduleEntry
import app.support.PromotionAdapter
import app.support.ViewListenerRegistry
import app.util.LogTarget
import auth.state.ChannelType
import auth.state.StateObserver
import bus.ConfigListener
import bus.ViewBus
import channels.ChannelListener
import context.UploadContext
import coroutines.CoroutineLauncher
import coroutines.LaunchScope
import handles.ObserverHandle
import io.FieldReference
import kotlin.jvm.internal.Lambda
import messages.ContextLogMessage
import registry.ObserverRegistry
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigScope
import requests.UploadRequest
import com.datadog.android.rum.model.ViewEvent
import upload.DnsError
import upload.NetworkError
import upload.RequestUploader
import upload.UnexpectedError
import upload.UploadLogMessages
import upload.UploadStatus
import java.io.File
import java.io.IOException
import java.net.UnknownHostException

/**
 * A deferred action whose behaviour is selected by [kind].
 */
public class DeferredAction : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch in invoke; every value without its own branch, including negatives, gives
     * the conflicting-values message.
     */
    @JvmField
    public val kind: Int
    @JvmField
    public val primary: Any?
    @JvmField
    public val secondary: Any?
    @JvmField
    public val tertiary: Any?

    public constructor(holder: Any?, itemView: Any?, item: Any?, kind: Int) : super(0) {
        this.kind = kind
        primary = holder
        secondary = itemView
        tertiary = item
    }

    /**
     * Unlike the other constructor, this one stores the channel type in primary and the
     * notification id in secondary, which is how kinds 1 and 2 read them back.
     */
    public constructor(notificationId: String?, channelId: ChannelType?, message: Any?, kind: Int) : super(0) {
        this.kind = kind
        secondary = notificationId
        primary = channelId
        tertiary = message
    }

    public override operator fun invoke(): Any? {
        when (kind) {
            // Raw bytes are joined with commas as signed decimals, so bytes 0 and -1 give "0,-1".
            0 -> return "Decoded file (" + (primary as File).name + ") content contains NULL character, file content={" +
                (secondary as String?) + "}, raw_bytes=" + (tertiary as ByteArray).joinToString(",")
            1 -> return "Associating channel " + (secondary as String?) + " type " + (primary as ChannelType?) + " request: " + (tertiary as ScheduleEntry?)
            2 -> return "Association channel " + (secondary as String?) + " type " + (primary as ChannelType?) + " result: " + (tertiary as ResultSupplier?)
            3 -> {
                // Only listeners that implement ChannelListener are called, with tertiary as the
                // first argument and secondary as the second; other listeners are skipped.
                for (listener in (primary as ViewBus).listeners) {
                    if (listener is ChannelListener) {
                        listener.onChannelUpdated(tertiary, secondary as String?)
                    }
                }
                return Unit
            }
            4 -> {
                for (listener in (primary as ViewBus).listeners) {
                    // Same filtering as the channel case, but for ConfigListener, passing the
                    // scope from secondary and the config from tertiary.
                    if (listener is ConfigListener) {
                        listener.onRemoteConfigUpdated(secondary as RemoteConfigScope?, tertiary as RemoteConfig?)
                    }
                }
                return Unit
            }
            5 -> {
                val holder: SheetState = primary as SheetState
                // The hide task is launched only if invoking holder.c.d with o2_2.Hidden returns
                // true. Its completion handler is built from the holder and the callback held in
                // tertiary.
                if (holder.c.d.invoke(o2_2.Hidden) as Boolean) {
                    val hideTask = o1_2(holder, null)
                    CoroutineLauncher.launch(secondary as LaunchScope?, null, null, hideTask, 3)
                        .invokeOnCompletion(p1_2(holder, tertiary as Function0<*>?, 0))
                }
                return Unit
            }
            6 -> {
                // Returns true whether or not the expand task is launched.
                if ((primary as SheetState).c.d.invoke(o2_2.Expanded) as Boolean) {
                    val expandTask = t1_2(tertiary as SheetState?, null)
                    CoroutineLauncher.launch(secondary as LaunchScope?, null, null, expandTask, 3)
                }
                return true
            }
            7 -> {
                // The attach-state listener is removed first, then the R0_2 listener is dropped
                // from the registry tied to this view.
                val view: View = primary as androidx.compose.ui.platform.a_2
                view.removeOnAttachStateChangeListener(secondary as androidx.compose.ui.graphics.d_2)
                val listener: R0_2 = tertiary as R0_2
                ViewListenerRegistry.of(view).listeners.remove(listener)
                return Unit
            }
            8 -> return "Failed to track " + (tertiary as String?) +
                " error, session " + (secondary as String?) + " has ended"
            9 -> {
                val viewUrl = (tertiary as ViewEvent).view.url
                // Maps the two known URLs to labels; for example, "com/datadog/background/view"
                // prints "Background" and any other URL prints "Custom".
                return "Failed to track " +
                    (if (viewUrl == "com/datadog/application-launch/view") "AppLaunch" else if (viewUrl == "com/datadog/background/view") "Background" else "Custom") +
                    " view in session with different UUID " + (secondary as String?)
            }
            10 -> {
                val msg: LogTarget = LogTarget.USER
                val uploader: RequestUploader = primary as RequestUploader
                // UnknownHostException is a subclass of IOException, so its handler must come
                // first, or DNS failures would be reported as network errors. The final Throwable
                // handler turns any other failure into an UnexpectedError status instead of
                // throwing.
                val status: UploadStatus = try {
                    RequestUploader.execute(uploader, secondary as UploadRequest?)
                } catch (e: UnknownHostException) {
                    PromotionAdapter.log(uploader.internalLogger, 5, msg, ContextLogMessage(tertiary as UploadContext?, 9), e, false, 48)
                    DnsError(true, 0, e, 2)
                } catch (e: IOException) {
                    PromotionAdapter.log(uploader.internalLogger, 5, msg, UploadLogMessages.ioErrorMessage, e, false, 48)
                    NetworkError(true, 0, e, 2)
                } catch (e: Throwable) {
                    PromotionAdapter.log(uploader.internalLogger, 5, msg, UploadLogMessages.unexpectedErrorMessage, e, false, 48)
                    UnexpectedError(true, 0, e, 2)
                }
                return status
            }
            11 -> {
                val registry: ObserverRegistry = primary as ObserverRegistry
                // The handle is removed, then the observer is removed from both the observers and
                // the pendingObservers collections.
                registry.handles.remove(secondary as ObserverHandle?)
                val observer: StateObserver? = tertiary as StateObserver?
                registry.observers.remove(observer)
                registry.pendingObservers.remove(observer)
                return Unit
            }
            else -> return "Attempting to assign conflicting values '" + primary + "' and '" + (secondary as String?) +
                "' to field '" + (tertiary as FieldReference).name + "'"
        }
    }
}
