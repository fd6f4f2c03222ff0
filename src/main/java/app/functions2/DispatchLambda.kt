/*
 * Bundles many unrelated one-argument callbacks into one class. The integer variant picks a branch
 * in invoke, and that branch casts obj and the captured first and second values to the types it
 * needs. The secondary constructors fix the variant and decide which argument lands in which slot,
 * so the slot order must match the casts in the matching branch. The branches cover JSON element
 * mapping, schedule preparation, id storage, SQLite deletes and transactions, touch dispatch,
 * window callback wrapping, Compose placement, drawing and semantics. Variant 27 builds a variant
 * 26 instance to draw its outline, and any variant number without its own branch falls through to
 * a drag-and-drop check.
 */
package app.functions2

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.CancellationSignal
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.webkit.WebView
import androidx.compose.animation.E_2
import androidx.compose.animation.n0_2
import androidx.compose.foundation.layout.P0_2
import androidx.compose.material3.B3_2
import androidx.compose.material3.h3_2
import androidx.compose.material3.internal.T_2
import androidx.compose.material3.internal.Z_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.x0_2
import androidx.compose.material3.z1_2
import androidx.compose.ui.graphics.J_2
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.layout.c0_2
import androidx.compose.ui.layout.q0_2
import androidx.compose.ui.layout.r0_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.analytics.ButtonTap
import app.analytics.ButtonTapEvent
import app.animation.AnimatableValue
import app.basket.BasketSheetLambda
import app.basket.BasketState
import app.basket.ButtonVariant
import app.bridge.TaggedHolder
import app.buttons.ButtonBehavior
import app.buttons.ButtonInfo
import app.callbacks.WriteCallback
import app.common.CollectionUtils
import app.core.SdkCore
import app.coroutines.CoroutineLauncher
import app.coroutines.CoroutineScope
import app.coroutines.Job
import app.database.TransactionErrorHandler
import app.drawing.DrawingScope
import app.events.EventHolder
import app.geometry.PackedSize
import app.geometry.PointerOffset
import app.geometry.RectF2
import app.gestures.GestureListener
import app.gestures.NoOpWindowCallback
import app.gestures.WindowCallbackWrapper
import app.identity.AnonymousIdSource
import app.input.BonusLineItem
import app.input.ViewDispatchState
import app.messaging.Store
import app.modules.StorageModule
import app.persistence.IdStore
import app.render.DrawCallback
import app.reporting.TableOptions
import app.results.DismissResult
import app.rum.WindowTrackingStrategy
import app.schedule.ComponentType
import app.schedule.ItemWrapper
import app.schedule.NotPreparedResult
import app.schedule.PrepareResult
import app.schedule.PreparedSchedule
import app.schedule.ScheduleState
import app.semantics.SemanticsAction
import app.semantics.SemanticsKeys
import app.semantics.SemanticsProperties
import app.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsScope
import app.semantics.SemanticsUtils
import app.settings.SettingsModel
import app.state.ClickHandler
import app.state.ToggleState
import app.storage.SignupViewModel
import app.storage.StorageListener
import app.storage.StorageTable
import app.storage.StoredEntry
import app.support.GeometryUtils
import app.support.ParsingUtils
import app.tracking.Logger
import app.ui.callbacks.CleanupAction
import app.ui.compose3.IndexedBlock
import app.ui.transition.CallbackThunk
import app.util.MobileLog
import drawable.ComposeLambda
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * Single-argument function that runs one of several small callbacks, chosen by [variant],
 * on the captured [first] and [second] values.
 */
class DispatchLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Selects variant 17, with transition stored as first and placeable as second; offset and
     * measureScope are not kept.
     */
    constructor(transition: n0_2, placeable: r0_2, offset: Long, measureScope: c0_2) : this(
        17,
        transition,
        placeable
    )

    /**
     * Selects variant 4, with store as first and sdkCore as second, matching the casts in that
     * branch; source is not kept.
     */
    constructor(source: AnonymousIdSource, store: IdStore, sdkCore: SdkCore) : this(
        4,
        store,
        sdkCore
    )

    /**
     * Stores function1 first and array second, the reverse of the parameter order, because variant
     * 0 casts first to a function and second to a JSONArray.
     */
    constructor(array: JSONArray, function1: Function1<*, *>) : this(
        0,
        function1,
        array
    )

    /**
     * Selects variant 11: function1 becomes the transaction body and onError receives any
     * exception the body throws.
     */
    constructor(function1: Function1<*, *>, onError: TransactionErrorHandler) : this(
        11,
        function1,
        onError
    )

    /**
     * Selects variant 20; only handler and controller are kept, and they later feed the click
     * action set on the semantics receiver.
     */
    constructor(
        flag: Boolean,
        label: String,
        title: String,
        description: String,
        handler: ClickHandler,
        controller: SoftwareKeyboardController
    ) : this(
        20,
        handler,
        controller
    )

    /**
     * Every branch casts without checking, so an argument of the wrong type throws
     * ClassCastException. Branches with nothing to hand back return Unit.
     */
    override fun invoke(obj: Any?): Any? {
        val result = Unit
        when (variant) {
            0 -> {
                // obj is an index into the captured array, and the element at that index is passed
                // to the function. For example, obj 2 returns the function's result for
                // array.get(2); an index with no value makes JSONArray.get throw JSONException.
                val index = (obj as Number).toInt()
                val array = second as JSONArray
                return (first as Function1<Any?, Any?>).invoke(array.get(index))
            }

            1 -> {
                val itemWrapper = obj as ItemWrapper
                val scheduleState = ScheduleState.TRIGGERED
                // Only an item still in TRIGGERED changes; an item in any other state is returned
                // untouched whatever the prepare result.
                if (itemWrapper.isInState(ParsingUtils.wrapSingleton(scheduleState))) {
                    val prepareResult = first as PrepareResult
                    // On a PreparedSchedule result, a live item takes the schedule info and moves
                    // to PREPARED. An item that is done or expired is finished instead.
                    if (prepareResult is PreparedSchedule) {
                        val scheduleInfo = prepareResult.schedule.info
                        // One timestamp serves both the expiry check and the state change, so the
                        // two agree on the same moment.
                        val utcTimestampMillis: Long = System.currentTimeMillis()
                        if (itemWrapper.isInState(ParsingUtils.wrapSingleton(scheduleState))) {
                            if (!itemWrapper.isDone() && !itemWrapper.isExpired(utcTimestampMillis)) {
                                itemWrapper.preparedInfo = scheduleInfo
                                itemWrapper.setState(ScheduleState.PREPARED, utcTimestampMillis)
                            } else {
                                itemWrapper.finish(utcTimestampMillis)
                            }
                        }
                    } else if (prepareResult == ComponentType) {
                        // The ComponentType object marks the item not prepared with true, and
                        // NotPreparedResult below passes false. Any other result leaves the item
                        // unchanged.
                        itemWrapper.markNotPrepared(System.currentTimeMillis(), true)
                    } else if (prepareResult == NotPreparedResult) {
                        itemWrapper.markNotPrepared(System.currentTimeMillis(), false)
                    }
                }
                // The same wrapper is returned, changed in place rather than copied.
                return itemWrapper
            }

            2 -> {
                // The button variant computes the result from the incoming basket state and the
                // captured sheet lambda.
                return (first as ButtonVariant).update(
                    obj as BasketState,
                    second as BasketSheetLambda
                )
            }

            3 -> {
                val context = obj as Context
                // obj must be a Context; the WebView is built for it on every call.
                val webView = WebView(context)
                MobileLog.debug(
                    "Services",
                    "MessageContent",
                    "Creating MessageContent"
                )
                // -1 is MATCH_PARENT, so the view fills its parent in both directions.
                webView.layoutParams = ViewGroup.LayoutParams(-1, -1)
                (first as Function1<WebView, Any?>).invoke(webView)
                // The captured function configures the WebView before this load, so its settings
                // apply to the first page. The HTML comes from the Store value, which must be a
                // String, and the base URL lets relative references resolve against the app's
                // bundled assets.
                webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    (second as Store).value as String,
                    "text/html",
                    StandardCharsets.UTF_8.name(),
                    null
                )
                return webView
            }

            4 -> {
                val uuid = obj as UUID?
                val sdkCore = second as SdkCore
                // A null id means none is stored yet: a random one is created, saved, then set on
                // the core. A non-null id is set without saving.
                if (uuid == null) {
                    val newAnonymousId = UUID.randomUUID()
                    (first as IdStore).save(newAnonymousId, WriteCallback(0))
                    sdkCore.setAnonymousId(newAnonymousId)
                } else {
                    sdkCore.setAnonymousId(uuid)
                }
                return result
            }

            5 -> {
                val enabled = obj as Boolean
                val settings = first as SettingsModel
                // The UI state is rebuilt before the flag is forwarded, so the callback already
                // sees the refreshed state.
                settings.uiState.value = settings.buildState()
                (second as Function1<Boolean, Any?>).invoke(enabled)
                return result
            }

            6 -> {
                val lifecycle = first as androidx.lifecycle.x_2
                val observer = second as androidx.lifecycle.t_2
                lifecycle.a(observer)
                return IndexedBlock(
                    1,
                    lifecycle,
                    observer
                )
            }

            7 -> {
                // obj is the elapsed time, recorded with a tap built from the button's identifier
                // and label text.
                val elapsedTime: Long = (obj as Number).toLong()
                val tableOptions = (first as EventHolder).reporter as TableOptions
                val button = second as ButtonInfo
                val tap = ButtonTap(
                    button.identifier,
                    button.label.text
                )
                val event = ButtonTapEvent(
                    tap,
                    elapsedTime,
                    null
                )
                tableOptions.record(
                    TaggedHolder(event),
                    null
                )
                // Only a button whose behavior is CANCEL yields CANCEL; every other behavior
                // yields FINISHED.
                return if (button.behavior == ButtonBehavior.CANCEL) DismissResult.CANCEL else DismissResult.FINISHED
            }

            8 -> {
                val keys = obj as Set<String>
                // The received key set and the captured toggle state go into a SignupViewModel
                // block, which is then launched in the captured scope.
                val block = SignupViewModel(
                    second as ToggleState,
                    keys,
                    null
                )
                CoroutineLauncher.launch(
                    first as CoroutineScope,
                    null,
                    null,
                    block,
                    3
                )
                return result
            }

            9 -> {
                val database = obj as SQLiteDatabase
                val table = first as StorageTable
                val tableName: String = table.tableName
                // The key is bound as a selection argument rather than placed in the SQL text.
                val strArr = arrayOfNulls<String>(1)
                val key = second as String
                strArr[0] = key
                // delete returns the number of rows removed. The listener runs only when at least
                // one row went and only if it is set, receiving a one-element set with the key.
                if (database.delete(
                        tableName,
                        "key = ?",
                        strArr
                    ) > 0
                ) {
                    val onKeysRemoved = table.onKeysRemoved
                    if (onKeysRemoved != null) {
                        onKeysRemoved.invoke(CollectionUtils.singletonSet(key))
                    }
                }
                return result
            }

            10 -> {
                // Each stored entry's key goes to the module's listener in list order; an empty
                // list calls nothing.
                for (entry in first as ArrayList<StoredEntry>) {
                    ((second as StorageModule).listener as StorageListener).handle(entry.key)
                }
                return result
            }

            11 -> {
                val database = obj as SQLiteDatabase
                try {
                    // Non-exclusive mode begins the transaction. setTransactionSuccessful is
                    // reached only if the body returns normally. If the body throws, the handler
                    // gets the exception and endTransaction then rolls the work back.
                    database.beginTransactionNonExclusive()
                    try {
                        (first as Function1<SQLiteDatabase, Any?>).invoke(database)
                        database.setTransactionSuccessful()
                    } catch (e: Exception) {
                        (second as TransactionErrorHandler).invoke(e)
                    } finally {
                        // endTransaction runs in finally, so every transaction that began is
                        // closed, whether the body succeeded or failed.
                        database.endTransaction()
                    }
                } catch (e2: Exception) {
                    // Reached when beginning the transaction fails; it also catches anything the
                    // handler or endTransaction throws.
                    Logger.log(
                        "Tealium-1.9.1",
                        "Could not begin transaction: " + e2.message
                    )
                }
                return result
            }

            12 -> {
                // Both the cancellation signal and the job are cancelled, in that order, on every
                // call.
                val cancellationSignal = first as CancellationSignal
                cancellationSignal.cancel()
                (second as Job).cancel(null)
                return result
            }

            13 -> {
                val motionEvent = obj as MotionEvent
                val actionMasked: Int = motionEvent.actionMasked
                val pointerInteropFilter = second as PointerInteropFilter
                // actionMasked 0 is ACTION_DOWN. Only the down event decides whether the item is
                // Dispatching, from the filter's return value. Later events are forwarded with
                // their result ignored, so the state set at down holds for the rest of the
                // gesture.
                if (actionMasked == 0) {
                    (first as BonusLineItem).dispatchState =
                        if (pointerInteropFilter.onTouchEvent.invoke(motionEvent)) {
                            ViewDispatchState.Dispatching
                        } else {
                            ViewDispatchState.NotDispatching
                        }
                } else {
                    pointerInteropFilter.onTouchEvent.invoke(motionEvent)
                }
                return result
            }

            14 -> {
                val sdkCore = obj as SdkCore
                // The gesture tracker supplies the target locator, attribute providers, predicate
                // and logger shared by the listener and the wrapper.
                val tracker = (first as WindowTrackingStrategy).gestureTracker
                val activity = second as Activity
                val window = activity.window
                // An activity without a window is left as it is.
                if (window != null) {
                    val callback = window.callback
                    // A missing callback is replaced with NoOpWindowCallback, so the wrapper
                    // always receives a non-null previous callback.
                    val wrappedCallback = callback ?: NoOpWindowCallback()
                    // Weak references keep the listener from holding the window and activity in
                    // memory.
                    val windowReference = WeakReference(window)
                    val activityReference = WeakReference(activity)
                    val targetLocator = tracker.targetLocator
                    val attributesProviders = tracker.attributesProviders
                    val interactionPredicate = tracker.interactionPredicate
                    val internalLogger = tracker.internalLogger
                    val listener = GestureListener(
                        sdkCore,
                        windowReference,
                        attributesProviders,
                        interactionPredicate,
                        activityReference,
                        internalLogger,
                        targetLocator
                    )
                    val taggedHolder = TaggedHolder(
                        activity,
                        listener
                    )
                    // The wrapper is given the previous callback and installed in its place, so
                    // calling this twice on one window nests one wrapper inside another.
                    window.callback = WindowCallbackWrapper(
                        window,
                        sdkCore,
                        wrappedCallback,
                        taggedHolder,
                        interactionPredicate,
                        attributesProviders,
                        tracker.internalLogger
                    )
                }
                return result
            }

            15 -> {
                val scope = obj as q0_2
                // The z value comes from the captured E_2 and is passed to i together with first
                // at position 0, 0.
                val zIndex = (second as E_2).c.d()
                scope.i(first as r0_2, 0, 0, zIndex)
                return result
            }

            16 -> {
                val scope = obj as q0_2
                val transition = first as androidx.compose.animation.z_2
                // The target rect is read from state.g only when state.a() is false; otherwise it
                // is null.
                val state = transition.e
                val targetRect: RectF2? =
                    if (state.a()) null else state.g.value as RectF2?
                val componentSize = transition.a
                val coordinates = scope.e()
                var offset = 0L
                // With no coordinates from the scope, parentOffset stays null and offset remains
                // 0, so the item goes to 0, 0 even when a target rect exists.
                val parentOffset: PointerOffset? = if (coordinates != null) {
                    PointerOffset(
                        (componentSize as androidx.compose.ui.layout.l_2).a().g(coordinates, 0L, transition.c)
                    )
                } else {
                    null
                }
                val position: Long
                // A target rect is saved into state.e and state.f, so later calls without a target
                // can reuse it.
                if (targetRect != null) {
                    state.e = targetRect.topLeft()
                    state.f = targetRect.size()
                    position = targetRect.topLeft()
                } else {
                    // Without a target, the stored position and size rebuild a rect only when
                    // neither equals the marker constant. The position is first masked, which
                    // clears the top bit of each 32-bit half before the comparison.
                    val size = state.f
                    val lastPosition = state.e
                    // the stored rect is only rebuilt when both position and size are specified
                    position = if ((0x7fffffff7fffffffL and lastPosition) != 9205357640488583168L &&
                        size != 9205357640488583168L
                    ) {
                        GeometryUtils.rectOf(lastPosition, size).topLeft()
                    } else {
                        0L
                    }
                }
                if (parentOffset != null) {
                    // The position and the parent offset are packed values added together.
                    offset = PointerOffset.plus(position, parentOffset.packed)
                }
                // The high 32 bits hold x and the low 32 bits hold y as float bits, each rounded
                // to the nearest int. For example, packed floats 10.6 and 3.2 give 11 and 3.
                val x = Math.round(Float.fromBits((offset shr 32).toInt()))
                val y = Math.round(Float.fromBits((offset and 0xffffffffL).toInt()))
                scope.i(second as r0_2, x, y, 0.0f)
                return result
            }

            17 -> {
                val scope = obj as q0_2
                if ((first as n0_2).a.value != null) {
                    throw ClassCastException()
                }
                q0_2.j(0, second as r0_2, 0, scope)
                return result
            }

            18 -> {
                val scope = obj as q0_2
                // Items are laid out left to right from the IntRef's start, each advancing x by
                // its a value. For example, a start of 5 with a values 10 and 20 places the items
                // at 5 and 15, both at y 0.
                var x = (first as Ref.IntRef).element
                val placeables = second as ArrayList<*>
                val size = placeables.size
                for (i in 0 until size) {
                    val placeable = placeables[i] as r0_2
                    q0_2.q(x, placeable, 0, scope)
                    x += placeable.a
                }
                return result
            }

            19 -> {
                val view = first as View
                val function0 = second as () -> Unit
                // The result wraps an x0_2 built from the captured view and function in a
                // CleanupAction of kind 11.
                return CleanupAction(x0_2(view, function0), 11)
            }

            20 -> {
                val receiver = obj as SemanticsPropertyReceiver
                // The role is set first; the click action then runs a ComposeLambda over the
                // captured handler and keyboard controller, with no label.
                SemanticsUtils.setRole(receiver, 6)
                val handler = first as ClickHandler
                val controller = second as SoftwareKeyboardController
                val onClick = ComposeLambda(handler, controller)
                val key = SemanticsProperties.clickAction
                val action = SemanticsAction(null, onClick)
                (receiver as SemanticsScope).set(key, action)
                return result
            }

            21 -> {
                val layerScope = obj as J_2
                // The sheet offset and the layer height are read on every call. The layer is
                // changed only when both are numbers and the height is non-zero, which keeps
                // (offset + height) / height finite. For example, offset 50 and height 200 give
                // 1.25.
                val offset = (first as SheetState).c.j.d()
                val height = PackedSize.height(layerScope.r)
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    // The animated value is read at this moment and passed to both z1_2 calls.
                    val progress = ((second as AnimatableValue<*, *>).currentValue() as Number).toFloat()
                    layerScope.g(z1_2.d(layerScope, progress))
                    layerScope.i(z1_2.e(layerScope, progress))
                    layerScope.t(androidx.compose.ui.graphics.x_2.e(0.5f, (offset + height) / height))
                }
                return result
            }

            22 -> {
                val receiver = obj as SemanticsPropertyReceiver
                // A traversal index of 1.0, the captured text as content description and a click
                // action are set on the receiver; the click runs the captured function through
                // CallbackThunk.
                SemanticsKeys.traversalIndex.assign(receiver, 1.0f)
                SemanticsUtils.setContentDescription(receiver, first as String)
                val onClick = CallbackThunk(2, second as () -> Unit)
                val key = SemanticsProperties.clickAction
                val action = SemanticsAction(null, onClick)
                (receiver as SemanticsScope).set(key, action)
                return result
            }

            23 -> {
                val insets = obj as P0_2
                val baseInsets = second as P0_2
                (first as Z_2).a.value = androidx.compose.foundation.layout.I_2(baseInsets, insets)
                return result
            }

            24 -> {
                val drawScope = obj as androidx.compose.ui.draw.e_2
                // The state is produced again on each call and passed with the draw scope to the
                // function, whose result must be an h.
                val state = (second as B3_2).a.invoke()
                return (first as Function2<Any?, Any?, Any?>).invoke(drawScope, state) as androidx.compose.ui.draw.h
            }

            25 -> {
                // Only ON_RESUME, compared by identity, does anything; every other event returns
                // Unit.
                if (obj === androidx.lifecycle.n_2.ON_RESUME) {
                    val t_2 = first as T_2
                    val accessibilityManager = second as AccessibilityManager
                    // Each current value is stored before its listener is added, so the state is
                    // right even before any change is reported.
                    t_2.a.value = accessibilityManager.isEnabled
                    accessibilityManager.addAccessibilityStateChangeListener(t_2)
                    val s_2 = t_2.b
                    if (s_2 != null) {
                        s_2.a.value = accessibilityManager.isTouchExplorationEnabled
                        accessibilityManager.addTouchExplorationStateChangeListener(s_2)
                    }
                    // The third listener is added only on API 33 or later, and only if t_2.c is
                    // present.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val q_2 = t_2.c
                        if (q_2 != null) {
                            q_2.a.value = T_2.b(accessibilityManager)
                            androidx.compose.material3.internal.P_2.a(accessibilityManager, q_2)
                        }
                    }
                }
                return result
            }

            26 -> {
                val drawingScope = obj as DrawingScope
                // The color is read at draw time, so the outline always uses the current value.
                val color = (second as h3_2).a()
                androidx.compose.ui.graphics.x_2.g(
                    drawingScope,
                    first as androidx.compose.ui.graphics.x_2,
                    color
                )
                return result
            }

            27 -> {
                val drawScope = obj as androidx.compose.ui.draw.e_2
                // The outline is recomputed from the current size and layout direction on every
                // call, then drawn through a variant 26 instance holding that outline and the
                // color source.
                val size = drawScope.a.b()
                val layoutDirection = drawScope.a.layoutDirection
                val outline = (first as androidx.compose.ui.graphics.Shape).a(
                    size,
                    layoutDirection,
                    drawScope
                )
                val drawOutline = DispatchLambda(26, outline, second as h3_2)
                return drawScope.a(DrawCallback(9, drawOutline))
            }

            28 -> {
                val scope = obj as q0_2
                // Same as variant 15, except the z value comes from field a of the captured value.
                val zIndex = (second as androidx.compose.ui.z_2).a
                scope.i(first as r0_2, 0, 0, zIndex)
                return result
            }

            else -> {
                // Any variant not matched above arrives here. It returns the captured target only
                // when the predicate accepts the event; otherwise it returns null.
                val dragAndDropEvent = obj as androidx.compose.ui.draganddrop.c_2
                return if ((first as Function1<Any?, Any?>).invoke(dragAndDropEvent) as Boolean) {
                    second as androidx.compose.ui.draganddrop.g_2
                } else {
                    null
                }
            }
        }
    }
}
