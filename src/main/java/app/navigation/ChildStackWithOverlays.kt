package app.navigation

import app.component3.CreatedEvent
import app.navigation3.NavConfig
import app.navigation3.OverlayConfig
import app.navigation3.StackConfig
import app.navigation3.StackWithOverlays
import app.overlay.RootNavigation
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.GenericComponentContext
import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.children.NavState
import com.arkivanov.decompose.router.children.SimpleChildNavState
import com.arkivanov.decompose.router.children.children
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer

/**
 * A stack of configurations and, above it, overlays. Only the top overlay, or the top of the
 * stack when no overlay covers it, is resumed; the rest are created.
 */
data class StackWithOverlaysState(val stack: List<Any>, val overlays: List<Any>) : NavState<NavConfig> {
    override val children: List<ChildNavState<NavConfig>> =
        stack.mapIndexed { index, config ->
            SimpleChildNavState(
                StackConfig(config),
                if (overlays.isEmpty() && index == stack.lastIndex) ChildNavState.Status.RESUMED else ChildNavState.Status.CREATED,
            )
        } + overlays.mapIndexed { index, config ->
            SimpleChildNavState(
                OverlayConfig(config),
                if (index == overlays.lastIndex) ChildNavState.Status.RESUMED else ChildNavState.Status.CREATED,
            )
        }
}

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
    stateSerializer: KSerializer<StackWithOverlaysState>? = null,
): Value<StackWithOverlays> =
    children(
        source = source,
        stateSerializer = stateSerializer,
        initialState = { StackWithOverlaysState(listOf(initialConfiguration), emptyList()) },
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
                state.overlays.isNotEmpty() -> { { state.copy(overlays = state.overlays.dropLast(1)) } }
                state.stack.size > 1 -> { { state.copy(stack = state.stack.dropLast(1)) } }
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
