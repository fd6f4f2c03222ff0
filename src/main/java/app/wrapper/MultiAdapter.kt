/*
 * MultiAdapter packs many unrelated callback implementations into one class. The integer kind,
 * fixed at construction, picks the branch each interface method takes and the type that the single
 * value field must hold. Every method casts value to the type its branch expects, so a method
 * called on an adapter whose value has another type fails with ClassCastException. The secondary
 * constructors and fromCharacteristics pair specific kinds with matching values. The branches
 * cover cleanup after a failed capture-session open, event listener dispatch, fragment results and
 * dialogs, a Binder call that completes a task, WebView boundary delegation, and copying a stream
 * to a file with a pooled buffer.
 */
package app.wrapper

import activityresult.LaunchResult
import activityresult.LaunchResultCallback
import android.content.res.Resources
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.Observer
import binder.ParcelWriter
import bindings.StoreBinding
import capture.CameraUtils
import capture.CaptureSession
import capture.CaptureSessionImpl
import characteristics.CharacteristicsWrapper
import com.adobe.marketing.mobile.Event
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import config.ConfigBuilder
import config.ConfigResult
import config.ConfigSource
import consent.ConsentStore
import controls.ControlView
import controls.SelectionTracker
import controls.ToggleView
import dynamicrange.DynamicRangeDefaults
import dynamicrange.ProfileBackedRanges
import encoding.DataEncoder
import encoding.EncodeOptions
import eventhub.ListenerEntry
import eventhub.ListenerRegistry
import app.util.factory.ValueSupplier
import fragments.ActivityResultRecord
import fragments.FragmentHost
import fragments.HostedDialogFragment
import futures.CompletionCallback
import helpers.ViewHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import listeners.EventObserver
import listeners.ResultListener
import loaders.ModelLoader
import loaders.ModelLoaderImpl
import loaders.ModelLoaderRegistry
import loaders.ProviderFactoryState
import loaders.ProviderListener
import loaders.ProviderWrapper
import loaders.ResourceKey
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import payload.ParcelableValue
import app.consent.ItemLayoutInfo
import prompt.SnackbarHost
import app.queue.ItemPredicate
import app.ui.components.ProxyUtils
import service.ServiceClient
import service.ServiceStub
import shop.DependencyHolder
import storage.Store
import surfaces.DeferrableSurface
import app.util.AppUtils
import app.util.CameraLog
import app.util.EventUtils
import app.util.MobileLog
import values.TextValueHolder
import views.ActionView

// Multi-purpose adapter: [kind] selects which behaviour each interface method uses and what [value] holds.
class MultiAdapter(
    @JvmField var value: Any?,
    @JvmField val kind: Int,
) : GridItemPlacer, RemoteCall<Any?, Void?>, Observer<Any?>, LaunchResultCallback, SelectionTracker, ResultListener,
    EventObserver, TextValueHolder, ValueSupplier, CompletionCallback, ItemPredicate,
    ProviderListener, DataEncoder {

    /**
     * Kind 11 wraps the string in an AtomicReference, which getValue and setValue cast to.
     */
    constructor(s: String) : this(AtomicReference(s), 11)
    /**
     * Kind 19 holds the WebView only through a WeakReference, so this adapter does not keep the
     * view from being collected.
     */
    constructor(wv: WebView) : this(WeakReference(wv), 19)
    /**
     * Kind 20 stores the session itself as value; the events argument is not kept.
     */
    constructor(session: CameraCaptureSession, events: EventUtils) : this(session, 20)
    /**
     * Only kinds 16 and 24 get a fresh value: an empty ArrayDeque, or the ProviderFactoryState
     * that createProvider wraps. Every other kind starts with a null value, which the mutable
     * value field lets callers set afterwards.
     */
    constructor(kind: Int) : this(
        when (kind) {
            16 -> ArrayDeque<Any>()
            24 -> ProviderFactoryState(7)
            else -> null
        },
        kind,
    )

    /**
     * This works only when value is the AtomicReference from the String constructor.
     */
    override fun getValue(): String = (value as AtomicReference<*>).get() as String

    override fun setValue(value: String) {
        (this.value as AtomicReference<String>).set(value)
    }

    override fun onSuccess(result: Void?) {
        when (kind) {
            14 -> { result ?: return }
            else -> { result ?: return }
        }
    }

    /**
     * There are two cleanup paths for a failed session open: kind 14 treats value as a
     * CaptureSessionImpl, and every other kind treats it as a CaptureSession.
     */
    override fun onFailure(e: Throwable) {
        when (kind) {
            14 -> {
                val s = value as CaptureSessionImpl
                // The state check and the close both run under the session lock; the early return
                // on cancellation releases that lock as well.
                synchronized(s.lock) {
                    s.opener.stop()
                    val phase = CameraUtils.ordinal(s.state)
                    // Only the three state ordinals listed lead to logging and finishClose; in any
                    // other state, and on a CancellationException, the failure only stops the
                    // opener.
                    if (phase == 3 || phase == 5 || phase == 6) {
                        if (e is CancellationException) return
                        CameraLog.warn("CaptureSession", "Opening session with fail ".plus(CameraUtils.stateName(s.state)), e)
                        s.finishClose()
                    }
                }
            }
            else -> {
                val b = value as CaptureSession
                synchronized(b.lock) {
                    // The held surfaces are released and the list is cleared under the lock, so a
                    // repeated call finds null and releases nothing twice.
                    val surfaces: List<DeferrableSurface>? = b.heldSurfaces
                    if (surfaces != null) {
                        val it = surfaces.listIterator()
                        while (it.hasNext()) {
                            (it.next() as DeferrableSurface).release()
                        }
                        b.heldSurfaces = null
                    }
                }
                b.closeTracker.onClosed()
                // Sessions created before this one are closed as well.
                val iterator = b.repository.getAllItems().iterator()
                while (iterator.hasNext()) {
                    val h = iterator.next() as CaptureSession
                    // The walk stops at b itself, so only sessions before b in getAllItems are
                    // closed. For example, with [s1, s2, b, s3], s1 and s2 are closed and s3 is
                    // kept; if b is absent, every item is closed.
                    if (h === b) break
                    synchronized(h.lock) {
                        val surfaces = h.heldSurfaces
                        if (surfaces != null) {
                            val it2 = surfaces.listIterator()
                            while (it2.hasNext()) {
                                (it2.next() as DeferrableSurface).release()
                            }
                            h.heldSurfaces = null
                        }
                    }
                    h.closeTracker.onClosed()
                }
                // Last, b is removed from creatingSessions, which is changed only under the
                // repository lock.
                synchronized(b.repository.lock) { b.repository.creatingSessions.remove(b) }
            }
        }
    }

    /**
     * Kind 8 expects an ActionView, kind 9 a ControlView, and any other kind a ToggleView;
     * setVisible uses the same mapping.
     */
    override fun setEnabled(enabled: Boolean) {
        when (kind) {
            8 -> (value as ActionView).setEnabled(enabled)
            9 -> (value as ControlView).setEnabled(enabled)
            else -> (value as ToggleView).setEnabled(enabled)
        }
    }

    override fun updateView() {
        ViewHelper.update(value as ControlView)
    }

    /**
     * Kind 24 wraps the ProviderFactoryState made by the Int constructor; any other kind expects
     * value to be Resources.
     */
    override fun createProvider(registry: ModelLoaderRegistry): ModelLoader {
        return when (kind) {
            24 -> {
                val state = value as ProviderFactoryState
                ProviderWrapper(state, 1)
            }
            else -> {
                val b = value as Resources
                ModelLoaderImpl(b, ResourceKey.INSTANCE)
            }
        }
    }

    /**
     * Returns false and notifies no one when the registry has no filter or its filter rejects the
     * event. Otherwise every matching listener receives the event, lastEvent is set even if none
     * matched, and the result is true.
     */
    override fun test(item: Any?): Boolean {
        val event = item as Event
        val b = value as ListenerRegistry
        val filter = b.eventFilter
        if (filter == null || !filter.g(event)) return false
        // Iteration over a ConcurrentLinkedQueue is weakly consistent, so listeners added or
        // removed during delivery cause no ConcurrentModificationException.
        val snapshot = b.listeners as ConcurrentLinkedQueue<*>
        val iterator = snapshot.iterator()
        while (iterator.hasNext()) {
            val holder = iterator.next() as ListenerEntry
            val eventSource = event.g
            val listenerSource = holder.eventSource
            val armType = holder.eventType
            // When event.g is set, only listeners holding both wildcard constants match. Otherwise
            // a listener matches if its eventType equals event.d and its eventSource equals
            // event.c, ignoring case, or if it holds both wildcards. For example, type "A.B" with
            // source "C" matches event.d "a.b" with event.c "c".
            val matches = if (eventSource != null) {
                armType == "com.adobe.eventType._wildcard_" && listenerSource == "com.adobe.eventSource._wildcard_"
            } else {
                (armType.equals(event.d, ignoreCase = true) && listenerSource.equals(event.c, ignoreCase = true)) ||
                    (armType == "com.adobe.eventType._wildcard_" && listenerSource == "com.adobe.eventSource._wildcard_")
            }
            if (matches) {
                // A throwing listener is logged with event.b and does not stop delivery to the
                // rest.
                try {
                    holder.listener.a(event)
                } catch (e: Exception) {
                    MobileLog.error("MobileCore", "ExtensionListenerContainer", "Exception thrown for EventId ".plus(event.b).plus(". ").plus(e))
                }
            }
        }
        b.lastEvent = event
        return true
    }

    // 0 = View.VISIBLE, 8 = View.GONE
    override fun setVisible(isVisible: Boolean) {
        when (kind) {
            8 -> (value as ActionView).setVisibility(if (isVisible) 0 else 8)
            9 -> (value as ControlView).setVisibility(if (isVisible) 0 else 8)
            else -> (value as ToggleView).setVisibility(if (isVisible) 0 else 8)
        }
    }

    /**
     * Sends value to the remote stub, after the stub's interface token, as one transaction with
     * code 1 and no reply parcel. The parcel is recycled even if transact throws; in that case
     * setResult is not reached and the exception propagates.
     */
    override fun accept(client: Any?, taskCompletionSource: TaskCompletionSource<Void?>) {
        val taskCompletionSource2 = taskCompletionSource as TaskCompletionSource<Void?>
        val stub = (client as ServiceClient).q() as ServiceStub
        val _data = Parcel.obtain()
        _data.writeInterfaceToken(stub.descriptor)
        ParcelWriter.writeParcelable(_data, value as ParcelableValue)
        try {
            stub.remote.transact(1, _data, null, 1)
        } finally {
            _data.recycle()
        }
        taskCompletionSource2.setResult(null)
    }

    override fun getSupportedFeatures2(): Array<String> =
        (value as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()

    override fun onChanged(newValue: Any?) {
        when (kind) {
            3 -> {
                newValue ?: return
                val b = value as HostedDialogFragment
                // Null updates and fragments that show no dialog are ignored. requireView throws
                // when the fragment has no view, and a view already in a parent is rejected.
                if (!b.showsDialog) return
                val dF = b.requireView()
                if (dF.parent != null) throw IllegalStateException("DialogFragment can not be attached to a container view")
                val dialog = b.dialog
                if (dialog != null) {
                    if (Log.isLoggable("FragmentManager", 3)) Log.d("FragmentManager", "DialogFragment ".plus(this).plus(" setting the content view on ").plus(b.dialog))
                    dialog.setContentView(dF)
                }
            }
            else -> {
                val charSequence = newValue as CharSequence
                val b = value as SnackbarHost
                // Removing the pending reset before posting it again restarts the 2000 ms timer on
                // each change. For example, text set at 0 ms and again at 1500 ms stays until the
                // reset at 3500 ms.
                b.handler.removeCallbacks(b.resetRunnable)
                b.helpText?.text = charSequence
                b.handler.postDelayed(b.resetRunnable, 2000)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val resultCode = result as LaunchResult
        val b = value as FragmentHost
        // pollLast takes the most recently added record, so results are matched last-in,
        // first-out. When the fragment cannot be found, that record is still consumed.
        val activityResultRecord = b.launchedFragments.pollLast() as ActivityResultRecord?
        if (activityResultRecord == null) {
            Log.w("FragmentManager", "No Activities were started for result for ".plus(this))
            return
        }
        val fragment = b.fragmentStore.findFragmentByWho(activityResultRecord.fragmentWho)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment ".plus(activityResultRecord.fragmentWho))
            return
        }
        fragment.deliverActivityResult(activityResultRecord.requestCode, resultCode.resultCode, resultCode.data)
    }

    override fun get2(): Any {
        val b = value as DependencyHolder
        // Each call builds a new StoreBinding from the holder's current consent store and store.
        return StoreBinding(b.consentStore as ConsentStore, b.store as Store)
    }

    fun createConfigResult(): ConfigResult {
        val map = (value as ConfigSource).toMap()
        val builder = ConfigBuilder()
        val result = ConfigResult(map)
        result.builder = builder
        return result
    }

    override fun getStatics(): StaticsBoundaryInterface = ProxyUtils.castTo(
        StaticsBoundaryInterface::class.java,
        (value as WebViewProviderFactoryBoundaryInterface).getStatics(),
    ) as StaticsBoundaryInterface

    /**
     * Copies the input stream into file through a 65536-byte buffer borrowed from the
     * ItemLayoutInfo pool. It returns true only when every chunk is written and close succeeds; an
     * IOException is logged and yields false. The input stream is not closed here.
     */
    override fun encodeStream(data: Any?, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val byteArrayPool = (value as ItemLayoutInfo).get(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read = stream.read(byteArrayPool)
                if (read == -1) break
                fos.write(byteArrayPool, 0, read)
            }
            fos.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
        } finally {
            // The output is closed quietly, and the buffer always goes back to the pool, also
            // after a failure.
            fos?.let { try { it.close() } catch (ignored: IOException) {} }
            (value as ItemLayoutInfo).put(byteArrayPool)
        }
        return success
    }

    companion object {
        @JvmStatic
        fun fromCharacteristics(characteristics: CharacteristicsWrapper): MultiAdapter {
            // On API 33 and above, when the camera reports dynamic range profiles, this returns a
            // kind 23 adapter over them. Otherwise, including when the key is absent, it returns
            // the shared DynamicRangeDefaults.DEFAULT.
            if (Build.VERSION.SDK_INT >= 33) {
                val dynamicRangeProfiles = characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES,
                ) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    AppUtils.checkState("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", Build.VERSION.SDK_INT >= 33)
                    return MultiAdapter(ProfileBackedRanges(dynamicRangeProfiles), 23)
                }
            }
            return DynamicRangeDefaults.DEFAULT
        }
    }
}
