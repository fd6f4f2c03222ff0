package app.navigation

import app.component3.CreatedEvent
import app.navigation3.NavConfig
import app.navigation3.OverlayConfig
import app.navigation3.StackConfig
import app.navigation3.StackWithOverlays
import app.navigation3.StackWithOverlaysNavState
import app.overlay.RootNavigation
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.GenericComponentContext
import com.arkivanov.decompose.router.children.children
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer

/**
 * The children of [source]'s stack and overlays, starting from [initialConfiguration]; stack
 * entries are made by [childFactory] and overlays by [overlayFactory]. Back dismisses the top
 * overlay first, then pops the stack down to its first entry. With [stateSerializer] the state is
 * saved with the context's state and restored from it.
 */
fun <Ctx : GenericComponentContext<Ctx>> Ctx.childStackWithOverlays(
    source: RootNavigation,
    initialConfiguration: Any,
    childFactory: (Any, Ctx) -> Any,
    overlayFactory: (Any, Ctx) -> Any,
    stateSerializer: KSerializer<StackWithOverlaysNavState<Any, Any>>? = null,
): Value<StackWithOverlays> =
    children(
        source = source,
        stateSerializer = stateSerializer,
        initialState = { StackWithOverlaysNavState(listOf(initialConfiguration), emptyList<Any>()) },
        key = "StackWithOverlays",
        navTransformer = { state, event -> event.transform(state) },
        stateMapper = { _, children ->
            StackWithOverlays(
                children.filterIsInstance<Child.Created<NavConfig, Any>>()
                    .map { CreatedEvent(it.configuration, it.instance) },
            )
        },
        onEventComplete = { event, newState, oldState -> event.onComplete(newState, oldState) },
        backTransformer = { state ->
            when {
                state.overlayItems.isNotEmpty() -> { { state.copy(overlayItems = state.overlayItems.dropLast(1)) } }
                state.stackItems.size > 1 -> { { state.copy(stackItems = state.stackItems.dropLast(1)) } }
                else -> null
            }
        },
        childFactory = { config, context ->
            when (config) {
                is StackConfig -> childFactory(config.config, context)
                is OverlayConfig -> overlayFactory(config.config, context)
            }
        },
    )
