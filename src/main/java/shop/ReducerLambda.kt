/*
 * A single function object that carries many small transforms, chosen by the integer it is built
 * with. Each call casts its input to the type that branch expects, so a mismatched input throws
 * ClassCastException.
 */
package shop

import app.component.base.Failure
import app.component.base.LocalizedString
import app.rendavo.ErrorLanding
import app.rendavo.LandingIdle
import app.rendavo.LandingSuccess
import app.rendavo.ScreenState
import app.snackbar.SnackBarStateData
import storelocator2.StoreLocatorState
import app.strings.StringCatalog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.json.JsonBuilder

/**
 * The receiver value is fixed at construction and picks the branch for every later invoke call.
 */
class ReducerLambda(private val receiver: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (receiver) {
            // Cases 0 and 1 both replace the shop state's uiState with FetchError(null).
            0 -> return (input as ShopState).copy(uiState = FetchError(null))
            1 -> return (input as ShopState).copy(uiState = FetchError(null))
            2 -> return (input as ShopState).copy(isAuthenticated = false)
            3 -> return (input as ShopState).copy(isAuthenticated = false)
            // Cases 4 and 5 both mark the load result FAILED.
            4 -> return (input as ShopLoadUiState).copy(ShopLoadResult(ShopLoadStatus.FAILED))
            5 -> return (input as ShopLoadUiState).copy(ShopLoadResult(ShopLoadStatus.FAILED))
            6 -> return (input as StringCatalog).titleText().uppercase()
            7 -> return (input as StringCatalog).subtitleText().uppercase()
            8 -> return Unit
            9 -> return (input as Sequence<*>).iterator()
            // Returns a Boolean, true only for a null input.
            10 -> return input == null
            11 -> {
                val state = input as ScreenState
                // Only a LandingSuccess is reset to LandingIdle, and any other uiState is copied
                // unchanged.
                return state.copy(if (state.uiState is LandingSuccess) LandingIdle else state.uiState)
            }
            12 -> return (input as ScreenState).copy(ErrorLanding())
            13 -> return (input as StringCatalog).headerText()
            14 -> return (input as StringCatalog).bodyText()
            15 -> return (input as StringCatalog).labelText()
            16 -> return (input as StringCatalog).buttonText()
            17 -> return true
            18 -> return (input as StringCatalog).messageText()
            19 -> return false
            20 -> {
                val state = input as SnackBarStateData
                // Builds a new snackbar state with false as its first value, keeping the type and
                // message.
                return SnackBarStateData(false, state.snackBarType, state.message)
            }
            // Cases 21 and 22 negate an Int, so 5 gives -5, and Int.MIN_VALUE stays itself because
            // of overflow.
            21 -> return -(input as Int)
            22 -> return -(input as Int)
            23 -> return Unit
            24 -> return Unit
            25 -> return Unit
            26 -> return (input as StringCatalog).buttonText()
            // A safe cast, giving null when the input is not a CoroutineDispatcher.
            27 -> return input as? CoroutineDispatcher
            28 -> {
                (input as JsonBuilder).prettyPrint = true
                return Unit
            }
            else -> return (input as StoreLocatorState).copy(
                uiState = Failure(LocalizedString { strings: StringCatalog -> strings.storeLocator.searchAroundAreaError })
            )
        }
    }
}
