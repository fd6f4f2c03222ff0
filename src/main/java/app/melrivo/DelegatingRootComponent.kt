package app.melrivo

import app.component2.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value

/**
 * The debug menu's components catalog (the serial names' `componentsCatalog.DemoRootComponent`): a stack of
 * [DemoConfig]s that starts on the catalog's list ([RootDemo]), that its rows push ([DemoClickAction],
 * [DemoTapAction]) and that is saved with [DemoConfigSerializer]. The screens its configs open are made by
 * `RouteActionMapper`, which is not in the build (its `demo.*` components are in no file): until then each
 * child is its config.
 */
class DelegatingRootComponent(componentContext: ComponentContext) : ComponentContext by componentContext {
    @JvmField
    val stackNavigator = StackNavigation<DemoConfig>()

    val stack: Value<ChildStack<DemoConfig, DemoConfig>> = childStack(
        source = stackNavigator,
        serializer = DemoConfigSerializer.serializer(),
        initialConfiguration = RootDemo.INSTANCE,
        handleBackButton = true,
        childFactory = { config, _ -> config },
    )
}
