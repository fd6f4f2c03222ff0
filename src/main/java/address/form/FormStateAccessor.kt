/*
 * Builds a no-argument callback over one `MutableState<Any?>`, where `index` picks one of 29
 * numbered behaviours or a fallback. Some branches cast the value to a specific state type and
 * return a field or a derived result. Others store a fixed value and return `Unit`. Others wrap
 * the value in a new object. Each branch assumes the state holds the type it casts to, so a
 * mismatch throws `ClassCastException`. Because the return type is `Any?`, callers must know which
 * index yields which type.
 */
package address.form

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import checkout.AddressFormState
import app.checkout2.AddressSuggestionState
import app.checkout2.PriceState
import app.giftcard.PinEntryState
import loading.Loading
import loading.LoadingState
import pinentry.PinErrorText
import app.component.base.ErrorMessage
import app.component.base.Failure
import app.model2.SearchState
import sheet.SheetVisibility
import app.ui3.VideoListViewState

class FormStateAccessor(
    val index: Int,
    val fieldState: MutableState<Any?>
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (index) {
            0 -> {
                (fieldState.value as AddressFormState).details
            }
            1 -> {
                (fieldState.value as AddressSuggestionState).selection
            }
            2 -> {
                // The cast throws if the value is not a `PriceState`; otherwise the result is
                // `false` whatever the state holds.
                fieldState.value as PriceState
                false
            }
            3 -> {
                // Indices 3 and 4 store the suggested or the original address choice.
                fieldState.value = AddressSuggestionType.SUGGESTED
                Unit
            }
            4 -> {
                fieldState.value = AddressSuggestionType.ORIGINAL
                Unit
            }
            5 -> {
                // Indices 5, 11, 12 and 16 store `true`, while 6, 7, 8, 13, 15 and 17 store
                // `false`. Every write branch returns `Unit`.
                fieldState.value = true
                Unit
            }
            6 -> {
                fieldState.value = false
                Unit
            }
            7 -> {
                fieldState.value = false
                Unit
            }
            8 -> {
                fieldState.value = false
                Unit
            }
            9 -> {
                // A `Loading` value hides the sheet. Any other `LoadingState` half-expands it.
                if ((fieldState.value as LoadingState) is Loading) SheetVisibility.HIDDEN else SheetVisibility.HALF_EXPANDED
            }
            10 -> {
                // Each call creates a new, independent state seeded with the current `searchKey`;
                // later edits to it do not reach `fieldState`.
                mutableStateOf((fieldState.value as SearchState).searchKey)
            }
            11 -> {
                fieldState.value = true
                Unit
            }
            12 -> {
                fieldState.value = true
                Unit
            }
            13 -> {
                fieldState.value = false
                Unit
            }
            14 -> {
                // The value toggles: null or any other string becomes "sort", and "sort" becomes
                // null. So null → "sort" → null on repeated calls.
                fieldState.value = if ((fieldState.value as String?) == "sort") null else "sort"
                Unit
            }
            15 -> {
                fieldState.value = false
                Unit
            }
            16 -> {
                fieldState.value = true
                Unit
            }
            17 -> {
                fieldState.value = false
                Unit
            }
            18 -> {
                (fieldState.value as VideoListViewState).getStateFor(0)
            }
            19 -> {
                // The stored lambda must be a `LazyListScope` receiver function. Index 20 does the
                // same for grids.
                LazyListIntervalContent(fieldState.value as (LazyListScope.() -> Unit))
            }
            20 -> {
                LazyGridIntervalContent(fieldState.value as (LazyGridScope.() -> Unit))
            }
            21 -> {
                // The stored value must be a function. It is called on every invocation, and its
                // result must be a `LazyLayoutItemProvider`.
                val inner = fieldState.value as () -> Any?
                (inner() as LazyLayoutItemProvider)
            }
            22 -> {
                // A null value passes through as null; any non-list value throws.
                fieldState?.value as List<*>?
            }
            23 -> {
                // A null value throws here, because the cast is to a non-null `Boolean`.
                fieldState.value as Boolean
            }
            24 -> {
                // Index 24 returns a `Failure` only when the card number is invalid; otherwise it
                // returns null. Index 25 does the same for the PIN.
                if (!(fieldState.value as PinEntryState).cardNumberIsValid) Failure(ErrorMessage(PinErrorText(2))) else null
            }
            25 -> {
                if (!(fieldState.value as PinEntryState).pinIsValid) Failure(ErrorMessage(PinErrorText(3))) else null
            }
            26 -> {
                (fieldState.value as PinEntryState).isLoading
            }
            27 -> {
                // Indices 27 and 28 store the half-expanded and hidden sheet states.
                fieldState.value = SheetVisibility.HALF_EXPANDED
                Unit
            }
            28 -> {
                fieldState.value = SheetVisibility.HIDDEN
                Unit
            }
            else -> {
                // The fallback wraps the `MutableState` object itself, not its value, in a new
                // state on each call.
                mutableStateOf(fieldState)
            }
        }
    }
}
