/*
 * Acts as a one-argument callback that writes into a shared MutableState, with the write chosen by
 * kind. Most kinds store the incoming value, possibly cast. Some kinds ignore the value and store
 * a fixed result. Kinds 18, 19 and 22 instead treat the state as holding a function and call it
 * with the value. The call returns Unit except in kind 19.
 */
package app.ui.callbacks

import androidx.compose.ui.focus.FocusState
import com.dorsazo.bbw.ui.nativeCommerce.components.HideState
import grid.GridItemPlacer
import input.PageReferenceAdapter
import androidx.compose.runtime.MutableState
import app.compose3.OverlayVisibility
import storelocator.PermissionResult
import app.ui3.VideoListViewState
import app.ui3.VideoViewState

class StateUpdater(@JvmField val kind: Int, @JvmField val state: MutableState<Any?>) :
  (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        state.value = value
      }

      1 -> {
        state.value = Pair(HideState(), 0)
      }

      2 -> {
        state.value = true
      }

      3 -> {
        state.value = true
      }

      4 -> {
        // A focused state stores TEXT_INPUT_BOX and an unfocused one stores null, which clears it.
        state.value = if ((value as FocusState).b()) PageReferenceAdapter.TEXT_INPUT_BOX else null
      }

      5 -> {
        state.value = OverlayVisibility.HALF_EXPANDED
      }

      6 -> {
        state.value = value as String
      }

      7 -> {
        state.value = Pair(HideState(), 0)
      }

      8 -> {
        state.value = value
      }

      9 -> {
        state.value = value
      }

      10 -> {
        state.value = value
      }

      11 -> {
        state.value = value
      }

      12 -> {
        state.value = value
      }

      13 -> {
        state.value = value
      }

      14 -> {
        // The list state is rebuilt with the incoming video state placed at index 0.
        state.value = (state.value as VideoListViewState).update(0, value as VideoViewState)
      }

      15 -> {
        state.value = Pair(HideState(), 0)
      }

      16 -> {
        state.value = Pair(HideState(), 0)
      }

      17 -> {
        // A key missing from the map counts as not granted, because null != true; for example
        // {FINE: false, COARSE: true} yields Granted.
        val permissions = value as Map<*, *>
        // Either fine or coarse location is enough to count as granted
        state.value =
          if (permissions["android.permission.ACCESS_FINE_LOCATION"] != true &&
            permissions["android.permission.ACCESS_COARSE_LOCATION"] != true
          ) {
            PermissionResult.Denied
          } else {
            PermissionResult.Granted
          }
      }

      // The Float cast only checks the type, and the stored function's result is discarded.
      18 -> {
        value as Float
        (state.value as (Any?) -> Any?).invoke(value)
      }

      19 -> {
        value as Float
        // The stored function must return a Number, which is converted to Float and returned
        // instead of Unit.
        return ((state.value as (Any?) -> Any?).invoke(value) as Number).toFloat()
      }

      20 -> {
        state.value = value as List<*>?
      }

      21 -> {
        val placer = value as GridItemPlacer
        // useSecond picks which of the placer's two values becomes the state.
        state.value = if (placer.useSecond) placer.second else placer.first
      }

      22 -> {
        (state.value as (Any?) -> Any?).invoke(value)
      }

      23 -> {
        state.value = value
      }

      24 -> {
        state.value = (value as FocusState).b()
      }

      25 -> {
        state.value = (value as FocusState).b()
      }

      26 -> {
        state.value = value
      }

      27 -> {
        state.value = (value as FocusState).b()
      }

      28 -> {
        state.value = value as Boolean
      }

      else -> {
        // Any kind above 28 lands here, and a non-null value that is not a String throws
        // ClassCastException.
        state.value = (value as String?) ?: ""
      }
    }
    return Unit
  }
}
