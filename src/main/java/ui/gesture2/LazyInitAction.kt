/*
 * Runs one of many deferred actions chosen by name against receiver, casting receiver to the type
 * that case expects, so a mismatched name and receiver fails with ClassCastException. Case 0 takes
 * a MainActivity, restores saved state through a state keeper and gets or creates the root
 * retained component inside a retained ViewModel. It then binds that component to the activity
 * lifecycle and back dispatcher and returns its AppComponent. Most other cases read one value,
 * make one call and return Unit, or wrap a value in a new object.
 */
package ui.gesture2

import actions.ActionHolder
import activity.BaseActivity
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.J0_2
import androidx.compose.foundation.N_2
import androidx.compose.foundation.S0_2
import androidx.compose.foundation.gestures.B0_2
import androidx.compose.foundation.gestures.j1_2
import androidx.compose.foundation.gestures.p0_2
import androidx.compose.foundation.lazy.layout.I_2
import androidx.compose.foundation.s_2
import androidx.compose.foundation.t_2
import androidx.compose.foundation.text.F0_2
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.modifier.h
import androidx.compose.foundation.text.input.internal.D_2
import androidx.compose.foundation.text.input.internal.K_2
import androidx.compose.material.L0_2
import androidx.lifecycle.T_2
import androidx.lifecycle.d0_2
import com.arkivanov.essenty.backhandler.BackCallback
import callbacks.PendingCallback
import channels.EventChannel
import channels.ResultHelpers
import com.dorsazo.bbw.MainActivity
import contexts.ContextTools
import coroutines.TaskScope
import coroutines.WorkHandle
import di.AppComponent
import encoding.decodeState
import encoding.dispose
import extras.DefaultExtras
import factories.ComponentFactory
import geometry.Bounds
import graphics.GraphicsValue
import holders.ValueHolder
import java.util.HashMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import layout.LayoutValue
import lifecyclebinding.LifecycleBinder
import lifecyclebinding.LifecycleCallbacks
import loaders.DefaultLoader
import nodes.currentValueOf
import nodes.invalidateNode
import nodes.requireView
import owners.ScreenObserver
import owners.ScreenOwner
import retained.ConfigAwareAction
import retained.RootAction
import retained.RootRetainedComponent
import retainedvm.RetainedEntry
import retainedvm.RetainedViewModel
import retainedvm.RetainedViewModelFactory
import savedstate.StateRegistry
import serialization.CallbackHandle
import session.SessionStore
import sources.ValueSource
import state.StateProvider
import statekeeper.RetainedState
import com.arkivanov.essenty.statekeeper.StateKeeper
import com.arkivanov.essenty.statekeeper.StateKeeperProvider
import statekeeper.StateParcel
import strategies.MarkerStrategy
import suppliers.MarkerSupplier
import units.PackedSize
import units.ScreenDensity
import units.SizeProvider

/** Deferred actions on [receiver], selected by [name]. */
class LazyInitAction(val receiver: Any?, val name: Int) : Function0<Any?> {

  /**
   * Always selects case 22; marker is accepted but never used.
   */
  constructor(receiver: K_2, marker: Ref.IntRef?) : this(receiver, 22)

  override fun invoke(): Any? {
    return when (name) {
      0 -> {
        val factory = ComponentFactory(1)
        val markerSupplier = MarkerSupplier(7)
        val activity: BaseActivity = receiver as MainActivity
        val backDispatcher = activity.backDispatcher()
        val isChangingConfigurations = activity::isChangingConfigurations
        val savedStateController = activity.savedStateController
        val rootName = "RootRetainedComponent"

        // Throws IllegalStateException if a provider is already registered under the root key, so
        // case 0 can run only once per activity registry.
        check((savedStateController.registry as StateRegistry).getProvider(rootName) == null) {
          "Another retained component is already registered with the key: $rootName"
        }
        val lifecycleBinder = LifecycleBinder(activity.lifecycleRegistry)
        val registry = savedStateController.registry as StateRegistry
        // Null when nothing was saved under the root key, which leaves restoredState null.
        val bundle = registry.consumeRestoredState(rootName)
        var restoredState: RetainedState? = null
        if (bundle != null) {
          val strategy = RetainedState.serializer()
          val classLoader = bundle.classLoader
          // The bundle's class loader is switched to the one that loaded StateParcel for the read
          // and restored in finally, even if the read throws.
          val parcel = try {
            bundle.classLoader = StateParcel::class.java.classLoader
            bundle.getParcelable<StateParcel>("STATE_KEEPER_STATE")
          } finally {
            bundle.classLoader = classLoader
          }
          // Prefers the parcel's in-memory state, otherwise decodes its encoded form; the result
          // is null if both are absent.
          restoredState = if (parcel != null) {
            (parcel.state ?: parcel.encodedState.value?.let { decodeState(it, strategy) }) as RetainedState?
          } else {
            null
          }
        }
        val stateKeeper = StateKeeper(restoredState)
        // Registering the provider lets the state keeper's contents be written into this registry
        // when state is saved.
        registry.registerProvider(rootName, StateKeeperProvider(markerSupplier, stateKeeper))

        val viewModelProvider = StateProvider(activity.viewModelStore(), RetainedViewModelFactory(0), DefaultExtras.EMPTY)
        val viewModelClass = RetainedViewModel::class
        // Local and anonymous classes have a null qualifiedName, so they throw here.
        val className = viewModelClass.qualifiedName
          ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Using the standard default key returns the same RetainedViewModel for as long as the
        // activity's ViewModelStore lives, so the component store outlives recreation.
        val componentStore = (viewModelProvider.get(
          viewModelClass,
          "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
        ) as RetainedViewModel).components

        // The marker is only absent when no state was saved for this activity before.
        val markerStrategy = MarkerStrategy.INSTANCE
        val isFirstCreation = stateKeeper.consume("RetainedComponent_state_marker", markerStrategy) == null
        // Registering the marker means the next creation restored from this state will find it.
        stateKeeper.register("RetainedComponent_state_marker", markerStrategy, MarkerSupplier(7))
        // With no saved marker, a component still in the store is stale: it is removed, its scope
        // is disposed and it is cleared before a new one is built.
        if (isFirstCreation) {
          val stale = (componentStore.entries as HashMap<String, Any?>).remove(rootName) as RootRetainedComponent?
          if (stale != null) {
            dispose(stale.scope)
            stale.clear()
          }
        }
        // An entry kept from an earlier creation is reused; otherwise a new root is built from any
        // restored state and stored.
        var entry = (componentStore.entries as HashMap<String, Any?>)[rootName] as RetainedEntry?
        if (entry == null) {
          val state = stateKeeper.consume(rootName, RetainedState.serializer()) as RetainedState?
          entry = RootRetainedComponent(state, factory)
          componentStore.put(rootName, entry)
        }
        val root = entry as RootRetainedComponent
        // The three ConfigAwareAction callbacks also receive the activity's
        // isChangingConfigurations reference.
        lifecycleBinder.bind(
          LifecycleCallbacks(
            RootAction(root, 0),
            RootAction(root, 1),
            RootAction(root, 2),
            ConfigAwareAction(isChangingConfigurations, root, 0),
            ConfigAwareAction(isChangingConfigurations, root, 1),
            ConfigAwareAction(isChangingConfigurations, root, 2)
          )
        )
        // Saves the root's state under the same key it was restored from.
        stateKeeper.register(rootName, RetainedState.serializer(), RootAction(root, 3))
        // Without a back dispatcher, no back callback or handle is set up.
        if (backDispatcher != null) {
          val callback = BackCallback(root.backDispatcher)
          root.backHandle = CallbackHandle(callback, 23)
          backDispatcher.addCallback(activity, callback)
        }
        // Throws ClassCastException if the component is not an AppComponent.
        root.component as AppComponent
      }

      1 -> (receiver as DefaultLoader).create()
      // Cases 2, 7, 11, 13, 25 and 28 and the fallback branch run only for their effect and return
      // Unit; any name outside 0 to 28 falls to the PendingCallback branch.
      2 -> {
        (receiver as WorkHandle).start()
        Unit
      }
      3 -> (receiver as ValueSource).read()
      // Null when there is no current session.
      4 -> (receiver as SessionStore).current()?.payload
      5 -> (receiver as ValueHolder).value
      6 -> {
        (receiver as N_2).v?.invoke()
        true
      }
      7 -> {
        val node = receiver as S0_2
        val config = currentValueOf(node, J0_2.a) as t_2?
        node.l = config
        node.m = if (config != null) s_2(config.a, config.b, config.c) else null
        Unit
      }
      8 -> ResultHelpers.unwrap((receiver as EventChannel).poll()) as p0_2
      // Cases 9 and 10 return whether their receiver node is attached.
      9 -> (receiver as androidx.compose.foundation.gestures.S0_2).isAttached
      10 -> (receiver as j1_2).isAttached
      11 -> {
        val child = (receiver as I_2).j
        if (child != null) {
          invalidateNode(child)
        }
        Unit
      }
      12 -> receiver as GraphicsValue
      13 -> {
        val node = receiver as androidx.compose.foundation.selection.e_2
        node.w.invoke(!node.v)
        Unit
      }
      14 -> receiver as LayoutValue
      15 -> F0_2(receiver as B0_2, 0.0f)
      16 -> (receiver as LegacyTextFieldState).d()
      17 -> PackedSize((receiver as SizeProvider).packedValue())
      18 -> {
        val node: androidx.compose.ui.s_2 = receiver as androidx.compose.foundation.text.contextmenu.modifier.k
        // Returns Bounds.EMPTY when the node is not attached.
        if (node.isAttached) h.b(node) else Bounds.EMPTY
      }
      19 -> {
        val view = requireView(receiver as androidx.compose.foundation.text.handwriting.d_2)
        // Picks one of two helpers for SDK level 34 and above versus below.
        if (Build.VERSION.SDK_INT >= 34) {
          androidx.compose.foundation.text.input.internal.l_2(view)
        } else {
          androidx.compose.foundation.text.input.internal.k(view)
        }
      }
      20 -> {
        // A null system service makes the cast below throw.
        val systemService = ((receiver as androidx.compose.foundation.text.input.internal.v_2).b as View)
          .context.getSystemService("input_method")
        systemService as InputMethodManager
      }
      // The false flag creates the connection as a non-full editor.
      21 -> BaseInputConnection((receiver as D_2).a, false)
      // The !! throws NullPointerException when the value is null.
      22 -> {
        (receiver as K_2).d!!
      }
      23 -> (receiver as ScreenDensity).toPixels(L0_2.b)
      24 -> T_2.i(receiver as d0_2)
      25 -> {
        val owner: androidx.lifecycle.v_2 = receiver as ScreenOwner
        owner.b().a(ScreenObserver(owner, 0))
        Unit
      }
      26 -> receiver as io.ktor.utils.io.n_2
      27 -> ContextTools.jobOf((receiver as TaskScope).coroutineContext)
      28 -> {
        (receiver as ActionHolder).onInvoke.invoke()
        Unit
      }
      else -> {
        (receiver as PendingCallback).invoke()
        Unit
      }
    }
  }
}
