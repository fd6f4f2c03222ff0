package app.melrivo

import app.component2.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value

/**
 * The debug menu's components catalog (the serial names' `componentsCatalog.DemoRootComponent`): a stack of
 * [DemoConfig]s that starts on the catalog's list ([RootDemo]), that its rows push ([DemoClickAction],
 * [DemoTapAction]) and that is saved with [DemoConfigSerializer]. Its list is the [DemoScreen] of [RootDemo], each
 * row's tap the push of its demo. The screens the demos open are made by `RouteActionMapper`, which is not in the
 * build (its `demo.*` components are in no file): until then each of those children is its config.
 */
class DelegatingRootComponent(componentContext: ComponentContext) : ComponentContext by componentContext {
    @JvmField
    val stackNavigator = StackNavigation<DemoConfig>()

    val stack: Value<ChildStack<DemoConfig, Any>> = childStack(
        source = stackNavigator,
        serializer = DemoConfigSerializer.serializer(),
        initialConfiguration = RootDemo.INSTANCE,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    private fun createChild(config: DemoConfig, context: ComponentContext): Any = if (config is RootDemo) {
        DemoScreenState(
            DemoScreen(
                click(21), click(4), click(15), click(27), tap(9), tap(10), tap(11), tap(12), tap(14), tap(15), tap(2),
                tap(13), tap(16), tap(17), tap(18), tap(19), tap(20), click(1), click(2), click(3), click(5), click(6),
                click(7), click(8), click(9), click(10), click(11), click(12), click(13), click(14), click(16), click(17),
                click(18), click(19), click(20), click(22), click(23), click(24), click(25), click(26), click(28),
                click(29), tap(0), tap(1), tap(3), tap(4), tap(5), tap(6), tap(7), tap(8), context,
            ),
        )
    } else {
        config
    }

    private fun click(index: Int) = DemoClickAction(this, index)

    private fun tap(index: Int) = DemoTapAction(this, index)
}
