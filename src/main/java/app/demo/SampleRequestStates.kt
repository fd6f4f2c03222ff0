package app.demo

import com.arkivanov.decompose.value.MutableValue

/** The sample requests' screen state ([PrivacyLegalStore.state]): a request's result, or the idle buttons. */
typealias FilterAndSortViewState = AppConfigResult

/** One entry of a store search's result, as [StoreLocatorSuccess] holds it (its type left open). */
typealias LeadTimeOption = Any?

/** No request running or shown: the screen offers its requests. */
object IdleState : AppConfigResult()

/** The screen's first state. */
typealias InitialState = IdleState

/** A request is running. */
object ProgressState : AppConfigResult()

/** The member search's answer. */
data class MemberSearchSuccess(val data: Any?) : AppConfigResult()

/** The categories (the language list) request's answer. */
data class CategoriesSuccess(val data: Any?) : AppConfigResult()

/** The screen's error state (its "Error!" text); no request sets it: a failure goes back to [IdleState]. */
object ErrorState : AppConfigResult()

/** The basket made or found for the chosen store. */
data class BasketLoadedState(val basket: Any?) : AppConfigResult()

/** Sets the state, as the sample requests write it. */
internal fun <T : Any> MutableValue<T>.setValue(newValue: T) {
    value = newValue
}
