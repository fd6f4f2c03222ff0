/*
 * Maps one input value to an output according to a fixed mode: inflating layouts, reading strings,
 * broadcasting to listeners, and making immutable copies of home and shop screen states with their
 * loading, reload or error fields changed. Each branch casts its input to the type it expects, so
 * a value of the wrong type throws ClassCastException. Callers get Any? back and must cast the
 * result themselves. Several modes have the same effect, and any mode not listed, including
 * negatives and values above 28, falls to the last branch, which expects a ShopState.
 */
package app.ui.compose2

import android.content.Context
import android.view.LayoutInflater
import app.container.AssetManagerActionProvider
import app.home.state.FailureState
import app.home.state.HomeTabContent
import app.guesthome.ReloadState
import app.home.state.ScreenState
import app.saveable.SnapshotFactoryPlaceholder
import shop.ErrorState
import shop.ProductToggle as ItemSnapshot
import shop.ImageFile as ItemStatus
import shop.ReloadStatus
import shop.State as ShopScreenState
import shop.ShopState
import app.strings.StringCatalog
import app.sync.tree.ChildProvider
import app.text.EventArgs
import app.text.Listeners
import com.dorsazo.bbw.R
import java.util.regex.Pattern

// Several single-argument handlers in one class; mode selects the handler.
class StateTransformer(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val context = value as Context
                // Inflating with a null parent returns the new view unattached, and the root's
                // layout_* attributes are ignored because there is no parent to build layout
                // params from; mode 19 does the same.
                return LayoutInflater.from(context).inflate(R.layout.profile_textview, null)
            }
            1 -> {
                // Modes 1, 2, 12, 13 and 21 only check the value's type and then return null or
                // Unit.
                value as ChildProvider
                return null
            }
            2 -> {
                value as AssetManagerActionProvider
                return null
            }
            3 -> {
                val state = value as ScreenState
                // Only a FailureState gets its reload state set to RELOADING; any other
                // ScreenState is returned unchanged.
                val failureState = if (state is FailureState) FailureState.withReloadState(state, ReloadState.RELOADING) else state

                return failureState
            }
            4 -> {
                val state = value as ScreenState
                // States that are not HomeTabContent pass through as they are; modes 7 and 8
                // repeat this with isLoading set to false.
                val homeTabState =
                    if (state is HomeTabContent) state.copy(isLoading = true) else state

                return homeTabState
            }
            5 -> {
                value as StringCatalog
                val loyaltyInfo = value.loyaltyInfo()
                // Strips anything shaped like an HTML tag, for example "<b>Gold</b> tier" becomes
                // "Gold tier"; entities such as &amp; are left as they are.
                return Pattern.compile("<[^>]+>").matcher(loyaltyInfo).replaceAll("")
            }
            6 -> {
                value as StringCatalog
                return value.displayText()
            }
            7 -> {
                val state = value as ScreenState
                val homeTabState = if (state is HomeTabContent) state.copy(isLoading = false) else state

                return homeTabState
            }
            8 -> {
                val state = value as ScreenState
                val homeTabState = if (state is HomeTabContent) state.copy(isLoading = false) else state

                return homeTabState
            }
            9 -> {
                // The input is ignored and the result is always true.
                return true
            }
            10 -> {
                value as StringCatalog
                val paymentInfo = value.paymentInfo()

                return paymentInfo
            }
            11 -> {
                val count = value as Int
                // Integer division truncates toward zero, so 7 gives 2 and -7 gives -2.
                return count / 3
            }
            12 -> {
                value as String
                return Unit
            }
            13 -> {
                value as String
                return Unit
            }
            14 -> {
                // Only the Map type is checked at runtime; key and value types are erased, so a
                // map of other types still reaches SnapshotFactoryPlaceholder.
                val map = value as Map<String?, String?>
                val snapshot = SnapshotFactoryPlaceholder(map)

                return snapshot
            }
            15 -> {
                // Identity: returns the input as given, null included.
                return value
            }
            16 -> {
                value as StringCatalog
                var dialog = value.dialogText()
                return dialog
            }
            17 -> {
                value as StringCatalog
                val alertBuilderString = value.alertText()
                return alertBuilderString
            }
            18 -> {
                val context = value as Context
                return LayoutInflater.from(context).inflate(R.layout.stacks_textview, null)

            }
            19 -> {
                val context = value as Context
                return LayoutInflater.from(context).inflate(R.layout.profile_textview, null)

            }
            20 -> {
                // Observers are called in list order while Listeners.lock is held, each with the
                // same value. An observer that throws ends the loop, and the exception leaves
                // invoke after the lock is released.
                synchronized(Listeners.lock) {
                    val observers = Listeners.observers
                    for (index in 0 until observers.size) {
                        observers[index](value)
                    }
                }
                return Unit
            }
            21 -> {
                value as EventArgs
                return Unit
            }
            22 -> {

                val state = value as ShopScreenState
                val copy =
                    state.copy(isLoading = true)

                return copy
            }
            23 -> {
                val state = value as ShopScreenState
                val snapshot =
                    ItemSnapshot(ItemStatus.FAILED)
                // Replaces the whole uiState with a FAILED item snapshot; copy carries the other
                // fields over.
                val copy = state.copy(uiState = snapshot)

                return copy
            }
            24 -> {
                val state = value as ShopScreenState
                val copy =
                    state.copy(isLoading = false)

                return copy
            }
            25 -> {
                val state = value as ShopScreenState
                val copy = state.copy(isLoading = false)

                return copy
            }
            26 -> {
                val state = value as ShopState
                val copy = state.copy(showReloadButton = true)

                return copy
            }
            27 -> {
                val state = value as ShopState
                // Mode 27 and the else branch build the same error state with no reload state,
                // unlike mode 28, which marks the reload as FAILED.
                val errorState = ErrorState(reloadState = null)
                val copy = state.copy(
                    uiState = errorState
                )
                return copy
            }
            28 -> {
                val state = value as ShopState
                val copy =
                    state.copy(
                        uiState =
                            ErrorState(
                                ReloadStatus.FAILED
                            )
                    )

                return copy
            }
            else -> {
                val state = value as ShopState
                val errorState = ErrorState(
                    reloadState = null,
                )
                val copy = state.copy(
                    uiState = errorState,
                )
                return copy
            }
        }
    }
}
