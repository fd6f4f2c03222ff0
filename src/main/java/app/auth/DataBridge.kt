package app.auth

import app.component2.ComponentContext
import app.store2.MemberLoyaltyStore
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import org.koin.core.component.inject

/**
 * The account tab's sign-out modal (its `signOutModalChild`): shown by the tab's sign-out, its confirm
 * ([app.modal.SignOutAction] 0) sets [chipSearchTextState] to [app.modal.SignedOutState], its cancel dismisses it.
 */
class DataBridge(componentContext: ComponentContext) : ComponentContext by componentContext {
    private val _isVisible = MutableValue(false)
    val isVisible: Value<Boolean> = _isVisible

    /** The modal's outcome: Unit until the member confirms the sign-out. */
    val chipSearchTextState: MutableValue<Any> = MutableValue(Unit)

    /** The member store, where the signed-out member's email is kept as the last loyalty id. */
    val dataDeal: Lazy<MemberLoyaltyStore> = inject()

    fun showModal() {
        _isVisible.value = true
    }

    fun dismissModal() {
        _isVisible.value = false
    }
}
