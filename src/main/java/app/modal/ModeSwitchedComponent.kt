/*
 * Builds one modal slot, exposed as stateHolder and driven by queue. Its config type, child
 * factory and starting UI state are chosen once by mode in init. Mode 1 uses
 * LocationServicesModalConfig, mode 2 uses ReloadModalConfig, and every other value uses
 * LinkModalConfig. requestReload, openLink and show all push a config onto that same queue, which
 * swaps it into the slot.
 */
package app.modal

import app.component2.ComponentContext
import app.modal.ModalConfig as ReloadModalConfig
import app.modal.ModalConfig3 as LinkModalConfig
import app.modal.NoAction as LinkModalState
import app.modal.PermissionSettingsState as BagPageConfig
import app.navigation.ModalChildFactory
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer

@Suppress("UNCHECKED_CAST")
class ModeSwitchedComponent(
    componentContext: ComponentContext,
    val mode: Int,
) : ComponentContext by componentContext {

    /**
     * Navigation source for stateHolder; activating a config here replaces whatever child the slot
     * currently holds.
     */
    val queue: SlotNavigation<Any>

    val stateHolder: Value<ChildSlot<Any, Any>>
    /**
     * uiState is the same flow object as uiStateFlow, typed read-only for callers.
     */
    val uiStateFlow: MutableStateFlow<Any>
    val uiState: StateFlow<Any>

    // mode picks the modal config type, the child factory and the initial state
    init {
        when (mode) {
            1 -> {
                queue = SlotNavigation()
                // The serializer is cast to KSerializer<Any> because the slot is typed on Any.
                // Setting handleBackButton to true lets a back press dismiss the open child.
                stateHolder = childSlot(
                    source = queue,
                    serializer = LocationServicesModalConfig.serializer() as KSerializer<Any>,
                    handleBackButton = true,
                    childFactory = ModalChildFactory(this, 26)
                )
                uiStateFlow = MutableStateFlow<Any>(BagPageConfig(false))
                uiState = uiStateFlow
            }

            2 -> {
                queue = SlotNavigation()
                stateHolder = childSlot(
                    source = queue,
                    serializer = ReloadModalConfig.serializer() as KSerializer<Any>,
                    handleBackButton = true,
                    childFactory = ModalChildFactory(this, 27)
                )
                uiStateFlow = MutableStateFlow<Any>(ReloadModalState(false))
                uiState = uiStateFlow
            }

            else -> {
                queue = SlotNavigation()
                stateHolder = childSlot(
                    source = queue,
                    serializer = LinkModalConfig.serializer() as KSerializer<Any>,
                    handleBackButton = true,
                    childFactory = ModalChildFactory(this, 25)
                )
                uiStateFlow = MutableStateFlow<Any>(LinkModalState)
                uiState = uiStateFlow
            }
        }
    }

    /**
     * Activates a ReloadModalConfig built with its default arguments on the shared queue.
     */
    fun requestReload() {
        queue.activate(ReloadModalConfig())
    }

    override fun openLink(url: String) {
        queue.activate(LinkModalConfig(url))
    }

    /** [openLink], under the name the browser's page messages and the root's outside links call. */
    fun show(url: String) = openLink(url)
}
